/*
 * Builds a BmpImage from a stream by parsing the header, reading the color table that sits between
 * the headers and the pixel data, and then creating a codec over the stream with that palette and
 * the options. The image and the codec refer to each other, so the codec receives its color map
 * only after the image exists.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.core.lib.imaging.Flag;
import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.IndexedPalette;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.core.lib.imaging.fileformats.bmp.BmpImage;
import com.belvovio.signature.internal.core.lib.imaging.internal.bmpheader.BmpHeader;
import com.belvovio.signature.internal.c.a.i.internal.bmpheader.RasterCodecFactory;
import com.belvovio.signature.internal.c.a.i.internal.bmpheader.RasterImageCodec;

@SuppressWarnings("unused")
public class BmpLoader implements ImageLoader {
    @Override
    public Flag load(OffsetStream stream, RenderState options) {
        BmpHeader header = new BmpHeader();
        header.load(stream);
        // Reading the palette can move the stream, and the codec then starts from wherever that
        // left it. The result is null when the file has no color table.
        ColorPalette colorTable = readPalette(stream, header);
        // The codec gets a separate BmpHeader built from the parsed one, not the instance the
        // image keeps.
        RasterImageCodec codec = RasterCodecFactory.create(
                stream,
                new BmpHeader(header),
                IndexedPalette.fromPalette(colorTable),
                options
        );
        BmpImage image = BmpImage.create(header, colorTable, codec);
        // The image needs the codec to exist first, so the link back from codec to image has to be
        // made afterwards.
        codec.setColorMap(image);
        if (options != null && options.getTag() != null)
            image.setTag(options.getTag());
        return image;
    }

    private static ColorPalette readPalette(
            OffsetStream stream,
            BmpHeader header
    ) {
        IndexedPalette palette = null;
        // the palette follows the 14-byte file header and the info header
        int headersSize = 14 +
                (int) (header.getInfoHeader().getHeaderSize() & 4294967295L);
        // A 12-byte info header uses 3-byte table entries, and any other size uses 4-byte entries.
        int itemLength = (header.getInfoHeader().getHeaderSize() & 4294967295L) == 12 ? 3 : 4;
        // Example: a 40-byte info header with pixel offset 1078 gives headersSize 54 and (1078 -
        // 54) / 4 = 256 entries. An offset at or before 54 gives a count of zero or less, so no
        // palette is built. Trailing bytes shorter than one entry are dropped by the division.
        int count = (int) ((int) ((header.getPixelOffset() & 4294967295L) - headersSize) & 4294967295L) /
                itemLength;
        if (count > 0) {
            int[] table = new int[count];
            stream.seek(headersSize, 0);
            byte[] item = new byte[itemLength];
            for (int i = 0; i < count; i++) {
                stream.read(item);
                // The third byte goes to bits 16-23, the second to bits 8-15 and the first to bits
                // 0-7, with alpha forced to 255.
                table[i] = (int) (255 << 24) | (int) ((int) ((int) ((item[2] & 255) << 16) |
                        (int) ((item[1] & 255) << 8))
                        | (int) (item[0] & 255));
            }
            palette = new IndexedPalette(table);
        }
        return palette;
    }
}
