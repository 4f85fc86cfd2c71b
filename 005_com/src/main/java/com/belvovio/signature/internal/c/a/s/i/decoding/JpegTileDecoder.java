/*
 * Decodes a JPEG-compressed TIFF image whose JPEG data sits at an offset read from the directory
 * entries. readEntries has to be called first to capture that offset. decodeImage then wraps the
 * reader, the row filter and the offset in a JpegDecodeTask and lets RectangleProcessor run it
 * over a copy of the requested area. The task jumps to the offset, parses the JPEG and puts the
 * reader back where it was. It then decodes the area and hands all its pixels to the filter in one
 * call.
 */
package com.belvovio.signature.internal.c.a.s.i.decoding;

import com.belvovio.signature.internal.c.a.s.i.contracts.ImageFinisher;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleProcessor;
import com.belvovio.signature.internal.c.a.s.i.imagecodec.JpegParser;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegImage;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.tiff.image.StripImageDecoder;
import com.belvovio.signature.internal.tiff.image.TiffTag;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;

public class JpegTileDecoder extends StripImageDecoder {
    private TiffTag[] entries;
    private long jpegOffset;

    public JpegTileDecoder(TiffOptions options, int width, int height) {
        super(options, width, height);
    }

    public void readEntries(TiffTag[] entries) {
        this.entries = entries;
        // Only tag 513 is used, and its first value becomes jpegOffset; other tags are ignored, a
        // repeated 513 leaves the last one, and without it the offset stays 0.
        for (int i = 0; i < this.entries.length; i++) {
            switch (this.entries[i].getTag()) {
                case 513:
                    this.jpegOffset = TypeHelper.convert(this.entries[i].getValue(), long[].class)[0];
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void decodeImage(LittleEndianReader reader, Rectangle2 rect, PixelRowFilter filter) {
        JpegDecodeTask task = new JpegDecodeTask(reader, filter, this.jpegOffset);
        RectangleProcessor.processAreaWhole(rect.copy(), task);
    }

    static class JpegDecodeTask implements ImageFinisher {
        private final LittleEndianReader writer;
        private final PixelRowFilter sink;
        private final long jpegOffset;

        public JpegDecodeTask(LittleEndianReader writer, PixelRowFilter sink, long jpegOffset) {
            this.writer = writer;
            this.sink = sink;
            this.jpegOffset = jpegOffset;
        }

        @Override
        public void finish(Rectangle2 rect) {
            JpegParser parser = new JpegParser();

            long savedPosition = this.writer.getPosition();
            // The mask keeps the low 32 bits as an unsigned offset, so a sign-extended -1 becomes
            // 4294967295.
            this.writer.seekTo(jpegOffset & 4294967295L, 0);

            JpegImage image = (JpegImage) parser.readJpegImage(new OffsetStream(this.writer.getBaseStream()), null);

            // The position is restored right after parsing and before the pixels are decoded, so
            // the caller's reader ends up where it started.
            this.writer.setPosition(savedPosition);
            int[] pixels = image.decode(rect.copy());
            this.sink.filterRow(rect.copy(), pixels, new Point2(rect.getLeft(), rect.getTop()), new Point2(rect.getRight(), rect.getBottom()));

        }
    }
}
