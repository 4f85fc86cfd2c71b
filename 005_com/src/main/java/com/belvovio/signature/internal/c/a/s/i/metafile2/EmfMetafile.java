/*
 * Loads an enhanced metafile from a stream into a merging record list and replays it through an
 * EmfRenderer. The constructor reads the header record first, then reads records until the stream
 * ends or a palette record is added, and derives the pixel bounds from the header frame and device
 * size. Rendering takes two paths: play() walks a fresh iterator in one call, while begin(),
 * playRecord() and finish() let a caller drive playback one record at a time using renderer and
 * iterator state stored by begin(). An EMF+ header record, when the list holds one, changes the
 * type code, the millimetre size and whether scaling is applied.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile2;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.emfmetafile.EmfMetafileReader;
import com.belvovio.signature.internal.c.a.s.i.comment.GdiCommentRecord;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.TextStyle;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.graphics.MetafileRenderer;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.metafile3.EmfHeaderRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile3.PaletteRecord;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.ImageMath;
import com.belvovio.signature.internal.c.a.s.i.records4.SlotHeader;
import com.belvovio.signature.internal.c.a.s.i.records4.SlotStyleRecord;
import com.belvovio.signature.internal.c.a.s.i.records5.MergingRecordIterator;
import com.belvovio.signature.internal.c.a.s.i.records5.MergingRecordList;
import com.belvovio.signature.internal.c.a.s.i.records5.RecordIterator;

import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.InputStream;
import java.util.Iterator;

/**
 * Enhanced metafile (EMF) read from a stream.
 */
public final class EmfMetafile extends Metafile
{
    /**
     * Reads an EMF metafile from the given stream.
     *
     * @param reader The input stream.
     * @throws MetafileException
     */
    public EmfMetafile(InputStream reader) throws MetafileException
    {
        this();
        // Runs after the private constructor, so the base class defaults are set before records
        // and bounds are filled in.
        readRecords(reader);
    }

    private static byte[] headerBytes = null;

    /**
     * Holds the header as root record plus every record read; it is set once by readRecords and
     * shared by all query and playback methods.
     */
    private MergingRecordList records;
    /**
     * Set by begin() and read by playRecord() and finish(); play() uses its own renderer and
     * iterator instead.
     */
    private EmfRenderer renderer;
    private MergingRecordIterator recordIterator;

    private EmfMetafile()
    {
    }

    private void readRecords(InputStream reader) throws MetafileException
    {
        EmfMetafileReader emfMetafileReader = new EmfMetafileReader();
        emfMetafileReader.setStream(reader);

        EmfHeaderRecord header;
        try
        {
            // The cast sits inside the try, so a first record of another type fails the same way
            // as a missing header and becomes the same MetafileException.
            header = (EmfHeaderRecord)emfMetafileReader.readRecord();
            // A positive file size from the header bounds later record sizes; otherwise a 16 MiB
            // limit is used.
            if (header.fileSize > 0)
                emfMetafileReader.setMaxRecordSize(header.fileSize);
            else
            {
                emfMetafileReader.setMaxRecordSize(1024 * 1024 * 16);
            }
        }
        catch (Exception e)
        {
            throw new MetafileException("EMF header not found.");
        }

        records = new MergingRecordList(header);

        Record record;
        // Reads until the reader returns null; a palette record is kept but ends the loop, so
        // nothing after it is loaded.
        while (true)
        {
            record = emfMetafileReader.readRecord();
            if (record == null) break;
            records.add(record);
            if (record instanceof PaletteRecord)
            {
                break;
            }
        }

        // Called once, after all records are added and before the list is queried or iterated.
        records.finalizeRecords();

        // Device size in pixels divided by its size in millimetres, e.g. 1920 px over 320 mm gives
        // 6 pixels per mm.
        final double pixelsPerMmX = header.devicePixels.getWidth() / header.deviceMillimeters.getWidth();
        final double pixelsPerMmY = header.devicePixels.getHeight() / header.deviceMillimeters.getHeight();

        // Frame values are divided by 100 to get millimetres, then scaled to pixels; width and
        // height use the absolute value, add 0.5 and round up, so a frame width of 5000 at 6 px/mm
        // gives 300 + 0.5, rounded up to 301.
        bounds =
            new Rectangle2D.Float((float)(header.frame.getX() / 100 * pixelsPerMmX), (float)(header.frame.getY() / 100 * pixelsPerMmY),
                (float)Math.ceil(Math.abs(header.frame.getWidth()) / 100 * pixelsPerMmX + 0.5),
                (float)Math.ceil(Math.abs(header.frame.getHeight()) / 100 * pixelsPerMmY + 0.5)
            );
    }

    public EmfHeaderRecord getHeader()
    {
        return records.getRootRecord();
    }

    /**
     * Built from the header's own bounds field, not from the pixel bounds computed in readRecords.
     */
    public Rectangle2 getBounds()
    {
        return new Rectangle2(getHeader().bounds.x, getHeader().bounds.y, getHeader().bounds.width, getHeader().bounds.height);
    }

    private AffineTransform getScaleTransform()
    {
        // Scaling applies when there is no EMF+ header (type code 3) or when both resolutions are
        // below the ImageMath limits; otherwise the identity transform is returned.
        boolean hasScale = (getPageCount() == 3 || (getRecordHeight() < ImageMath.getMaxHeightInches() &&
                                                        getRecordWidth() < ImageMath.getMaxWidthInches()));
        if (hasScale)
        {
            EmfHeaderRecord header = getHeader();
            double pixelsPerMmX = header.devicePixels.getWidth() / header.deviceMillimeters.getWidth();
            double pixelsPerMmY = header.devicePixels.getHeight() / header.deviceMillimeters.getHeight();
            float emfWidth = (float)(header.frame.getWidth() / 100 * pixelsPerMmX);
            float emfHeight = (float)(header.frame.getHeight() / 100 * pixelsPerMmY);
            // Maps the unrounded frame size onto the rounded-up bounds, e.g. 301 / 300 gives a
            // scale of about 1.0033.
            return AffineTransform.getScaleInstance(getWidth() / emfWidth, getHeight() / emfHeight);
        }
        else
        {
            return new AffineTransform();
        }
    }

    private EmfRenderer
    createRenderer(com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer graphics,
                   AffineTransform worldTransform)
    {
        AffineTransform scaleTransform = getScaleTransform();
        // With no world transform the scale alone is used; otherwise the caller's transform is
        // changed in place so the scale is applied after it.
        if (worldTransform == null)
        {
            worldTransform = scaleTransform;
        }
        else
        {
            worldTransform.preConcatenate(scaleTransform);
        }
        return new EmfRenderer(graphics, Matrix.wrap(worldTransform));
    }

    /**
     * Gets the style key.
     *
     * @return The style key.
     */
    public int getStyleKey()
    {
        // Only the first comment record decides: a valid one whose first item is a style record
        // gives the key, any other comment ends the scan, and when neither yields a key the header
        // version is returned.
        for (final MetafileRecord record : records.getRecords())
        {
            if (record instanceof GdiCommentRecord)
            {
                final GdiCommentRecord commentRecord = (GdiCommentRecord)record;
                if (commentRecord.isValid() && commentRecord.getItems() != null && !commentRecord.getItems().isEmpty())
                {
                    final SlotHeader item = (SlotHeader)commentRecord.getItems().get(0);
                    if (item instanceof SlotStyleRecord)
                    {
                        final SlotStyleRecord slotRecord = (SlotStyleRecord)item;
                        // The font index is shifted left 12 bits and the color index added, e.g.
                        // font 2 and color 5 give 8192 + 5 = 8197.
                        return (slotRecord.getStyle().getFontIndex() << 4 * 3) + slotRecord.getStyle().getColorIndex();
                    }
                    else
                    {
                        break; // Get default from the header, if the comment is not a style record
                    }
                }
                else
                {
                    break; // Get default from the header, if the comment is not valid
                }
            }
            else
            {
                continue; // Skip records that are not comments.
            }
        }
        return getHeader().version;
    }

    /**
     * Gets the width value of the EMF+ header record, or {@link #getRecordWidth()} when there is none.
     */
    public float getWidthMm()
    {
        SlotStyleRecord record = records.getHeaderRecord();
        if (record != null)
        {
            return record.getColIndex();
        }
        else
        {
            return getRecordWidth();
        }
    }

    /**
     * Gets the height value of the EMF+ header record, or {@link #getRecordHeight()} when there is none.
     */
    public float getHeightMm()
    {
        SlotStyleRecord record = records.getHeaderRecord();
        if (record != null)
        {
            return record.getDepth();
        }
        else
        {
            return getRecordHeight();
        }
    }

    /**
     * Indicates whether the metafile is empty.
     *
     */
    @Override
    public boolean isEmpty()
    {
        // Always reports non-empty, whatever records were read.
        return false;
    }

    /**
     * Gets the metafile type code: 5 or 4 when an EMF+ header record is present, otherwise 3.
     *
     * @return Metafile type code.
     */
    @Override
    public int getPageCount()
    {
        SlotStyleRecord headerRec = records.getHeaderRecord();
        // Metafile.renderImage treats 4 and 5 as EMF and casts to this class to read the
        // millimetre size.
        if (headerRec != null) return headerRec.isFlag0() ? 5 : 4;
        return 3;
    }

    /**
     * Gets the horizontal resolution of the reference device in dots per inch.
     *
     * @return Horizontal resolution.
     */
    @Override
    public float getRecordWidth()
    {
        // Pixels per millimetre times 25.4 gives dots per inch, e.g. 6 px/mm gives 152.4.
        return (float)(getHeader().devicePixels.getWidth() / getHeader().deviceMillimeters.getWidth() * 25.4f);
    }

    /**
     * Gets the vertical resolution of the reference device in dots per inch.
     *
     * @return Vertical resolution.
     */
    @Override
    public float getRecordHeight()
    {
        return (float)(getHeader().devicePixels.getHeight() / getHeader().deviceMillimeters.getHeight() * 25.4f);
    }

    /**
     * Iterates records in this metafile when playing it for rasterization.
     *
     * @param graphics Renderer.
     * @return Iterator.
     */
    @Override
    public Iterator<MetafileRecord> begin(GraphicsRenderer graphics)
    {
        // Must run before playRecord() and finish(), which use the renderer and iterator stored
        // here; no world transform is passed, so only the scale transform applies.
        renderer = createRenderer(graphics, null);
        recordIterator = (MergingRecordIterator)records.recordIterator();
        return recordIterator;
    }

    /**
     * Called on completion of playback for rasterization.
     *
     * @param graphics Renderer.
     */
    @Override
    public void finish(com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer graphics)
    {
        // Flushes output the renderer still holds; begin() must have been called first or renderer
        // is null.
        renderer.renderPending();
    }

    /**
     * Replays a meta-record on rasterization.
     *
     * @param recordNumber Record number.
     * @param record       Low-level record object returned from the {@link #begin} iterator.
     * @param graphics     Renderer instance which called {@link #begin}.
     */
    @Override
    public void playRecord(int recordNumber, MetafileRecord record, com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer graphics)
    {
        // Passes 0 as the record index for every record and the iterator from begin() for error
        // handling.
        renderRecord(record, renderer, recordIterator, 0);
    }

    @Override
    public void play
        (com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer
         renderer, AffineTransform worldTransform)
        throws MetafileException
    {
        // Uses the caller's transform as given, without the scale transform that begin() adds.
        MetafileRenderer emfRenderer = new EmfRenderer(renderer, Matrix.wrap(worldTransform));
        RecordIterator iterator = records.recordIterator();
        int recordIndex = 0;
        try
        {
            int i = 0;
            while (iterator.hasNext())
            {
                // renderRecord turns metafile errors into an unchecked exception and hands any
                // other exception to the iterator.
                renderRecord(iterator.next(), emfRenderer, iterator, i++);
            }
        }
        catch (MetafileException ex)
        {
            throw new MetafileException("Error playing metafile",
                new MetafileException("Error rendering record number " + recordIndex, ex));
        }
        finally
        {
            // Runs even when rendering throws, so output still pending in the renderer is drawn.
            emfRenderer.renderPending();
        }
        // Copies any images the renderer collected into the base class array, one slot per entry.
        if (emfRenderer.imageList != null)
        {
            int scount = emfRenderer.imageList.size();
            metafileRecordsArray = new TextStyle[scount];
            for (int i = 0; i < scount; ++i)
            {
                metafileRecordsArray[i] = emfRenderer.imageList.get(i);
            }
        }
    }

    public java.util.Iterator<MetafileRecord> getRecordIterator()
    {
        // Each call returns a new iterator over the same shared list.
        return records.recordIterator();
    }

    @Override
    public void addRecord(MetafileRecord record)
    {
        // Records cannot be added to a loaded EMF; this always throws.
        throw new NotImplementedException();
    }
}
