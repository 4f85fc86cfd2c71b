/*
 * Static bit helpers: one returns bits 8 to 15 of an int as a value from 0 to 255, the other tests
 * bit 16.
 */
package com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.bits;

    public class BitUtils {
    	public static int getHighByte(int value){
    	    return (value & 0xFF00) >> 8;
    	}
    	
    	public static boolean hasExtendedFlag(int flags){
    	    return (flags & (1 << 16)) > 0;
    	}
    }
