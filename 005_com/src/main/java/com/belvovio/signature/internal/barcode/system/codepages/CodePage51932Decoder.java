package com.belvovio.signature.internal.barcode.system.codepages;

import com.belvovio.signature.internal.barcode.system.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.barcode.system.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.barcode.system.text.Decoder;

/**
 * Stateful decoder: an unpaired lead byte at the end of a call is kept in leadByte. It is joined
 * with the first byte of the next call on the same instance unless flush is set.
 */
class CodePage51932Decoder extends Decoder {
	
	private CodePageTable table = CodePageTable.cp51932;	
	byte leadByte;    
	boolean hasLeadByte = false;		
	
	@Override
	public int getCharCount(byte[] bArr, int i, int i2) {
		return this.getCharCount(bArr, i, i2, false);
	}
		
	@Override
	public int getCharCount(byte[] bArr, int i, int i2, boolean z) 
	{
    	if(bArr==null)
    		throw new ArgumentNullException2("bytes");
		if(i < 0 || i > bArr.length)
			throw new ArgumentOutOfRangeException2("index");
		if(i2 < 0 || i2 > bArr.length - i)
			throw new ArgumentOutOfRangeException2("count");
    	
    	// Each byte gives at most one char, and a pending lead gives one only on flush, so i2
    	// slots suffice. Counting decodes for real, so the pending lead-byte state is saved and
    	// restored around it.
    	char[] chr = new char[i2];
		byte savedLeadByte = leadByte;
		boolean savedHasLeadByte = hasLeadByte;
		try {
			return this.getChars(bArr, i, i2, chr, 0, z);
		} finally {
			leadByte = savedLeadByte;
			hasLeadByte = savedHasLeadByte;
		}
	}

	@Override
	public int getChars(byte[] bArr, int i, int i2, char[] cArr, int i3) {
		return this.getChars(bArr, i, i2, cArr, i3, false);
	}

	@Override
	public int getChars(byte[] bArr, int sourceIndex, int sourceLength, char[] destinationArray, int destinationIndex, boolean flush)
    {
    	if(bArr==null)
    		throw new ArgumentNullException2("bytes");
    	if(destinationArray==null)
    		throw new ArgumentNullException2("chars");
        if(sourceIndex < 0 || sourceIndex> bArr.length)
        	throw new ArgumentOutOfRangeException2("byteIndex");
        if(sourceLength < 0 || sourceIndex + sourceLength > bArr.length)
        	throw new ArgumentOutOfRangeException2("byteCount");
        // Only the start index is checked; the caller must size destinationArray for the output.
        if(destinationIndex < 0 || destinationIndex > destinationArray.length)
        	throw new ArgumentOutOfRangeException2("charIndex");

        // Convert the bytes.
        int max = destinationIndex;
        while (sourceLength-- > 0)
        {
            // Get the next byte.
            byte b = bArr[sourceIndex++];
            // Bytes 0xA1 to 0xFE and 0x8E open a two-byte pair; every other byte is decoded on its
            // own.
            if (hasLeadByte)
            {
                // A lead byte has already been seen
                destinationArray[destinationIndex++] = decodeDouble(leadByte, b);
                hasLeadByte = false;
            }
            else if ( ((b & 0xFF) > 0xA0 && (b & 0xFF) < 0xFF) || (b & 0xFF) == 0x8E)
            {
                // This potentially is a lead byte to a 2-byte character
                hasLeadByte = true;
                leadByte = b;
            }
            else
            {
                // This has to be a single-byte character
                destinationArray[destinationIndex++] = decodeSingle(b);
            }
        }
        //Completing use of the decoder if requested.
        if (flush)
        {
            // A dangling lead byte at flush is emitted as the fallback char rather than dropped.
            if (hasLeadByte)
                destinationArray[destinationIndex++] = (char)0x30FB;
            reset();
        }
        return (destinationIndex - max);
    }

	@Override
	public void reset()
	{
		super.reset();
		hasLeadByte = false;
	}
	
    /**
     * 0x8E never arrives here from the loop, which always treats it as a lead byte.
     */
    private char decodeSingle(byte b)
    {
        if ((b & 0xFF) <= 0x80)         // check range 0x00-0x80: data == Unicode
            return (char)(b & 0xFF);

        if ((b & 0xFF) == 0xA0)         // test for 0xA0
            return (char)0xF8F0;
        if ((b & 0xFF) == 0xFF)         // test for 0xFF
            return (char)0xF8F3;
        return (char)0x30FB;         	// else: return 0x30FB (katakana middle dot)
    }
    
    private char decodeDouble(byte bt1, byte bt2)
    {
        // The pair forms a 16-bit index, e.g. lead 0xA4 and trail 0xA2 read entry 0xA4A2.
        return (char)table.decodeTable[((bt1 & 0xFF) << 8) | (bt2 & 0xFF)];
    }
	
}
