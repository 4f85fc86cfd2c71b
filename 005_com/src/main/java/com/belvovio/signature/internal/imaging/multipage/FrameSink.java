package com.belvovio.signature.internal.imaging.multipage;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.fileformats.gif.blocks.GifFrame;
import com.belvovio.signature.internal.fileformats.psd.layers.ChannelImageData;
import com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer;
import com.belvovio.signature.internal.fileformats.tiff.TiffFrame;
import com.belvovio.signature.internal.drawing2.RasterElement;

/**
 * Passes rendered pixels to one of five targets. Each constructor sets exactly one target, so only
 * one branch of process ever runs.
 */
public final class FrameSink implements Composer {
    private TiffFrame tiffTarget;
    private GifFrame gifTarget;
    private PsdLayer psdTarget;
    private RasterImage3 imageTarget;
    private RasterElement rasterTarget;

    /// Initializes a new instance of the FrameSink class.
    /// 
    /// *param name="tiffFrame"&gt;TIFF frame.
    public FrameSink(TiffFrame tiffFrame) {
        this.tiffTarget = tiffFrame;
    }

    /// Initializes a new instance of the FrameSink class.
    /// 
    /// *param name="gifFrame"&gt;GIF frame.
    public FrameSink(GifFrame gifFrame) {
        this.gifTarget = gifFrame;
    }

    /// Initializes a new instance of the FrameSink class.
    /// 
    /// *param name="psdLayer"&gt;psd layer.
    public FrameSink(PsdLayer psdLayer) {
        this.psdTarget = psdLayer;
    }

    /// Initializes a new instance of the FrameSink class.
    /// 
    /// *param name="rasterImage"&gt;The raster image.
    public FrameSink(RasterImage3 rasterImage) {
        this.imageTarget = rasterImage;
    }

    /// Initializes a new instance of the FrameSink class.
    /// 
    /// *param name="rasterElement"&gt;The raster element.
    public FrameSink(RasterElement rasterElement) {
        this.rasterTarget = rasterElement;
    }

    /// Writes the pixels into the wrapped target.
    /// 
    /// *param name="bounds"&gt;The bounds.
    /// *param name="pixels"&gt;The pixels.
    @Override
    public void process(Rectangle2 bounds, int[] pixels, Point2 pixelsLocation, Point2 pixelsSize) {
        if (this.tiffTarget != null) {
            this.tiffTarget.saveArgbPixels(bounds, pixels);
        } else if (this.gifTarget != null) {
            this.gifTarget.saveArgbPixels(bounds, pixels);
        } else if (this.psdTarget != null) {
            // split the ARGB pixels into separate R, G and B channels
            ChannelImageData[] channelsData = {new ChannelImageData(), new ChannelImageData(), new ChannelImageData()};
            // The channels are sized from bounds but filled from pixels.length, so pixels must not
            // hold more than width times height entries.
            byte[] r = new byte[bounds.getWidth() * bounds.getHeight()];
            byte[] g = new byte[bounds.getWidth() * bounds.getHeight()];
            byte[] b = new byte[bounds.getWidth() * bounds.getHeight()];

            // Alpha is dropped. For example, 0x80FF4020 gives r=0xFF, g=0x40, b=0x20, and the 0x80
            // is discarded.
            for (int j = 0; j < pixels.length; ++j) {
                r[j] = (byte) (pixels[j] >> 16 & 255);
                g[j] = (byte) (pixels[j] >> 8 & 255);
                b[j] = (byte) (pixels[j] & 255);
            }

            channelsData[0].setData(r);
            channelsData[1].setData(g);
            channelsData[2].setData(b);

            for (int j = 0; j < channelsData.length; ++j) {
                // Channel IDs 0, 1 and 2 match the R, G and B arrays by position.
                channelsData[j].setChannelID((short) j);
            }

            // Each call replaces the layer's channels, so the layer keeps only the last area sent.
            this.psdTarget.setChannels(channelsData);
        } else if (this.imageTarget != null) {
            this.imageTarget.saveArgbPixels(bounds, pixels);
        } else if (this.rasterTarget != null) {
            // This target takes only the pixels; bounds are not passed on.
            this.rasterTarget.drawPixels(pixels);
        }

    }
}
