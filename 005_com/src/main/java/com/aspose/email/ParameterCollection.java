/*
 * Stores header parameters as name/value strings and remembers the order in which names were first
 * added, which drives enumeration. parseParameters walks the text after a given index, reads each
 * ';'-separated name=value pair and stores it through set_Item. set_Item and remove refuse changes
 * when readOnly is set, and both raise the modified flag, which callers can read and reset.
 */
package com.aspose.email;

import com.aspose.email.array.collections.Enumerator;
import com.aspose.email.array.collections.generic.GenericList;
import com.aspose.email.collections.strings.StringDictionary;
import com.aspose.email.exceptions.InvalidFormatException;
import com.aspose.email.exceptions.InvalidOperationException2;
import com.aspose.email.internal.encoding.TextBuilder;
import com.aspose.email.internal.text2.StringUtil;

class ParameterCollection extends StringDictionary {
    /**
     * Keys in insertion order; enumeration and iterator return these names, not name/value pairs.
     */
    private GenericList<String> keySet = new GenericList<String>();
    private boolean modified;
    private boolean readOnly;

    /**
     * Get parameter value.
     *
     * @param key String.
     * @return String.
     */
    @Override
    public String get_Item(String key) {
        return super.get_Item(key);
    }

    @Override
    public void set_Item(String key, String value) {
        if (this.readOnly) {
            throw new InvalidOperationException2("The collection is read-only.");
        }

        // Setting an existing key replaces its value but keeps its original place in keySet.
        super.set_Item(key, value);

        if (!keySet.containsItem(key)) {
            keySet.addItem(key);
        }

        modified = true;
    }

    boolean isModified() {
        return modified;
    }

    void setModified(boolean value) {
        modified = value;
    }

    @Override
    public Enumerator getEnumerable() {
        return keySet.getEnumerator();
    }

    @Override
    public void remove(String key) {
        if (this.readOnly) {
            throw new InvalidOperationException2("The collection is read-only.");
        }

        super.remove(key);
        // The key is removed from both the dictionary and keySet, so enumeration stays in step
        // with the stored values.
        keySet.removeItem(key);
        modified = true;
    }

    /**
     * Stops quietly when input runs out, when no further ';' follows, or when a name has no '='
     * after it. Throws InvalidFormatException for an empty name, a failed skip after '=', or an
     * unclosed quote.
     */
    void parseParameters(String input, int startIndex) {
        int pos = startIndex;

        while (true) {
            String name;
            String rawValue;
            int[] posByRef;
            posByRef = new int[]{pos};
            // A false result is taken as the end of input here, but after '=' the same result is
            // an error.
            boolean endReached = !MailAddressParser.skipCfwsChecked(input, posByRef, false);
            pos = posByRef[0];

            if (endReached) {
                break;
            }

            int semi = StringUtil.indexOfCharStartingAt(input, ';', pos);
            if (semi >= 0) {
                // Moves semi to the last ';' in a run of spaces and semicolons, so "; ;  a=1"
                // yields one pair rather than an empty name.
                for (int j = semi; j < input.length(); j++) {
                    if (input.charAt(j) == ' ') {
                        continue;
                    }

                    if (input.charAt(j) == ';') {
                        semi = j;
                        continue;
                    }

                    break;
                }
            }
            // A trailing ';' with nothing after it ends parsing.
            if (semi < 0 || (semi + 1) >= input.length()) {
                break;
            }

            pos = semi + 1;
            posByRef = new int[]{pos};
            name = MailAddressParser.readPlainAddress(input, posByRef, (TextBuilder) null);
            pos = posByRef[0];

            if (StringUtil.isNullOrEmpty(name)) {
                throw new InvalidFormatException("An invalid character was found in header value.");
            }

            int equalPos = StringUtil.indexOfCharStartingAt(input, '=', pos);
            // A name without a following '=' ends parsing and is not stored.
            if (equalPos < 0 || (equalPos + 1) >= input.length()) {
                break;
            }

            pos = equalPos + 1;
            posByRef = new int[]{pos};
            boolean failure = !MailAddressParser.skipCfwsChecked(input, posByRef, false);
            pos = posByRef[0];

            if (failure) {
                throw new InvalidFormatException("An invalid character was found in header value.");
            }

            // A quoted value runs to the next double quote, so "a;b" keeps its semicolon; pos then
            // points just past the closing quote.
            if (input.charAt(pos) == '"') {
                int quotedStart = pos + 1;
                int quoteEnd = StringUtil.indexOfCharStartingAt(input, '"', quotedStart);

                if (quoteEnd < 0) {
                    throw new InvalidFormatException("An invalid character was found in header value.");
                }

                rawValue = StringUtil.substring(input, quotedStart, quoteEnd - quotedStart);

                pos = quoteEnd + 1;
            } else {
                int start = pos;
                // An unquoted value runs to the next ';' or to the end of input.
                int end = StringUtil.indexOfCharStartingAt(input, ';', start);
                if (end < 0) {
                    end = input.length();
                }

                rawValue = StringUtil.substring(input, start, end - start);

                pos = end;
            }
            // Surrounding spaces, tabs and line breaks are trimmed, e.g. " utf-8\r\n" becomes
            // "utf-8".
            rawValue = StringUtil.trimChars(rawValue, ' ', '\t', '\r', '\n');
            // Goes through set_Item, so each parsed pair also marks the collection modified, and
            // parsing is blocked when the collection is read-only.
            set_Item(name, rawValue);
        }
    }

    @Override
    public java.util.Iterator iterator() {
        return getEnumerable();
    }
}
