/*
 * Chooses the writer that copies a locked PixelBuffer back into the image on unlock. It is keyed
 * on the format code stored at lock time. The codes and the two image-dependent choices match
 * ReaderFactory case for case; unknown codes throw.
 */
package com.aspose.tasks.private_.writers;

import com.aspose.tasks.private_.colorspaces.PaletteColorSpace;
import com.aspose.tasks.private_.converters.PixelWriter;
import com.aspose.tasks.private_.converters.Rgba64Reader;
import com.aspose.tasks.private_.converters.Rgba64PremulReader;
import com.aspose.tasks.private_.converters.PaletteCopyWriter;
import com.aspose.tasks.private_.converters.PaletteWordWriter;
import com.aspose.tasks.private_.converters.GrayWordWriter;
import com.aspose.tasks.private_.converters.Rgb48Writer;
import com.aspose.tasks.private_.converters.ShortRgbWriter;
import com.aspose.tasks.private_.converters.ByteRgbWriter;
import com.aspose.tasks.private_.converters.Rgb555RasterWriter;
import com.aspose.tasks.private_.converters.Bgr565RasterWriter;
import com.aspose.tasks.private_.converters.Bgr24Writer;
import com.aspose.tasks.private_.converters.Bgra32Writer;
import com.aspose.tasks.private_.converters.Rgb565RasterWriter;
import com.aspose.tasks.private_.converters.GrayscaleRasterWriter;
import com.aspose.tasks.private_.converters.Gray8Writer;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.locking.LockRegion;

import java.awt.image.DataBuffer;

public class WriterFactory {

    public PixelWriter createWriter(Bitmap image, LockRegion region, PixelBuffer bitmap) {
        PixelWriter result;
        int targetFormat = region.getPixelFormat();
        switch (targetFormat) {
            case 8207:
                // Same test as ReaderFactory, so a lock and its unlock pick matching palette or
                // gray classes while the color space is unchanged.
                result = image.getBufferedImage().getColorModel().getColorSpace() instanceof PaletteColorSpace
                        ? new PaletteWordWriter(image, region, bitmap)
                        : new GrayWordWriter(image, region, bitmap);
                break;
            case 135173:
                result = new Rgb555RasterWriter(image, region, bitmap);
                break;
            case 135174:
                result = new Bgr565RasterWriter(image, region, bitmap);
                break;
            case 137224:
                result = new Rgb48Writer(image, region, bitmap);
                break;
            case 139273:
            case 925707:
            case 2498570:
                // Non-byte buffers of any type take ShortRgbWriter.
                result = image.getBufferedImage().getRaster().getDataBuffer().getDataType() == DataBuffer.TYPE_BYTE
                        ? new ByteRgbWriter(image, region, bitmap)
                        : new ShortRgbWriter(image, region, bitmap);
                break;
            case 196865:
                result = new Bgr24Writer(image, region, bitmap);
                break;
            case 197634:
                result = new Bgra32Writer(image, region, bitmap);
                break;
            case 198659:
                // Copies whole rows only when image and lock formats match, indexing the image's
                // byte buffer at one byte per pixel.
                result = new PaletteCopyWriter(image, region, bitmap);
                break;
            case 397319:
                result = new Rgb565RasterWriter(image, region, bitmap);
                break;
            case 1052676:
                result = new GrayscaleRasterWriter(image, region, bitmap);
                break;
            case 1060876:
                result = new Gray8Writer(image, region, bitmap);
                break;
            case 1851406:
                // Rgba64PremulReader is a ScanlineBase, so here it writes, un-premultiplying
                // 64-bit pixels to 8-bit ARGB.
                result = new Rgba64PremulReader(image, region, bitmap);
                break;
            case 3424269:
                // On the conversion path each 16-bit color word goes through ImageCropper.scale to
                // 8 bits; matching formats take Rgba64RasterBase's word copy instead.
                result = new Rgba64Reader(image, region, bitmap);
                break;
            default:
                // Unlike a failed lock, this leaves BitmapLocker locked, because markUnlocked
                // never runs.
                throw new ArgumentException2("Parameter is not valid");
        }

        return result;
    }
}
