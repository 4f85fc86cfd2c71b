package com.belvovio.signature.internal.pdf;

/// 
/// Represents a PDF filter which encrypts the data using the ARC4 algorithm.
/// 
final class ArcFourFilter extends FilterBase
{
    private ArcFourState cipherState;
    private byte[] byteBuffer = new byte[1];

    /// 
    /// Initializes a new instance of the ArcFourFilter class.
    /// 
    /// 
    /// Target data stream.
    /// 
    /// 
    /// Encryption key.
    /// 
    /// 
    /// Index of key.
    /// 
    /// 
    /// Length of key.
    /// 
    public ArcFourFilter(final DataStream target, final byte[] key, final int keyId, final int length)
    {
        super(target);
        this.cipherState = new ArcFourState();
        // The key is read from index keyId for length bytes.
        this.cipherState.init(key, keyId, length);
    }

    /// 
    /// Write a sequence of bytes into the filter.
    /// 
    /// 
    /// The input array containing the bytes to write.
    /// 
    /// 
    /// A position in the input array where the data starts.
    /// 
    /// 
    /// The number of bytes to write.
    /// 
    @Override
    public final void write(final byte[] input, final int offset, final int length)
            throws Exception
    {
        int count = length;
        int currentOffset = offset;

        // Output goes out in chunks of at most 4192 bytes, so the scratch buffer stays bounded. A
        // zero length writes nothing.
        final byte[] outputBuffer = new byte[Math.min(count, 4192)];
        while (count > 0)
        {
            final int chunkSize = Math.min(count, outputBuffer.length);
            this.cipherState.transform(input, currentOffset, chunkSize, outputBuffer, 0);
            super.getTarget().write(outputBuffer, 0, chunkSize);
            count -= chunkSize;
            currentOffset += chunkSize;
        }
    }

    /// 
    /// Writes a single byte into the filter.
    /// 
    /// 
    /// The byte to write.
    /// 
    @Override
    public final void writeByte(final byte value)
            throws Exception
    {
        // The one-byte scratch array keeps single bytes on the same keystream path as block
        // writes.
        this.byteBuffer[0] = value;
        this.write(this.byteBuffer, 0, 1);
    }
}
