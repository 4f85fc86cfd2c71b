/*
 * Decodes 16-bit grayscale DICOM frames into ARGB pixels through a window/level lookup table.
 * decodeRegion first scans the whole frame straight from the stream to find the range of rescaled
 * values, marking the image signed when one is negative. It then rewinds the stream and has
 * writeRegion fetch the full image from the pixel source. convertToPixels rescales each sample,
 * inverts it for MONOCHROME1, repacks it as a 16-bit value while recording rawMin and rawMax, and
 * hands the result to decodeFrame, toArgb and applyWindowLut. writeRegion crops the requested
 * rectangle from that full-image result and gives it to the Glyph; the shared range fields and the
 * window values written back into the image info tie these steps to this order.
 */
package com.belvovio.signature.internal.dicompixel;

import com.belvovio.signature.internal.core.drawing.imaging.Glyph;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.dicom.DicomImage;
import com.belvovio.signature.internal.core.drawing.imaging.fileformats.dicom.DicomInfo;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ByteRowBuffer;
import com.belvovio.signature.internal.c.a.i.internal.bytes.LicenseGuard;
import com.belvovio.signature.internal.c.a.i.internal.bytes.PixelFilterChain2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RowBuffer;
import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.core.drawing.imaging.internal.util.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public class MonochromePixelDecoder extends DicomPixelDecoder {
    /**
     * Minimum and maximum of the 16-bit samples stored by writeSample; applyWindowLut uses them to
     * default the window width and centre.
     */
    private int rawMin;
    private int rawMax;
    /**
     * Extremes of the rescaled values, set by scanPixelRange and again by trackScanValue; a
     * negative scanMin marks the image signed.
     */
    private int scanMin;
    private int scanMax;

    public MonochromePixelDecoder(ByteStream stream, DicomInfo image) {
        super(stream, image);
    }

    /**
     * Validates the buffer size, then produces pixels only for photometric indexes 0 and 1;
     * indexes 2 and 3 throw NotSupportedException. The input holds two little-endian bytes per
     * pixel and the output one ARGB int per pixel.
     */
    protected int[] decodeFrame(int imgWidth, int imgHeigh, byte[] imgData) {
        validateBuffer(imgWidth, imgHeigh, imgData);
        int[] result = null;

        switch (getPhotometricType()) {
            case 0:
            case 1:
                result = toArgb(imgWidth, imgHeigh, imgData);
                break;
            case 2:
                throw new NotSupportedException("Variant for SamplesPerPixel equal 1 and BitsAllocatedequal 16 and when PhotometricInterpretation equals PALETTE COLOR not implemented.");
            case 3:
                throw new NotSupportedException("Variant for SamplesPerPixel equal 1 and BitsAllocatedequal 8 and when PhotometricInterpretation equals RGB not implemented.");
        }

        return result;
    }

    @Override
    protected void decodeRegion(DicomImage dicomImg, Rectangle2 rect, int frame, Glyph glyph) {
        // scanPixelRange moves the stream into the frame, so the position is reset to the start of
        // pixel data afterwards. The signed flag it sets is read later by convertToPixels and
        // applyWindowLut.
        validateRegion(rect.copy(), frame);
        scanPixelRange(frame);
        getStream().setPosition(getImage().getOffset());

        switch (getPhotometricType()) {
            case 0:
            case 1:
            case 2:
                writeRegion(dicomImg, rect.copy(), frame, glyph);
                break;
            case 3:
                throw new NotSupportedException("Variant for SamplesPerPixel equal 1 and BitsAllocatedequal 16 and when PhotometricInterpretation equals RGB not implemented.");
            default:
                break;
        }

    }

    private void writeRegion(DicomImage dicomImg, Rectangle2 rect, int frame, Glyph glyph) {
        Glyph writer = glyph;
        // The whole image is always decoded, whatever the requested rectangle; cropping happens
        // after windowing below.
        Rectangle2 area = new Rectangle2(0, 0, getImage().getWidth(), getImage().getHeight());
        byte[] decodedData;

        // When the pixel source can deliver raw bytes, they are used as they come; otherwise its
        // int pixels are repacked by packBytes. Either way, decodedData must hold two bytes per
        // pixel for convertToPixels.
        if (getImage().getPixelSource().supportsRawBytes()) {
            RawDataSettings settings = new RawDataSettings();
            settings.setLineSize(getImage().getBitsAllocated() * getImage().getWidth());
            settings.setPixelFormat(PixelFormat.getRgb16_555());
            ByteRowBuffer rawBuffer = new ByteRowBuffer(area.copy(), settings);
            getImage().getPixelSource().renderRegion(area.copy(), frame, null, rawBuffer);
            decodedData = rawBuffer.getBytes();
        } else {
            RowBuffer buffer = new RowBuffer(area.copy());
            getImage().getPixelSource().renderRegion(area.copy(), frame, buffer, null);
            decodedData = packBytes(buffer.getPixels());
        }

        int[] decodedPixels = convertToPixels(area.copy(), decodedData);

        // When LicenseGuard.allowsRendering is true, output goes through a PixelFilterChain2
        // wrapping the caller's Glyph. The finally block disposes it even if cropping or writing
        // throws.
        if (LicenseGuard.allowsRendering(dicomImg)) {
            writer = new PixelFilterChain2(dicomImg, glyph);
        }

        try {
            int[] result = null;

            // A rectangle covering the full area uses the decoded array directly; any other
            // rectangle has its rows copied out.
            if ((rect.getLeft() == 0) && (rect.getTop() == 0) && (rect.getRight() == area.getRight()) && (rect.getBottom() == area.getBottom())) {
                result = decodedPixels;
            } else {
                result = new int[rect.getWidth() * rect.getHeight()];
                int xOffset = rect.getLeft();
                int lineCount = 0;

                for (int i = 0; i < rect.getHeight(); i++) {
                    // Each source row starts at left + (row + top) x full width. For a 512-wide
                    // image and a rectangle at left 10, top 20, row 0 starts at 10 + 20 x 512 =
                    // 10250 and copies width ints into the next packed row of result.
                    System.arraycopy(decodedPixels, xOffset + ((i + rect.getTop()) * area.getWidth()), result, (lineCount++) * rect.getWidth(), rect.getWidth());
                }
            }

            writer.processPixels(rect.copy(), result, rect.getLocation(), new Point2(rect.getRight(), rect.getBottom()));
        } finally {
            PixelFilterChain2 dispose = TypeHelper.tryCast(writer, PixelFilterChain2.class);

            if (dispose != null) {
                dispose.dispose();
            }
        }
    }

    /**
     * Turns little-endian 16-bit samples into rescaled values: raw x slope + intercept, truncated
     * to int. For MONOCHROME1 (index 0) each value is mirrored as 0xFFFF - value, so 1000 becomes
     * 64535. data must hold at least two bytes per pixel of rect.
     */
    private int[] convertToPixels(Rectangle2 rect, byte[] data) {
        int[] pixels = new int[rect.getWidth() * rect.getHeight()];
        int trackCount = 0;

        for (int i = 0; i < pixels.length; i++) {
            int rawIndex = i * 2;
            int value = (int)((((data[rawIndex + 1] & 0xFF) << 8) + (data[rawIndex] & 0xFF)) * getImage().getRescaleSlope() + getImage().getRescaleIntercept());

            if (getPhotometricType() == 0) {
                value = 0xFFFF - value;
            }

            trackScanValue(trackCount++, value, pixels);
        }

        // Copy pixels to byte array
        int writePos = 0;
        byte[] dest = new byte[pixels.length * 2];

        // On a signed image every value is shifted up by 32768, so -1024 is stored as 31744;
        // applyWindowLut shifts the window centre by the same amount.
        if (getImage().getSignedImage()) {
            for (int pixel : pixels) {
                byte[] buff = ByteConverter.getBytes(pixel + 32768);
                // Only the first two bytes of the converted int are written, and writeSample
                // records their unsigned 16-bit value in rawMin and rawMax.
                writeSample(writePos, buff, dest);
                writePos += 2;
            }
        } else {
            for (int pixel : pixels) {
                byte[] buff = ByteConverter.getBytes(pixel);
                writeSample(writePos, buff, dest);
                writePos += 2;
            }
        }

        return decodeFrame(rect.getWidth(), rect.getHeight(), dest);
    }

    /**
     * Builds a 65536-entry lookup table from the image's window centre and width, then maps every
     * 16-bit sample to one gray byte written four times per pixel. The window values are adjusted
     * and written back into the shared image info before use.
     */
    private byte[] applyWindowLut(int imgWidth, int imgHeigh, byte[] imgData) {
        if (getImage().getSignedImage()) {
            getImage().setWindowCentre(getImage().getWindowCentre() - (-32768.0));
        }

        // A width of zero, or nearly zero, is replaced by the observed sample span rawMax -
        // rawMin.
        if (MathUtils.abs(getImage().getWindowWidth()) < 0.001) {
            getImage().setWindowWidth(rawMax - rawMin);
        }

        // A centre of 0, or one outside rawMin to rawMax, is replaced by the integer midpoint; for
        // example, rawMin 200 and rawMax 1800 give 1000.
        if ((getImage().getWindowCentre() == 0) || (rawMin > getImage().getWindowCentre()) || (rawMax < getImage().getWindowCentre())) {
            getImage().setWindowCentre((rawMax + rawMin) / 2);
        }

        //compute LUT
        int tmp = BooleanUtil.round(Double.valueOf(getImage().getWindowCentre() + 0.5 * getImage().getWindowWidth()));
        int start = tmp - BooleanUtil.round(Double.valueOf(getImage().getWindowWidth()));
        int bitmax = tmp - start;

        // Keeps the slope finite when the rounded width is 0.
        if (bitmax < 1) {
            bitmax = 1;
        }

        double koeff = 255 / (double)bitmax;

        byte[] lut = new byte[0x10000];

        for (int i = 0; i < 0x10000; i++) {
            if (i <= start) {
                lut[i] = 0;
            } else if (i >= tmp) {
                lut[i] = (byte)255;
            } else {
                double y1 = (i - start) * koeff;
                lut[i] = TypeHelper.toByte(y1);
            }
        }

        //logic part linearization image
        int lenArrayImgVal = imgHeigh * imgWidth * 4;
        byte[] imageData = new byte[lenArrayImgVal];
        int indexImg = 0;
        int valueImg;

        for (int i = 0; i < imgHeigh; i++) {
            for (int j = 0; j < imgWidth; j++) {
                // indexImg advances by 4 per output pixel, so indexImg / 4 is the pixel number,
                // and twice that is the start of its little-endian sample pair in imgData.
                valueImg = ((imgData[(indexImg / 4) * 2 + 1] & 0xFF) << 8) + (imgData[(indexImg / 4) * 2] & 0xff);
                byte res = lut[valueImg];
                imageData[indexImg++] = res;
                imageData[indexImg++] = res;
                imageData[indexImg++] = res;
                imageData[indexImg++] = res;
            }
        }

        return imageData;
    }

    /**
     * Packs the four equal LUT bytes of each pixel into one ARGB int, reading bytes 1 to 3 as red,
     * green and blue. Every pixel therefore comes out gray with alpha 0xFF.
     */
    private int[] toArgb(int imgWidth, int imgHeigh, byte[] imgData) {
        byte[] imageData = applyWindowLut(imgWidth, imgHeigh, imgData);
        int[] result = new int[imgHeigh * imgWidth];
        int a = 0, r = 0, g = 0, b = 0;
        int index = 0, indexImg = 0, resValue = 0;

        for (int i = 0; i < imgHeigh; i++) {
            for (int j = 0; j < imgWidth; j++) {
                a = 0xFF;
                r = (imageData[indexImg + 1] & 0xFF);
                g = (imageData[indexImg + 2] & 0xFF);
                b = imageData[indexImg + 3] & 0xFF;
                resValue = (a << 24) | (r << 16) | (g << 8) | (b);
                indexImg += 4;
                result[index++] = resValue;
            }
        }

        return result;
    }

    /**
     * Reads the frame's raw samples directly from the stream, starting frame x 2 x pixelCount
     * bytes past the pixel data offset, to find the range of rescaled values. It leaves the stream
     * past the frame, which is why decodeRegion seeks back afterwards.
     */
    private void scanPixelRange(int frame) {
        if ((getPhotometricType() == 0) || (getPhotometricType() == 1) || (getPhotometricType() == 2)) {
            int imageWidth = getImage().getWidth();
            int imageHeight = getImage().getHeight();

            // The data buffer holds 2 bytes per pixel, so the pixel count must stay at or below
            // Integer.MAX_VALUE / 2.
            if ((imageWidth < 0) || (imageHeight < 0) || ((long) imageWidth * imageHeight > Integer.MAX_VALUE / 2)) {
                throw new ArgumentException2("Image width or height is out of range.");
            }

            int pixelCount = imageWidth * imageHeight;
            byte[] data = new byte[2 * pixelCount];
            byte[] buff = new byte[2];

            getStream().setPosition(getImage().getOffset() + frame * 2 * pixelCount);
            int from = 0;
            int to = 2 * pixelCount;
            getStream().read(data, from, to);

            for (int i = 0; i < pixelCount; i++) {
                int rawIndex = i << 1;
                int value;

                // Pixel representation 0 assembles an unsigned little-endian value, while any
                // other representation decodes the pair with ByteConverter.readInt16 so negative
                // values survive. Both paths apply slope, intercept and the MONOCHROME1 inversion
                // exactly as convertToPixels does.
                if (getImage().getPixelRepresentation() == 0x00) {
                    value = (int)((((data[rawIndex + 1] & 0xff) << 8) + (data[rawIndex] & 0xff)) * getImage().getRescaleSlope() + getImage().getRescaleIntercept());

                    if (getPhotometricType() == 0) {
                        value = 0xFFFF - value;
                    }
                } else {
                    buff[0] = data[rawIndex];
                    buff[1] = data[rawIndex + 1];
                    value = (int)(ByteConverter.readInt16(buff, 0) * getImage().getRescaleSlope() + getImage().getRescaleIntercept());

                    if (getPhotometricType() == 0) {
                        value = 0xFFFF - value;
                    }
                }

                if (i == 0) {
                    scanMin = value;
                    scanMax = value;
                } else {
                    if (scanMin > value) scanMin = value;
                    if (scanMax < value) scanMax = value;
                }
            }

            // The flag is cleared first so that only this frame's minimum decides it.
            getImage().setSignedImage(false);
            // a negative value marks the image as signed
            if (scanMin < 0) getImage().setSignedImage(true);
        } else if (getPhotometricType() == 3) {
            throw new NotSupportedException("Variant for SamplesPerPixel equal 1 and BitsAllocatedequal 16 and when PhotometricInterpretation equals RGB not implemented.");
        }
    }

    /**
     * Stores one value and updates scanMin and scanMax; index 0 restarts both, so each pass over a
     * frame starts fresh.
     */
    private void trackScanValue(int imageIndex, int value, int[] image) {
        if (imageIndex == 0) {
            scanMin = value;
            scanMax = value;
        } else {
            if (scanMin > value) {
                scanMin = value;
            }
            if (scanMax < value) {
                scanMax = value;
            }
        }

        image[imageIndex] = value;
    }

    /**
     * Copies the first two bytes of buff into image at imageIndex and updates rawMin and rawMax
     * with their unsigned 16-bit value. A write at index 0 restarts the range.
     */
    private void writeSample(int imageIndex, byte[] buff, byte[] image) {
        int value = ByteConverter.readUInt16(buff, 0);

        if (imageIndex == 0) {
            rawMin = value;
            rawMax = value;
        } else {
            if (rawMin > value) {
                rawMin = value;
            }
            if (rawMax < value) {
                rawMax = value;
            }
        }

        image[imageIndex] = buff[0];
        image[imageIndex + 1] = buff[1];

    }

    /**
     * Repacks int pixels into bitsAllocated / 8 bytes each. Bits 16 to 23 go to the sample's first
     * byte; wider samples also get bits 8 to 15 at offset bytesPerSample - 2 and bits 0 to 7 at
     * offset bytesPerSample - 1.
     */
    private byte[] packBytes(int[] pixels) {
        int bytesPerSample = getImage().getBitsAllocated() / 8;
        byte[] result = new byte[pixels.length * bytesPerSample];
        int sampleCount = 0;
        int index = 0;

        while (sampleCount < pixels.length) {
            result[index] = (byte)((pixels[sampleCount] >> 16) & 0xFF);

            if (bytesPerSample > 1) {
                result[index + bytesPerSample - 2] = (byte)((pixels[sampleCount] >> 8) & 0xFF);

                if (bytesPerSample > 2) {
                    result[index + bytesPerSample - 2 + 1] = (byte)(pixels[sampleCount] & 0xFF);
                }
            }

            sampleCount++;
            index += bytesPerSample;
        }

        return result;
    }
}
