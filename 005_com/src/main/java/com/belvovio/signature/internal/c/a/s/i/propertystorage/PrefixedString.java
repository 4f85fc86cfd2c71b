package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.ported.dotnet.core.ms.System.StringUtils;

public class PrefixedString {

    private byte[] bytes;

    /// <summary>
    /// Gets the length (in bytes) of this <see cref="PrefixedString"/>.
    /// </summary>
    public final int getLength() {
        // This is the byte count stored in the 4-byte little-endian prefix, not the array length.
        // After setString it includes the terminator and padding.
        return LittleEndianConverter.readInt(bytes, 0);
    }

    /// <summary>
    /// Gets the raw bytes of this <see cref="PrefixedString"/>.
    /// </summary>
    public final byte[] getBytes() {
        return bytes;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="PrefixedString"/> class.
    /// </summary>
    public PrefixedString() {
        // An empty value is only a zero length prefix.
        bytes = new byte[]{0, 0, 0, 0};
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="PrefixedString"/> class.
    /// </summary>
    /// <param name="input">The raw bytes to copy.</param>
    public PrefixedString(byte[] input) {
        // Copies input, so later changes to the caller's array do not reach this instance.
        bytes = new byte[input.length];
        System.arraycopy(input, 0, bytes, 0, input.length);
    }

    /// <summary>
    /// Converts the value of this <see cref="PrefixedString"/> to its equivalent <see cref="String"/>
    /// representation.
    /// </summary>
    /// <returns>Converted string.</returns>
    @Override
    public String toString() {
        // Trailing zero characters are trimmed, which removes the terminator and padding.
        return StringUtils.trimEnd(
                Encoding.getLittleEndianUnicode().getString(bytes, 4, getLength()),
                (char) 0);
    }

    public final void setString(String text) {
        String realText = StringUtils.trimEnd(text, (char) 0);
        // For "ab" the total is 4 + 4 + 2 = 10, which rounds up to 12 with a stored length of 8.
        // Trailing zeros are trimmed first so the terminator is never doubled.
        int total = 4 + realText.length() * 2 + 2;
        int padding = total % 4;
        if (padding != 0) {
            total = total - padding + 4;
        }

        bytes = new byte[total];
        System.arraycopy(
                Encoding.getLittleEndianUnicode().getBytes(realText),
                0,
                bytes,
                4,
                realText.length() * 2);
        LittleEndianConverter.writeInt(bytes, 0, total - 4);
    }
}
