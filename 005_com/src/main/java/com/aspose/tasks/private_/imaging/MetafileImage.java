/*
 * Wraps a parsed WMF or EMF metafile, held as ProcessOptions, as a BaseImage: size, bounds,
 * resolution and flags come from the metafile, records can be enumerated, added or written to a
 * Graphics, and the picture can be drawn with a transform. A NativeImage view is built once on
 * first request and reused. metafile.isWmf() selects the WMF or EMF path, and those paths cast the
 * metafile to WmfMetafile or EmfMetafile. Saving requires canSave to be true and writes to
 * outputStream.
 */
package com.aspose.tasks.private_.imaging;

import com.aspose.tasks.private_.codecs.CodecException;
import com.aspose.tasks.private_.collections.IEnumerator;
import com.aspose.tasks.private_.drawing2.BaseImage;
import com.aspose.tasks.private_.drawing2.Graphics;
import com.aspose.tasks.private_.drawing2.RectangleF;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.errors2.NotSupportedException;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.interop.ExternalException;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.metafiles.Codec;
import com.aspose.tasks.private_.metafiles.EmfMetafile;
import com.aspose.tasks.private_.metafiles.ProcessOptions;
import com.aspose.tasks.private_.metafiles.WmfMetafile;

import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MetafileImage extends BaseImage
{
    /**
     * Package-visible and false by default; save refuses to run unless it is set.
     */
    boolean canSave = false;
    private ProcessOptions metafile;
    private Stream outputStream;
    /**
     * Filled on the first getNativeImage call and kept for the object's life.
     */
    private NativeImage cachedInfo = null;

    private MetafileImage(ProcessOptions image)
    {
        // Used by deepClone; the new object starts with canSave false and no cached NativeImage.
        this.metafile = image;
    }

    public MetafileImage(Stream s)
    {
        // A null stream fails with ArgumentException2, an empty one with ExternalException, and a
        // parse failure is rethrown as ArgumentException2 keeping the ParsingException as cause.
        if (s == null)
        {
            throw new ArgumentException2("stream");
        }
        if (s.getLength() == 0)
        {
            throw new ExternalException("stream");
        }
        try
        {
            this.metafile = ProcessOptions.fromStream(s.toInputStream());
        }
        catch (ParsingException pe)
        {
            throw new ArgumentException2(pe.getMessage(), pe);
        }
    }

    @Override
    public NativeImage getNativeImage()
    {
        if (this.cachedInfo == null)
        {
            FrameDimension frameDim = FrameDimension.Resolution();
            // For WMF both axes take WmfMetafile.getResolution(); for EMF they use the horizontal
            // and vertical resolutions reported below, and the frame dimension is always
            // Resolution.
            ImageFormat format = this.metafile.isWmf() ? ImageFormat.wmf() : ImageFormat.emf();
            this.cachedInfo = new NativeImage((Image)this.metafile.getAwtImage(), null, format,
                    this.metafile.isWmf() ? ((WmfMetafile)this.metafile).getResolution() : getHorizontalResolution(),
                    this.metafile.isWmf() ? ((WmfMetafile)this.metafile).getResolution() : getVerticalResolution(),
                    frameDim);
        }

        return this.cachedInfo;
    }

    @Override
    public int getHeight()
    {
        return this.metafile.getHeight();
    }

    @Override
    public int getWidth()
    {
        return this.metafile.getWidth();
    }

    @Override
    public RectangleF getBounds(int[] pageUnit)
    {
        // pageUnit is not read; left and top come from the metafile and the size from getWidth and
        // getHeight.
        return new RectangleF(this.metafile.getLeft(), this.metafile.getTop(), getWidth(), getHeight());
    }

    @Override
    public float getHorizontalResolution()
    {
        return this.metafile.getHorizontalResolution();
    }

    @Override
    public float getVerticalResolution()
    {
        return this.metafile.getVerticalResolution();
    }

    public IEnumerator<Codec> enumerateRecords(Graphics h)
    {
        // The returned enumerator requires hasNext before a record is read; see RecordIterator.
        Iterator<Codec> iter = this.metafile.iterateRecords(h);
        return new RecordIterator(iter);
    }

    public void writeRecords(Graphics h)
    {
        this.metafile.writeRecords(h);
    }

    public void addTypedRecord(int recordType, Codec codec, Graphics h)
    {
        // The stated type must equal the codec's own record type, else ArgumentException2 is
        // thrown before the metafile is touched.
        if (recordType != codec.getRecordType())
        {
            throw new ArgumentException2("wrong record type");
        }

        this.metafile.addRecord(recordType, codec, h);
    }

    public void drawTo(Graphics h, AffineTransform affineTransform)
    {
        try
        {
            this.metafile.draw(h, affineTransform);
        }
        catch (ParsingException e)
        {
            // Only the parse error's message is carried into the ArgumentException2.
            throw new ArgumentException2(e.getMessage());
        }
    }

    @Override
    public Object deepClone()
    {
        return new MetafileImage((ProcessOptions)this.metafile.clone());
    }

    @Override
    public ImageFormat getRawFormat()
    {
        // WMF is the default; EMF is chosen when the metafile is not WMF, or is a WmfMetafile
        // whose isWmfFormat is false. The result is a fresh unnamed ImageFormat, equal to the
        // shared one by id.
        ImageFormat imageFormat = ImageFormat.wmf();
        if (this.metafile.isWmf())
        {
            if (this.metafile instanceof WmfMetafile)
            {
                if (!((WmfMetafile)this.metafile).isWmfFormat())
                {
                    imageFormat = ImageFormat.emf();
                }
            }
        }
        else
        {
            imageFormat = ImageFormat.emf();
        }
        return new ImageFormat(imageFormat.getGuid());
    }

    public void save()
    {
        // Without canSave the call throws ArgumentException2 and writes nothing.
        if (this.canSave)
        {
            if (this.metafile.isWmf())
            {
                WmfMetafile wmfMetafile = (WmfMetafile)this.metafile;
                try
                {
                    wmfMetafile.save(outputStream);
                    outputStream.close();
                }
                catch (IOException e)
                {
                    // An IOException from either branch is rethrown as CodecException with the
                    // original as cause.
                    throw new CodecException(e.getMessage(), e);
                }
            }
            else
            {
                EmfMetafile emf = (EmfMetafile)this.metafile;
                try
                {
                    emf.save(outputStream);
                }
                catch (IOException e)
                {
                    outputStream.close();
                    throw new CodecException(e.getMessage(), e);
                }
            }
        }
        else
        {
            throw new ArgumentException2("Unable to save memory metafile.");
        }
    }

    @Override
    protected int getFlags()
    {
        return this.metafile.getFlags();
    }

    public void addRecord(Codec codec)
    {
        this.metafile.addRecord(codec);
    }

    public ProcessOptions getMetafile()
    {
        return this.metafile;
    }

    /**
     * Adapts a plain Iterator to IEnumerator with stricter rules: hasNext marks the enumeration as
     * started, nextRecord before that fails, reading past the end fails with
     * InvalidOperationException2 instead of NoSuchElementException, and remove is not supported.
     */
    private static class RecordIterator implements IEnumerator
    {
        private Iterator<Codec> iterator;
        private boolean started = false;

        public RecordIterator(Iterator<Codec> iterator)
        {
            this.iterator = iterator;
        }

        public Codec nextRecord()
        {
            if (!started)
            {
                throw new InvalidOperationException2("Enumeration has not started.");
            }
            try
            {
                return this.iterator.next();
            }
            catch (NoSuchElementException e)
            {
                throw new InvalidOperationException2("Enumeration has already ended");
            }
        }

        @Override
        public boolean hasNext()
        {
            // Set before delegating, so a call that returns false still counts as starting.
            started = true;
            return this.iterator.hasNext();
        }

        @Override
        public void remove()
        {
            throw new NotSupportedException("");
        }

        @Override
        public Object next()
        {
            // Same checks as nextRecord, with the record returned as Object.
            return nextRecord();
        }
    }
}
