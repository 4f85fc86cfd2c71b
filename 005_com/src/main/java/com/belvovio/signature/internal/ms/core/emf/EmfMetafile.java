package com.belvovio.signature.internal.ms.core.emf;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.ms.convert.NotImplementedException;
import com.belvovio.signature.internal.components.shared.ms.convert.io.DataStream;
import com.belvovio.signature.internal.components.shared.ms.core.drawing.imaging.geometry.shapes.RectangleF;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.Arrays;

/**
 This class represents EMF metafile.
 */
public final class EmfMetafile extends Metafile {
    private RenderContext context;
    /**
     Array of records.
     */
    EmfRecord[] records = null;
    /**
     EMF header record.
     */
    EmfHeaderRecord header;
    private static byte[] cachedBytes = null;

    /**
     Initializes new instance of EmfMetafile class.
     */
    private EmfMetafile() {
    }

    /**
     Gets flag to define metafile type.
     @return <c>true</c> if metafile is preformatted (WMF); <c>false</c> if metafile is normalized (EMF).
     */
    @Override
    public boolean isWmf() {
        return false;
    }

    /**
     This method is not supported.
     @param emfElement This argument is ignored.
     */
    @Override
    public void addRecord(EmfElement emfElement) {
        throw new NotImplementedException();
    }

    /**
     Gets the number of records in metafile.
     @return Number of records in metafile.
     */
    @Override
    public int getRecordsCount() {
        return (records == null) ? 0 : records.length;
    }

    /**
     Gets a record by its index.
     @param index Record index.
     @return The record object.
     */
    @Override
    public EmfElement getRecord(int index) {
        // Only the upper bound is checked here. A negative index fails in the array access with
        // ArrayIndexOutOfBoundsException.
        if (index >= getRecordsCount()) throw new ArgumentException2("index out of range");
        return records[index];
    }

    /**
     This property does not make sense in the context of vector graphics and is used within the library for internal purposes only.
     @return Horizontal resolution in dots per inch.
     */
    @Override
    public float getHorizontalResolution() {
        // Pixels per millimeter times 25.4 mm per inch; for example 1920 px over 508 mm gives 96
        // dpi.
        return (float)(((double)getHeader().deviceSize.getWidth() / getHeader().deviceSizeMM.getWidth()) * 25.4f);
    }

    /**
     This property does not make sense in the context of vector graphics and is used within the library for internal purposes only.
     @return Vertical resolution in dots per inch.
     */
    @Override
    public float getVerticalResolution() {
        return (float)(((double)getHeader().deviceSize.getHeight() / getHeader().deviceSizeMM.getHeight()) * 25.4f);
    }

    /**
     Writes metafile to the stream.
     @param stream Stream for writing.
     */
    @Override
    protected void writeTo(DataStream stream) {
        // The first pass sizes the shared write buffer and fills in the header totals.
        int maxSize = 0;
        int totalSize = 0;
        int recordCount = 0;
        for (int i = 0; i < records.length; i++) {
            // Every record takes a multiple of 4 bytes, so a 13-byte record takes 16.
            final int recordSize = BinaryWriter.align32(records[i].getSize());
            if (recordSize > maxSize) {
                maxSize = recordSize;
            }
            totalSize += recordSize;
            recordCount++;
        }

        // Update header
        header.fileSize = totalSize;
        header.recordsCount = recordCount;

        // Four extra bytes let the zero fill below run to recordSize + 4 even for the largest
        // record.
        byte[] buffer = new byte[maxSize + 4];
        for (int i = 0; i < records.length; i++) {
            final EmfRecord record = (EmfRecord)records[i];
            final int recordSize = record.getSize();
            final int recordSizeAligned = BinaryWriter.align32(recordSize);

            BinaryWriter.putDWORD(buffer, 0, record.getId());
            BinaryWriter.putDWORD(buffer, 4, recordSizeAligned);
            // The buffer is reused, so padding bytes are cleared to keep leftovers of an earlier,
            // longer record out of the output.
            if (recordSize < recordSizeAligned)
                Arrays.fill(buffer, recordSize, recordSize + 4, (byte)0);

            // Each record writes its body after the 8-byte type and size and must end exactly at
            // getSize().
            if (record.write(buffer, 8) != recordSize) {
                throw new AssertionError("Internal error: EMF record size does not match actual number of bytes written.");
            }
            stream.write(buffer, 0, recordSizeAligned);
        }
    }

    /**
     Gets the bounds rectangle of the metafile.
     @return The bounds rectangle of the metafile.
     */
    @Override
    public RectangleF getBoundsRect() {
        return new RectangleF(header.bounds.x, header.bounds.y, header.bounds.width, header.bounds.height);
    }

    /**
     Gets the EMF file header.
     @return The EMF header.
     */
    public EmfHeaderRecord getHeader() {
        return this.header;
    }

    @Override
    public void beforePlayRecord(Graphics2D g) {
        // The context lives from beforePlayRecord to afterPlayRecord, and playRecord(int, ...)
        // needs it to exist first.
        context = new RenderContext(g);
    }

    @Override
    public void afterPlayRecord(Graphics2D g) {
        context.release();
    }

    @Override
    public void playRecord(int recordIndex, EmfElement emfElement, Graphics2D g) {
        try {
            EmfRecord rec = (EmfRecord)emfElement;
            rec.playRecord(context, this, recordIndex);
        }
        catch (RenderException ex) {
            // The context is released before the error is rethrown, wrapped with the failing
            // record index.
            context.release();
            throw new InvalidOperationException2("Error playing metafile",
                    new RenderException("Error rendering record number " + recordIndex, ex));
        }
    }

    /**
     Renders (plays) metafile on the specified graphics surface.
     Does <b>not</b> clear the destination surface with the background color
     of the metafile.
     @param g Specifies the destination graphics surface.
     */
    @Override
    public void playMetafile(Graphics2D g) throws RenderException {
        RenderContext ctx = new RenderContext(g);
        // Declared outside the loop so the catch can report the index of the failing record.
        int i = 0;
        int cnt = records.length;
        try {
            for (i = 0; i < cnt; i++)
                records[i].playRecord(ctx, this, i);
        }
        catch (RenderException e) {
            ctx.release();
            throw new RenderException("Error playing metafile", new RenderException("Error rendering record number "
                    + i, e));
        }
        // Rendered elements are copied into the metafile only after a successful playback, and
        // only if the context collected any.
        ctx.release();
        if (ctx.renderedElements != null) {
            int count = ctx.renderedElements.size();
            renderedElements = new RenderedElement[count];
            for (int j = 0; j < count; j++) {
                renderedElements[j] = (RenderedElement)ctx.renderedElements.get(j);
            }
        }
    }

    /**
     Renders (plays) metafile on the specified graphics surface with the
     specified world transform. Does <b>not</b> clear the destination
     surface with the background color of the metafile.
     @param g Specifies the destination graphics surface.
     @param xform Specifies the world transform.
     */
    @Override
    public void playMetafile(Graphics2D g, AffineTransform xform) throws RenderException {
        if (xform == null) { // NO TRANSFORM SPECIFIED
            playMetafile(g);
        }
        else {
            AffineTransform old_xform = g.getTransform();
            AffineTransform new_xform = old_xform == null ? new AffineTransform() : (AffineTransform)old_xform.clone();
            // Concatenation applies xform to metafile coordinates first, then the existing surface
            // transform.
            new_xform.concatenate(xform);
            g.setTransform(new_xform);
            playMetafile(g);
            // The caller's transform is restored after playback.
            g.setTransform(old_xform);
        }
    }
}
