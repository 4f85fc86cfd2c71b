package com.aspose.email;

/**
 * Helper class used examine Byte Ordering Mark
 *
 */
class BomDetector 
{
    static final byte[] utf8Marker = {};
	static final byte[] utf16Marker = {};

    
	//================================================
    // Class Methods
    //================================================
    
    /**
     * Check byte arrays for presence of Byte Ordering Mark
     * @param byteArray byte array
     * @param offset offset in byte array
     * @return 0 or 1 for the first or second marker found at the offset, 2 otherwise
     */
    static int detectBom(final byte[] byteArray, int offset)
    {
    	if (ByteArrayUtils.startsWithAt(byteArray, offset, utf8Marker))
    	{
    		return 0;
    	}
    	else if (ByteArrayUtils.startsWithAt(byteArray, offset, utf16Marker))
    	{
    		return 1;
    	}
    	else
    	{
    		return 2;
    	}
    }
}
