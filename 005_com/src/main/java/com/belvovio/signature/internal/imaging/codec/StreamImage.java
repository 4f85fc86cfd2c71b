/*
 * Presents a loaded Metafile as an ImageSaver, forwarding size, DPI, record and playback calls to
 * it. The public constructor loads the metafile from a stream, and deepClone wraps a clone of it
 * through the private constructor. getCurrentFrame builds its ImageFrame on first use and then
 * returns that cached frame. Records can be walked with enumerateRecords, played one at a time
 * with writeRecord, and closed with clearRecords. writeImage encodes the rendered image through an
 * ImageIO writer for raster codecs only.
 */
package com.belvovio.signature.internal.imaging.codec;

import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ExternalException;
import com.belvovio.signature.internal.animation.exceptions.IOException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.imageio.ImageCodec;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile2.WmfRenderer;

import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.RenderedImage;
import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * 
 * Image implementation based on a stream.
 *
 */
public final class StreamImage extends ImageSaver {

    private Metafile source;
    boolean modified = false;
    /**
     * Stays null until the first getCurrentFrame call and is then reused.
     */
    private ImageFrame cache = null;

    private StreamImage(Metafile source) {
        this.source = source;
    }

    public StreamImage(RandomAccessStream stream) {
        // A null stream gives ArgumentException2 and an empty one gives ExternalException, both
        // before any parsing.
        if (stream==null) throw new ArgumentException2("stream");
        if (stream.getLength() == 0) throw new ExternalException("stream");

        try {
            source = Metafile.load(stream.toInputStream());
        }
        catch (MetafileException e) {
            // The load failure is rethrown with its message, and the original kept as its cause.
            throw new ArgumentException2(e.getMessage(), e);
        }
    }

    @Override public ImageFrame getCurrentFrame() {
        if (cache == null) {
            FrameDimension resolution = FrameDimension.getResolution();
            ImageFormat format;
            format = source.isWmf() ? ImageFormat.wmf() : ImageFormat.emf();

            // A WMF source takes both DPIs from its own getDpi value. Any other source uses
            // getDpiX and getDpiY, which return the record width and height.
            cache = new ImageFrame((Image) source.toRenderedImage(), null, format,
                source.isWmf() ? ((WmfRenderer)source).getDpi() : getDpiX(),
                source.isWmf() ? ((WmfRenderer)source).getDpi() : getDpiY(), resolution);
        }

        return cache;
    }

    @Override public int getHeight8() {
        return source.getHeight9();
    }

    @Override public int getWidth8() {
        return source.getWidth10();
    }

    @Override public FloatRectangle getBounds(int[] range) {
        // The range argument is ignored. Position comes from the metafile and size from getWidth8
        // and getHeight8.
        return new FloatRectangle(source.getX(), source.getY(), getWidth8(), getHeight8());
    }

    @Override public float getDpiX() {
        return source.getRecordWidth();
    }

    @Override public float getDpiY() {
        return source.getRecordHeight();
    }

    @SuppressWarnings("WeakerAccess")
    public ImageInfo2 getFrameInfo()
    {
        // Builds a new ImageInfo2 from the current metafile on every call.
        return new ImageInfo2(source);
    }

    @SuppressWarnings("WeakerAccess")
    public IEnumerator<MetafileRecord> enumerateRecords(GraphicsRenderer controller) {
        Iterator<MetafileRecord> iterator = source.begin(controller);
        return new RecordEnumerator(iterator);
    }

    /**
     * Adapts a metafile iterator to IEnumerator. hasNext must be called before next, next past the
     * end throws InvalidOperationException2 in place of NoSuchElementException, and remove is not
     * supported.
     */
    private static class RecordEnumerator implements IEnumerator {
        private Iterator<MetafileRecord> iterator;

        public RecordEnumerator(Iterator<MetafileRecord> iterator) {
            this.iterator = iterator;
        }

        public MetafileRecord nextRecord() {
            if (!started)
                throw new InvalidOperationException2("Enumeration has not started.");
            try {
                return iterator.next();
            }
            catch (NoSuchElementException e) {
                throw new InvalidOperationException2("Enumeration has already ended");
            }
        }

        // Set by the first hasNext call; reading before that is an error
        boolean started = false;

        @Override
        public boolean hasNext() {
            // Every call sets the flag, so a single hasNext call unlocks all later reads.
            started = true;
            return iterator.hasNext();
        }

        @Override
        public void remove() {
            throw new NotSupportedException("");
        }

        @Override
        public Object next() {
            return nextRecord();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void clearRecords(GraphicsRenderer controller) {
        source.finish(controller);
    }

    public void writeRecord(int type, MetafileRecord record, GraphicsRenderer controller) {

        // The given type must match the record's own record number, or the record is not played.
        if (type != record.getRecordNumber())
            throw new ArgumentException2("wrong record type");

        source.playRecord(type, record, controller);
    }

    @SuppressWarnings("WeakerAccess")
    public void applyTransform(GraphicsRenderer controller, AffineTransform transform)
    {
        try {
            source.play(controller, transform);
        } catch (MetafileException e) {
            // Only the message is passed on; the MetafileException is not kept as a cause.
            throw new ArgumentException2(e.getMessage());
        }
    }

    /**
     * Create a deep clone of the object. The type of clone object matches the current instance.
     *
     * @return Clone object.
     */
    @Override
    public Object deepClone() {
        // The new instance has its own cloned metafile and an empty frame cache.
        return new StreamImage((Metafile)source.clone());
    }

    public static ImageSaver fromStream(RandomAccessStream source) {
        return new StreamImage(source);
    }

    @Override protected void writeImage(ImageOutputStream imageOutputStream, RandomAccessStream stream, ImageCodec codec, DisposableArray disposables) {
        // Metafile codec types throw NotImplementedException, so only raster formats can be
        // encoded.
        if (codec.getCodecType().isMetafile())
            throw new NotImplementedException();

        try {
            RenderedImage renderedImage = source.toRenderedImage();
            ImageWriter writer = codec.getWriter();

            // These writers are given the random-access stream directly
            if (codec.getCodecType().equals(ImageFormat.gif())||
                codec.getCodecType().equals(ImageFormat.tiff() ) ||
                codec.getCodecType().equals(ImageFormat.jpeg() ) ||
                codec.getCodecType().equals(ImageFormat.png()))
                writer.setOutput(stream);
            else
                writer.setOutput(imageOutputStream);
            // Any IOException from rendering or writing is rethrown as IOException2 with its
            // cause.
            writer.write(renderedImage);
        }
        catch (IOException e) {
            throw new IOException2(e.getMessage(), e);
        }
    }

    /**
     * A WMF source with a placeable header reports WMF. A WmfRenderer without one reports EMF, and
     * a non-WMF source reports EMF. A new ImageFormat is built from the chosen format's id.
     */
    @Override public ImageFormat getImageFormat() {
        ImageFormat fmt;
        fmt = ImageFormat.wmf();

        if (source.isWmf())
        {
            if (source instanceof WmfRenderer && !((WmfRenderer)source).hasPlaceableHeader())
                fmt = ImageFormat.emf();
        } else
            fmt = ImageFormat.emf();

        return new ImageFormat(fmt.getFormatId());
    }

    @Override protected int getNativePixelFormat() {
        return source.getRenderFlags();
    }

    @SuppressWarnings("WeakerAccess")
    public void addRecord(MetafileRecord record) {
        source.addRecord(record);
    }

    @SuppressWarnings("WeakerAccess")
    public Metafile getSource() {
        return source;
    }

    @Override public ColorPalette getPalette()
    {
        // Always throws, so a palette is never available from this image.
        throw new ExternalException();
    }
}
