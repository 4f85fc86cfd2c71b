/*
 * Converts chars to code page 50227 bytes by table lookup, one char at a time. Each char reads a
 * two-byte entry from the shared table and writes either both bytes or only the low one. The
 * encoder keeps no pending state, so flush only calls the base reset.
 */
package com.belvovio.signature.internal.barcode.system.codepages;

import com.belvovio.signature.internal.barcode.system.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.barcode.system.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.barcode.system.text.Encoder;

class CodePage50227Encoder extends Encoder {

	private CodePageTable table = CodePageTable.cp50227;	

	@Override
	public int getBytes(char[] chars, int index, int count, boolean flush) 
	{		
		// encodeChar emits at most two bytes per char, so this scratch buffer is always large
		// enough. Only the written length is returned, and the bytes are discarded.
		byte[] bytes = new byte[ 2 * count + 2];
		return getBytes(chars, index, count, bytes, 0, flush); 
	}	
	
	@Override
	public int getBytes(char[] chars, int charIndex, int count, byte[] bytes, int byteIndex, boolean flush) 
	{		
    	if(chars==null)
    		throw new ArgumentNullException2("chars");
    	if(bytes==null)
    		throw new ArgumentNullException2("bytes");
        if(charIndex < 0 || charIndex > chars.length)
            throw new ArgumentOutOfRangeException2("charIndex");
        if(count < 0 || count > chars.length - charIndex)
            throw new ArgumentOutOfRangeException2("charCount");
        if(byteIndex < 0 || byteIndex > bytes.length)
            throw new ArgumentOutOfRangeException2("byteIndex");
				
        int end_charIndex = charIndex + count;
        int count_start = byteIndex;
        
        while(charIndex < end_charIndex)
        {
            // The destination is not checked for room. If it is too small, an
            // ArrayIndexOutOfBoundsException is raised after the earlier bytes have already been
            // written.
            for(byte b : encodeChar(chars[charIndex++]))
            	bytes[byteIndex++] = b;
            count--;
        }
                
        if (flush)
        	reset();
        
        return byteIndex - count_start;        
	}
	
    private byte[] encodeChar(char c)
    {
        byte[] bytes;
        // The table stores two bytes per char, so 'A' (0x41) reads indexes 0x82 and 0x83.
        byte b1 = table.encodeTable[c * 2];
        byte b2 = table.encodeTable[c * 2 + 1];
        // Is the high-order byte non-zero.
        if (b1 != 0)
        {
            // Multiple bytes
            bytes = new byte[] { b1, b2 };
        }
        else
        {
            // Single byte
            bytes = new byte[] { b2 };
        }
        return bytes;
    }	
}
