/*
 * Provides one shared TextEncoder, created on first use, that flattens text so every output char
 * fits in a single byte.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.core.text.TextBuilder;

public class TextEncoder
{
    private static TextEncoder instance;
    
    /**
     * The instance is built on the first call and reused afterwards, without locking.
     */
    public static TextEncoder getInstance() {
        TextEncoder instance;
        if ((instance = TextEncoder.instance) == null) {
            instance = (TextEncoder.instance = new TextEncoder());
        }
        return instance;
    }
    
    /**
     * Returns null for null input. Characters up to 0xFF are copied unchanged.
     */
    public String encode(final String text) {
        if (text == null) {
            return null;
        }
        final TextBuilder textBuilder = new TextBuilder(100);
        for (final char c : StringUtils.toCharArray(text)) {
            if (c >= '\0' && c <= '\u00ff') {
                textBuilder.append(c);
            }
            else {
                // Characters above one byte are written as high byte then low byte
                textBuilder.append((char)((c & '\uff00') >> 8));
                // For 0x20AC this writes 0x20 and then 0xAC, so the output can be longer than the
                // input.
                textBuilder.append((char)(c & '\u00ff'));
            }
        }
        return textBuilder.toString();
    }
}
