package com.evrovan.bizdev.utils;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Random;

/**
 * A Guid is a Globally Unique Identifier used by many systems as a
 * system-unique ID for systems.
 *
 */
public class Guid implements java.lang.Cloneable {

	/*
	 * We generate the base data for a Guid by combining the
	 * current system time with the output of a random number
	 * generator seeded from Math.random().
	 */

	static public Random rndGuid = new Random(Math.round(Math.random()*10000));

	private byte[] data = new byte[16];

	/**
	 * Generate a new Guid
	 */
	public static String newGuid() {
		Guid T = new Guid();
		T.generate();
		return T.toString();
	}


    public void generate() {

        BigInteger BI1 = BigInteger.valueOf(System.currentTimeMillis());
        BigInteger BI2 = new BigInteger(64, rndGuid);

        byte[] BA = BI1.toByteArray();
        for (int i = 0; i < 8 - BA.length; i++)
            data[i] = 0;
        for (int i = 0; i < BA.length; i++)
            data[8 - BA.length + i] = BA[i];

        BA = BI2.toByteArray();
        for (int i = 0; i < 8 - BA.length; i++)
            data[8 + i] = 0;
        for (int i = 0; i < BA.length; i++) {
            if (BA.length - i <= 8) {
                data[16 - BA.length + i] = BA[i];
            }
        }

    }

	/**
	 * Returns a copy of this Guid
	 */
	public Object clone() {
		Guid copy = new Guid();
		copy.data = data.clone();
		return copy;
	}
	/**
	 * Returns true iff the object is a Guid, and the GUIDs are equal.
	 */
	public boolean equals(Object o) {
		if (o instanceof Guid) {
			return Arrays.equals(data, ((Guid) o).data);
		} else {
			return false;
		}
	}

	/**
	 * Returns the standard GUID string
	 */
	public String toString() {
		StringBuffer str = new StringBuffer(32);
		int code;

		for (int i = 0; i < data.length; i++) {
			code = (data[i] >> 4) & 0xf;
			str.append(GuidLib.HEX_CHARS[code]);
			code = data[i] & 0xf;
			str.append(GuidLib.HEX_CHARS[code]);
		}
		return new String(str);

	}
	/**
	 * Returns the base64 version of the GUID
	 */
	public String tobase64() {
		StringBuffer s = new StringBuffer("0000000000000000000000");
		int b, t, i, p;

		p = 0;
		for (i = 0; i < 15;) {
			b = data[i++];
			t = b;
			b = (b >>> 2) & 0x3f;
			s.setCharAt(p++, GuidLib.BASE64_CHARS[b]);

			b = data[i++];
			t = data[i - 2];
			b = (b >>> 4) & 0x0f;
			t = t & 0x03;
			t = t << 4;
			b = b | t;
			s.setCharAt(p++, GuidLib.BASE64_CHARS[b]);

			b = data[i++];
			t = data[i - 2];
			b = (b >>> 6) & 0x03;
			t = t & 0x0f;
			t = t << 2;
			b = b | t;
			s.setCharAt(p++, GuidLib.BASE64_CHARS[b]);

			t = data[i - 1] & 0x3f;
			b = t;
			s.setCharAt(p++, GuidLib.BASE64_CHARS[b]);
		}
		b = data[i++];
		t = b;
		b = (b >>> 2) & 0x3f;
		s.setCharAt(p++, GuidLib.BASE64_CHARS[b]);

		b = 0;
		t = data[i - 1];
		b = (b >>> 4) & 0x0f;
		t = t & 0x03;
		t = t << 4;
		b = b | t;
		s.setCharAt(p++, GuidLib.BASE64_CHARS[b]);

		return new String(s);
	}
}
