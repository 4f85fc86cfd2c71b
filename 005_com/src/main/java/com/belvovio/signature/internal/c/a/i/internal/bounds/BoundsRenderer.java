/*
 * Walks a WMF metafile's records in either drawing mode or bounds-only mode, sending each record
 * to a handler looked up by its type and passing itself as the context. Records come from the
 * cached list or, when the file is not cached, from a reader over the data stream that is rewound
 * afterwards. Handlers grow one shared bounds box through includePoint and includeRect, and the
 * first inclusion after a pass starts resets that box. Embedded enhanced-metafile comments are
 * gathered into a buffer across records; when the buffer is played, the loaded metafile's rendered
 * root group replaces the canvas path group.
 */
package com.belvovio.signature.internal.c.a.i.internal.bounds;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.bundled.graphics.imaging.fileformats.emf.EmfRecordList;
import com.belvovio.signature.internal.bundled.graphics.imaging.fileformats.emf.MetafileBase;
import com.belvovio.signature.internal.drawing.fileformats.wmf.WmfImage;
import com.belvovio.signature.internal.fileformats.wmf.objects.EscapeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.escaperecords.EnhancedMetafileComment;
import com.belvovio.signature.internal.imageloadoptions.MetafileLoadOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.RenderModeOptions;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.buffers.FixedBuffer;
import com.belvovio.signature.internal.c.a.i.internal.bytes.StreamAllocator;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RectConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfrender.EmfDrawingRecorder;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.geometry.BezierPoint;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.geometry.ImageRect;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.geometry.MarkerOrientation;
import com.belvovio.signature.internal.c.a.i.internal.readers.MetafileReader;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.wmfrender.RecordRenderer;

public class BoundsRenderer implements BoundsRenderContext {
    private final WmfImage metafile;
    /**
     * Running box, in canvas-transformed coordinates, that the include methods grow. Only the
     * first inclusion of a pass resets it, so a pass that includes nothing leaves the previous
     * values in place.
     */
    private ImageRect bounds = new ImageRect();
    /**
     * Set true at the start of each pass. The next point or rectangle included then overwrites the
     * box instead of growing it, and clears the flag.
     */
    private boolean firstRecord;
    /**
     * Collects embedded metafile data across consecutive comment records; it is null when no
     * embedded file is being gathered.
     */
    private FixedBuffer enhancedBuffer = null;
    /**
     * Set after an embedded metafile plays in mode 1 or 3. The record loops break on it only after
     * a record has been passed to a handler.
     */
    private boolean stopRequested = false;
    private int renderMode;
    private EmfDrawingRecorder canvas;

    public Rectangle2 getBounds() {
        // Returns a new rectangle on each call, with every edge value passed through
        // MathUtils.round and then through TypeHelper.roundTo with 14.
        return new Rectangle2(
            TypeHelper.roundTo(MathUtils.round(bounds.getX()), 14),
            TypeHelper.roundTo(MathUtils.round(bounds.getY()), 14),
            TypeHelper.roundTo(MathUtils.round(bounds.getWidth()), 14),
            TypeHelper.roundTo(MathUtils.round(bounds.getHeight()), 14));
    }

    public BoundsRenderer(WmfImage metafile, EmfDrawingRecorder canvas, int renderMode) {
        this.metafile = metafile;
        setCanvas(canvas);
        setRenderMode(renderMode);
    }

    public BoundsRenderer(WmfImage metafile, EmfDrawingRecorder canvas) {
        this(metafile, canvas, 0);
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(int value) {
        renderMode = value;
    }

    private void renderEnumerated(EmfRecordList records, boolean boundsOnly) {
        // Marking the pass start makes the first included point or rectangle replace whatever box
        // an earlier pass left.
        firstRecord = true;
        for (final WmfRecord record : (Iterable<WmfRecord>) records) {
            // handle escape records
            if (handleEscapeRecord(record, boundsOnly))
                continue;

            // render mode 1 does not render records directly
            if (getRenderMode() == 1)
                continue;

            // handle record
            final RecordRenderer objRenderer = RecordHandlerRegistry.getHandler(record);
            // Outside render mode 1, every record that is not consumed as an escape record goes to
            // the handler registered for its type. That handler may throw if it gets a record of
            // the wrong type.
            objRenderer.render(record, boundsOnly, this);

            // This check is reached only for records passed to a handler. In mode 1 it is never
            // reached, so the loop runs to the end; in other modes a stop set during playback
            // breaks the loop after the next dispatched record.
            if (stopRequested)
                break;
        }
    }

    private void renderStream(OffsetStream stream, boolean boundsOnly) {
        firstRecord = true;
        // Reads from the offset stream's underlying base stream; the start mark set here is where
        // the reset at the end returns to.
        final MetafileReader reader = new MetafileReader(stream.getBaseStream());
        reader.markRecordsStart();
        while (!reader.isEndOfRecords()) {
            WmfRecord record;
            // Records that the reader returns as null are skipped, and reading continues until the
            // end of the records.
            if (((record = reader.readNextRecord()) == null))
                continue;

            // handle escape records
            if (handleEscapeRecord(record, boundsOnly))
                continue;

            // render mode 1 does not render records directly
            if (getRenderMode() == 1)
                continue;

            final RecordRenderer handler = RecordHandlerRegistry.getHandler(record);
            handler.render(record, boundsOnly, this);

            if (stopRequested)
                break;
        }

        // Rewinds to the marked start so a later render or renderBounds pass can read the stream
        // again. This step does not run if a handler throws.
        reader.resetToRecordsStart();
    }

    @Override
    public EmfDrawingRecorder getCanvas() {
        return canvas;
    }

    public void setCanvas(EmfDrawingRecorder value) {
        canvas = value;
    }

    public void render() {
        // Seeds the canvas state before drawing. The transform comes from the location of the
        // header bounds, and the window and viewport extents are both set to the header size.
        getCanvas().getState().setTransform(
            PointConverter.toGraphicsPoint(metafile.getData().getHeader().getBounds().getLocation().copy()).toMatrix());

        getCanvas().getState().setWindowExtent(
            new MarkerOrientation(metafile.getData().getHeader().getSize().getWidth(),
                metafile.getData().getHeader().getSize().getHeight()));

        getCanvas().getState().setViewportExtent(
            new MarkerOrientation(metafile.getData().getHeader().getSize().getWidth(),
                metafile.getData().getHeader().getSize().getHeight()));

        // The map mode is 8 for high-quality data and 1 otherwise; a map mode record later in the
        // file replaces it through SetMapModeHandler.
        getCanvas().getState().setMapMode(metafile.getData().isHighQuality() ? 8 : 1);

        // Clearing the stop flag first keeps a stop left over from an earlier pass from ending
        // this pass after its first dispatched record.
        stopRequested = false;
        if (metafile.isCached()) {
            renderEnumerated(metafile.getRecords(), false);
        } else {
            renderStream(metafile.getDataStream(), false);
        }
    }

    public Rectangle2 renderBounds() {
        // Unlike render, this pass leaves the canvas transform and extents as they are, so points
        // are mapped with whatever state the canvas already holds.
        stopRequested = false;
        if (metafile.isCached()) {
            renderEnumerated(metafile.getRecords(), true);
        } else {
            renderStream(metafile.getDataStream(), true);
        }

        // If no handler included anything, this returns the box left by the previous pass, or the
        // box as it was first constructed.
        return getBounds();
    }

    @Override
    public void includePoint(Point2 p) {
        // Maps the point through the canvas state's current transform before growing the box, so
        // the bounds are kept in transformed coordinates.
        final BezierPoint pt = getCanvas().getState().getTransform().transform(new BezierPoint(p.getX(), p.getY()))
            .convert().convert();
        expandBounds(pt);
    }

    /**
     * Grows the box to contain the point. The min edges move first, so the width and height below
     * are measured from the updated origin; for example, with the origin at x 2 and a point at x
     * 10 beyond the right edge, the width becomes 8.
     */
    public void expandBounds(BezierPoint pt) {
        if (firstRecord) {
            bounds.setMinX(pt.getX());
            bounds.setMinY(pt.getY());
            bounds.setWidth(0.0f);
            bounds.setHeight(0.0f);
            firstRecord = false;
            return;
        }

        if (pt.getX() < bounds.getMinX())
            bounds.setMinX(pt.getX());

        if (pt.getY() < bounds.getMinY())
            bounds.setMinY(pt.getY());

        if (pt.getX() > bounds.getMaxX())
            bounds.setWidth(pt.getX() - bounds.getX());

        if (pt.getY() > bounds.getMaxY())
            bounds.setHeight(pt.getY() - bounds.getY());
    }

    @Override
    public void includeRect(Rectangle2 drawingRect) {
        final ImageRect srcRect = getCanvas().getState().getTransform()
            .transformRect(ImageRect.fromRectangle(RectConverter.toRectangle(drawingRect)));

        // The rectangle's origin corner is treated like a point first: on the first inclusion it
        // resets the box, and otherwise it grows the box.
        if (firstRecord) {
            bounds.setMinX(srcRect.getX());
            bounds.setMinY(srcRect.getY());
            bounds.setWidth(0.0f);
            bounds.setHeight(0.0f);
            firstRecord = false;
        } else {
            if (srcRect.getX() < bounds.getMinX())
                bounds.setMinX(srcRect.getX());

            if (srcRect.getY() < bounds.getMinY())
                bounds.setMinY(srcRect.getY());

            if (srcRect.getX() > bounds.getMaxX())
                bounds.setWidth(srcRect.getX() - bounds.getX());

            if (srcRect.getY() > bounds.getMaxY())
                bounds.setHeight(srcRect.getY() - bounds.getY());
        }

        // The opposite corner then extends the box. These two min-edge checks can only be true
        // when the transformed rectangle's max corner lies left of or above its own origin.
        if (srcRect.getMaxX() < bounds.getMinX())
            bounds.setMinX(srcRect.getMaxX());

        if (srcRect.getMaxY() < bounds.getMinY())
            bounds.setMinY(srcRect.getMaxY());

        if (srcRect.getMaxX() > bounds.getMaxX())
            bounds.setWidth(srcRect.getMaxX() - bounds.getX());

        if (srcRect.getMaxY() > bounds.getMaxY())
            bounds.setHeight(srcRect.getMaxY() - bounds.getY());
    }

    /**
     * Returns true when the record is consumed here and must not go to a handler.
     * Enhanced-metafile comments are always consumed, but they are buffered only when drawing,
     * when the comment is checked and when the mode is not 0, so in a bounds pass they add nothing
     * to the box.
     */
    private boolean handleEscapeRecord(WmfRecord record, boolean boundsOnly) {
        boolean handled = true;

        final EscapeRecord escapeRecord = TypeHelper.tryCast(record, EscapeRecord.class);
        final EnhancedMetafileComment fileComment = TypeHelper.tryCast(
            escapeRecord != null ?
                escapeRecord.getEscapeData() :
                null,
            EnhancedMetafileComment.class);

        if (fileComment != null) {
            // embedded metafile data is collected and played once the buffer is complete
            if (!boundsOnly && fileComment.getChecked() && getRenderMode() != 0) {
                if (enhancedBuffer != null) {
                    if (enhancedBuffer.write(fileComment.getEnhancedMetafileData())) {
                        flushEnhancedBuffer();
                    }
                } else {
                    // The first comment sizes the buffer from its declared data size. A true
                    // result from write triggers playback and clears the buffer for the next
                    // embedded file.
                    enhancedBuffer = new FixedBuffer(fileComment.getEnhancedMetafileDataSize());
                    if (enhancedBuffer.write(fileComment.getEnhancedMetafileData())) {
                        flushEnhancedBuffer();
                    }
                }
            }
        } else if (enhancedBuffer != null) {
            // Any other record that arrives while data is still buffered plays what has been
            // buffered so far. That record is then reported as handled, so it is not passed to its
            // own handler.
            flushEnhancedBuffer();
        } else
            handled = false;

        return handled;
    }

    private void clearEnhancedBuffer() {
        enhancedBuffer = null;
    }

    private void flushEnhancedBuffer() {
        // Playback runs before the clear because it reads the buffer. Runtime exceptions are
        // caught inside playback, so the buffer is still cleared when playback fails that way.
        playEnhancedBuffer();
        clearEnhancedBuffer();
    }

    private void playEnhancedBuffer() {
        try {
            // render the buffered metafile
            final OffsetStream bufferStream = StreamAllocator.allocateDefault(enhancedBuffer.getBuffer().length);
            try {
                bufferStream.write(enhancedBuffer.getBuffer(), 0, enhancedBuffer.getBuffer().length);
                bufferStream.setPosition(0);
                // This local is the embedded file, not the metafile field of the same name. If the
                // loaded image is not a MetafileBase, the cast throws ClassCastException, which
                // the outer catch reports, leaving the canvas and the stop flag unchanged.
                final MetafileBase metafile = (MetafileBase) ((RasterImage.load(bufferStream.getBaseStream(),
                    new MetafileLoadOptions(true))));
                try {
                    final RenderModeOptions options = new RenderModeOptions();
                    // The embedded file is rendered with default options, and its root group
                    // replaces the canvas path group.
                    getCanvas().setPathGroup(metafile.render(options).getRootGroup());

                    // Only modes 3 and 1 ask the record loop to stop after an embedded file plays.
                    stopRequested = getRenderMode() == 3 || getRenderMode() == 1;
                } finally {
                    if (metafile != null)
                        metafile.close();
                }
            } finally {
                bufferStream.close();
            }
        }
        // skip render errors
        catch (final RuntimeException ex) {
            // Reported exceptions are not rethrown, so a failing embedded file does not end the
            // pass.
            Check.reportException(ex);
        }
    }
}
