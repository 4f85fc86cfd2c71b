/*
 * Decodes a JPEG-compressed TIFF strip by reading one embedded JPEG image from a stream offset
 * taken from the image's tags. readTags must run before decodeStrip, because decodeStrip hands the
 * stored offset to a region handler; without it the offset stays zero. For each region, the
 * handler reads the complete JPEG at that offset and puts the stream back where it was. It then
 * copies the requested pixels out of the decoded image into the pixel sink.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff.codec;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.Point;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.Rectangle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.RegionIterator;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.StreamSource;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.conversion.TypeConverter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff.StripImageCodec;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff.TiffDataType;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.header.ImageHeaderInfo;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.io.StreamContainer;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff.JpegReader;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.jpegmodel.DecodedJpegImage;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.loading.PixelSink;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.loading.RegionHandler;

public class JpegStripReader extends StripImageCodec {

    //region Constructor

    public JpegStripReader(ImageHeaderInfo imageHeaderInfo, int imageIndex, int framesCount) {
        super(imageHeaderInfo, imageIndex, framesCount);
    }

    //endregion

    //region Fields

    private long jpegOffset;
    /**
     * Kept from the last readTags call; only the offset extracted from it is used when decoding.
     */
    private TiffDataType[] tags;

    //endregion

    //region Methods

    /**
     * Reads the tags.
     *
     * @param tags The tags.
     */
    public void readTags(TiffDataType[] tags) {
        this.tags = tags;
        // Every tag is scanned, so if tag 513 occurs more than once the last occurrence sets the
        // offset.
        for (int i = 0; i < this.tags.length; i++) {
            switch (this.tags[i].getTagId()) {
                case 513:
                    // Only the first element of the tag value, cast to a long array, is taken as
                    // the offset.
                    jpegOffset = TypeConverter.cast(this.tags[i].getValue(), long[].class)[0];
                    break;
                default:
                    // other tags currently not to be read
                    break;
            }
        }
    }

    /**
     * <p>Read stripe in destinationRectangle range of strip data for Jpeg encoded strip.</p>
     *
     * @param dataStreamContainer data steam container
     * @param destinationRectangle destinationRectangle rectangle to read.
     * @param targetWriter sink for decoded image
     */
    @Override
    public void decodeStrip(StreamContainer dataStreamContainer, Rectangle destinationRectangle, PixelSink targetWriter) {
        JpegStripHandler handler = new JpegStripHandler(dataStreamContainer, targetWriter, jpegOffset);
        // The iterator works on a copy, so the caller's rectangle itself is not handed to the
        // handler.
        RegionIterator.iterate(destinationRectangle.copy(), handler);
    }

    //endregion


    //region Nested Types

    static class JpegStripHandler implements RegionHandler {
        private final PixelSink target;
        private final long offset;
        private final StreamContainer stream;

        public JpegStripHandler(StreamContainer stream, PixelSink target, long jpegOffset) {
            this.stream = stream;
            this.target = target;
            offset = jpegOffset;
        }

        @Override
        public void process(Rectangle region) {
            // Jpeg decodeStrip
            JpegReader reader = new JpegReader();
            // The container's position is saved so that reading the JPEG does not leave it moved
            // for later users of the same container.
            long fallbackLocation = this.stream.getPosition();
            // Masking keeps only the low 32 bits, so an offset stored as a negative number is read
            // as unsigned: -1 becomes 4294967295.
            stream.seek(offset & 0xFFFFFFFFL, 0);
            // The whole JPEG is read again on every call, even when several regions of one strip
            // are processed.
            DecodedJpegImage options = (DecodedJpegImage) reader.readImage(new StreamSource(stream.getStream()), null);
            stream.setPosition(fallbackLocation);
            int[] data1 = options.getPixels(region.copy());
            // The region's top-left and bottom-right corners are passed as the two points.
            target.write(region.copy(), data1, new Point(region.getX(), region.getY()), new Point(region.getRight(), region.getBottom()));
        }
    }
    //endregion
}
