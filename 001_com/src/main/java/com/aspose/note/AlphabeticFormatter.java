/*
 * Turns a positive number into a bijective base-26 label, using symbols from the decoded digits
 * string; there is no zero digit.
 */
package com.aspose.note;

import com.aspose.note.internal.core.CharHelper;
import com.aspose.note.internal.text.TextBuilder;
import com.aspose.note.system.exceptions.ArgumentOutOfRangeException;

class AlphabeticFormatter extends TextResolver {
    @Override
    public String getText(int number) {
        final int base = 26;
        final int buffSize = 7;
        final String digits = ResourceStrings.decode(new byte[] {});
        // Zero and negative numbers throw; 1..26 map straight to digits[number - 1].
        if (number <= 0) {
            throw new ArgumentOutOfRangeException(ResourceStrings.decode(new byte[] {}), ResourceStrings.decode(new byte[] {}));
        } else if (number <= base) {
            return CharHelper.asString(digits.charAt(number - 1));
        }
        // Seven places are enough for any int, because 26^7 exceeds Integer.MAX_VALUE; the places
        // are filled from the right.
        TextBuilder sb = new TextBuilder().append(' ', buffSize);
        int charPosition = buffSize;
        // Decrementing before the modulo gives bijective digits. 27 gives digits[0] twice, and 28
        // gives digits[0] then digits[1].
        for (int i = number; i > 0; i /= base) {
            charPosition--;
            i--;
            sb.setCharAt(charPosition, digits.charAt(i % base));
        }
        return sb.toString(charPosition, buffSize - charPosition);
    }
}
