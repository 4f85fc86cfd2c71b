/*
 * Presents a WMF or EMF metafile as a raster image by wrapping the metafile object and delegating
 * size, resolution, playback and header queries to it. At construction the metafile is rendered
 * once into a default raster frame that the base class keeps. writeImage renders again, so its
 * output reflects records added later. Records can be walked with the enumerator from getRecords,
 * played singly through playRecord with the before and after hooks, or played all at once with
 * playMetafile.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.imaging;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.ms.convert.NotImplementedException;
import com.belvovio.signature.internal.c.a.ms.convert.NotSupportedException;
import com.belvovio.signature.internal.shared.runtime.ms.convert.collections.Enumerator;
import com.belvovio.signature.internal.shared.runtime.ms.convert.io.DataStream;
import com.belvovio.signature.internal.shared.runtime.ms.convert.io.StreamException;
import com.belvovio.signature.internal.c.a.ms.a.drawing.RectangleF;
import com.belvovio.signature.internal.c.a.ms.a.drawing.RenderContext;
import com.belvovio.signature.internal.shared.runtime.ms.generics.Ref;
import com.belvovio.signature.internal.shared.runtime.ms.core.graphics.image.codecs.ImageCodec;
import com.belvovio.signature.internal.ms.core.emf.EmfElement;
import com.belvovio.signature.internal.ms.core.emf.Metafile;
import com.belvovio.signature.internal.shared.runtime.ms.core.graphics.image.codecs.emf.MetafileException;
import com.belvovio.signature.internal.shared.runtime.ms.core.graphics.image.codecs.emf.WmfMetafile;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.IOException;

import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public final class MetafileImage extends com.belvovio.signature.internal.c.a.ms.a.drawing.RasterImage {

    /**
     * hasNext moves to the next record and reports whether it exists, while next and current only
     * return the record at the present position. Callers must call hasNext exactly once before
     * each next: two hasNext calls skip a record, and two next calls return the same record.
     */
    private static class RecordEnumerator implements Enumerator {
        private Metafile metafile;
        private boolean ended;
        private int index;
        private int startIndex = 0;
        private int endIndex;

        public RecordEnumerator(Metafile metafile) {
            this.metafile = metafile;
            // For three records endIndex is 2, and for none it is -1, which makes reset mark the
            // walk as ended at once.
            this.endIndex = this.startIndex + metafile.getRecordsCount() - 1;
            reset();
        }

        private void checkState() {
            if (this.index < this.startIndex) {
                // Before the first hasNext the index is still one below the start, so reading
                // current throws here.
                throw new InvalidOperationException2("Enumeration has not started.");
            }
            if (this.ended) {
                throw new InvalidOperationException2("Enumeration has already ended");
            }
        }

        private void advance() {
            index++;
            ended = index > endIndex;
        }

        public EmfElement current() {
            checkState();
            return this.metafile.getRecord(index);
        }

        @Override
        public boolean hasNext() {
            if (ended) {
                return false;
            }
            advance();
            return !ended;
        }

        public void reset() {
            index = this.startIndex - 1;
            ended = this.startIndex > endIndex;
        }

        @Override
        public void remove() {
            throw new NotSupportedException("");
        }

        @Override
        public Object next() {
            return current();
        }
    }


    private Metafile wrapped;

    private MetafileImage(Metafile metafile) {
        this.wrapped = metafile;
        // initRendering reads the wrapped metafile, so the field must be set first.
        initRendering();
    }

    @Override
    public int getHeight() {
        return wrapped.getHeight();
    }

    @Override
    public int getWidth() {
        return wrapped.getWidth();
    }


    @Override
    public RectangleF getSizeWithFlag(Ref<Integer> flag) {
        // The flag reference is neither read nor written, and the rectangle's origin comes from
        // the metafile's minimum coordinates.
        return new RectangleF(wrapped.getMinX(), wrapped.getMinY(), getWidth(), getHeight());
    }

    @Override
    public float getHorizontalResolution() {
        return wrapped.getHorizontalResolution();
    }

    @Override
    public float getVerticalResolution() {
        return wrapped.getVerticalResolution();
    }

    private void initRendering() {
        FrameDimension frmDim = FrameDimension.resolution();
        ImageFormat format = wrapped.isWmf() ? ImageFormat.wmf() : ImageFormat.emf();

        // WMF frames take one dpi value from the WmfMetafile for both axes, while EMF frames take
        // this image's horizontal and vertical resolution, which come from the metafile.
        super.setFrame(new ImageFrame((Image) wrapped.createDefaultRendering(), null, format,
                wrapped.isWmf() ? ((WmfMetafile)wrapped).getDpi() : getHorizontalResolution(),
                wrapped.isWmf() ? ((WmfMetafile)wrapped).getDpi() : getVerticalResolution(),
                frmDim), false);
    }

    public MetafileHeaderInfo getHeaderInfo() {
        return new MetafileHeaderInfo(this.wrapped);
    }

    public void beforePlayRecord(Graphics2D g2d) {
        wrapped.beforePlayRecord(g2d);
    }

    public void afterPlayRecord(Graphics2D g2d) {
        wrapped.afterPlayRecord(g2d);
    }

    public void playRecord(int n, EmfElement record, RenderContext ctx) {
        if (n != record.getId())
            throw new ArgumentException2("wrong record type");

        // A record whose id differs from n is rejected before it reaches the metafile.
        wrapped.playRecord(n, record, ctx.getNativeObject());
    }

    /**
     * Renders the metafile into the given graphics.
     *
     * @param g2d Graphics to render into.
     * @param af  Transform applied while rendering.
     */
    public void playMetafile(Graphics2D g2d, AffineTransform af) {
        try {
            // MetafileException is rethrown as ArgumentException2 carrying only its message.
            wrapped.playMetafile(g2d, af);
        } catch (MetafileException exc) {
            throw new ArgumentException2(exc.getMessage());
        }
    }

    @Override
    public Object deepClone() {
        // The new image gets a cloned metafile and runs initRendering again, producing its own
        // default frame.
        return new MetafileImage((Metafile)wrapped.clone());
    }


    public void addRecord(EmfElement record) {
        // The default frame made at construction is not rebuilt here.
        wrapped.addRecord(record);
    }

    @Override
    protected void writeImage(ImageOutputStream memoryStream, ImageCodec codec, PropertyCollection paletteStream, DataStream stream) {
        // Metafile target formats are refused, and any other format gets a fresh raster rendering
        // written by the codec's ImageWriter.
        if (codec.getFormat().isMetafileType()) {
            throw new NotImplementedException();
        }

        try {
            RenderedImage image = wrapped.createDefaultRendering();
            ImageWriter writer = codec.getNativeWriter();

            // GIF, TIFF, JPEG and PNG write straight to stream, and every other format writes to
            // memoryStream.
            if (codec.getFormat().equals(ImageFormat.gif())
                    || codec.getFormat().equals(ImageFormat.tiff())
                    || codec.getFormat().equals(ImageFormat.jpeg())
                    || codec.getFormat().equals(ImageFormat.png())
            )
                writer.setOutput(stream);
            else
                writer.setOutput(memoryStream);

            writer.write(image);
        } catch (IOException exc) {
            // IOException is rethrown as StreamException, keeping the original exception as its
            // cause.
            throw new StreamException(exc.getMessage(), exc);
        }
    }

    @Override
    public ImageFormat getImageFormat() {
        return wrapped.isWmf() ? ImageFormat.wmf() : ImageFormat.emf();
    }

    @Override
    protected int getInternalPixelFormat() {
        // The bit depth from the frame image's colour model and the AWT image type are mapped to a
        // pixel format code by the base class.
        int bitCount = ((BufferedImage) getFrame().getNativeImage()).getColorModel().getPixelSize();
        int format = com.belvovio.signature.internal.c.a.ms.a.drawing.RasterImage.getInternalPixelFormat(((BufferedImage) getStateStack()
                .getFrame().getNativeImage()).getType(), bitCount);

        // An undefined format on a PNG is reported as Format32bppArgb
        if (format == 0 && getImageFormat().equals(ImageFormat.png())) {
            format = 2498570;
        }

        return format;
    }



    public Enumerator<EmfElement> getRecords() {
        // Each call returns a new enumerator, so separate walks keep separate positions.
        return new RecordEnumerator(wrapped);
    }
}
