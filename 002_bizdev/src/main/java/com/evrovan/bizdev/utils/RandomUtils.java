/*
 * Builds a numeric string from a random value between 0 and 999 followed by the current epoch
 * milliseconds.
 */
package com.evrovan.bizdev.utils;

import java.util.Random;

public class RandomUtils {
	public static String getRandomNum()
	{   

        int num=getNum(new Random());

        // The prefix is not padded and may have one to three digits, so the string's length
        // varies.
        return Math.abs(num) % 1000 +""+ System.currentTimeMillis();

	}
	public static int getNum(Random random )
	{

        int result = random.nextInt();

        // Integer.MIN_VALUE has no positive absolute value
        while ( result == Integer.MIN_VALUE )
        {

            result = random.nextInt();

        }

        return result;

    }

}
