package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.fallback;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.annotations.NodeContainer;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;

@NodeContainer
public final class ByteRangeException extends ArgumentException2 {
    /**
     * The index starts at -1 to mark that no position was recorded. Only the three-argument
     * constructor sets the bytes and the index.
     */
    private byte[] bytes;
    private int index = -1;

    public ByteRangeException() {
        this("Value does not fall within the expected range.");
    }

    /**
     * Initializes a new instance of the "ByteRangeException" class with a specified error message.
     *
     * @param message The message that describes the error.
     */
    public ByteRangeException(String message) {
        super(message);
    }

    /**
     * A null message is passed through as-is. NullDecoderFallbackBuffer relies on this.
     */
    public ByteRangeException(String message, byte[] bytes, int index) {
        super(message);
        this.bytes = bytes;
        this.index = index;
    }
}
