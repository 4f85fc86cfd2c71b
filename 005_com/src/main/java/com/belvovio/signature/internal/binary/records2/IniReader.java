/*
 * Parses one key=value line from a TextReader into a DictionaryEntry after trimming newline,
 * carriage-return and space characters.
 */
package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.io.file.TextReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

class IniReader
{
    public static DictionaryEntry<String, String> readEntry(TextReader reader)
    {
        if (reader == null)
            throw new ArgumentNullException2("reader");

        String s = StringUtils.trimChars(reader.readLine(), '\n', '\r', ' ');
        // A line that is empty after trimming yields an entry with two empty strings, not null.
        if (StringUtils.isNullOrEmpty(s))
            return new DictionaryEntry<String, String>(StringUtils.EMPTY, StringUtils.EMPTY);

        String[] parts = StringUtils.splitChars(s, '=');
        // A line that does not split into exactly two parts, such as one with no '=', throws
        // InvalidOperationException2.
        if (parts.length != 2)
            throw new InvalidOperationException2();

        return new DictionaryEntry<String, String>(parts[0], parts[1]);
    }
}
