/*
 * Copies a rectangle of interleaved raw sample bytes into the per-channel short sample planes of a
 * PredictiveImageEncoder, narrowing samples under 8 bits. It then pads each row out to the stride
 * and the rows out to the padded height by repeating edge values. Each processRows call ends with
 * finish, which writes the header when the encoding mode is 0 or 1 and then the encoder's scans.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg;

import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.ImagePoint;
import com.belvovio.signature.internal.cad.internal.imaging.PixelFormat;
import com.belvovio.signature.internal.cad.internal.imaging.RowProcessor;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.encoder.PredictiveImageEncoder;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.core.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.core.math.PixelMath;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.core.settings.FillFormat;

public class ChannelPixelWriter implements RowProcessor {

    private final OutputStreamWrapper writer;
    /**
     * Supplies the channel count and the per-channel bit widths used to step through rawPixels.
     */
    private final PixelFormat channelInfo;

    private PredictiveImageEncoder pageSource;

    public ChannelPixelWriter(OutputStreamWrapper writer, PixelFormat channelInfo, PredictiveImageEncoder pageSource) {
        this.writer = writer;
        this.channelInfo = channelInfo;
        this.pageSource = pageSource;
    }

    @Override
    public void processRows(ImageData pixelRect, byte[] rawPixels, ImagePoint topLeft, ImagePoint bottomRight) {

        int colors = channelInfo.getChannelsCount();
        // A buffer holding exactly the rectangle is treated as starting at the origin: a 4 by 2
        // rectangle at (10,20) with 3 channels and 24 bytes becomes (0,0,4,2) and lands in the
        // first scan rows.
        if (rawPixels.length == pixelRect.getWidth() * pixelRect.getHeight() * colors) {
            pixelRect = new ImageData(0, 0, pixelRect.getWidth(), pixelRect.getHeight());
        }
        // Header fields are read as unsigned 16-bit values; with more than one channel they are
        // scaled by PixelMath.scaleDimension against a second header field, otherwise used
        // directly.
        boolean isInterleaved = colors > 1;
        int stride = isInterleaved ? PixelMath.scaleDimension(pageSource.getEncodeContext().getHeader().getOffsetY() & 0xffff, pageSource.getEncodeContext().getHeader().getPixelWidth()) : pageSource.getEncodeContext().getHeader().getOffsetY() & 0xffff;
        int heightPadded = isInterleaved ? PixelMath.scaleDimension(pageSource.getEncodeContext().getHeader().getDpi() & 0xffff, pageSource.getEncodeContext().getHeader().getOffsetX()) : pageSource.getEncodeContext().getHeader().getDpi() & 0xffff;
        // Plane offset of column 0 in the current row; each row advances it by stride.
        int pixelIndex = pixelRect.getTop() * stride;

        int rawIndex = 0;
        int roundSampleBy = pageSource.getEncodeContext().getSampleRounding().getSampleRoundingMode();
        short[][] scans = pageSource.getChannelSamples();

        int bottom = pixelRect.getBottom();
        int right = pixelRect.getRight();
        int[] channelBits = channelInfo.getChannelBits();
        for (int row = pixelRect.getTop(); row < bottom; row++) {
            for (int column = pixelRect.getLeft(); column < right; column++) {
                for (int sample = 0; sample < colors; sample++) {
                    int bits = channelBits[sample];
                    byte pixel = rawPixels[rawIndex];
                    // reduce samples narrower than 8 bits
                    if (bits < 8) {
                        // Mode 0 keeps the top bits and mode 1 keeps the bottom bits, so for 4
                        // bits 0xAB becomes 0x0A or 0x0B; any other mode throws.
                        switch (roundSampleBy) {
                            case 0:
                                pixel = (byte) ((pixel & 0xff) >> (8 - bits));
                                break;
                            case 1:
                                pixel = (byte) (pixel & 0xff & ((1 << bits) - 1));
                                break;
                            default:
                                throw new ArgumentOutOfRangeException();
                        }
                    }
                    short[] scan = scans[sample];
                    // Samples are stored unsigned, 0 to 255.
                    scan[pixelIndex + column] = (short) (pixel & 0xff);
                    rawIndex++;
                }
            }
            // pad the end of the row
            int valueIndex = pixelIndex + (right - 1);
            for (int column = right; column < pixelRect.getLeft() + stride; column++) {
                for (int sample = 0; sample < colors; sample++) {
                    short[] scan = scans[sample];
                    scan[pixelIndex + column] = scan[valueIndex];
                }
            }
            pixelIndex += stride;
        }
        // pad rows
        int trgIndex = bottom * stride;
        // srcIndex stays on the last real row, so every padding row up to top+heightPadded is a
        // copy of that row.
        int srcIndex = trgIndex - stride;
        for (int row = bottom; row < pixelRect.getTop() + heightPadded; row++) {
            for (int sample = 0; sample < colors; sample++) {
                short[] scan = scans[sample];
                System.arraycopy(scan, srcIndex, scan, trgIndex, stride);
            }
            trgIndex += stride;
        }

        // save data
        finish();
    }

    private void finish() {

        FillFormat roundSampleBy = pageSource.getEncodeContext().getSampleRounding();
        // Other encoding modes write only the scans.
        if (roundSampleBy.getEncodingMode() == 0 || roundSampleBy.getEncodingMode() == 1) {
            // write the header before the scans
            PaletteHeader.writeHeader(writer, pageSource.getEncodeContext().getHeader());
        }

        pageSource.writeScans(writer);
    }
}
