package com.belvovio.signature.internal.c.a.s.i.metafile2;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.Marker;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.TextStyle;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.hints.RenderingKey;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.graphics.MetafileRenderer;
import com.belvovio.signature.internal.c.a.s.i.records5.RecordIterator;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Stores render state and related meta-image records.
 */
public abstract class Metafile implements Cloneable
{
    /**
     * Custom rendering hint key.
     */
    public static java.awt.RenderingHints.Key DEFAULT_HINT_KEY =
        new RenderingKey(3, "");

    // Rendering options and hints.
    protected RenderingHints renderingHints = null;

    /**
     * Frame rectangle in device pixels. The subclass must set it while loading, because the
     * getters read it without a null check.
     */
    protected java.awt.geom.Rectangle2D.Float bounds;
    protected TextStyle[] metafileRecordsArray = null;
    protected int drawFlags;
    protected int maxRecordLength;
    protected Color backgroundColor;
    protected Marker[] markers = null;
    /**
     * The default equals the opaque pixel format code that renderImage uses.
     */
    protected int renderFlags = 139273;

    protected Metafile()
    {
        drawFlags = 0;
        maxRecordLength = 10000000;
    }

    /**
     * Creates a new Metafile instance of a given stream.
     */

    public static Metafile load(InputStream reader) throws MetafileException
    {
        // Read type information
        InputStream bs = new BufferedInputStream(reader, 68);
        // The buffer size of 68 is above the mark limit of 64, so reading the 64 header bytes
        // keeps the mark valid. reset then rewinds, and the chosen reader sees the header again.
        bs.mark(64);
        byte[] header = new byte[64];
        try
        {
            // A short stream is not an error here: the unread tail of header stays zero, and
            // detection then ends in "Unknown format."
            readHeader(bs, header);
            bs.reset();
        }
        catch (Exception tt)
        {
            throw new MetafileException("Internal error.", tt);
        }
        // EMF needs record type 1 in the first little-endian int and the signature value at offset
        // 0x28.
        if (LittleEndianUtil.readInt(header, 0) == 1 && LittleEndianUtil.readInt(header, 0x28) == 0x464d4520)
        {
            try
            {
                return new EmfMetafile(bs);
            }
            catch (Exception ex)
            {
                throw new MetafileException("Error reading EMF metafile.", ex);
            }
        }

        // WMF is accepted when the first signed short is in 1-8, or equals the placeable key.
        short aldusCheck = LittleEndianUtil.readShort(header, 0);
        if (aldusCheck > 0 && aldusCheck <= 8 ||
                (aldusCheck == -12841)) // -12841 is 0xCDD7 as a signed short, the low word of the placeable WMF key
        {
            try
            {
                return new WmfRenderer(bs);
            }
            catch (Exception ex)
            {
                throw new MetafileException("Error reading WMF metafile.", ex);
            }
        }

        throw new MetafileException("Unknown format.");
    }

    private static int readHeader(InputStream reader, byte[] header) throws IOException
    {
        return readBytes(reader, header, 0, header.length);
    }

    /**
     * Loops until length bytes are read or read returns 0 or -1. It returns the number actually
     * read, which may be less than length. readCount starts at 1 so the loop runs at least once.
     */
    private static int readBytes(InputStream reader, byte[] buffer, int offset, int length) throws IOException
    {
        int readed = 0, readCount = 1;
        while (length > 0 && readCount > 0)
        {
            readCount = reader.read(buffer, offset, length);
            if (readCount < 0) readCount = 0;
            readed += readCount;
            length -= readCount;
            offset += readCount;
        }
        return readed;
    }

    /**
     * Indicates whether the metafile is empty.
     */
    public abstract boolean isEmpty();

    /**
     * Gets the metafile type code.
     */
    public abstract int getPageCount();

    /**
     * Gets the horizontal resolution in dots per inch.
     */
    public abstract float getRecordWidth();

    /**
     * Gets the vertical resolution in dots per inch.
     */
    public abstract float getRecordHeight();

    /**
     * Gets the x-coordinate of the metafile bounds.
     */
    public float getX()
    {
        return bounds.x;
    }

    public float getY()
    {
        return bounds.y;
    }

    /**
     * Truncates rather than rounds: 840.9 gives 840.
     */
    public int getWidth()
    {
        return (int)bounds.width;
    }

    /**
     * Gets the height of the metafile bounds, truncated to an int.
     */
    public int getHeight()
    {
        return (int)bounds.height;
    }

    /**
     * Gets the bounds of the frame of the metafile given in a Rectangle2D.Float.
     */
    public java.awt.geom.Rectangle2D.Float getBoundsFloat()
    {
        return bounds;
    }

    /**
     * Begins iterating the array of  meta-image records.
     * Descendant classes may record playback command objects to be played against a renderer on raster conversion.
     *
     * @param graphics Renderer instance.
     * @return Iterator.
     */
    public abstract Iterator<MetafileRecord> begin(GraphicsRenderer graphics);

    /**
     * Called on completion of playback for rasterization.
     *
     * @param graphics Renderer.
     */
    public abstract void finish(GraphicsRenderer graphics);

    /**
     * Replays a meta-image record's command for rasterization.
     *
     * @param recordNumber Record number.
     * @param record       Low-level record object returned from the {@link #begin} iterator.
     * @param graphics     Renderer instance which called {@link #begin}.
     */
    public abstract void playRecord(int recordNumber,
        MetafileRecord record,
        GraphicsRenderer graphics);

    /**
     * Plays the metafile with the given world transform.
     *
     * @throws MetafileException
     */
    public abstract void play(GraphicsRenderer renderer, AffineTransform worldTransform) throws MetafileException;

    /**
     * Adds a record.
     */
    public abstract void addRecord(MetafileRecord record);

    /**
     * Renders a single meta-record; errors other than metafile errors are passed to the iterator.
     */
    protected void renderRecord(MetafileRecord record, MetafileRenderer renderer, RecordIterator iterator,
                                int recordIndex)
    {
        // A MetafileException flushes pending output and aborts playback as an unchecked
        // InvalidOperationException2. Other exceptions go to iterator.handleError, and the play
        // loop continues unless that call throws.
        try
        {
            record.render(renderer, this, recordIndex);
        }
        catch (MetafileException exp)
        {
            renderer.renderPending();
            throw new InvalidOperationException2("Error playing metafile",
                new MetafileException("Error rendering record number " + record.getRecordNumber(), exp));
        }
        catch (Exception exp)
        {
            iterator.handleError(exp);
        }
    }

    public RenderedImage toRenderedImage()
    {
        Rectangle2D.Float bounds = getBoundsFloat();

        FloatRectangle from = new FloatRectangle(getX(), getY(), getWidth(), getHeight());
        PointF p0 = new PointF(0,                0),
                   p1 = new PointF((float)bounds.getWidth(), 0),
                   p2 = new PointF(0,            (float)bounds.getHeight());

        Matrix matrix = new Matrix(from, new PointF[] { p0, p1, p2 });

        // The image size rounds the float bounds (840.5 gives 841), while from uses the truncated
        // int sizes.
        RenderedImage image = renderImage(Math.round(bounds.width), Math.round(bounds.height), null, matrix.getTransform());

        return image;
    }

    private RenderedImage renderImage(int width, int height,
        RenderingHints graphics2DAttributes, AffineTransform transform)
    {
        // Instance hints are added first and the caller's hints second, so the caller's win. The
        // interpolation and text-antialiasing settings below then override both.
        RenderingHints hints = new java.awt.RenderingHints(new HashMap());
        if (renderingHints != null)
            hints.add(renderingHints);
        if (graphics2DAttributes != null)
            hints.add(graphics2DAttributes);

        Color backColor = this.backgroundColor;
        // Only a fully opaque background picks the opaque format code. A null or translucent
        // background picks the transparent one.
        boolean transparent = backColor == null || backColor.getAlpha() < 255;
        int pixelFormat = transparent ? 2498570 : 139273;

        RasterBitmap bitmap = new RasterBitmap(width, height, pixelFormat);
        int pageCount = getPageCount();
        if (pageCount == 4 || pageCount == 5) // is EMF
        {
            EmfMetafile emfImage = (EmfMetafile)this;
            bitmap.setDimensions(emfImage.getWidthMm(), emfImage.getHeightMm());
        }
        BufferedImage image = bitmap.getBufferedImage();

        GraphicsRenderer renderer = GraphicsRenderer.create(bitmap);
        Graphics2D g = renderer.getGraphics2();

        g.addRenderingHints(hints);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT);

        try
        {
            Composite oldComposite = g.getComposite();

            // Clear makes every pixel fully transparent. The fill reaches one pixel past each edge
            // so no border pixel is missed.
            g.setComposite(AlphaComposite.Clear);
            g.fillRect(-1, -1, width + 2, height + 2);

            if (backColor != null && backColor.getAlpha() > 0)
            {
                g.setComposite(AlphaComposite.SrcOver);
                g.setPaint(backColor);
                g.fillRect(-1, -1, width + 2, height + 2);
            }
            // The original composite is restored before play so records draw with the renderer's
            // own composite.
            g.setComposite(oldComposite);

            play(renderer, transform);
        }
        catch (MetafileException exp)
        {
            // A MetafileException from play yields null instead of an image, so callers must check
            // for null.
            return null;
        }

        // The new image shares the raster and carries the pixel format, bits per pixel and DPI as
        // properties.
        image = addMetadata(image, pixelFormat);
        return image;
    }

    private BufferedImage addMetadata(BufferedImage image, int pixelFormat)
    {
        Hashtable<String, Object> metadata = new Hashtable<String, Object>();
        metadata.put("pixelFormat", pixelFormat);
        metadata.put("bitspPixel", image.getColorModel().getPixelSize());

        metadata.put("dpiX", getRecordWidth());
        metadata.put("dpiY", getRecordHeight());
        BufferedImage newImage = new BufferedImage
            (image.getColorModel(),
                image.getRaster(),
                image.isAlphaPremultiplied(),
                metadata);
        return newImage;
    }

    /**
     * Sets render flags.
     *
     * @param flags
     */
    public void setRenderFlags(int flags)
    {
        this.renderFlags = flags;
    }

    /**
     * Gets the current renderer flags.
     *
     * @return Current render flags.
     */
    public int getRenderFlags()
    {
        return renderFlags;
    }

    @Override
    public Object clone()
    {
        Metafile b1 = null;
        try
        {
            // This class implements Cloneable, so the catch cannot run. The copy is shallow:
            // bounds and the arrays stay shared, and only renderingHints is copied.
            b1 = (Metafile)super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        if (renderingHints != null)
        {
            b1.renderingHints = (RenderingHints)b1.renderingHints.clone();
        }
        return b1;

    }

}
