package com.belvovio.signature.internal.barcode.system.codepages;

import com.belvovio.signature.internal.barcode.system.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.barcode.system.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.barcode.system.text.Decoder;

/**
 * Stateful decoder: a lead byte seen at the end of one call is held in leadByte. It is paired with
 * the first byte of the next call on this instance unless flush is set.
 */
class CodePage50227Decoder extends Decoder {
    private CodePageTable table = CodePageTable.cp50227;	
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
    	
    	// Each byte yields at most one char, and a pending lead yields one only on flush, so i2
    	// slots always suffice. Counting runs a real decode, so the pending lead-byte state is
    	// saved before and restored after it.
    	char[] chr = new char[i2];
		byte savedLeadByte = leadByte;
		boolean savedHasLeadByte = hasLeadByte;
		int count = this.getChars(bArr, i, i2, chr, 0, z);
		leadByte = savedLeadByte;
		hasLeadByte = savedHasLeadByte;
		return count;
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

        int max = destinationIndex;
        // Convert the bytes.
        while (sourceLength-- > 0)
        {
            // Get the next byte.
            byte b = bArr[sourceIndex++];
            // Bytes 0x81 to 0xFE open a two-byte pair; 0x80 and 0xFF are decoded on their own.
            if (hasLeadByte)
            {
                // A lead byte has already been seen
                destinationArray[destinationIndex++] = decodeDouble(leadByte, b);
                hasLeadByte = false;
            }
            else if ((b & 0xFF) > 0x80 && (b & 0xFF) < 0xFF)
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
            // A lead byte with no trail byte is emitted as 0x3F rather than dropped.
            if (hasLeadByte)
                destinationArray[destinationIndex++] = (char)0x3F;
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
	
    private char decodeSingle(byte b)
    {
        if ((b & 0xFF) < 0x80)
            return (char)(b & 0xFF);
        if ((b & 0xFF) == 0x80)
            return (char)0x20AC;
        if ((b & 0xFF) == 0xFF)
            return (char)0xF8F5;
        return (char)0x3F;       
    }

    private char decodeDouble(byte bt1, byte bt2)
    {
        // The pair forms a 16-bit index, e.g. lead 0xB0 and trail 0xA1 read entry 0xB0A1.
        return (char)table.decodeTable[((bt1 & 0xFF) << 8) | (bt2 & 0xFF)];
    }
}
