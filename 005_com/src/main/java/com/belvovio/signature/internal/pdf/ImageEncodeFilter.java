package com.belvovio.signature.internal.pdf;

/// 
/// Represents a PDF filter which encodes image data.
/// 
final class ImageEncodeFilter extends FilterBase
{
    private int width;
    private float quality;
    private int height;

    /// 
    /// Initializes a new instance of the ImageEncodeFilter class.
    /// 
    /// 
    /// Output data stream
    /// 
    /// 
    /// Width of stream data
    /// 
    /// 
    /// Quality
    /// 
    /// 
    /// Height of stream data.
    /// 
    ImageEncodeFilter(final DataStream target, final int width, final float quality, final int height)
    {
        super(target);
        this.width = width;
        this.quality = quality;
        this.height = height;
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
    public final void write(final byte[] buffer, final int offset, final int length)
            throws Exception
    {
        // Each call encodes the given buffer as one whole image of width by height, with standard
        // and not progressive coding.
        final ImageEncoder encoder = new ImageEncoder();
        encoder.setAlignment(1);
        encoder.setOptimizeCoding(false);
        encoder.setProgressiveMode(false);
        encoder.encode(buffer, this.width, this.quality, this.height, super.getTarget());
    }
}
