/*
 * Holds JPEG encoder settings on top of ImageOptions: restart interval, component count, quality
 * with its derived scale factor, input and output stream options, a JFIF header, a comment and a
 * TIFF IFD. Quality can be changed only through setQuality, which checks the range and recomputes
 * scaleFactor in the same call, so the two fields stay in step. The constructor applies quality
 * 75, which gives a scale factor of 50.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.encoderoptions;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.core.ImageOptions;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.tiff.TiffIfd;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg.JfifHeader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.options.StreamOptions;

public class JpegOptions extends ImageOptions {
    private int restartInterval = 0;
    private int numComponents = 1;
    /**
     * Derived from quality by computeScaleFactor and read through getScaleFactor; it has no setter
     * of its own.
     */
    private int scaleFactor;
    private int quality;
    private StreamOptions inputOptions;
    private StreamOptions outputOptions;
    private JfifHeader jfifHeader;
    private String comment;
    private TiffIfd ifd;

    public JpegOptions()  {
        setQuality(75);
    }

    public JfifHeader getJfifHeader() {
       return jfifHeader;
    }

    public void setJfifHeader(JfifHeader jfifHeader) {
       this.jfifHeader = jfifHeader;
    }

    public void setComment(String value) {
       comment = value;
    }

    public TiffIfd getIfd() {
        return ifd;
    }

    public void setIfd(TiffIfd ifd) {
       this.ifd = ifd;
    }

    public int getRestartInterval() {
       return restartInterval;
    }

    public int getNumComponents() {
       return numComponents;
    }

    public void setNumComponents(int value) {
       numComponents = value;
    }

    public void setQuality(int value) {
        // An out-of-range value throws before either field is written, so a failed call leaves the
        // previous quality and scale factor in place.
        if (value <= 100 && value >= 1) {
            quality = value;
            scaleFactor = computeScaleFactor(value);
        } else {
            throw new ArgumentOutOfRangeException2("Quality must be between 1 and 100.");
        }
    }

    public int getScaleFactor() {
        return scaleFactor;
    }

    public StreamOptions getInputOptions() {
        return inputOptions;
    }

    public void setInputOptions(StreamOptions inputOptions) {
        this.inputOptions = inputOptions;
    }

    public StreamOptions getOutputOptions() {
        return outputOptions;
    }

    public void setOutputOptions(StreamOptions outputOptions) {
        this.outputOptions = outputOptions;
    }

    // Maps a 1..100 quality value to a quantization table scale factor in percent.
    private static int computeScaleFactor(int quality) {
        int scalefactor;
        // The value is clamped to 1..100, so the division below never sees zero.
        if (quality <= 0) {
            quality = 1;
        }

        if (quality > 100) {
            quality = 100;
        }

        // Below 50 the factor is 5000 / quality with integer division, so quality 10 gives 500, 30
        // gives 166 and 1 gives 5000. From 50 up it falls linearly: 50 gives 100, 75 gives 50 and
        // 100 gives 0.
        if (quality < 50) {
            scalefactor = 5000 / quality;
        } else {
            scalefactor = 200 - quality * 2;
        }

        return scalefactor;
    }
}
