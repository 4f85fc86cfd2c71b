/*
 * Base for encodings that map each char to exactly one byte and back. Subclasses supply only the
 * per-unit encodeChar and decodeByte. This class validates ranges, loops over the span and returns
 * counts. Because the mapping is one-to-one, every count equals the requested length, and buffers
 * must hold exactly that many units. No state is kept between calls.
 */
package com.belvovio.signature.internal.barcode.system.codepages;

import com.belvovio.signature.internal.barcode.system.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.barcode.system.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.barcode.system.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.barcode.system.text.Encodings;

public abstract class SingleByteEncoding extends Encodings {

    public SingleByteEncoding(int i) {
        super(i);
    }

    @Override
    public int getByteCount(char[] cArr, int i, int i2) {
    	if(cArr==null)
    		throw new ArgumentNullException2("chars");
        if( i < 0 || i > cArr.length)
            throw new ArgumentOutOfRangeException2("charIndex");
        if( i2 < 0 || i2 > cArr.length - i)
            throw new ArgumentOutOfRangeException2("charCount");

        // After the checks above, i2 never exceeds cArr.length - i, so this always returns i2.
        return Math.min(cArr.length - i, i2 );
    }

    @Override
    public int getBytes(char[] cArr, int i, int i2, byte[] bArr, int i3) {
    	if(cArr==null)
    		throw new ArgumentNullException2("chars");
    	if(bArr==null)
    		throw new ArgumentNullException2("bytes");
        if( i < 0 || i > cArr.length)
            throw new ArgumentOutOfRangeException2("charIndex");
        if( i2 < 0 || i2 > cArr.length - i)
            throw new ArgumentOutOfRangeException2("charCount");
        if( i3 < 0 || i3 > bArr.length)
            throw new ArgumentOutOfRangeException2("byteIndex");
        // Room for every byte is checked before any write. A destination with 3 free bytes and 4
        // chars fails without changing bArr.
        if( bArr.length - i3 < i2 )
            throw new InvalidOperationException2("byteIndex");

        int remaining = i2;
        while (remaining-- > 0)
            bArr[i3++] = encodeChar(cArr[i++]);

        return i2;
    }

    /**
     * Each subclass maps one char to one byte.
     */
    protected abstract byte encodeChar(char c);

    @Override
    public int getCharCount(byte[] bArr, int i, int i2) {
    	if(bArr==null)
    		throw new ArgumentNullException2("bytes");
        if( i < 0 || i > bArr.length)
            throw new ArgumentOutOfRangeException2("index");
        if( i2 < 0 || i2 > bArr.length - i)
            throw new ArgumentOutOfRangeException2("count");

        return i2;
    }

    @Override
    public int getChars(byte[] bArr, int i, int i2, char[] cArr, int i3) {
    	if(bArr==null)
    		throw new ArgumentNullException2("bytes");
    	if(cArr==null)
    		throw new ArgumentNullException2("chars");
    	
        if( i < 0 || i > bArr.length)
            throw new ArgumentOutOfRangeException2("byteIndex");
        if( i2 < 0 || i2 > bArr.length - i)
            throw new ArgumentOutOfRangeException2("byteCount");
        if( i3 < 0 || i3 > cArr.length)
            throw new ArgumentOutOfRangeException2("charIndex");
        // As with encoding, a short destination is refused before any char is written.
        if( cArr.length - i3 < i2 )
            throw new InvalidOperationException2("charIndex");

        int remaining = i2;
        while (remaining-- > 0)
            cArr[i3++] = decodeByte(bArr[i++]);

        return i2;
    }

    protected abstract char decodeByte(byte b);

    @Override
    public int getMaxByteCount(int i) {
        if (i < 0)
            throw new ArgumentOutOfRangeException2("charCount");
        // One byte per char plus one spare, so 5 chars give 6.
        return i + 1;
    }

    @Override
    public int getMaxCharCount(int i) {
        if (i < 0)
            throw new ArgumentOutOfRangeException2("byteCount");
        // One char per byte, with no extra, so n bytes give exactly n.
        return i;
    }
}
