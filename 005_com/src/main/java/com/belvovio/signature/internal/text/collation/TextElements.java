package com.belvovio.signature.internal.text.collation;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.core.porting.shared.ms.System.CharClass;
import com.belvovio.signature.internal.core.porting.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.porting.shared.text.types.TypeHelper;

/**
 * Holds a string and splits it into text elements: a surrogate pair, or a character with the
 * diacritic marks that follow it.
 */
public class TextElements
{

    private String text;

    private int cachedIndex;

    public TextElements() {
        this(StringUtils.Empty);
    }

    public TextElements(String text) {
        setText(text);
    }

    @Override
    public boolean equals(Object obj) {
        TextElements other = TypeHelper.asType(obj, TextElements.class);
        return other != null && StringUtils.equalsNullSafe(this.text, other.text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    /**
     * Every constructor sets the text through here, so text is never null and hashCode can use it
     * directly.
     */
    public void setText(String value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }

        this.cachedIndex = -1;
        this.text = value;
    }

    /**
     * Retrieve the text element at the given index from the input string.
     * @param str The input string from which to retrieve a text element.
     * @param index An index into the string.
     * @return A text element as string.
     */
    public static String textElementAt(String str, int index) {
        // An index at or past the end gives length 0 and takes the substring branch.
        int len = textElementLength(str, index);
        return len != 1 ? StringUtils.substring(str, index, len) : StringUtils.repeat(str.charAt(index), 1);
    }

    /**
     * Retrieve the length of text element at the given index from the input string.
     * @param str The input string from which to determine a text element.
     * @param index An index into the string.
     * @return The length of a text element.
     */
    static int textElementLength(String str, int index) {
        if (str == null) {
            throw new ArgumentNullException2("string is null");
        }

        // An index at or past the end gives 0 before the negative check, so only negative indexes
        // throw.
        if (index >= str.length()) {
            return 0;
        }

        if (index < 0) {
            throw new ArgumentOutOfRangeException2("Index is not valid");
        }

        char ch = str.charAt(index);
        int uc = CharClass.getUnicodeCategory(ch);

        // If there is a surrogate pair (category 16), return it in the same text element.
        if (uc == 16) {
            // Only a high surrogate followed by a low one forms a two-char element; a lone high or
            // low surrogate counts as one char.
            if (ch >= 0xD800 && ch <= 0xDBFF)// The first in surrogate pair
            {
                if (index + 1 < str.length() && str.charAt(index + 1) >= 0xDC00 && str.charAt(index + 1) <= 0xDFFF) {
                    return 2;
                } else {
                    return 1;
                }
            }
            return 1;
        }

        // A diacritic mark (categories 5, 6, 7) on its own forms a single text element.
        if (uc == 5 || uc == 6 || uc == 7) {
            // A mark at the start does not absorb the marks after it.
            return 1;
        }

        // Other characters take the diacritic marks that follow them.
        int len;
        // A base char followed by two marks gives 3; the loop stops at the first non-mark or the
        // end of the string.
        for (len = 1; index + len < str.length(); ++len) {
            uc = CharClass.getUnicodeCategory(str.charAt(index + len));
            if (uc != 5 && uc != 6 && uc != 7) {
                break;
            }
        }

        return len;
    }

    /**
     * An empty string is rejected with the same exception as null.
     */
    public static BorderSource2 getEnumerator(String str) {
        if (str == null || str.length() == 0) {
            throw new ArgumentNullException2("string is null");
        }

        return new BorderSource2(str, 0);
    }
}
