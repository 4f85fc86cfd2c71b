/*
 * Reads a TIFF image stored as one embedded JPEG stream whose start is given by a tag. setTags
 * must run before decode so the offset is picked up. decode then walks the requested area with
 * RegionIterator. For each region, the nested action decodes the whole JPEG from that offset,
 * takes the region's pixels and passes them to the row sink.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiff;

import com.belvovio.signature.internal.shaded.imaging.ms.lang.TypeConverter;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.Point;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.Rectangle;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.RegionIterator;
import com.belvovio.signature.internal.ms.core.io.buffer.SubStream;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.formats.jpeg.ScanInfo;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.StripDecoder;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.formats.tiffformat.streams.TiffInputStream;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.jpegdecoder.JpegDecoder;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.options.TiffOptions;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.pipeline.RegionAction;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.pipeline.RowSink;

public class JpegInterchangeStripDecoder extends StripDecoder {
    /**
     * Stays 0 if no matching tag is given, so decoding then starts at stream offset 0.
     */
    private long interchangeOffset;
    private TiffTag[] tags;

    public JpegInterchangeStripDecoder(TiffOptions tiffOptions, int width, int height) {
        super(tiffOptions, width, height);
    }

    public void setTags(TiffTag[] tags) {
        this.tags = tags;

        // If the tag appears more than once, the last occurrence wins.
        for(int index = 0; index < this.tags.length; ++index) {
            switch(this.tags[index].getId()) {
                // JPEGInterchangeFormat
                case 513:
                    // Only the first element of the tag's long array is used.
                    this.interchangeOffset = TypeConverter.as(this.tags[index].getValue(), long[].class)[0];
                    break;
            }
        }

    }

    @Override
    public void decode(TiffInputStream stream, Rectangle area, RowSink sink) {
        JpegInterchangeStripDecoder.JpegInterchangeAction action = new JpegInterchangeStripDecoder.JpegInterchangeAction(stream, sink, this.interchangeOffset);
        RegionIterator.iterate(area.copy(), action);
    }

    static class JpegInterchangeAction implements RegionAction {
        private final RowSink rowSink;
        private final long offset;
        private final TiffInputStream stream;

        public JpegInterchangeAction(TiffInputStream stream, RowSink rowSink, long offset) {
            this.stream = stream;
            this.rowSink = rowSink;
            this.offset = offset;
        }

        @Override
        public void processRegion(Rectangle area) {
            JpegDecoder decoder = new JpegDecoder();
            // The caller's position is saved so it can be restored after the JPEG is read from
            // elsewhere in the stream.
            long position = this.stream.getPosition();
            // The mask keeps the low 32 bits, so the offset is treated as unsigned; for example,
            // -1 becomes 4294967295.
            this.stream.seek(this.offset & 4294967295L, 0);
            // The whole image is decoded again for each region, and only the region's pixels are
            // then taken from it.
            ScanInfo scanInfo = (ScanInfo) decoder.decode(new SubStream(this.stream.getBaseStream()), null);
            this.stream.setPosition(position);
            int[] pixels = scanInfo.getPixels(area.copy());
            // Start and end points are the region's top-left and bottom-right corners.
            this.rowSink.processPixels(area.copy(), pixels, new Point(area.getX(), area.getY()), new Point(area.getRight(), area.getBottom()));
        }
    }
}
