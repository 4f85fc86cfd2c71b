/*
 * Fills a fixed-size byte array in order, with position counting the bytes written so far.
 */
package com.belvovio.signature.internal.font2;

/// <summary>
/// Class for writing to a fixed byte array.
/// </summary>
class ByteWriter {
    private byte[] data;
    private int position;

    /// <summary>
    /// Initializes new ByteWriter instance.
    ///
    /// </summary>
    /// <param name="size">Internal byte array size.</param>
    public ByteWriter(int size) {
        data = new byte[size];
    }

    /// <summary>
    /// Writes a byte.
    ///
    /// </summary>
    /// <param name="b">The byte to write.</param>
    public final void writeByte(byte b) {
        // Writing past the array size throws ArrayIndexOutOfBoundsException; the array never
        // grows.
        data[position++] = b;
    }

    /**
     * Returns the backing array itself, unwritten tail included; only the first getPosition()
     * bytes hold data.
     */
    public final byte[] toArray() {
        return data;
    }

    public final int getPosition() {
        return position;
    }
}
