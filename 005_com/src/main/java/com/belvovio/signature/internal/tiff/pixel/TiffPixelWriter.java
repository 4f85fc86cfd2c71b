/*
 * Chooses and implements the packers that turn pixel values into the byte layout of TIFF strips.
 * createPacker reads bit depths, photometric value, predictor and palette from TiffOptions and
 * returns a PixelPacker subclass, or throws when the combination is not handled. PixelPacker.write
 * owns the buffer and the row bookkeeping: it asks a subclass to pack as many values as fit, sends
 * full buffers or finished row chunks through writeBytes, and reports finished rows through skip.
 * Subclasses only store values at byteOffset and bitOffset and advance those cursors; the delta
 * writers also keep the previous pixel so they can store differences.
 */
package com.belvovio.signature.internal.tiff.pixel;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.errors.ConversionException;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.contracts.StreamController;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArrayUtils;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BigEndianConverter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IndexedPalette;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Palettes;
import com.belvovio.signature.internal.core.media.shared.graphics.types.TypeHelper;
import com.belvovio.signature.internal.core.media.shared.ms.System.BitConverter;
import com.belvovio.signature.internal.core.media.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.media.shared.ms.System.StringExtensions;
import com.belvovio.signature.internal.palette.ArrayOps;
import com.belvovio.signature.internal.tiff.image.FrameDecoder;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;

import java.awt.Color;

public abstract class TiffPixelWriter extends FrameDecoder {
    private static final int BITS_IN_BYTE = 8;

    protected TiffPixelWriter(TiffOptions options, int width, int height) {
        super(options, width, height);
    }

    /**
     * rowsPerStrip becomes the packer's rows per chunk, so each skip reports at most that many
     * rows.
     */
    protected static PixelPacker createPacker(TiffOptions options, int width, int height, int rowsPerStrip) {
        int predictor = options.getPredictor();
        PixelPacker packer = null;
        int[] bits= options.getBitsPerSample();
        int bitsPerPixel = options.getBitsPerPixel();

        // Without bit depths no layout can be chosen, so this check runs before any other.
        if (bits == null) {
            throw new ArgumentException2("TiffImageException: The bits per sample are not specified");
        }

        int photometric = options.getPhotometric();
        // One sample per pixel is written through a palette. Photometric 3 (palette colour in
        // TIFF) needs the palette from the options; other values get a built palette for 1, 4, 8
        // and 16 bits.
        if (bits.length == 1) {
            PaletteReader palette = options.getPalette();
            if (photometric == 3 && palette == null) {
                throw new ArgumentException2("TiffImageException: The palette is not defined for palettized tiff image.");
            }
            if (photometric != 3) {
                switch ((bits[0])) {
                    case 1:
                        // In TIFF, photometric 1 means black is zero, so index 0 maps to black;
                        // any other value here, such as 0, puts white at index 0.
                        if (photometric != 1) {
                            palette = new IndexedPalette(new int[]{Color.WHITE.getRGB(), Color.BLACK.getRGB()});
                            break;
                        }
                        palette = new IndexedPalette(new int[]{Color.BLACK.getRGB(), Color.WHITE.getRGB()});
                        break;
                    case 4:
                        // The grey palette builders are passed whether photometric is 0.
                        palette = Palettes.createGrayPalette16(photometric == 0);
                        break;
                    case 8:
                    case 16:
                        palette = Palettes.createGrayPalette256(photometric == 0);
                        break;
                }
            }
            // Predictor 2 selects the horizontal differencing writers.
            if (predictor == 2) {
                // Only 8-bit single samples have a differencing writer; with predictor 2 and any
                // other depth, packer stays null and the method throws below. The mask keeps the
                // low 16 bits of the depth.
                if ((bits[0] & (int) 0xFFFFL) == 8) {
                    packer = new PaletteDeltaWriter(width, height, palette);
                }
            } else {
                switch (bits[0]) {
                    case 1:
                        packer = new Palette1Writer(width, height, rowsPerStrip, palette);
                        break;
                    case 4:
                        packer = new Palette4Writer(width, height, rowsPerStrip, palette);
                        break;
                    case 8:
                        packer = new Palette8Writer(width, height, rowsPerStrip, palette);
                        break;
                    case 16:
                        // At 16 bits, palette images use Palette16ByteWriter, whose byte order
                        // comes from BitConverter; all others use the big-endian Palette16Writer.
                        if (photometric == 3) {
                            packer = new Palette16ByteWriter(width, height, rowsPerStrip, palette);
                        } else {
                            packer = new Palette16Writer(width, height, rowsPerStrip, palette);
                        }
                        break;
                }
            }
        } else if (bits.length == 3) {
            // Three samples are handled only when all three are 8 bits; for example, 16, 16, 16
            // leaves packer null.
            if ((bits[0] & (int) 0xFFFFL) == 8 && (bits[1] & (int) 0xFFFFL) == 8 && (bits[2] & (int) 0xFFFFL) == 8) {
                if (predictor == 2) {
                    packer = new Rgb24DeltaWriter(width, height);
                } else {
                    packer = new Rgb24Writer(width, height, rowsPerStrip);
                }
            }
        } else if (bits.length >= 4) {
            // Four or more samples need every depth to be 8. The per-value width passed on is
            // bitsPerPixel from the options, and the sample count becomes the byte step per pixel.
            boolean allEight = true;
            for (int bs : bits) {
                if ((bs & (int) 0xFFFFL) != 8) {
                    allEight = false;
                    break;
                }
            }
            if (allEight) {
                if (predictor == 2) {
                    packer = new Rgba32DeltaWriter(width, height, bitsPerPixel, bits.length);
                } else {
                    packer = new PlanarSamplesWriter(width, height, rowsPerStrip, bits.length, bitsPerPixel);
                }
            }
        }

        // Example: bits 8, 8 (two samples) reach this point and produce "TiffImageException:
        // Unsupported bits per sample 8, 8 count."
        if (packer == null) {
            String message = "TiffImageException: Unsupported bits per sample ";
            for (int i = 0; i < bits.length; i++) {
                message = StringExtensions.concatObject(message, TypeHelper.intToString(bits[i]));
                if (i < bits.length - 1) {
                    message = StringExtensions.concat(message, ", ");
                }
            }
            String full = StringExtensions.concat(message, " count.");
            throw new InvalidOperationException2(full);
        }

        return packer;
    }

    /**
     * Packs values most significant bit first into a buffer that holds one chunk of rows.
     * byteOffset and bitOffset form the write cursor, and bitOffset + 1 is the number of free bits
     * left in the current byte. remainingValues counts the values still missing from the current
     * chunk; remainingRows counts the rows not yet reported through skip.
     */
    protected abstract static class PixelPacker {
        protected final int width;
        private final int bitsPerSample;
        protected final byte[] buffer;
        protected int remainingValues;
        protected int byteOffset;
        private int rowsPerChunk;
        protected int bitOffset = BITS_IN_BYTE - 1;
        private int remainingRows;

        protected PixelPacker(int width, int height, int rowsPerChunk, int bitsPerSample) {
            super();

            this.bitsPerSample = bitsPerSample;
            this.width = width;
            this.rowsPerChunk = rowsPerChunk;
            this.remainingRows = height;
            // Rows that do not end on a byte boundary are written one at a time.
            boolean unalignedStrips = (width * bitsPerSample) % BITS_IN_BYTE != 0;
            if (unalignedStrips) {
                this.rowsPerChunk = 1;
            }
            this.remainingValues = MathUtils.minInt(this.rowsPerChunk, height) * width;
            // Buffer size is whole bytes per row times rows per chunk; for example, width 100 at 8
            // bits with 16 rows gives 1600 bytes.
            this.buffer = ArrayUtils.allocateBytes(((width * bitsPerSample + 7) / BITS_IN_BYTE) * this.rowsPerChunk);
            // Fails when the buffer cannot hold even one value, for example with width 0, which
            // yields an empty buffer.
            if (this.buffer.length * BITS_IN_BYTE / bitsPerSample == 0) {
                throw new ConversionException("The buffer allocated is too small. Cannot continue execution.");
            }
        }

        /**
         * Each pass packs the smallest of three counts: values left in the input, values that fit
         * in the buffer, and values left in the chunk. One call may therefore end mid-chunk, and
         * the next call continues from the same cursor and counts.
         */
        public void write(int[] samples, StreamController controller) {
            int offset = 0;
            int sampleCount = samples.length;
            int bufLength= buffer.length;
            for (int chunk = capacityFor(sampleCount - offset); chunk > 0; chunk = capacityFor(sampleCount - offset)) {
                writeSamples(samples, offset, chunk);
                offset += chunk;
                remainingValues -= chunk;
                // Free bits are the unused bytes times 8, less the bits already used in the
                // current byte. Example: a 2-byte buffer with byteOffset 1 and bitOffset 5 gives
                // (1*8 - 2)/1 = 6 values at 1 bit.
                int available = ((bufLength - byteOffset) * BITS_IN_BYTE - (BITS_IN_BYTE - 1 - bitOffset)) / bitsPerSample;
                // Flush when the current chunk of rows is complete or the buffer is full.
                if (remainingValues == 0 || available == 0) {
                   // A partly filled last byte is counted, so the row's padding bits go out with
                   // it. Example: width 10 at 1 bit ends with byteOffset 1 and bitOffset 5, so 2
                   // bytes are sent.
                   if (remainingValues == 0 && bitOffset != BITS_IN_BYTE - 1) {
                        byteOffset++;
                    }
                    controller.writeBytes(buffer, byteOffset);
                    if (remainingValues == 0) {
                        // The last chunk may be shorter. With height 10 and 4 rows per chunk, the
                        // skips report 4, 4 and 2 rows. remainingValues then becomes 0, so any
                        // later packing finds no capacity.
                        int rows = MathUtils.minInt(remainingRows, rowsPerChunk);
                        controller.skip(rows);
                        remainingRows -= rows;
                        remainingValues = width * MathUtils.minInt(remainingRows, rowsPerChunk);
                        bitOffset = BITS_IN_BYTE - 1;
                    } else if (byteOffset > 0) {
                        if (byteOffset < bufLength) {
                            if (bitOffset < BITS_IN_BYTE - 1) {
                                buffer[0] = buffer[byteOffset];
                            }
                        }
                    }
                    byteOffset = 0;
                }
            }
        }

        /**
         * Implementations pack count values starting at offset and must advance byteOffset and
         * bitOffset by exactly the space used; write only passes a count that fits.
         */
        protected abstract void writeSamples(int[] samples, int offset, int count);

        private int capacityFor(int count) {
            return MathUtils.minInt(MathUtils.minInt(count, ((buffer.length - byteOffset) * BITS_IN_BYTE - (BITS_IN_BYTE - 1 - bitOffset)) / bitsPerSample), remainingValues);
        }
    }

    private static class Palette1Writer extends PixelPacker {
        private final PaletteReader palette;

        public Palette1Writer(int width, int height, int rowsPerChunk, PaletteReader palette) {
            super(width, height, rowsPerChunk, 1);
            if (palette == null) {
                throw new ArgumentNullException2("palette");
            }
            this.palette = palette;
        }

        @Override
        protected void writeSamples(int[] samples, int offset, int count) {

            while (count > 0) {
                // Each batch fills at most the free bits of the current byte. Example: at
                // bitOffset 7 with 10 values the batches are 8 and 2, leaving bitOffset 5 in the
                // next byte.
                int batchSize = MathUtils.minInt(bitOffset + 1, count);

                byte value = buffer[byteOffset];

                for (int i = 0; i < batchSize; i++) {
                    int paletteIndex = palette.getValue(samples[offset++]);
                    byte shift = (byte) (1 << bitOffset);
                    // Only palette index 1 sets the bit and every other index clears it, so
                    // whatever the bit held before is overwritten.
                    if (paletteIndex == 1) {
                        value = (byte) ((value & (byte) 0xFF) | (shift & (byte) 0xFF));
                    } else {
                        value = (byte) (value & (byte) 0xFF & (((byte) ~(shift & (byte) 0xFF)) & (byte) 0xFF));
                    }
                    bitOffset--;
                }

                buffer[byteOffset] = value;

                count -= batchSize;

                if (bitOffset < 0) {
                    bitOffset = BITS_IN_BYTE - 1;
                    byteOffset++;
                }
            }
        }
    }

    private static class Palette4Writer extends PixelPacker {
        private final PaletteReader palette;

        public Palette4Writer(int width, int height, int rowsPerChunk, PaletteReader palette) {
            super(width, height, rowsPerChunk, 4);
            if (palette == null) {
                throw new ArgumentNullException2("palette");
            }
            this.palette = palette;
        }

        @Override
        protected void writeSamples(int[] samples, int offset, int count) {

            while (count > 0) {
                // A byte holds two 4-bit values: at bitOffset 7 both fit, at bitOffset 3 only the
                // low one does. shift is 4 for the high half and 0 for the low half.
                int batchSize = MathUtils.minInt((bitOffset + 1) / 4, count);

                byte value = buffer[byteOffset];

                for (int i = 0; i < batchSize; i++) {
                    int paletteIndex = palette.getValue(samples[offset++]);
                    int shift = bitOffset - 3;
                    // The target half is cleared with a shifted 0xF mask before the index is ORed
                    // in, so the other half of the byte is kept.
                    value = (byte) (value & (byte) 0xFF & (((byte) ~((0xF << shift) & (byte) 0xFF)) & (byte) 0xFF) | ((paletteIndex << shift) & (byte) 0xFF));
                    bitOffset -= 4;
                }

                buffer[byteOffset] = value;
                count -= batchSize;

                if (bitOffset < 0) {
                    bitOffset = BITS_IN_BYTE - 1;
                    byteOffset++;
                }
            }
        }
    }

    private static class Palette8Writer extends PixelPacker {
        private final PaletteReader palette;

        public Palette8Writer(int width, int height, int rowsPerChunk, PaletteReader palette) {
            super(width, height, rowsPerChunk, 8);
            if (palette == null) {
                throw new ArgumentNullException2("palette");
            }
            this.palette = palette;
        }

        @Override
        protected void writeSamples(int[] samples, int offset, int count) {
            for (int i = 0; i < count; i++) {
                // The cast keeps the low 8 bits of the palette value.
                byte paletteValue = (byte) palette.getValue(samples[offset++]);
                buffer[byteOffset++] = paletteValue;
            }
        }
    }

    private static class Palette16Writer extends PixelPacker {
        private final PaletteReader palette;

        public Palette16Writer(int width, int height, int rowsPerChunk, PaletteReader palette) {
            super(width, height, rowsPerChunk, 16);
            if (palette == null) {
                throw new ArgumentNullException2("palette");
            }
            this.palette = palette;
        }

        @Override
        protected void writeSamples(int[] samples, int offset, int count) {
            for (int i = 0; i < count; i++) {
                int paletteValue = palette.getValue(samples[offset++]);
                // Two bytes per value, high byte first, keeping the low 16 bits.
                BigEndianConverter.writeUInt16((int) (paletteValue & (int) 0xFFFFL), buffer, byteOffset);
                byteOffset += 2;
            }
        }
    }

    private static class Palette16ByteWriter extends PixelPacker {
        private final PaletteReader palette;

        public Palette16ByteWriter(int width, int height, int rowsPerChunk, PaletteReader palette) {
            super(width, height, rowsPerChunk, 16);
            if (palette == null) {
                throw new ArgumentNullException2("palette");
            }
            this.palette = palette;
        }

        @Override
        protected void writeSamples(int[] samples, int offset, int count) {
            for (int i = 0; i < count; i++) {
                int paletteValue = palette.getValue(samples[offset++]);
                // Byte order follows BitConverter.getBytesUInt16, unlike the big-endian
                // Palette16Writer.
                ArrayOps.copyBytes(BitConverter.getBytesUInt16((int) (paletteValue & (int) 0xFFFFL)), 0, buffer, byteOffset, 2);
                byteOffset += 2;
            }
        }
    }

    private static class PaletteDeltaWriter extends PixelPacker {
        private final PaletteReader palette;
        private byte previousSample;

        public PaletteDeltaWriter(int width, int height, PaletteReader palette) {
            // Rows per chunk is fixed at 1, so each chunk is exactly one row and the difference
            // chain can restart on every row.
            super(width, height, 1, 8);
            if (palette == null) {
                throw new ArgumentNullException2("palette");
            }
            this.palette = palette;
        }

        @Override
        protected void writeSamples(int[] samples, int offset, int count) {
            for (int i = 0; i < count; i++) {
                byte value = (byte) palette.getValue(samples[offset++]);
                // Stores the difference modulo 256; for example, values 10, 12, 9 give bytes 10,
                // 2, 253.
                buffer[byteOffset++] = (byte) ((value & (byte) 0xFF) - (previousSample & (byte) 0xFF));
                previousSample = value;
            }

            // write lowers remainingValues only after this method returns, so remainingValues -
            // count == 0 means this batch ends the row and the next row starts again from 0.
            if (remainingValues - count == 0) {
                previousSample = 0;
            }
        }
    }

    private static class Rgb24Writer extends PixelPacker {
        public Rgb24Writer(int width, int height, int rowsPerChunk) {
            super(width, height, rowsPerChunk, 24);
        }

        @Override
        protected void writeSamples(int[] samples, int offset, int count) {
            for (int i = 0; i < count; i++) {
                int rgb = samples[offset++];
                // Red, green and blue are taken from bits 16-23, 8-15 and 0-7 and stored in that
                // order; the top 8 bits are dropped.
                byte red = (byte) ((rgb >> 16) & 0xFF);
                byte green = (byte) ((rgb >> 8) & 0xFF);
                byte blue = (byte) (rgb & 0xFF);
                buffer[byteOffset++] = red;
                buffer[byteOffset++] = green;
                buffer[byteOffset++] = blue;
            }
        }
    }

    private static class PlanarSamplesWriter extends PixelPacker {
        private final int pixelStride;

        public PlanarSamplesWriter(int width, int height, int rowsPerChunk, int pixelStride, int bitsPerSample) {
            super(width, height, rowsPerChunk, bitsPerSample);
            this.pixelStride = pixelStride;
        }

        @Override
        protected void writeSamples(int[] samples, int offset, int count) {

            for (int i = 0; i < count; i++) {
                int rgba = samples[offset++];
                // Alpha comes from the top 8 bits and is stored after blue, giving R, G, B, A
                // within each pixel.
                byte alpha = (byte) ((rgba >> 24) & 0xFF);
                byte red = (byte) ((rgba >> 16) & 0xFF);
                byte green = (byte) ((rgba >> 8) & 0xFF);
                byte blue = (byte) (rgba & 0xFF);
                buffer[byteOffset] = red;
                buffer[byteOffset + 1] = green;
                buffer[byteOffset + 2] = blue;
                buffer[byteOffset + 3] = alpha;
                // The step equals the sample count, so with more than four samples the bytes after
                // the fourth are not written here.
                byteOffset += pixelStride;
            }
        }
    }

    private static class Rgb24DeltaWriter extends DeltaPixelWriter {
        public Rgb24DeltaWriter(int width, int height) {
            super(width, height, 24);
        }

        @Override
        protected void writeSamples(int[] samples, int offset, int count) {

            for (int i = 0; i < count; i++) {
                int rgb = samples[offset++];
                byte red = (byte) ((rgb >> 16) & 0xFF);
                byte green = (byte) ((rgb >> 8) & 0xFF);
                byte blue = (byte) (rgb & 0xFF);
                // Each channel stores its difference from the same channel of the previous pixel,
                // modulo 256.
                buffer[byteOffset] = (byte) ((red & (byte) 0xFF) - (previousRed & (byte) 0xFF));
                buffer[byteOffset + 1] = (byte) ((green & (byte) 0xFF) - (previousGreen & (byte) 0xFF));
                buffer[byteOffset + 2] = (byte) ((blue & (byte) 0xFF) - (previousBlue & (byte) 0xFF));
                byteOffset += 3;
                previousRed = red;
                previousGreen = green;
                previousBlue = blue;
            }

            resetPredictors(count);
        }
    }

    private static class Rgba32DeltaWriter extends DeltaPixelWriter {
        private final int samplesPerPixel;

        public Rgba32DeltaWriter(int width, int height, int bitsPerPixel, int samplesPerPixel) {
            // bitsPerPixel from the options sets the per-value width used for the buffer size and
            // for capacity.
            super(width, height, bitsPerPixel);
            this.samplesPerPixel = samplesPerPixel;
        }

        @Override
        protected void writeSamples(int[] samples, int offset, int count) {

            for (int i = 0; i < count; i++) {
                int rgba = samples[offset++];
                byte alpha = (byte) ((rgba >> 24) & 0xFF);
                byte red = (byte) ((rgba >> 16) & 0xFF);
                byte green = (byte) ((rgba >> 8) & 0xFF);
                byte blue = (byte) (rgba & 0xFF);

                buffer[byteOffset] = (byte) ((red & (byte) 0xFF) - (previousRed & (byte) 0xFF));
                buffer[byteOffset + 1] = (byte) ((green & (byte) 0xFF) - (previousGreen & (byte) 0xFF));
                buffer[byteOffset + 2] = (byte) ((blue & (byte) 0xFF) - (previousBlue & (byte) 0xFF));
                buffer[byteOffset + 3] = (byte) ((alpha & (byte) 0xFF) - (previousAlpha & (byte) 0xFF));
                byteOffset += samplesPerPixel;
                previousAlpha = alpha;
                previousRed = red;
                previousGreen = green;
                previousBlue = blue;
            }

            resetPredictors(count);
        }
    }

    /**
     * Holds the previous pixel's channels for the differencing writers, whose chunks are always
     * one row.
     */
    private abstract static class DeltaPixelWriter extends PixelPacker {
        protected byte previousRed;
        protected byte previousGreen;
        protected byte previousBlue;
        protected byte previousAlpha;

        protected DeltaPixelWriter(int width, int height, int bitsPerSample) {
            super(width, height, 1, bitsPerSample);
            // Sets the first chunk to one full row of values, whatever the height.
            remainingValues = width;
        }

        // Differencing starts anew at the beginning of each row.
        protected void resetPredictors(int count) {
            // The test uses remainingValues before write subtracts count, so it is true only for
            // the batch that completes the row.
            if (remainingValues - count == 0) {
                previousAlpha = 0;
                previousRed = 0;
                previousGreen = 0;
                previousBlue = 0;
            }
        }
    }
}
