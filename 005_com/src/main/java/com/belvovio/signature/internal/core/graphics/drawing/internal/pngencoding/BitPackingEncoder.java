/*
 * Packs one byte per pixel into the PNG header's bit depth, most significant bits first, and
 * passes the packed rows to a ScanlineEncoder. Each process call starts a fresh MemoryStream and
 * an empty bit buffer, then pads every row to a whole byte, so rows never share a byte. The
 * rectangle sent on has its width replaced by the header's row byte count.
 */
package com.belvovio.signature.internal.core.graphics.drawing.internal.pngencoding;

import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.core.graphics.drawing.internal.Exceptions.InvalidFormatException;
import com.belvovio.signature.internal.core.graphics.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.core.graphics.drawing.internal.filtering.ScanlineEncoder;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngImageState;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class BitPackingEncoder implements PixelWriter 
{
    private int maxIndex = 0xFF;
    private final double levels;
    private ScanlineEncoder output;
    private PngImageState header;
    private int bitBuffer;
    private int bitCount;
    private MemoryStream bytes;

    /**
     * Initializes a new instance of the BitPackingEncoder class.
     * @param header PNG header
     * @param output Output encoder
     */
    public BitPackingEncoder(PngImageState header, ScanlineEncoder output)
    {
        this.header = header;
        this.output = output;

        bitCount = 0;
        bitBuffer = 0;

        // levels is the largest sample value at the bit depth, for example 15 for 4 bits.
        levels = (1 << (header.getBitDepth() & 0xFF)) - 1;
        // colour type 3 is indexed colour
        if (this.header.getColorType() == 3)
        {
            // quantize returns palette indices unchanged, so maxIndex only matters for the other
            // colour types, where it is 255.
            this.maxIndex = this.header.getPalette().getEntriesCount() - 1;
        }
        else
        {
            this.maxIndex = 0xFF;
        }
    }

    /**
     * Writes one byte to the stream.
     * @param value Byte to write
     */
    public void writeByte(byte value)
    {
        // bytes is only created by process, so this works only once a process call has begun.
        bytes.writeByte(value);
    }

    @Override
    public void process(Rectangle2 bounds, byte[] pixels, Point2 cornerMapped, Point2 topCornerInImage)
    {
        bytes = new MemoryStream();

        bitCount = 0;
        bitBuffer = 0;

        output.process(new Rectangle2(bounds.getX(), bounds.getY(), header.rowByteCount(bounds.getWidth()), bounds.getHeight()), 
            encodeBitmap(bounds, pixels), cornerMapped, topCornerInImage);
    }

    @Override
    public void process(Rectangle2 bounds, byte[] pixels, Point2 cornerMapped, Point2 topCornerInImage, RenderState matrix)
    {
        throw new NotSupportedException();
    }

    private int quantize(int value)
    {
        // Palette indices are kept as they are. Other values scale 0 to maxIndex onto 0 to levels
        // with rounding: at 2 bits with maxIndex 255, 128 gives floor(1.506 + 0.5) = 2.
        if (this.header.getColorType() == 3)
        {
            return value;
        }
        return (int)MathUtils.floor(value * levels / maxIndex + 0.5);
    }

    private void writeBits(int value, int count)
    {

        if (count == 0)
        {
            throw new InvalidFormatException("Attempt to write 0 bits");
        }

        int input = value;
        int bits = this.bitCount;
        int masked = input & ((1 << count) - 1);
        bits += count;
        // Pending bits sit left-aligned below bit 24, and the new bits go right after them. For
        // example, writing value 2 with count 2 into an empty buffer puts the bits 10 at bits 23
        // and 22.
        int shifted = masked << (24 - bits);
        int accumulator = shifted | this.bitBuffer;

        while (bits >= 8)
        {
            // Each full byte is taken from bits 23 to 16, then the accumulator moves up eight
            // bits; the mask ignores anything shifted above bit 23.
            writeByte((byte)((accumulator >> 16) & 0xFF));
            accumulator = accumulator << 8;
            bits -= 8;
        }

        this.bitBuffer = accumulator;
        this.bitCount = bits;
    }

    private void flushRow()
    {
        // Seven zero bits complete any partial byte of 1 to 7 bits and emit it. With no pending
        // bits, the count stays below 8 and no byte is emitted. The reset below discards the
        // padding in both cases.
        writeBits(0, 0x07);
        this.bitBuffer = 0;
        this.bitCount = 0;
    }

    private byte[] encodeBitmap(Rectangle2 bounds, byte[] pixels)
    {

        int rows = bounds.getHeight();
        int columns = bounds.getWidth();

        int index = 0;
        for (int row = 0; row < rows; row++)
        {
            // for each row
            index = row * columns;
            for (int column = 0; column < columns; column++)
            {
                // The mask reads each pixel as 0 to 255 before it is quantized.
                writeBits(quantize((int)pixels[index + column] & 0xFF), (int)this.header.getBitDepth() & 0xFF);
            }

            flushRow();
        }

        return bytes.toArray();
    }
}
