/*
 * Writes strings to a BinaryWriter as encoded bytes, either alone or after a 32-bit byte count.
 * The Encoding is either given directly or looked up from a code page number. Every overload
 * rejects a null writer or value with ArgumentNullException2, and the code-page overloads delegate
 * to the Encoding overloads.
 */
package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.core.api.shared.impl.types.TypeHelper;

class StringIo
{
    public static void writeString(BinaryWriter writer, String value, Encoding encoding)
    {
        if (writer == null)
            throw new ArgumentNullException2("writer");

        if (value == null)
            throw new ArgumentNullException2("value");

        if (encoding == null)
            throw new ArgumentNullException2("encoding");

        // No terminator is added; callers such as KeyValueRecord write their own zero bytes after
        // the string.
        byte[] bytes = encoding.getBytes(value);
        // An empty string writes nothing at all.
        if (bytes.length > 0)
            writer.writeBytes(bytes);
    }

    public static void writeString(BinaryWriter writer, String value, int codePage)
    {
        if (writer == null)
            throw new ArgumentNullException2("writer");

        if (value == null)
            throw new ArgumentNullException2("value");

        // The null checks run before Encoding.getEncoding, so argument errors are reported before
        // the code page is resolved.
        StringIo.writeString(writer, value, Encoding.getEncoding(codePage));
    }

    public static void writeLengthPrefixedString(BinaryWriter writer, String value, Encoding encoding)
    {
        if (writer == null)
            throw new ArgumentNullException2("writer");

        if (value == null)
            throw new ArgumentNullException2("value");

        if (encoding == null)
            throw new ArgumentNullException2("encoding");

        byte[] bytes = encoding.getBytes(value);

        // The prefix is derived from the encoded byte count, not the character count; "ab" in
        // little-endian Unicode is 4 bytes. An empty value still writes the prefix but no bytes.
        writer.writeUInt32(TypeHelper.toLongAligned(bytes.length, 9));
        if (bytes.length > 0)
            writer.writeBytes(bytes);
    }

    public static void writeLengthPrefixedString(BinaryWriter writer, String value, int codePage)
    {
        if (writer == null)
            throw new ArgumentNullException2("writer");

        if (value == null)
            throw new ArgumentNullException2("value");

        StringIo.writeLengthPrefixedString(writer, value, Encoding.getEncoding(codePage));
    }
}
