/*
 * Copies slices of boxed integer arrays into arrays or strings.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.StringUtils;

class IntegerArrayUtil {
	
	/**
	 * count is the inclusive end index, not a length: subArray(d, 1, 3) returns d[1], d[2] and
	 * d[3]. The end must be below data.length, and an end before index gives an empty array.
	 */
	public static Integer[] subArray(Integer[] data, int index, int count) {
        Integer[] emp = new Integer[0];
        if (data.length <= 0) return emp;
        if (index < 0) return emp;
        int length=  count - index + 1;
        if (length <= 0) return emp;
        Integer[] result = new Integer[length];
        int k = 0;
        for(int i = index; i <= count; i++)
        {
            result[k] = data[i];
            k++;
        }
        return result;
    }
	
	public static String toCharString(Integer[] data, int index, int count) {
        String emp = "";
        if (data.length <= 0) return emp;
        if (index < 0) return emp;
        int length=  count - index + 1;
        if (length <= 0) return emp;
        char[] result = new char[length];
        int k = 0;
        for(int i = index; i <= count; i++)
        {
            // Each value is narrowed to a char, so only its low 16 bits are kept.
            result[k] = (char)data[i].intValue();
            k++;
        }
        return StringUtils.fromChars(result);
    }
	
	/**
	 * Copies the first length values. Empty data gives "" whatever length is; otherwise length
	 * must not exceed data.length.
	 */
	public static String toCharStringPrefix(Integer[] data, int length) {
        String emp = "";
        if (data.length <= 0) return emp;
        char[] result = new char[length];
        for(int i = 0; i < result.length; i++)
        {
            result[i] = (char)data[i].intValue();
        }
        return StringUtils.fromChars(result);
    }
}
