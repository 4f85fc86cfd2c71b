/*
 * Replaces characters that the target charset cannot map with hexadecimal character references,
 * and provides encoding options that use this as their fallback. encode2 walks the input by code
 * point, so a surrogate pair becomes one reference, and encodes each reference in the text's
 * charset.
 */
package com.belvovio.signature.internal.pdf;

import java.util.Iterator;

// writes characters as hexadecimal character references
public final class EntityCharsetEncoder implements UnmappableCharHandler {
    
    /**
     * Buffer capacity per input char. For example, "&#x1F600;" takes 9 characters.
     */
    private static int bufferFactor = 10;
    
    /**
     * Sets the fallback on the object returned by copy(), not on the options passed in.
     */
    public static BookmarkStart withEntityEncoding
    (BookmarkStart options) {
        BookmarkStart copy = options.copy();
        
        copy.setFallback(new EntityCharsetEncoder());
        
        return copy;
    }
    
    @Override
    public final byte[] encode2(HyperlinkRef text, char[] chars) {
        // Sized from the per-char factor so that a typical run of references fits without the
        // builder growing.
        ByteArrayBuilder buffer = new ByteArrayBuilder(chars.length * bufferFactor);
        
        String input = new String(chars);
        
        Iterator iterator = new CodePointIterable(input).iterator();
        while (iterator.hasNext()) {
            // Each code point becomes one reference made of "&#x", its hex digits from
            // NumberFormatter and ";".
            int value = (Integer) iterator.next();
            String hex = "&#x" + NumberFormatter.toHex(value) + ";";
            
            buffer.append(hex.getBytes(text.charset()));
        }
        
        return buffer.toArray();
    }
}
