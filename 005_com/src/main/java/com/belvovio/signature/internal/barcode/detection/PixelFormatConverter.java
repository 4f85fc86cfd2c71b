package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode2.BarCodeException;
import com.belvovio.signature.internal.barcode.core.engine.imaging.bitmaps.ImageFrame;
import com.belvovio.signature.internal.barcode.core.engine.imaging.buffers.BufferUtils;
import com.belvovio.signature.internal.common.lib.barcode.core.color.CmykColor;
import com.belvovio.signature.internal.barcode.core.engine.imaging.drawing.Color;
import com.belvovio.signature.internal.barcode.core.engine.imaging.drawing.RasterImage;
import com.belvovio.signature.internal.barcode.core.engine.imaging.drawing.Rect;
import com.belvovio.signature.internal.barcode.core.engine.imaging.locking.LockedBits;
import com.belvovio.signature.internal.arrays.BitConverter;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.barcode.core.engine.imaging.types.IntBits;

/// <summary>Converter of an image to a bitmap.</summary>
public class PixelFormatConverter extends ImageProcessor {
    /** 
 Initializes a new instance of the {@link PixelFormatConverter} class.
 
 */
    public PixelFormatConverter() {
    }

    /** 
 Converts image from 1bpp depth to 8bpp.
 
 @param image Target 8bpp image.
 @param surface Source image data.
 @param stride Stride of source image.
 @param width Image width.
 @param height Image height.
 @param entries Array of the color palette entries.
 @param histogram Histogram of pixel levels.
 @param threshold Threshold of the background.
 
 */
    private static void Convert1Bit(byte[] image, byte[] surface, int stride, int width, int height, Color[] entries, long[] histogram, ThresholdImage threshold) {
        // Padding to two entries means map[1] exists even for an empty or one-entry palette.
        // Missing entries become Color.defaultValue().
        entries = expandPalette(entries, 1);
        int[] map = new int[entries.length];
        for (int j = 0; j < map.length; j++) {
            // Gray level of each palette entry, scaled from intensity 0..1 to 0..255. Only map[0]
            // and map[1] are read below.
            map[j] = (int)(entries[j].GetIntensity() * 255f);
        }

        // Bit masks from most to least significant, 0x80 down to 0x01, so bit 7 of each byte is
        // its leftmost pixel.
        byte[] mask = new byte[8];
        byte b = (byte) 0x80;
        for (int j = 0; j < 8; j++) {
            mask[j] = b;
            // Masking with 255 before halving keeps the value unsigned. Halving the signed byte
            // -128 would give -64 (0xC0), a wrong mask.
            b = (byte)((b & 255) / 2);
        }

        // Lookup table indexed by (byte value << 3) | bit position, so each pixel needs no mask
        // test. Example: byte 0xA0 at bit 2 tests mask 0x20, which is set, so the entry is map[1].
        int[] pixels = new int[256 << 3];
        for (int j = 0; j < 256; j++) {
            for (int h = 0; h < 8; h++) {
                pixels[j << 3 | h] = (j & (mask[h & 7] & 255)) == 0 ? map[0] : map[1];
            }
        }

        // Inversion is applied to the computed level before clamping, so black 0 becomes 255 and
        // white 255 becomes 0.
        boolean invert = threshold.isInverted();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // x >> 3 picks the byte that holds the pixel, and x & 7 picks its bit. Rows start
                // at y * stride, so any row padding is skipped.
                int pixel = pixels[((surface[(y * stride) + (x >> 3)] & 255) << 3) | (x & 7)];
                if (invert) {
                    pixel = 255 - pixel;
                }

                // Clamp to 0..255. Once the level is in range, the byte cast keeps exactly that
                // level.
                byte result = ((pixel > 0xff) ? (byte)0xff : (byte)((pixel > 0x0) ? (byte)pixel & 0xff : 0x0));
                // The target is packed one byte per pixel with rows of exactly width bytes.
                image[(y * width) + x] = result;
                // The level is read back unsigned, so levels above 127 land in the upper half of
                // the 256-entry histogram.
                histogram[result & 0xff]++;
            }
        }
    }

    /** 
 Converts image from 48bpp depth.
 
 @param image Target 8bpp image.
 @param surface Source image data.
 @param stride Stride of source image.
 @param width Image width.
 @param height Image height.
 @param histogram Histogram of pixel levels.
 @param threshold Threshold of the background.
 
 */
    private static void Convert48Bpp(byte[] image, byte[] surface, int stride, int width, int height, long[] histogram, ThresholdImage threshold) {
        boolean invert = threshold.isInverted();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Six bytes per pixel: three 16-bit channels read with BitConverter.readUInt16.
                int offset = (y * stride) + (x * 6);
                int pixel = (int)(((int)((BitConverter.readUInt16(surface, offset) & 65535))) + (((int)BitConverter.readUInt16(surface, offset + 2) & 65535)) + (((int)BitConverter.readUInt16(surface, offset + 4) & 65535))) / 3 / 256;
                if (invert) {
                    pixel = 255 - pixel;
                }

                byte result = ((pixel > 0xff) ? (byte)0xff : (byte)((pixel > 0x0) ? (byte)pixel & 0xff : 0x0));
                image[(y * width) + x] = result;
                histogram[result & 0xff]++;
            }
        }
    }

    /** 
 Converts image from 64bpp depth.
 
 @param image Target 8bpp image.
 @param surface Source image data.
 @param stride Stride of source image.
 @param width Image width.
 @param height Image height.
 @param histogram Histogram of pixel levels.
 @param threshold Threshold of the background.
 
 */
    private static void Convert64Bpp(byte[] image, byte[] surface, int stride, int width, int height, long[] histogram, ThresholdImage threshold) {
        boolean invert = threshold.isInverted();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Eight bytes per pixel: four 16-bit channels in the order r, g, b, a.
                int offset = (y * stride) + (x * 8);
                int r = (int)(BitConverter.readUInt16(surface, offset) & 65535) >> 8;
                int g = (int)(BitConverter.readUInt16(surface, offset + 2) & 65535) >> 8;
                int b = (int)(BitConverter.readUInt16(surface, offset + 4) & 65535) >> 8;
                int a = (int)(BitConverter.readUInt16(surface, offset + 6) & 65535) >> 8;
                int pixel = 255 - (((255 - (r + g + b) / 3) * a) / 255);

                if (invert) {
                    pixel = 255 - pixel;
                }

                byte result = ((pixel > 0xff) ? (byte)0xff : (byte)((pixel > 0x0) ? (byte)pixel & 0xff : 0x0));
                image[(y * width) + x] = result;
                histogram[result & 0xff]++;
            }
        }
    }

    /** 
 Converts image from 24bpp depth.
 
 @param image Target 8bpp image.
 @param surface Source image data.
 @param stride Stride of source image.
 @param width Image width.
 @param height Image height.
 @param histogram Histogram of pixel levels.
 @param threshold Threshold of the background.
 
 */
    private static void Convert24Bpp(byte[] image, byte[] surface, int stride, int width, int height, long[] histogram, ThresholdImage threshold) {
        boolean invert = threshold.isInverted();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Three bytes per pixel. The offset++ reads walk the three channels in order.
                int offset = (y * stride) + (3 * x);
                // Unweighted mean of the three channels. For example, 30, 60 and 90 give 60.
                int pixel = ((surface[offset++] & 255) + (surface[offset++] & 255) + (surface[offset] & 255)) / 3;
                if (invert) {
                    pixel = 255 - pixel;
                }

                byte result = ((pixel > 0xff) ? (byte)0xff : (byte)((pixel > 0x0) ? (byte)pixel & 0xff : 0x0));
                image[(y * width) + x] = result;
                histogram[result & 0xff]++;
            }
        }
    }

    /** 
 Converts image from 32bpp depth.
 
 @param image Target 8bpp image.
 @param surface Source image data.
 @param stride Stride of source image.
 @param width Image width.
 @param height Image height.
 @param histogram Histogram of pixel levels.
 @param threshold Threshold of the background.
 
 */
    private static void Convert32Bpp(byte[] image, byte[] surface, int stride, int width, int height, long[] histogram, ThresholdImage threshold) {
        boolean invert = threshold.isInverted();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Four bytes per pixel. Only the first three are averaged; the fourth is ignored.
                int offset = (y * stride) + (4 * x);
                int pixel = ((surface[offset] & 255) + (surface[offset + 1] & 255) + (surface[offset + 2] & 255)) / 3;
                if (invert) {
                    pixel = 255 - pixel;
                }

                byte result = ((pixel > 0xff) ? (byte)0xff : (byte)((pixel > 0x0) ? (byte)pixel & 0xff : 0x0));
                image[(y * width) + x] = result;
                histogram[result & 0xff]++;
            }
        }
    }

    /** 
 Converts image from CMYK32 depth.
 
 @param image Target 8bpp image.
 @param surface Source image data.
 @param stride Stride of source image.
 @param width Image width.
 @param height Image height.
 @param histogram Histogram of pixel levels.
 @param threshold Threshold of the background.
 
 */
    private static void ConvertCmyk32(byte[] image, byte[] surface, int stride, int width, int height, long[] histogram, ThresholdImage threshold) {
        boolean invert = threshold.isInverted();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int offset = (y * stride) + (4 * x);
                // Each pixel goes through CmykColor to RGB first, so the gray level comes from the
                // converted color, not from the raw ink bytes.
                Color rgb = CmykColor.ofCmyk(surface[offset] & 255, surface[offset + 1] & 255, surface[offset + 2] & 255, surface[offset + 3] & 255).ToRgb();
                int pixel = ((rgb.getR() & 255) + (rgb.getG() & 255) + (rgb.getB() & 255)) / 3;
                if (invert) {
                    pixel = 255 - pixel;
                }

                byte result = ((pixel > 0xff) ? (byte)0xff : (byte)((pixel > 0x0) ? (byte)pixel & 0xff : 0x0));
                image[(y * width) + x] = result;
                histogram[result & 0xff]++;
            }
        }
    }

    /** 
 Converts image from 32bpp with alpha depth.
 
 @param image Target 8bpp image.
 @param surface Source image data.
 @param stride Stride of source image.
 @param width Image width.
 @param height Image height.
 @param histogram Histogram of pixel levels.
 @param threshold Threshold of the background.
 
 */
    private static void ConvertCmyk32Alpha(byte[] image, byte[] surface, int stride, int width, int height, long[] histogram, ThresholdImage threshold) {
        boolean invert = threshold.isInverted();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int offset = (y * stride) + (4 * x);
                int r = surface[offset] & 255;
                int g = surface[offset + 1] & 255;
                int b = surface[offset + 2] & 255;
                int a = surface[offset + 3] & 255;
                // Composites the gray average over white by alpha: a = 255 keeps the average and a
                // = 0 gives 255. Example: r, g, b = 100 and a = 128 give 255 - (155 * 128 / 255) =
                // 255 - 77 = 178.
                int pixel = 255 - (((255 - (r + g + b) / 3) * a) / 255);
                if (invert) {
                    pixel = 255 - pixel;
                }

                byte result = ((pixel > 0xff) ? (byte)0xff : (byte)((pixel > 0x0) ? (byte)pixel & 0xff : 0x0));
                image[(y * width) + x] = result;
                histogram[result & 0xff]++;
            }
        }
    }

    /** 
 Converts image from 16bpp555 depth.
 
 @param image Target 8bpp image.
 @param surface Source image data.
 @param stride Stride of source image.
 @param width Image width.
 @param height Image height.
 @param histogram Histogram of pixel levels.
 @param threshold Threshold of the background.
 
 */
    private static void Convert16Bpp555(byte[] image, byte[] surface, int stride, int width, int height, long[] histogram, ThresholdImage threshold) {
        boolean invert = threshold.isInverted();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int offset = (y * stride) + (2 * x);
                int pixel = (int)BitConverter.readUInt16(surface, offset) & 65535;
                // Five-bit fields are shifted left by three into 0..248. For example, a field of
                // 31 becomes 248.
                int r = (pixel & 31) << 3;
                int g = (pixel >> 5) & 31;
                g = g << 3;
                int b = (pixel >> 10) & 31;
                b = b << 3;
                pixel = (r + g + b) / 3;
                if (invert) {
                    pixel = 255 - pixel;
                }

                byte result = ((pixel > 0xff) ? (byte)0xff : (byte)((pixel > 0x0) ? (byte)pixel & 0xff : 0x0));
                image[(y * width) + x] = result;
                histogram[result & 0xff]++;
            }
        }
    }

    /** 
 Converts image from 16bpp565 depth.
 
 @param image Target 8bpp image.
 @param surface Source image data.
 @param stride Stride of source image.
 @param width Image width.
 @param height Image height.
 @param histogram Histogram of pixel levels.
 @param threshold Threshold of the background.
 
 */
    private static void Convert16Bpp565(byte[] image, byte[] surface, int stride, int width, int height, long[] histogram, ThresholdImage threshold) {
        boolean invert = threshold.isInverted();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int offset = (y * stride) + (2 * x);
                int pixel = (int)BitConverter.readUInt16(surface, offset) & 65535;
                int r = (pixel & 31) << 3;
                int g = ((pixel >> 5) & 63) << 2;
                int b = ((pixel >> 11) & 31) << 3;
                pixel = (r + g + b) / 3;
                if (invert) {
                    pixel = 255 - pixel;
                }

                byte result = ((pixel > 0xff) ? (byte)0xff : (byte)((pixel > 0x0) ? (byte)pixel & 0xff : 0x0));
                image[(y * width) + x] = result;
                histogram[result & 0xff]++;
            }
        }
    }

    /** 
 Converts image from 16bpp depth.
 
 @param image Target 8bpp image.
 @param surface Source image data.
 @param stride Stride of source image.
 @param width Image width.
 @param height Image height.
 @param histogram Histogram of pixel levels.
 @param threshold Threshold of the background.
 
 */
    private static void Convert16Bpp(byte[] image, byte[] surface, int stride, int width, int height, long[] histogram, ThresholdImage threshold) {
        boolean invert = threshold.isInverted();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int offset = (y * stride) + (2 * x);
                int pixel = (int)BitConverter.readUInt16(surface, offset) & 65535;
                pixel = pixel >> 8;
                if (invert) {
                    pixel = 255 - pixel;
                }

                byte result = ((pixel > 0xff) ? (byte)0xff : (byte)((pixel > 0x0) ? (byte)pixel & 0xff : 0x0));
                image[(y * width) + x] = result;
                histogram[result & 0xff]++;
            }
        }
    }

    /** 
 Converts image from 4bpp depth to 8bpp.
 
 @param image Target 8bpp image.
 @param surface Source image data.
 @param stride Stride of source image.
 @param width Image width.
 @param height Image height.
 @param entries Array of the color palette entries.
 @param histogram Histogram of pixel levels.
 @param threshold Threshold of the background.
 
 */
    private static void Convert4Bit(byte[] image, byte[] surface, int stride, int width, int height, Color[] entries, long[] histogram, ThresholdImage threshold) {
        // Padding to 16 entries keeps every nibble value a valid palette index.
        entries = expandPalette(entries, 4);
        boolean invert = threshold.isInverted();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Two pixels per byte: even x takes the high nibble and odd x the low one.
                // Example: byte 0x3C gives entry 3 for x = 0 and entry 12 for x = 1.
                Color entry = entries[(surface[(y * stride) + (x >> 1)] & 255) & 0xF];
                if ((x & 1) == 0) {
                    entry = entries[(surface[(y * stride) + (x >> 1)] & 255) >> 4];
                }

                int pixel = ((entry.getR() & 255) + (entry.getG() & 255) + (entry.getB() & 255)) / 3;
                if (invert) {
                    pixel = 255 - pixel;
                }

                byte result = ((pixel > 0xff) ? (byte)0xff : (byte)((pixel > 0x0) ? (byte)pixel & 0xff : 0x0));
                image[(y * width) + x] = result;
                histogram[result & 0xff]++;
            }
        }
    }

    /** 
 Converts image from 8bpp depth to 8bpp.
 
 @param image Target 8bpp image.
 @param surface Source image data.
 @param stride Stride of source image.
 @param width Image width.
 @param height Image height.
 @param entries Array of the color palette entries.
 @param histogram Histogram of pixel levels.
 @param threshold Threshold of the background.
 
 */
    private static void Convert8Bit(byte[] image, byte[] surface, int stride, int width, int height, Color[] entries, long[] histogram, ThresholdImage threshold) {
        // Padding to 256 entries keeps every byte value a valid palette index.
        entries = expandPalette(entries, 8);
        boolean invert = threshold.isInverted();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                Color entry = entries[surface[(y * stride) + x] & 255];
                int pixel = ((entry.getR() & 255) + (entry.getG() & 255) + (entry.getB() & 255)) / 3;
                if (invert) {
                    pixel = 255 - pixel;
                }

                byte result = ((pixel > 0xff) ? (byte)0xff : (byte)((pixel > 0x0) ? (byte)pixel & 0xff : 0x0));
                image[(y * width) + x] = result;
                histogram[result & 0xff]++;
            }
        }
    }

    /** 
 Expand palette to have the predefined count of elements.
 
 @param source Source palette.
 @param depth Bit depth.
 @return Expanded palette.
 
 */
    private static Color[] expandPalette(Color[] source, int depth) {
        // 2^depth entries: 2, 16 or 256 for depths 1, 4 and 8.
        int length = (int)MathHelper.pow(2.0, depth);
        // A palette with enough entries is returned as is, even one longer than needed.
        if (source.length < length) {
            Color[] newPalette = (Color[])SystemArray.unwrap(SystemArray.newArray(IntBits.typeOf(Color.class), length));
            System.arraycopy(source, 0, newPalette, 0, source.length);
            // Indices past the end of the source palette get Color.defaultValue().
            for (int i = source.length; i < newPalette.length; i++) {
                newPalette[i] = Color.defaultValue();
            }
            // The returned array holds clones of the padded entries.
            source = new Color[newPalette.length];
            for (int i = 0; i < newPalette.length; i++) {
                source[i] = newPalette[i].Clone();
            }

        }
        return source;
    }

    /** 
 Processes the specified render context.
 
 @param context The render context.
 
 */
    @Override
    public void process(RenderContext context) {
        Color[] p = null;

        // Only a RotatedImageAdapter image is converted. Any other surface returns without setting
        // a frame or filling the histogram.
        RotatedImageAdapter adapter = IntBits.Cast(context.getImage(), RotatedImageAdapter.class);
        if (adapter == null) {
            return;
        }

        RasterImage surface = adapter.getImage();
        // One byte per pixel with rows packed to width, matching the image[(y * width) + x] writes
        // in the converters.
        byte[] image = new byte[context.getBounds().getWidth() * context.getBounds().getHeight()];
        int width = context.getBounds().getWidth();
        int height = context.getBounds().getHeight();
        long[] histogram = new long[256];
        if (isSupportedFormat(surface.getPixelFormat())) {
            // Locks from the origin using the context bounds size, so the bounds width and height
            // must fit within the surface.
            LockedBits bitmapData = surface.lockBits(new Rect(0, 0, width, height), 1, surface.getPixelFormat());
            int stride = bitmapData.getStride();
            // The copy holds |stride| * height bytes. For example, stride 1204 and height 100 copy
            // 120400 bytes.
            int size = MathHelper.abs(stride) * height;
            byte[] data = new byte[size];
            BufferUtils.Copy(bitmapData.getData(), data, 0, size);
            // Every branch casts the context to ThresholdImage to read its invert setting, so the
            // context passed in must be one.
            switch (surface.getPixelFormat()) {
                case 8207: // 32bpp CMYK
                    ConvertCmyk32(image, data, stride, width, height, histogram, (ThresholdImage) context);
                    break;
                case 135173: // 16bpp RGB555
                case 397319: // 16bpp ARGB1555
                    Convert16Bpp555(image, data, stride, width, height, histogram, (ThresholdImage) context);
                    break;
                case 135174: // 16bpp RGB565
                    Convert16Bpp565(image, data, stride, width, height, histogram, (ThresholdImage) context);
                    break;
                case 137224: // 24bpp RGB
                    Convert24Bpp(image, data, stride, width, height, histogram, (ThresholdImage) context);
                    break;
                case 139273: // 32bpp RGB
                    Convert32Bpp(image, data, stride, width, height, histogram, (ThresholdImage) context);
                    break;
                case 196865: // 1bpp indexed
                    p = surface.getPalette().getEntries();
                    Convert1Bit(image, data, stride, width, height, p, histogram, (ThresholdImage) context);
                    break;
                case 197634: // 4bpp indexed
                    p = surface.getPalette().getEntries();
                    Convert4Bit(image, data, stride, width, height, p, histogram, (ThresholdImage) context);
                    break;
                case 198659: // 8bpp indexed
                    p = surface.getPalette().getEntries();
                    Convert8Bit(image, data, stride, width, height, p, histogram, (ThresholdImage) context);
                    break;
                case 925707: // 32bpp PARGB
                case 2498570: // 32bpp ARGB
                    ConvertCmyk32Alpha(image, data, stride, width, height, histogram, (ThresholdImage) context);
                    break;
                case 1052676: // 16bpp gray scale
                    Convert16Bpp(image, data, stride, width, height, histogram, (ThresholdImage) context);
                    break;
                case 1060876: // 48bpp RGB
                    Convert48Bpp(image, data, stride, width, height, histogram, (ThresholdImage) context);
                    break;
                case 1851406: // 64bpp PARGB
                case 3424269: // 64bpp ARGB
                    Convert64Bpp(image, data, stride, width, height, histogram, (ThresholdImage) context);
                    break;
                default:
                    throw new BarCodeException("Unexpected PixelFormat.");
            }

            // The frame and histogram are published only after the bits are unlocked.
            surface.unlockBits(bitmapData);
            context.setFrame(new ImageFrame(image, width));
            context.fillHistogram(histogram);
            return;
        }

        // Formats rejected by isSupportedFormat get the same exception as the switch default.
        throw new BarCodeException("Unexpected PixelFormat.");
    }

    /** 
 Determines whether the specified pixel format is supported.
 
 @param pixelFormat The pixel format.
 @return <c>true</c> if the specified pixel format is supported; otherwise, <c>false</c>.
 */
    private static boolean isSupportedFormat(int pixelFormat) {
        // This list must match the cases in process. A format added in only one place ends in the
        // Unexpected PixelFormat exception.
        if (((((((((((((((pixelFormat == 2498570) || (pixelFormat == 925707)) || (pixelFormat == 137224)) || (pixelFormat == 397319)) || (pixelFormat == 135173)) || (pixelFormat == 135174)) || (pixelFormat == 1052676)) || (pixelFormat == 139273)) || (pixelFormat == 196865)) || (pixelFormat == 3424269)) || (pixelFormat == 1851406)) || (pixelFormat == 1060876)) || (pixelFormat == 197634)) || (pixelFormat == 198659)) || (pixelFormat == 8207))
        {
            return true;
        }

        return false;
    }
}
