package com.belvovio.signature.internal.encoding;

/// <summary>
/// Class DecoderFallbackBuffer
/// </summary>
public abstract class DecoderFallbackBuffer {

    /// <summary>
    /// Initializes a new instance of the <see cref="DecoderFallbackBuffer" /> class.
    /// </summary>
    protected DecoderFallbackBuffer() {
    }

    /// <summary>
    /// Gets the number of characters in the current <see cref="DecoderFallbackBuffer" /> object.
    /// </summary>
    /// <returns>The number of characters in the current <see cref="DecoderFallbackBuffer" /> object.</returns>
    public abstract int getCount();

    /// <summary>
    /// Prepares a buffer to handle an invalid byte sequence.
    /// </summary>
    /// <param name="bytesUnknown">An array of bytes.</param>
    /// <param name="index">The index.</param>
    /// <returns><c>true</c> to have the decoder process the fallback buffer; <c>false</c> to have the decoder ignore the invalid byte sequence.</returns>
    public abstract boolean fallback(byte[] bytesUnknown, int index);

    /// <summary>
    /// Gets the next character in the fallback buffer.
    /// </summary>
    /// <returns>The next character in the fallback buffer or the null character ('\0') if there are no remaining characters to return.</returns>
    public abstract char nextChar();

    /// <summary>
    /// Resets the fallback buffer to its initial state so that the next call to the <see cref="M:System.Text.DecoderFallbackBuffer.GetNextChar" /> method returns the first character in the buffer.
    /// </summary>
    public void reset() {
    }
}
