/*
 * Helpers that read fixed-size byte blocks from a RandomAccessStream and turn header bytes into
 * text. SignatureReader uses both for its six-byte signature.
 */
package com.belvovio.signature.internal.c.a.cad.internal.versiondetection;

import com.belvovio.signature.internal.components.vendor.cad.system.io.RandomAccessStream;
import com.belvovio.signature.internal.components.vendor.cad.internal.text.MessageBuilder;
import com.belvovio.signature.internal.components.vendor.cad.internal.common.MathHelper;
import com.belvovio.signature.internal.components.vendor.cad.internal.common.Strings;
import com.belvovio.signature.internal.components.vendor.cad.internal.conversion.NumberConverter;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.ApplicationFailureException;

public class BinaryHelper {
    /**
     * Makes a single read call, and any count other than size throws ApplicationFailureException
     * naming that size. A caller therefore gets either a full array or an exception.
     */
    public static byte[] readBytes(RandomAccessStream stream, int size) {
        byte[] bytes = new byte[size];
        if (stream.read(bytes, 0, bytes.length) != bytes.length) {
            throw new ApplicationFailureException(Strings.format("Cannot read {0} bytes from the stream.", new Object[]{NumberConverter.toObject(Integer.valueOf(size))}));
        } else {
            return bytes;
        }
    }

    public static String readString(byte[] buffer, int startIndex, int maxLength) {
        MessageBuilder str = new MessageBuilder();
        // maxLength caps the absolute index startIndex plus offset, not the number of characters.
        // With startIndex 0 and maxLength 6, as SignatureReader calls it, indices 0 to 5 are read.
        int limit = MathHelper.min(maxLength, buffer.length);

        // stops at the first NUL character
        for(int offset = 0; startIndex + offset < limit; ++offset) {
            char ch = NumberConverter.toChar(buffer[startIndex + offset], 6);
            if (ch == 0) {
                break;
            }

            str.append(ch);
        }

        return str.toString();
    }


}
