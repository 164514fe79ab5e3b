/*
 * Base for the tab-separated request authenticators. It holds the allowed clock skew and an
 * optional nonce store, and gives subclasses two field checkers, each bound to one segment index
 * of the split request. A checker reads its entry and throws AuthenticationFieldCheckException to
 * reject the request. The skew and store are copied into a checker when it is created, so both
 * setters must be called before a subclass builds its checkers.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2.impl;

import com.evrovan.bizdev.polaris.server.authentication.v2.AuthenticationFieldCheckException;
import com.evrovan.bizdev.polaris.server.authentication.v2.AuthenticationFieldChecker;
import com.evrovan.bizdev.polaris.server.authentication.v2.AuthenticationHandler;
import com.evrovan.bizdev.polaris.server.authentication.v2.NonceStorage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class AbstractAuthenticationHandler implements AuthenticationHandler
{
	/**
	 * Five minutes in milliseconds: 1000 * 60 * 5 = 300000.
	 */
	private static final long DEFAULT_TIME_DIFFERENCE = 1000 * 60 * 5;// 默认允许5分钟的时间差

	private long timeDifference = DEFAULT_TIME_DIFFERENCE;
	/**
	 * When left null, nonce checkers reject only a missing field and record nothing.
	 */
	private NonceStorage nonceStorage = null;

	public void setTimetimeDifference(long timeDifference)
	{
		this.timeDifference = timeDifference;
	}

	public void setNonceStorage(NonceStorage nonceStorage)
	{
		this.nonceStorage = nonceStorage;
	}

	protected AuthenticationFieldChecker getAuthenticationRequestTimeChecker(int fieldIndex)
	{
		return new AuthenticationRequestTimeChecker(this.timeDifference, fieldIndex);
	}

	protected AuthenticationFieldChecker getNonceChecker(int fieldIndex)
	{
		return new NonceChecker(this.nonceStorage, fieldIndex);
	}

	public static final class NonceChecker implements AuthenticationFieldChecker
	{
		private NonceStorage nonceStorage;
		private int index;

		public NonceChecker(NonceStorage nonceStorage, int index)
		{
			this.nonceStorage = nonceStorage;
			this.index = index;
		}

		/**
		 * A nonce the store already holds is rejected, and a new one is recorded on success, so
		 * sending the same nonce a second time fails; the lookup and the record are two separate
		 * store calls.
		 */
		@Override
		public void isValid(String[] authenticationFields) throws AuthenticationFieldCheckException
		{
			String authenticationField = authenticationFields[index];
			if (authenticationField == null)
			{
				throw new AuthenticationFieldCheckException("Nonce field is null.");
			}

			if (null != nonceStorage)
			{
				if (nonceStorage.hasNonce(authenticationField))
				{
					throw new AuthenticationFieldCheckException("Nonce is already recorded.");
				}

				nonceStorage.setNonce(authenticationField);
			}
		}

	}

	public static final class AuthenticationRequestTimeChecker implements AuthenticationFieldChecker
	{
		private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
		/**
		 * Kept per checker and cloned on every call, because SimpleDateFormat holds mutable parse
		 * state and must not be shared between concurrent parses.
		 */
		private DateFormat PROTOTYPE_FORMAT;
		private long timeDifference;
		private int index;

		public AuthenticationRequestTimeChecker(long timeDifference, int index)
		{
			PROTOTYPE_FORMAT = new SimpleDateFormat(DATE_PATTERN);
			this.timeDifference = timeDifference;
			this.index = index;
		}

		@Override
		public void isValid(String[] authenticationFields) throws AuthenticationFieldCheckException
		{
			String authenticationField = authenticationFields[index];
			if (null == authenticationField)
			{
				throw new AuthenticationFieldCheckException("Authentication request time field is null.");
			}

			DateFormat format = (DateFormat) PROTOTYPE_FORMAT.clone();

			try
			{
				// No time zone is set on the format, so the text is read in the server's default
				// zone.
				Date date = format.parse(authenticationField);

				long currentTime = System.currentTimeMillis();
				long reqTime = date.getTime();
				long timeDiff = currentTime - reqTime;
				// Accepts skew in both directions with inclusive bounds. With the default 300000
				// ms, a timestamp four minutes old gives 240000 and passes; one six minutes ahead
				// gives -360000 and fails.
				boolean isValid = timeDiff <= this.timeDifference && timeDiff >= -this.timeDifference;
				if (!isValid)
				{
					throw new AuthenticationFieldCheckException("Authentication request time '" + authenticationField + "' is not in the time difference range, default range is '"
							+ this.timeDifference + "' milliseconds.");
				}
			}
			catch (ParseException e)
			{
				throw new AuthenticationFieldCheckException("Unable to parse authentication request time '" + authenticationField + "', default time format is '" + DATE_PATTERN + "'.");
			}
		}

	}
}
