/*
 * Converts between a BufferedImage's pixel storage and a flat int array of packed 0xAARRGGBB
 * values, one int per pixel in row order. toArgbPixels and fromArgbPixels each switch on the image
 * type. Int- and byte-backed standard layouts are read or written straight from the raster with
 * shifts and masks. Premultiplied, 16-bit, gray, binary, indexed and custom types go pixel by
 * pixel through the image's ColorModel, using one reusable element array from createPixelBuffer.
 * fromArgbPixels reads the array in the same order toArgbPixels fills it.
 */
package com.belvovio.signature.internal.imageconvert2;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferInt;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public abstract class RasterPixelConverter {
    /**
     * Allocates the result and dispatches on getType(). On the ColorModel path, index y*width+x
     * holds pixel (x,y); for example, a 2x3 image gives a 6-element array where pixel (1,2) sits
     * at index 5.
     */
    public static int[] toArgbPixels(BufferedImage image) {
        WritableRaster r = image.getRaster();
        int height = image.getHeight();
        int width = image.getWidth();
        // The ARGB and byte fast paths below assume the backing array holds exactly width*height
        // pixels, in row order and starting at index 0.
        int[] pixels = new int[width * height];
        // TYPE_INT_RGB and TYPE_INT_BGR are read through getDataElements, while TYPE_INT_ARGB and
        // the two byte layouts index the raw data buffer directly.
        switch (image.getType()) {
            case BufferedImage.TYPE_CUSTOM:
            case BufferedImage.TYPE_INT_ARGB_PRE:
            case BufferedImage.TYPE_4BYTE_ABGR_PRE:
            case BufferedImage.TYPE_USHORT_565_RGB:
            case BufferedImage.TYPE_USHORT_555_RGB:
            case BufferedImage.TYPE_BYTE_GRAY:
            case BufferedImage.TYPE_USHORT_GRAY:
            case BufferedImage.TYPE_BYTE_BINARY:
            case BufferedImage.TYPE_BYTE_INDEXED:
                copyFromColorModel(image, width, height, pixels);
                break;
            case BufferedImage.TYPE_INT_ARGB:
                copyIntArgbDirect(r, pixels);
                break;
            case BufferedImage.TYPE_INT_RGB:
                copyIntRgbToArgb(r, pixels);
                break;
            case BufferedImage.TYPE_INT_BGR:
                copyIntBgrToArgb(r, pixels);
                break;
            case BufferedImage.TYPE_3BYTE_BGR:
                copyByte3BgrToArgb(r, width, height, pixels);
                break;
            case BufferedImage.TYPE_4BYTE_ABGR:
                copyByte4ArgbToArgb(r, width, height, pixels);
                break;
            default:
                throw new IllegalArgumentException(String.format("Unexpected image type %s", image.getType()));
        }
        return pixels;
    }

    /**
     * Handles any raster layout. getDataElements fills the reused element array for (x,y), and the
     * ColorModel turns it into non-premultiplied default sRGB ARGB. Premultiplied, 565, gray and
     * palette images therefore all come back in the same packed form, at the cost of one call per
     * pixel.
     */
    private static void copyFromColorModel(BufferedImage image, int width, int height, int[] pixels) {
        ColorModel m = image.getColorModel();

        int i = 0;
        Raster r = image.getRaster();
        // Passing this array as the output argument lets getDataElements fill it in place instead
        // of allocating a new array for every pixel; its element type is chosen from the data
        // buffer type.
        Object pixel = createPixelBuffer(r);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixelValue = m.getRGB(r.getDataElements(x, y, pixel));
                pixels[i++] = pixelValue;
            }
        }
    }

    /**
     * TYPE_INT_RGB stores no alpha, so the low 24 bits are kept and alpha is forced to 0xFF; for
     * example, stored 0x00123456 becomes 0xFF123456. getDataElements over the full raster bounds
     * with a null array returns a newly allocated int array in row order.
     */
    private static void copyIntRgbToArgb(Raster r, int[] pixels) {
        int[] data = (int[]) r.getDataElements(r.getMinX(), r.getMinY(), r.getWidth(), r.getHeight(), null);
        for (int i = 0; i < data.length; i++) {
            final int bgrColor = data[i];
            final int rgbColor = 0xFF << 24 | ((bgrColor >> 16) & 0xFF) << 16 | ((bgrColor >> 8) & 0xFF) << 8 | (bgrColor & 0xFF);
            pixels[i] = rgbColor;
        }
    }

    /**
     * TYPE_INT_ARGB already stores 0xAARRGGBB, so the backing int array is copied unchanged.
     */
    private static void copyIntArgbDirect(Raster r, int[] pixels) {
        int[] data = ((DataBufferInt) r.getDataBuffer()).getData();
        System.arraycopy(data, 0, pixels, 0, pixels.length);
    }

    /**
     * TYPE_INT_BGR keeps red in the low byte and blue in bits 16 to 23, so the two bytes are
     * swapped and alpha is set to 0xFF; for example, stored 0x00332211 becomes 0xFF112233.
     */
    private static void copyIntBgrToArgb(Raster r, int[] pixels) {
        int[] data = (int[]) r.getDataElements(r.getMinX(), r.getMinY(), r.getWidth(), r.getHeight(), null);
        for (int i = 0; i < data.length; i++) {
            final int bgrColor = data[i];
            final int rgbColor = 0xFF << 24 | (bgrColor & 0xFF) << 16 | ((bgrColor >> 8) & 0xFF) << 8 | ((bgrColor >> 16) & 0xFF);
            pixels[i] = rgbColor;
        }
    }

    /**
     * Each pixel occupies three consecutive bytes in blue, green, red order, and alpha is always
     * 0xFF in the result.
     */
    private static void copyByte3BgrToArgb(Raster r, int width, int height, int[] pixels) {
        byte[] data = ((DataBufferByte) r.getDataBuffer()).getData();

        int di = 0;
        int pi = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {

                // The & 0xFF turns Java's signed byte into 0 to 255, so a stored -1 becomes 255
                // instead of setting every higher bit once shifted.
                int b = data[di++] & 0xFF;
                int g = data[di++] & 0xFF;
                int r1 = data[di++] & 0xFF;

                int pixelValue = 0xFF << 24 | r1 << 16 | g << 8 | b;
                pixels[pi++] = pixelValue;
            }
        }
    }

    /**
     * Each pixel occupies four bytes ordered alpha, blue, green, red, which are repacked as
     * 0xAARRGGBB; for example, bytes 0x80, 0x10, 0x20, 0x30 give 0x80302010.
     */
    private static void copyByte4ArgbToArgb(Raster r, int width, int height, int[] pixels) {
        byte[] data = ((DataBufferByte) r.getDataBuffer()).getData();

        int di = 0;
        int pi = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = data[di++] & 0xFF;
                int b = data[di++] & 0xFF;
                int g = data[di++] & 0xFF;
                int r2 = data[di++] & 0xFF;

                int pixelValue = (a << 24) | (r2 << 16) | (g << 8) | b;
                pixels[pi++] = pixelValue;
            }
        }
    }

    /**
     * Writes packed ARGB values back into the image's own storage, mirroring toArgbPixels, so
     * pixels needs width*height entries in row order. TYPE_INT_RGB shares the direct int copy with
     * TYPE_INT_ARGB, so the top byte is stored as given.
     */
    public static void fromArgbPixels(int[] pixels, BufferedImage image) {
        WritableRaster r = image.getRaster();
        int height = image.getHeight();
        int width = image.getWidth();
        switch (image.getType()) {
            case BufferedImage.TYPE_CUSTOM:
            case BufferedImage.TYPE_INT_ARGB_PRE:
            case BufferedImage.TYPE_4BYTE_ABGR_PRE:
            case BufferedImage.TYPE_USHORT_565_RGB:
            case BufferedImage.TYPE_USHORT_555_RGB:
            case BufferedImage.TYPE_BYTE_GRAY:
            case BufferedImage.TYPE_USHORT_GRAY:
            case BufferedImage.TYPE_BYTE_BINARY:
            case BufferedImage.TYPE_BYTE_INDEXED:
                writeColorModelPixels(image, width, height, pixels);
                break;
            case BufferedImage.TYPE_INT_RGB:
            case BufferedImage.TYPE_INT_ARGB:
                writeIntArgbDirect(r, pixels);
                break;
            case BufferedImage.TYPE_INT_BGR:
                writeIntBgrFromArgb(r, pixels);
                break;
            case BufferedImage.TYPE_3BYTE_BGR:
                writeByte3Bgr(r, width, height, pixels);
                break;
            case BufferedImage.TYPE_4BYTE_ABGR:
                writeByte4Argb(r, width, height, pixels);
                break;
            default:
                throw new IllegalArgumentException(String.format("Unexpected image type %s", image.getType()));

        }
    }

    /**
     * For each pixel, the ColorModel encodes the ARGB int into raster elements in the reused
     * array, and setDataElements stores them at (x,y). Conversion to premultiplied, 16-bit, gray
     * or palette form is left to the model; for indexed images the model picks a palette entry.
     */
    private static void writeColorModelPixels(BufferedImage image, int width, int height, int[] pixels) {
        ColorModel model = image.getColorModel();
        WritableRaster r = image.getRaster();
        Object pixel = createPixelBuffer(r);

        int i = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                Object o = model.getDataElements(pixels[i++], pixel);
                r.setDataElements(x, y, o);
            }
        }
    }

    /**
     * Copies pixels.length ints into the backing buffer from index 0 with no channel reordering.
     */
    private static void writeIntArgbDirect(Raster r, int[] pixels) {
        int[] data = ((DataBufferInt) r.getDataBuffer()).getData();
        System.arraycopy(pixels, 0, data, 0, pixels.length);
    }

    /**
     * The loop runs over the whole data buffer, so pixels must be at least that long. Red and blue
     * are swapped into BGR order and the top byte is set to 0xFF; for example, 0x80112233 is
     * stored as 0xFF332211.
     */
    private static void writeIntBgrFromArgb(Raster r, int[] pixels) {
        int[] data = ((DataBufferInt) r.getDataBuffer()).getData();
        for (int i = 0; i < data.length; i++) {
            final int p = pixels[i];
            final int bgr = 0xFF << 24 | (p & 0xFF) << 16 | ((p >> 8) & 0xFF) << 8 | ((p >> 16) & 0xFF);
            data[i] = bgr;
        }
    }

    /**
     * Drops alpha and writes three bytes per pixel as blue, green, red, the inverse of
     * copyByte3BgrToArgb. The casts keep only the masked low 8 bits.
     */
    private static void writeByte3Bgr(Raster r, int width, int height, int[] pixels) {
        byte[] data = ((DataBufferByte) r.getDataBuffer()).getData();

        int i = 0;
        int di = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                final int argb = pixels[i++];
                final byte r1 = (byte) ((argb >> 16) & 0xFF);
                final byte g = (byte) ((argb >> 8) & 0xFF);
                final byte b;

                b = (byte) (argb & 0xFF);
                data[di++] = b;
                data[di++] = g;
                data[di++] = r1;
            }
        }
    }

    /**
     * Writes four bytes per pixel in alpha, blue, green, red order, so 0x80302010 becomes 0x80,
     * 0x10, 0x20, 0x30, the inverse of copyByte4ArgbToArgb.
     */
    private static void writeByte4Argb(Raster r, int width, int height, int[] pixels) {
        byte[] data = ((DataBufferByte) r.getDataBuffer()).getData();

        int i = 0;
        int di = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                final int argb = pixels[i++];
                final byte a = (byte) ((argb >> 24) & 0xFF);
                final byte r1 = (byte) ((argb >> 16) & 0xFF);
                final byte g = (byte) ((argb >> 8) & 0xFF);
                final byte b = (byte) (argb & 0xFF);

                data[di++] = a;
                data[di++] = b;
                data[di++] = g;
                data[di++] = r1;
            }
        }
    }

    /**
     * Returns an array with one element per band whose Java type matches the data buffer type,
     * used as the reusable holder on the ColorModel paths; for example, a 3-band byte raster gets
     * byte[3]. TYPE_USHORT maps to short[], and any buffer type not listed here throws.
     */
    public static Object createPixelBuffer(Raster r) {
        final int type = r.getDataBuffer().getDataType();
        switch (type) {
            case DataBuffer.TYPE_BYTE:
                return new byte[r.getNumBands()];
            case DataBuffer.TYPE_DOUBLE:
                return new double[r.getNumBands()];
            case DataBuffer.TYPE_FLOAT:
                return new float[r.getNumBands()];
            case DataBuffer.TYPE_INT:
                return new int[r.getNumBands()];
            case DataBuffer.TYPE_USHORT:
                return new short[r.getNumBands()];
            default:
                throw new IllegalArgumentException("Unknown data buffer type: " + type);
        }
    }


}
