/*
 * Fills {n} placeholders in a literal pattern string using Spring's
 * AbstractMessageSource.renderDefaultMessage, after turning any Date argument into yyyy-MM-dd
 * HH:mm:ss text. A private singleton created on first use does the rendering. The static
 * getMsgWithParam methods are the only entry points.
 */
package com.evrovan.bizdev.platform.message;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.springframework.context.support.AbstractMessageSource;

public class ParamedMessageUtils extends AbstractMessageSource{
	private static ParamedMessageUtils pmu;
	private static ParamedMessageUtils getInstance(){
		if(null == pmu){
			pmu = new ParamedMessageUtils();
		}
		return pmu;
	}
	private ParamedMessageUtils(){}
	/*(non-Javadoc)
	 * @see org.springframework.context.support.AbstractMessageSource#resolveCode(java.lang.String, java.util.Locale)
	 */
	@Override
	protected MessageFormat resolveCode(String code, Locale locale) {
		return null;
	}

	private String getMessageWithParam(String msg , Object[] param , Locale locale){
		return renderDefaultMessage( msg, param, locale);
	}
	
	private String getMessageWithParam(String msg , Object[] param ){
		// Without an explicit locale, Locale.CHINA is used.
		return renderDefaultMessage( msg, param, Locale.CHINA);
	}
	
	public static String getMsgWithParam(String msg , Object[] param ) {
		return getInstance().getMessageWithParam(msg, processParam(param));
	}
	
	public static String getMsgWithParam(String msg , Object[] param , Locale locale){
		return getInstance().getMessageWithParam(msg, processParam(param), locale);
	}
	
	private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Synchronized because the shared SimpleDateFormat is not thread-safe. It rewrites the
	 * caller's array in place, and a null array throws NullPointerException on param.length.
	 */
	private static synchronized Object[] processParam(Object[] param){
		for(int i=0;i<param.length;i++){
			Object o = param[i];
			if(o instanceof Date){
				param[i] = sdf.format(o);
			}
		}
		return param;
	}
	
	public static void main(String[] args) {
		// Placeholders match arguments by index, not by order: {2} receives the formatted date
		// string and {1} the BigDecimal.
		System.out.println(ParamedMessageUtils.getMsgWithParam("qwewq{0}asdwqe{2}adsads{1}", new Object[]{"ASV",new BigDecimal("0.001"),Calendar.getInstance().getTime()}));
	}

}
