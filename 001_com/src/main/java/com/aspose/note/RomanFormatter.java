/*
 * Writes 0..3999 as a numeral built greedily and recursively. Each step takes the largest
 * threshold from 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 that the number reaches. It
 * emits that threshold's decoded symbol string and recurses on the remainder. Zero ends the
 * recursion with an empty string.
 */
package com.aspose.note;

import com.aspose.note.internal.core.StringHelper;
import com.aspose.note.system.exceptions.ArgumentOutOfRangeException;

class RomanFormatter extends TextResolver {
    @Override
    public String getText(int number) {
        // Negative numbers and numbers above 3999 throw; 0 returns an empty string.
        if (number < 0 || number > 3999) {
            throw new ArgumentOutOfRangeException(ResourceStrings.decode(new byte[] {}), ResourceStrings.decode(new byte[] {}));
        } else if (number < 1) {
            return StringHelper.EMPTY;
        } else if (number >= 1000) {
            return StringHelper.concat(new String[] { ResourceStrings.decode(new byte[] {}), getText(number - 1000) });
        } else if (number >= 900) {
            return StringHelper.concat(new String[] { ResourceStrings.decode(new byte[] {}), getText(number - 900) });
        } else if (number >= 500) {
            return StringHelper.concat(new String[] { ResourceStrings.decode(new byte[] {}), getText(number - 500) });
        } else if (number >= 400) {
            return StringHelper.concat(new String[] { ResourceStrings.decode(new byte[] {}), getText(number - 400) });
        } else if (number >= 100) {
            return StringHelper.concat(new String[] { ResourceStrings.decode(new byte[] {}), getText(number - 100) });
        } else if (number >= 90) {
            return StringHelper.concat(new String[] { ResourceStrings.decode(new byte[] {}), getText(number - 90) });
        } else if (number >= 50) {
            return StringHelper.concat(new String[] { ResourceStrings.decode(new byte[] {}), getText(number - 50) });
        } else if (number >= 40) {
            return StringHelper.concat(new String[] { ResourceStrings.decode(new byte[] {}), getText(number - 40) });
        } else if (number >= 10) {
            return StringHelper.concat(new String[] { ResourceStrings.decode(new byte[] {}), getText(number - 10) });
        } else if (number >= 9) {
            return StringHelper.concat(new String[] { ResourceStrings.decode(new byte[] {}), getText(number - 9) });
        } else if (number >= 5) {
            return StringHelper.concat(new String[] { ResourceStrings.decode(new byte[] {}), getText(number - 5) });
        } else if (number >= 4) {
            return StringHelper.concat(new String[] { ResourceStrings.decode(new byte[] {}), getText(number - 4) });
        } else if (number >= 1) {
            return StringHelper.concat(new String[] { ResourceStrings.decode(new byte[] {}), getText(number - 1) });
        }
        throw new ArgumentOutOfRangeException(ResourceStrings.decode(new byte[] {}), ResourceStrings.decode(new byte[] {}));
    }
}
