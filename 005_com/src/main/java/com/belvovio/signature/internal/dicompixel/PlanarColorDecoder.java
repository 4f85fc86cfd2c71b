/*
 * Decodes three-sample colour DICOM frames into ARGB pixels. decodeRegion optionally wraps the
 * caller's Glyph in a filter chain and builds a PlanarYuvSink with the image size, planar
 * configuration and photometric index. The pixel source renders the region into that sink, which
 * acts as both Glyph and PixelWriter. For planar configuration 1, raw bytes reaching the sink are
 * either converted from separate Y, Cb and Cr planes or interleaved from separate colour planes.
 * They are then packed three bytes per pixel into opaque ARGB ints, while ready pixels pass
 * straight through to the target.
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
import com.belvovio.signature.internal.c.a.i.internal.bytes.LicenseGuard;
import com.belvovio.signature.internal.c.a.i.internal.bytes.PixelFilterChain2;
import com.belvovio.signature.internal.core.drawing.imaging.internal.util.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public class PlanarColorDecoder extends DicomPixelDecoder {
    public PlanarColorDecoder(ByteStream stream, DicomInfo image) {
        super(stream, image);
    }

    @Override
    protected void decodeRegion(DicomImage dicomImg, Rectangle2 rect, int frame, Glyph glyph) {
        // There is no branch on photometric index here; every index is handed to the sink.
        validateRegion(rect.copy(), frame);
        Glyph writer = glyph;

        // When LicenseGuard.allowsRendering is true, output goes through a PixelFilterChain2 that
        // the finally block disposes.
        if (LicenseGuard.allowsRendering(dicomImg)) {
            writer = new PixelFilterChain2(dicomImg, glyph);
        }

        try {
            PlanarYuvSink sink = new PlanarYuvSink(getImage().getWidth(), getImage().getHeight(), writer, getImage().getPlanarConfiguration(), getPhotometricType());
            getImage().getPixelSource().renderRegion(rect.copy(), frame, sink, sink);
        } finally {
            if (TypeHelper.isInstanceOf(writer, PixelFilterChain2.class)) {
                ((PixelFilterChain2)writer).dispose();
            }
        }
    }

    /**
     * Receives decoded colour data for one region and forwards ARGB pixels to delegate. Conversion
     * sizes come from each call's rectangle rather than from the stored width and height.
     */
    private static class PlanarYuvSink implements Glyph, PixelWriter {
        private final Glyph delegate;
        private final int planarConfiguration;
        private final int photometricInterpretation;
        private final int width;
        private final int height;

        public PlanarYuvSink(int width, int height, Glyph delegate, int planarConfiguration, int photometricInterpretation) {
            this.width = width;
            this.height = height;
            this.delegate = delegate;
            this.planarConfiguration = planarConfiguration;
            this.photometricInterpretation = photometricInterpretation;
        }

        @Override
        public void processPixels(Rectangle2 rect, int[] pixels, Point2 pixelPosition, Point2 limits) {
            delegate.processPixels(rect.copy(), pixels, rect.getLocation().copy(), new Point2(rect.getRight(), rect.getBottom()));
        }

        /**
         * Buffers for any planar configuration other than 1 are taken as already interleaved R, G,
         * B triples.
         */
        @Override
        public void processRawData(Rectangle2 rect, byte[] maskBuffer, Point2 pixelPosition, Point2 limits) {
            if (maskBuffer == null) {
                throw new CoreFormatException("Decode error");
            }

            byte[] pixels = maskBuffer;

            if (planarConfiguration == 1) {
                // Planar configuration 1: each colour component is stored as a separate plane.

                if (photometricInterpretation == 0) {
                    // Photometric index 0 treats the three planes as Y, Cb and Cr; every other
                    // index only interleaves them.
                    pixels = convertYcbcrToRgb(maskBuffer, rect.copy());
                } else {
                    pixels = interleavePlanes(maskBuffer);
                }
            }

            if (pixels == null) {
                throw new CoreIoException("Image data is null");
            }

            // packRgbPixels reads three bytes per pixel for width x height pixels, so the buffer
            // must hold at least 3 x width x height bytes.
            int[] argbValues = packRgbPixels(rect.getWidth(), rect.getHeight(), pixels);
            delegate.processPixels(rect.copy(), argbValues, rect.getLocation().copy(), new Point2(rect.getRight(), rect.getBottom()));
        }

        @Override
        public void processRawData(Rectangle2 rect, byte[] maskBuffer, Point2 pixelPosition, Point2 limits, RenderState state) {
            processRawData(rect.copy(), maskBuffer, pixelPosition.copy(), limits.copy());
        }

        /**
         * Converts planar 8-bit YCbCr to interleaved RGB using integer coefficients scaled by 256,
         * rounded by adding 128 before the shift. Y fills the first width x height bytes, Cb the
         * next plane, and Cr the plane starting at 2 x planeSize.
         */
        private byte[] convertYcbcrToRgb(byte[] imageData, Rectangle2 rect) {
            int planeSize = rect.getWidth() * rect.getHeight();
            int crOffset = planeSize + (rect.getWidth() * rect.getHeight());

            byte[] rgb = new byte[imageData.length];
            byte newR, newG, newB;
            int rgbIndex = 0;

            for (int i = 0; i < (rgb.length / 3); i++) {
                byte sampleY = imageData[i];
                byte sampleCb = imageData[i + planeSize];
                byte sampleCr = imageData[i + crOffset];

                int y = (sampleY & 0xFF) - 16;
                int cb = (sampleCb & 0xFF) - 128;
                int cr = (sampleCr & 0xFF) - 128;

                // For example, Y 16 with Cb and Cr at 128 gives y = cb = cr = 0, and 128 >> 8 = 0,
                // which is black. Y 235 gives (298 x 219 + 128) >> 8 = 255, which is white.
                int compR = ((298 * y) + (409 * cr) + 128) >> 8;
                int compG = ((298 * y) - (100 * cb) - (208 * cr) + 128) >> 8;
                int compB = ((298 * y) + (516 * cb) + 128) >> 8;

                // Results outside 0 to 255 are clamped before narrowing to a byte; Y 255 with Cr
                // 255 gives red 481, stored as 255.
                newR = (byte)((compR < 0) ? 0 : ((compR > 255) ? 255 : compR));
                newG = (byte)((compG < 0) ? 0 : ((compG > 255) ? 255 : compG));
                newB = (byte)((compB < 0) ? 0 : ((compB > 255) ? 255 : compB));

                rgb[rgbIndex] = newR;
                rgb[rgbIndex + 1] = newG;
                rgb[rgbIndex + 2] = newB;

                rgbIndex += 3;
            }

            return rgb;
        }

        /**
         * Turns three equal planes into R, G, B triples, so 6 bytes r0 r1 g0 g1 b0 b1 become r0 g0
         * b0 r1 g1 b1. Bytes beyond the last full multiple of three stay zero in the output.
         */
        private byte[] interleavePlanes(byte[] imageData) {
            byte[] mergedValues = new byte[imageData.length];
            int planeSize = imageData.length / 3;
            int crOffset = planeSize + planeSize;
            int mergedIndex = 0;

            for (int i = 0; i < (imageData.length / 3); i++) {
                mergedValues[mergedIndex++] = imageData[i];
                mergedValues[mergedIndex++] = imageData[planeSize + i];
                mergedValues[mergedIndex++] = imageData[crOffset + i];
            }

            return mergedValues;
        }

        /**
         * Builds one opaque ARGB int per pixel from consecutive R, G, B bytes, so 0x10 0x20 0x30
         * becomes 0xFF102030.
         */
        private int[] packRgbPixels(int imgWidth, int imgHeigh, byte[] imgData) {
            int[] result = new int[imgHeigh * imgWidth];
            int index = 0, resValue = 0;
            int imgDatsIndex = 0;

            for (int i = 0; i < result.length; i++) {
                int m_a = 0xFF;
                int m_r = (imgData[imgDatsIndex] & 0xFF);
                int m_g = (imgData[imgDatsIndex + 1] & 0xFF);
                int m_b = imgData[imgDatsIndex + 2] & 0xFF;
                resValue = (m_a << 24) | (m_r << 16) | (m_g << 8) | (m_b);
                imgDatsIndex += 3;
                result[index++] = resValue;
            }
            return result;
        }
    }
}
