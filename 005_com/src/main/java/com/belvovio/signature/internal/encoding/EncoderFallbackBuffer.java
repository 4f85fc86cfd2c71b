package com.belvovio.signature.internal.encoding;

/// <summary>
/// Class EncoderFallbackBuffer
/// </summary>
public abstract class EncoderFallbackBuffer {

    /// <summary>
    /// Initializes a new instance of the <see cref="EncoderFallbackBuffer" /> class.
    /// </summary>
    protected EncoderFallbackBuffer() {
    }

    /// <summary>
    /// When overridden in a derived class, gets the number of characters in the current <see cref="EncoderFallbackBuffer" /> object.
    /// </summary>
    /// <returns>The number of characters in the current <see cref="EncoderFallbackBuffer" /> object.</returns>
    public abstract int getCount();

    /// <summary>
    /// When overridden in a derived class, prepares a buffer to handle an invalid Unicode character.
    /// </summary>
    /// <param name="charUnknown">The unknown character.</param>
    /// <param name="index">The index.</param>
    /// <returns><c>true</c> to have the encoder process the fallback buffer; <c>false</c> to have the encoder encode the characters as specified in the prefix.</returns>
    public abstract boolean fallback(char charUnknown, int index);

    /// <summary>
    /// When overridden in a derived class, gets the next character in the fallback buffer.
    /// </summary>
    /// <returns>The next Unicode character in the fallback buffer, or the null character ('\0') if there are no further characters to return.</returns>
    public abstract char nextChar();

    /// <summary>
    /// Resets the fallback buffer to its initial state so that the next call to the <see cref="M:System.Text.EncoderFallbackBuffer.GetNextChar" /> method returns the first character in the buffer.
    /// </summary>
    public void reset() {
        // Drains the buffer by reading until nextChar returns '\0'. A subclass must return '\0'
        // once empty, or this loop never ends.
        while (nextChar() != 0) {
            ;
        }
    }
}
