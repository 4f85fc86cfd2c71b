/*
 * Decodes 8-bit single-sample DICOM frames into ARGB pixels, either as gray levels or through the
 * image's red, green and blue palette tables. decodeRegion optionally wraps the caller's Glyph in
 * a filter chain and builds a PaletteSink around it. The pixel source then renders the region into
 * that sink, which is passed both as Glyph and as PixelWriter so it can receive either raw bytes
 * or ready pixels. Raw bytes are inverted for MONOCHROME1, converted according to the photometric
 * index and forwarded, while ready pixels pass through unchanged.
 */
package com.belvovio.signature.internal.dicompixel;

import com.belvovio.signature.internal.core.drawing.imaging.Glyph;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.dicom.DicomImage;
import com.belvovio.signature.internal.core.drawing.imaging.fileformats.dicom.DicomInfo;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.LicenseGuard;
import com.belvovio.signature.internal.c.a.i.internal.bytes.PixelFilterChain2;
import com.belvovio.signature.internal.core.drawing.imaging.internal.util.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public class PaletteColorDecoder extends DicomPixelDecoder {
    public PaletteColorDecoder(ByteStream stream, DicomInfo image) {
        super(stream, image);
    }

    @Override
    protected void decodeRegion(DicomImage dicomImg, Rectangle2 rect, int frame, Glyph glyph) {
        validateRegion(rect.copy(), frame);
        // Positions the shared stream at the pixel data offset before rendering.
        getStream().setPosition(getImage().getOffset());

        switch (getPhotometricType()) {
            case 0:
            case 1:
            case 2:
                Glyph writer = glyph;

                // When LicenseGuard.allowsRendering is true, pixels go through a PixelFilterChain2
                // that the finally block disposes.
                if (LicenseGuard.allowsRendering(dicomImg)) {
                    writer = new PixelFilterChain2(dicomImg, glyph);
                }

                try {
                    // Index 0 or 1 later selects gray output and index 2 the palette; the name
                    // string is passed separately and decides the MONOCHROME1 inversion.
                    PaletteSink sink = new PaletteSink(getImage().getReds(), getImage().getGreens(), getImage().getBlues(), getPhotometricType(), getImage().getPhotoInterpretation(), writer);
                    getImage().getPixelSource().renderRegion(rect.copy(), frame, sink, sink);
                } finally {
                    if (TypeHelper.isInstanceOf(writer, PixelFilterChain2.class)) {
                        ((PixelFilterChain2)writer).dispose();
                    }
                }
                break;
            case 3:
                throw new NotSupportedException("Variant for SamplesPerPixel equal 1 and BitsAllocated equal 8 and when PhotometricInterpretation equals RGB not implemented.");
            // Reached for any photometric index outside 0 to 3.
            default:
                throw new CoreIoException("Image data is null");
        }
    }

    // Converts 8-bit samples to ARGB pixels, as gray levels or through the palette tables.
    private static class PaletteSink implements Glyph, PixelWriter {
        /**
         * Palette tables indexed by an unsigned 8-bit sample; each must cover every sample value
         * that occurs, which is 256 entries for the full range.
         */
        private final byte[] redLut;
        private final byte[] greenLut;
        private final byte[] blueLut;
        private final Glyph delegate;
        private final String photometricName;
        private final int interpretation;

        public PaletteSink(byte[] redLut, byte[] greenLut, byte[] blueLut, int interpretation, String photometricName, Glyph delegate) {
            this.redLut = redLut;
            this.greenLut = greenLut;
            this.blueLut = blueLut;
            this.delegate = delegate;
            this.photometricName = photometricName;
            this.interpretation = interpretation;
        }

        /**
         * Rejects a missing buffer, then inverts MONOCHROME1 samples in place, changing the
         * caller's buffer so that 10 becomes 245. It converts one byte per pixel to ARGB and
         * forwards the result at the rectangle's own location; pixelPosition and limits are not
         * consulted.
         */
        @Override
        public void processRawData(Rectangle2 rect, byte[] maskBuffer, Point2 pixelPosition, Point2 limits) {
            if (maskBuffer == null) {
                throw new CoreFormatException("Decode error");
            }

            int[] argbValues;

            if ("MONOCHROME1".equals(photometricName)) {
                byte invertValue;

                // the samples are inverted in place
                for (int i = 0; i < maskBuffer.length; i++) {
                    invertValue = (byte)(255 - (int)(maskBuffer[i] & 0xFF));
                    maskBuffer[i] = invertValue;
                }
            }

            argbValues = selectConverter(rect.getWidth(), rect.getHeight(), maskBuffer);

            delegate.processPixels(rect.copy(), argbValues, rect.getLocation().copy(), new Point2(rect.getRight(), rect.getBottom()));
        }

        /**
         * Drops the render state and delegates to the four-argument form.
         */
        @Override
        public void processRawData(Rectangle2 rect, byte[] maskBuffer, Point2 pixelPosition, Point2 limits, RenderState state) {
            processRawData(rect.copy(), maskBuffer, pixelPosition.copy(), limits.copy());
        }

        /**
         * Pixels already in ARGB form are forwarded unchanged, positioned by the rectangle.
         */
        @Override
        public void processPixels(Rectangle2 rect, int[] pixels, Point2 pixelPosition, Point2 limits) {
            delegate.processPixels(rect.copy(), pixels, rect.getLocation().copy(), new Point2(rect.getRight(), rect.getBottom()));
        }

        /**
         * Replicates each byte into red, green and blue with alpha 0xFF, so 0x80 becomes
         * 0xFF808080. The output is sized width x height, so imgData must not hold more bytes than
         * that.
         */
        private int[] grayscaleToArgb(int imgWidth, int imgHeigh, byte[] imgData) {
            int[] data = new int[imgHeigh * imgWidth];
            int pos = 0;
            int value;

            for (byte b : imgData) {
                value = (0xFF << 24) | ((b & 0xFF) << 16) | ((b & 0xFF) << 8) | (b & 0xFF);
                data[pos++] = value;
            }

            return data;
        }

        /**
         * Looks each unsigned sample up in the three tables; sample 0x80 takes redLut[128],
         * greenLut[128] and blueLut[128] as one opaque pixel.
         */
        private int[] paletteToArgb(int imgWidth, int imgHeigh, byte[] imgData) {
            int[] data = new int[imgHeigh * imgWidth];
            int value;

            for (int i = 0; i < imgData.length; i++) {
                value = (0xFF << 24) | ((redLut[imgData[i] & 0xFF] & 0xFF) << 16) | ((greenLut[imgData[i] & 0xFF] & 0xFF) << 8) | ((blueLut[imgData[i] & 0xFF] & 0xFF));
                data[i] = value;
            }

            return data;
        }

        /**
         * Branches on the numeric photometric index, not on the name. Index 3 throws, and any
         * index outside 0 to 3 returns null.
         */
        private int[] selectConverter(int imgWidth, int imgHeigh, byte[] imgData) {
            int[] result = null;

            switch (interpretation) {
                case 0:
                case 1:
                    result = grayscaleToArgb(imgWidth, imgHeigh, imgData);
                    break;
                case 2:
                    result = paletteToArgb(imgWidth, imgHeigh, imgData);
                    break;
                case 3:
                    throw new NotSupportedException("Variant for SamplesPerPixel equal 1 and BitsAllocatedequal 8 and when PhotometricInterpretation equals RGB not implemented.");
            }
            return result;
        }
    }
}
