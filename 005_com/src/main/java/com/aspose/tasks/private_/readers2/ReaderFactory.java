/*
 * Chooses the reader that fills a PixelBuffer when a bitmap is locked, keyed on the lock's pixel
 * format code. Two groups also inspect the image: 8207 picks a palette or gray reader by color
 * space, and 139273, 925707 and 2498570 pick by whether the raster holds bytes. Classes named as
 * writers (Rgb555Writer, Bgr565Writer, Rgb565Writer, GrayscaleWriter) serve here as readers.
 * WriterFactory lists the same codes for the way back.
 */
package com.aspose.tasks.private_.readers2;

import com.aspose.tasks.private_.colorspaces.PaletteColorSpace;
import com.aspose.tasks.private_.converters.PixelReader;
import com.aspose.tasks.private_.converters.Bgr565Writer;
import com.aspose.tasks.private_.converters.Rgb555Writer;
import com.aspose.tasks.private_.converters.GrayscaleWriter;
import com.aspose.tasks.private_.converters.Rgb565Writer;
import com.aspose.tasks.private_.converters.PaletteWordReader;
import com.aspose.tasks.private_.converters.GrayWordReader;
import com.aspose.tasks.private_.converters.Rgb48Reader;
import com.aspose.tasks.private_.converters.ByteRgbReader;
import com.aspose.tasks.private_.converters.ShortRgbReader;
import com.aspose.tasks.private_.converters.Bgr24Reader;
import com.aspose.tasks.private_.converters.Bgra32Reader;
import com.aspose.tasks.private_.converters.PaletteCopyReader;
import com.aspose.tasks.private_.converters.Gray8Reader;
import com.aspose.tasks.private_.converters.Rgba16Reader;
import com.aspose.tasks.private_.converters.Bgra64Reader;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.locking.LockRegion;

import java.awt.image.DataBuffer;

public class ReaderFactory {

    public PixelReader createReader(Bitmap image, LockRegion region) {
        // Every case assigns or throws, so this null is never returned.
        PixelReader result = null;
        int targetFormat = region.getPixelFormat();
        switch (targetFormat) {
            case 8207:
                // Any color space other than PaletteColorSpace, not only a gray one, gets
                // GrayWordReader.
                result = image.getBufferedImage().getColorModel().getColorSpace() instanceof PaletteColorSpace
                        ? new PaletteWordReader(image, region)
                        : new GrayWordReader(image, region);
                break;
            // Word16Base subclasses encode image pixels into 16-bit little-endian words for the
            // caller's buffer.
            case 135173:
                result = new Rgb555Writer(image, region);
                break;
            case 135174:
                result = new Bgr565Writer(image, region);
                break;
            case 137224:
                result = new Rgb48Reader(image, region);
                break;
            case 139273:
            case 925707:
            case 2498570:
                // Every non-byte data type, not just TYPE_USHORT, takes the short-based reader.
                result = image.getBufferedImage().getRaster().getDataBuffer().getDataType() == DataBuffer.TYPE_BYTE
                        ? new ByteRgbReader(image, region)
                        : new ShortRgbReader(image, region);
                break;
            case 196865:
                result = new Bgr24Reader(image, region);
                break;
            case 197634:
                result = new Bgra32Reader(image, region);
                break;
            case 198659:
                result = new PaletteCopyReader(image, region);
                break;
            case 397319:
                result = new Rgb565Writer(image, region);
                break;
            // On unlock, ScanlineBase refuses write locks of this format when the image's own
            // format differs.
            case 1052676:
                result = new GrayscaleWriter(image, region);
                break;
            case 1060876:
                result = new Gray8Reader(image, region);
                break;
            case 1851406:
                result = new Rgba16Reader(image, region);
                break;
            case 3424269:
                result = new Bgra64Reader(image, region);
                break;
            // Unknown codes throw before any reader exists, so lockPixels never marks the bitmap
            // locked for them.
            default:
                throw new ArgumentException2("Parameter is not valid");
        }

        return result;
    }
}
