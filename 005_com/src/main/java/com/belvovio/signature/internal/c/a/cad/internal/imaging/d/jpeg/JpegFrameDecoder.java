/*
 * Serves a JPEG frame to pixel or raw-byte consumers. loadPixels wraps the consumer in a
 * PixelPacker and asks for 24-bit RGB data. Both load methods then hand the region to an
 * ImageRegionWriter built from the settings, the consumer, the requested format and the current
 * output.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.core.ImageState;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.core.PixelFormat;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.core.Rectangle;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.loading.AssignmentList;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.loading.BaseGraphics;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.loading.FormatProvider;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.settings.JpegSettings;

public class JpegFrameDecoder implements FormatProvider {

    private final JpegSettings frameSource;

    private ImageOptions output;

    public JpegFrameDecoder(JpegSettings frameSource) {
        this.frameSource = frameSource;
    }

    @Override
    public boolean isRawDataAvailable() {
        // Raw data is reported as available for every mode except 5.
        return getFrameSource().getMode() != 5;
    }

    @Override
    public ImageState getImageState() {
        return getFrameSource().getImageState();
    }

    public JpegSettings getFrameSource() {
        return frameSource;
    }

    public ImageOptions getOutput() {
        return output;
    }

    public void setOutput(ImageOptions value) {
        output = value;
    }

    @Override
    public void loadPixels(Rectangle filter, AssignmentList consumer) {
        BaseGraphics sink = new PixelPacker(consumer);
        ImageState format = new ImageState();
        // packed pixels arrive as 3 bytes each
        format.setPixelFormat(PixelFormat.getRgb24());

        // The Rgb24 format has to match PixelPacker, which rejects any data whose length is not a
        // multiple of three.
        this.loadRawData(filter.copy(), format, sink);
    }

    @Override
    public void loadRawData(Rectangle filter, ImageState format, BaseGraphics consumer) {
        // output is passed as it stands, so it is null unless setOutput ran first.
        ImageRegionWriter region = new ImageRegionWriter(getFrameSource(), consumer, format, getOutput());
        region.writeRegion(filter.copy());
    }
}
