/*
 * Encoding for code page 51936. It validates arguments and then hands each conversion to a newly
 * created encoder or decoder with flush set, so no partial state carries between calls.
 * Array-returning methods fill a scratch buffer sized by the max-count methods and then copy out
 * the used prefix. Counting methods perform the full conversion and keep only its length.
 */
package com.belvovio.signature.internal.barcode.system.codepages;

import com.belvovio.signature.internal.barcode.system.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.barcode.system.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.barcode.system.text.Decoder;
import com.belvovio.signature.internal.barcode.system.text.Encoder;
import com.belvovio.signature.internal.barcode.system.text.Encodings;

public class CodePage51936 extends Encodings {
    public CodePage51936() {
        super(51936);
    }

    @Override
    public int getMaxByteCount(int i) {
        if (i < 0)
            throw new ArgumentOutOfRangeException2("charCount");
        // Two bytes per char plus two, so 4 chars give 10.
        return i * 2 + 2;
    }

    @Override
    public int getMaxCharCount(int i) {
        if (i < 0)
            throw new ArgumentOutOfRangeException2("byteCount");
        // One char per byte plus one spare, so 7 bytes give 8.
        return i + 1;
    }

	@Override
	public int getByteCount(char[] chars, int index, int count) {
    	if(chars==null)
    		throw new ArgumentNullException2("chars");
    	if(index < 0 || index> chars.length)
    		throw new ArgumentOutOfRangeException2("index");
    	if(count < 0 || count > (chars.length - index))
    		throw new ArgumentOutOfRangeException2("count");
		
		Encoder encoder = getEncoder();
		// Counts by running a full flushing encode on a fresh encoder, then returning its length.
		return encoder.getBytes(chars, index, count, true);
	}

	@Override
	public byte[] getBytes(char[] chars)
    {
        if (chars == null)
        	throw new ArgumentNullException2("chars");
        return getBytes(chars, 0, chars.length);
    }

	@Override
	public byte[] getBytes(char[] chars, int i, int i2)
	{
		if (chars == null)
        	throw new ArgumentNullException2("chars");		
		if (i < 0 || i > chars.length)
        	throw new ArgumentOutOfRangeException2("charIndex");		
		if (i2 < 0 || i2 > chars.length - i)
        	throw new ArgumentOutOfRangeException2("charCount");
		
		int len    = getMaxByteCount(i2);
		byte[] buffer = new byte[len];
		
		// Encodes into the oversized buffer. If 3 chars yield 5 bytes, those 5 are copied into an
		// exact-length array.
		int bytes = getBytes(chars, i, i2, buffer, 0);
		
		byte[] bb = new byte[bytes];
		System.arraycopy(buffer, 0, bb, 0, bytes);
		
		return bb;
	}
	
    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
    {
        Encoder encoder = getEncoder();
        // A new encoder per call means flush always starts and ends with cleared state.
        return encoder.getBytes(chars, charIndex, charCount, bytes, byteIndex, true);
    }


    @Override
    public int getCharCount(byte[] bArr, int i, int i2) {
    	if(bArr==null)
    		throw new ArgumentNullException2("bytes");
    	if(i < 0 || i > bArr.length)
    		throw new ArgumentOutOfRangeException2("index");
    	if(i2 < 0 || (i + i2) > bArr.length)
    		throw new ArgumentOutOfRangeException2("count");
		
		Decoder decoder = getDecoder();
		// Flush is true, so bytes still pending at the end are handled as the decoder does on
		// completion.
		return decoder.getCharCount(bArr, i, i2, true);
	}

    
	@Override
	public char[] getChars(byte[] bArr, int i, int i2)
	{
        if (bArr == null)
        	throw new ArgumentNullException2("bytes");	
		// An index equal to the array length throws here, so an empty array is rejected even with
		// a zero count.
		if (i < 0 || bArr.length <= i )
        	throw new ArgumentOutOfRangeException2("byteIndex");
		if (i2 < 0 || bArr.length < (i + i2))
        	throw new ArgumentOutOfRangeException2("byteCount");

		int len = getMaxCharCount(i2);
		char[] buffer = new char[len];
		
		int num = getChars(bArr, i, i2, buffer, 0);
		
		char[] chars = new char[num];
		System.arraycopy(buffer, 0, chars, 0, num);
		
		return chars;
	}	
	
    @Override
    public int getChars(byte[] bArr, int byteIndex, int byteCount, char[] chars, int charIndex)
    {
        Decoder decoder = getDecoder();
        // Each call uses a new decoder, so input is never combined with bytes from an earlier
        // call.
        return decoder.getChars(bArr, byteIndex, byteCount, chars, charIndex, true);
    }
	
	@Override
	public Encoder getEncoder() {
		return new CodePage51936Encoder();
	}
	
	@Override
	public Decoder getDecoder() {
		return new CodePage51936Decoder();
	}
}
