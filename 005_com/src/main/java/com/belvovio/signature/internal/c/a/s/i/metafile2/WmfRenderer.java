/*
 * Loads a WMF stream into a record collection and answers the Metafile queries for size,
 * resolution and playback through one of two strategies chosen at load time. When the metafile has
 * no placeable header but carries an embedded EMF, the strategy calls go to that EMF; otherwise
 * the records are replayed here through a RecordingGraphics context set up over the page
 * rectangle. Bounds are computed lazily on first use, from the placeable header, from the
 * picture's mapping mode and extent, or by measuring a playback into a BoundsRecorder. They are
 * then converted between logical units and 96-dpi frame units through scale. Step-wise playback
 * needs beginPlayback, then playRecord for each record, then endPlayback, because these calls
 * share the stored context and iterator.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile2;

import com.belvovio.signature.internal.core.api.shared.imaging.codec.GraphicsRenderer;
import com.belvovio.signature.internal.core.api.shared.imaging.display.ScreenInfo;
import com.belvovio.signature.internal.core.api.shared.imaging.emfrecords.SetWindowExtExRecord;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.graphics.RecordingGraphics;
import com.belvovio.signature.internal.c.a.s.i.wmf.WmfHeader;
import com.belvovio.signature.internal.c.a.s.i.wmf.WmfPlaceableHeader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.core.api.shared.imaging.measure.BoundsRecorder;
import com.belvovio.signature.internal.core.api.shared.imaging.rawrecords.RawRecord;
import com.belvovio.signature.internal.c.a.s.i.f5.WmfReader;
import com.belvovio.signature.internal.c.a.s.i.records5.RecordCollection;
import com.belvovio.signature.internal.c.a.s.i.records5.RecordCollectionIterator;
import com.belvovio.signature.internal.c.a.s.i.records5.RecordIterator;
import com.belvovio.signature.internal.core.api.shared.imaging.settings.RenderSettings;
import com.belvovio.signature.internal.core.api.shared.imaging.wmfrecords.SetWindowExtRecord;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.InputStream;
import java.util.Iterator;

public final class WmfRenderer extends Metafile
{
    /**
     * Parsed records plus headers; filled by load and read by nearly every query.
     */
    private RecordCollection metafile;
    /**
     * Picture bounds in logical units; dividing by scale and multiplying by dpi gives frame units.
     * Null until computeBounds runs, and set back to null by computeBoundsFromRecords when its
     * width or height is zero.
     */
    private Rectangle bounds2;
    /**
     * Rounded result of a measuring playback, cached by EmulatedStrategy.getPlaybackBounds and
     * cleared in computeBoundsFromRecords so that the next request replays the records.
     */
    private Rectangle cachedBounds = null;
    /**
     * Logical units per inch. It starts at dpi and is replaced by the placeable header's
     * unitsPerInch or a mapping-mode value.
     */
    private float scale;
    /**
     * initDefaults fixes both resolutions at 96; dpi is used for horizontal and unit conversions,
     * dpiY only for the physical page height.
     */
    private float dpi;
    private float dpiY;
    /**
     * Page rectangle copied into each playback context as window and viewport. It starts at the
     * screen size, becomes the placeable bounding box, and computeBoundsFromRecords may shift its
     * origin.
     */
    private Rectangle pageSize;
    /**
     * Created by begin and read by playRecord and finish, so step-wise playback depends on begin
     * being called first.
     */
    private RecordingGraphics playbackContext;
    private RecordCollectionIterator collectionIterator;
    private AffineTransform transform;
    private RenderStrategy strategy;
    private static byte[] scratchBuffer = null;
    
    /**
     * Runs before load so that dpi and pageSize are set before any bounds or context is computed.
     */
    private WmfRenderer() {
        this.initDefaults();
    }
    
    public WmfRenderer(final InputStream stream) throws MetafileException {
        this();
        this.load(stream);
    }
    
    /**
     * Throws when the reader yields no header. The terminating function-0 record is added to the
     * collection before the loop stops, and a null record ends the loop early without one.
     */
    private void load(final InputStream stream) throws MetafileException {
        final WmfReader reader = new WmfReader();
        reader.open(stream);
        if (reader.getHeader() == null) {
            throw new MetafileException("Not WMF metafile");
        }
        this.metafile = new RecordCollection(reader.getHeader(), reader.getPlaceableHeader());
        RawRecord record;
        // a record with function 0 terminates the metafile
        do {
            record = reader.readRecord();
            if (record != null) {
                this.metafile.addRawRecord(record);
            }
        } while (record != null && record.getFunction() != 0);
        // build must come before createStrategy, which asks the built collection for its embedded
        // EMF.
        this.metafile.build();
        this.createStrategy();
    }
    
    /**
     * The strategy is picked once here and never changes, so isNativeRendering reflects the state
     * at load time.
     */
    private void createStrategy() {
        if (this.useNativeRendering()) {
            this.strategy = new NativeStrategy(this.metafile.getEmbeddedEmf());
        }
        else {
            this.strategy = new EmulatedStrategy();
        }
    }
    
    /**
     * If either field is missing, both are recomputed, so callers always see the pair set
     * together.
     */
    private void ensureBounds() {
        if (this.bounds2 == null || this.frameBounds == null) {
            this.computeBounds();
        }
    }
    
    /**
     * Tries the placeable header, then the picture info, then measured records, and fills
     * frameBounds from whichever source produced bounds2. scale is set first because the measuring
     * playback in computeBoundsFromRecords builds a context from it.
     */
    private void computeBounds() {
        this.scale = this.dpi;
        this.bounds2 = null;
        this.frameBounds = null;
        // Example: unitsPerInch 1440 and a bounding box 2880 wide give a frame width of 2880 /
        // 1440 * 96 = 192.
        if (this.hasPlaceableHeader()) {
            this.bounds2 = this.getPlaceableHeader().boundingBox;
            this.scale = this.getPlaceableHeader().unitsPerInch;
            this.pageSize = this.bounds2;
        }
        else if (this.metafile.getPictureInfo() != null) {
            // logical units per inch for the picture's mapping mode
            switch (this.metafile.getPictureInfo().getMappingMode()) {
                case 2:
                    this.scale = 254.0f;
                    break;
                case 3:
                case 7:
                case 8:
                    this.scale = 2540.0f;
                    break;
                case 4:
                    this.scale = 100.0f;
                    break;
                case 5:
                    this.scale = 1000.0f;
                    break;
                case 6:
                    this.scale = 1440.0f;
                    break;
                // For modes not listed, scale stays at dpi, so logical units equal frame units.
                default:
                    this.scale = this.dpi;
                    break;
            }
            // Extents may be negative, so only their magnitudes are kept, and the origin is taken
            // as zero.
            this.bounds2 = new Rectangle(0, 0, Math.abs(this.metafile.getPictureInfo().getExtentX()), Math.abs(this.metafile.getPictureInfo().getExtentY()));
        }
        // Reached when there is no picture info, or after the header paths gave no bounds.
        if (this.bounds2 == null) {
            this.computeBoundsFromRecords();
        }
        // Reached when the records path produced a zero-sized box. Here the frame comes directly
        // from the measured bounds and the logical box is derived from it; for example, width 192
        // at scale 1440 gives 192 / 96 * 1440 = 2880.
        if (this.bounds2 == null) {
            final Rectangle rectangle = new Rectangle(this.getLogicalBounds().getX(), this.getLogicalBounds().getY(), this.getLogicalBounds().getWidth(), this.getLogicalBounds().getHeight());
            this.frameBounds = new Rectangle2D.Float(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
            this.bounds2 = new Rectangle(Math.round(this.frameBounds.x / this.dpi * this.scale), Math.round(this.frameBounds.y / this.dpi * this.scale), Math.round(this.frameBounds.width / this.dpi * this.scale), Math.round(this.frameBounds.height / this.dpi * this.scale));
        }
        else {
            // Example: a box 254 wide at scale 254 becomes 254 / 254 * 96 = 96 frame units.
            this.frameBounds = new Rectangle2D.Float(this.bounds2.x / this.scale * this.dpi, this.bounds2.y / this.scale * this.dpi, this.bounds2.width / this.scale * this.dpi, this.bounds2.height / this.scale * this.dpi);
        }
    }
    
    /**
     * Starts from the measured playback bounds, or 1x1 when measuring failed, then fits them to
     * the page.
     */
    private void computeBoundsFromRecords() {
        final Rectangle2 logical = this.getLogicalBounds();
        this.bounds2 = logical == null ? new Rectangle(0, 0, 1, 1) : new Rectangle(logical.getX(), logical.getY(), logical.getWidth(), logical.getHeight());
        this.cachedBounds = null;
        Dimension extent = null;
        // The whole record list is scanned, so the last window-extent record of either type
        // decides the extent.
        final Iterator iterator = this.getRecords();
        while (iterator.hasNext()) {
            final MetafileRecord record = (MetafileRecord)iterator.next();
            if (record.getRecordType() == 524) {
                extent = ((SetWindowExtRecord)record).getExtent();
                continue;
            }
            if (record.getRecordType() == 9) {
                extent = ((SetWindowExtExRecord)record).getExtentEx();
            }
        }
        // clamp the bounds to the page and shift the page origin by half the overflow
        if (extent == null || extent.width <= this.pageSize.width && extent.height <= this.pageSize.height) {
            // Example: bounds 2000 wide on a 1920-wide page move page.x left by 40 and cut the
            // width to 1920. page is pageSize itself, so the shift carries into later contexts.
            if (this.bounds2.width > this.pageSize.width) {
                final Rectangle page = this.pageSize;
                page.x = (int)(page.x - (this.bounds2.width - this.pageSize.width) / 2.0f);
                this.bounds2.width = this.pageSize.width;
            }
            if (this.bounds2.height > this.pageSize.height) {
                final Rectangle page = this.pageSize;
                page.y = (int)(page.y - (this.bounds2.height - this.pageSize.height) / 2.0f);
                this.bounds2.height = this.pageSize.height;
            }
        }
        // A zero dimension signals computeBounds to use its measured-frame path instead.
        if (this.bounds2.width == 0 || this.bounds2.height == 0) {
            this.bounds2 = null;
        }
    }
    
    /**
     * The page defaults to the screen size until a placeable header replaces it.
     */
    private void initDefaults() {
        this.dpiY = 96.0f;
        this.dpi = 96.0f;
        final Dimension screenSize = ScreenInfo.getScreenSize();
        this.pageSize = new Rectangle(screenSize);
    }
    
    public WmfHeader getHeader() {
        return this.metafile.getHeader();
    }
    
    private WmfPlaceableHeader getPlaceableHeader() {
        return this.metafile.getPlaceableHeader();
    }
    
    public boolean hasPlaceableHeader() {
        return this.getPlaceableHeader() != null;
    }
    
    public boolean hasEmbeddedEmf() {
        return this.metafile.getEmbeddedEmf() != null;
    }
    
    public boolean isNativeRendering() {
        return this.strategy instanceof NativeStrategy;
    }
    
    /**
     * True only when neither a placeable header nor an embedded EMF is present; EmulatedStrategy
     * uses this to apply the legacy 72 resolution.
     */
    public boolean isUnknownFormat() {
        return !this.hasPlaceableHeader() && !this.hasEmbeddedEmf();
    }
    
    /**
     * A placeable header overrides an embedded EMF, keeping playback emulated.
     */
    private boolean useNativeRendering() {
        return !this.hasPlaceableHeader() && this.hasEmbeddedEmf();
    }
    
    @Override
    public boolean isVector() {
        return true;
    }
    
    @Override
    public int getFormatType() {
        // Returns 2 with a placeable header and 1 otherwise.
        return this.hasPlaceableHeader() ? 2 : 1;
    }
    
    @Override
    public float getResolutionX() {
        return this.strategy.getScaleX();
    }
    
    @Override
    public float getResolutionY() {
        return this.strategy.getScaleY();
    }
    
    @Override
    public float getFrameX() {
        return this.strategy.getMinX2();
    }
    
    @Override
    public float getFrameY() {
        return this.strategy.getMinY2();
    }
    
    @Override
    public int getFrameWidth() {
        return this.strategy.getWidthPx();
    }
    
    @Override
    public int getFrameHeight() {
        return this.strategy.getHeightPx();
    }
    
    /**
     * With the emulated strategy this may trigger a full measuring playback, and it returns null
     * if that playback fails.
     */
    public Rectangle2 getLogicalBounds() {
        return this.strategy.getPlaybackBounds();
    }
    
    @Override
    public Rectangle2D.Float getFrameBounds() {
        return this.strategy.getBoundsFloat();
    }
    
    @Override
    public Iterator<MetafileRecord> beginPlayback(final GraphicsRenderer renderer) {
        return this.strategy.begin(renderer);
    }
    
    @Override
    public void endPlayback(final GraphicsRenderer renderer) {
        this.strategy.finish(renderer);
    }
    
    @Override
    public void playRecord(final int index, final MetafileRecord recItem, final GraphicsRenderer renderer) {
        this.strategy.playRecord(index, recItem, renderer);
    }
    
    @Override
    public void play(final GraphicsRenderer renderer, final AffineTransform matrix) throws MetafileException {
        this.strategy.play(renderer, matrix);
    }
    
    public Iterator<MetafileRecord> getRecords() {
        return this.metafile.recordIterator();
    }
    
    @Override
    public void addRecord(final MetafileRecord recItem) {
        this.metafile.addRecord(recItem);
    }
    
    /**
     * Both accessors compute bounds on demand, so the strategy getters never see null fields.
     */
    private Rectangle getBoundsRect() {
        this.ensureBounds();
        return this.bounds2;
    }
    
    private Rectangle2D.Float getFloatBounds() {
        this.ensureBounds();
        return this.frameBounds;
    }
    
    public float getDpi() {
        return this.dpi;
    }
    
    /**
     * scale is only final after computeBounds, hence the ensureBounds call before reading it.
     */
    public float getScale() {
        this.ensureBounds();
        return this.scale;
    }
    
    private class EmulatedStrategy implements RenderStrategy
    {
        @Override
        public float getScaleX() {
            // The legacy setting applies only to metafiles that have neither a placeable header
            // nor an embedded EMF.
            if (RenderSettings.legacyResolution && WmfRenderer.this.isUnknownFormat()) {
                return 72.0f;
            }
            return WmfRenderer.this.getScale();
        }
        
        @Override
        public float getScaleY() {
            if (RenderSettings.legacyResolution && WmfRenderer.this.isUnknownFormat()) {
                return 72.0f;
            }
            return WmfRenderer.this.getScale();
        }
        
        @Override
        public int getWidthPx() {
            // Width and height are in logical units, not frame pixels.
            return (int)WmfRenderer.this.getBoundsRect().getWidth();
        }
        
        @Override
        public int getHeightPx() {
            return (int)WmfRenderer.this.getBoundsRect().getHeight();
        }
        
        @Override
        public float getMinX2() {
            // The origin is truncated to an int even though the method returns float.
            return (int)WmfRenderer.this.getBoundsRect().getMinX();
        }
        
        @Override
        public float getMinY2() {
            return (int)WmfRenderer.this.getBoundsRect().getMinY();
        }
        
        @Override
        public Rectangle2 getPlaybackBounds() {
            try {
                // Measuring replays every record into a BoundsRecorder; adding 0.5 before
                // truncating rounds each value, so x 10.4 becomes 10 and width 99.6 becomes 100.
                if (WmfRenderer.this.cachedBounds == null) {
                    final BoundsRecorder recorder = new BoundsRecorder();
                    // createContext skips ensureBounds for a BoundsRecorder, which lets
                    // computeBoundsFromRecords measure without re-entering computeBounds.
                    this.play(GraphicsRenderer.wrap(recorder), null);
                    Rectangle2D bounds = recorder.getBounds();
                    if (bounds == null) {
                        bounds = new Rectangle2D.Float(0.0f, 0.0f, 1.0f, 1.0f);
                    }
                    WmfRenderer.this.cachedBounds = new Rectangle((int)(bounds.getX() + 0.5), (int)(bounds.getY() + 0.5), (int)(bounds.getWidth() + 0.5), (int)(bounds.getHeight() + 0.5));
                }
                // A new Rectangle2 is built on each call from the cached ints.
                return new Rectangle2(WmfRenderer.this.cachedBounds.x, WmfRenderer.this.cachedBounds.y, WmfRenderer.this.cachedBounds.width, WmfRenderer.this.cachedBounds.height);
            }
            catch (MetafileException ex) {
                // A playback failure is reported as null instead of an exception.
                return null;
            }
        }
        
        @Override
        public Rectangle2D.Float getBoundsFloat() {
            return WmfRenderer.this.getFloatBounds();
        }
        
        /**
         * The stored context and iterator are overwritten on each call, so only one step-wise
         * playback can run at a time per instance.
         */
        @Override
        public Iterator<MetafileRecord> begin(final GraphicsRenderer renderer) {
            WmfRenderer.this.playbackContext = this.createContext(renderer, null);
            WmfRenderer.this.collectionIterator = (RecordCollectionIterator)WmfRenderer.this.metafile.recordIterator();
            return WmfRenderer.this.collectionIterator;
        }
        
        /**
         * Disposes the stored context, then reapplies the transform field to the renderer when it
         * is set.
         */
        @Override
        public void finish(final GraphicsRenderer renderer) {
            if (WmfRenderer.this.playbackContext != null) {
                WmfRenderer.this.playbackContext.dispose();
            }
            if (WmfRenderer.this.transform != null) {
                renderer.setTransform4(Matrix.wrap(WmfRenderer.this.transform));
            }
        }
        
        @Override
        public void playRecord(final int index, final MetafileRecord recItem, final GraphicsRenderer renderer) {
            // The index and renderer arguments are not used; the record is drawn into the context
            // from begin, with the stored iterator.
            WmfRenderer.this.renderRecord(recItem, WmfRenderer.this.playbackContext, WmfRenderer.this.collectionIterator, 0);
        }
        
        @Override
        public void play(final GraphicsRenderer renderer, final AffineTransform matrix) throws MetafileException {
            // A full playback builds its own context, so it does not disturb a step-wise
            // playback's stored state.
            final RecordingGraphics context = this.createContext(renderer, Matrix.wrap(matrix));
            final RecordIterator iterator = WmfRenderer.this.metafile.recordIterator();
            context.setObjectCount(WmfRenderer.this.metafile.getObjectCount());
            int index = 0;
            try {
                while (iterator.hasNext()) {
                    final MetafileRecord recItem = iterator.next();
                    WmfRenderer.this.renderRecord(recItem, context, iterator, index++);
                }
            }
            catch (MetafileException e) {
                // The failure is wrapped twice, with the inner message carrying the record counter
                // at the time of the failure.
                throw new MetafileException("Error playing metafile", new MetafileException("Error rendering record number " + index, e));
            }
            finally {
                // Disposing in finally releases the context whether playback finished or failed.
                context.dispose();
            }
        }
        
        /**
         * Sets up a context whose window and viewport both equal the page, so the drawing scale is
         * 1 and only the unit scale converts logical units.
         */
        private RecordingGraphics createContext(final GraphicsRenderer renderer, final Matrix matrix) {
            final RecordingGraphics context = new RecordingGraphics(renderer, matrix);
            // measuring the bounds must not recompute them
            if (!(renderer.getGraphics2() instanceof BoundsRecorder)) {
                WmfRenderer.this.ensureBounds();
            }
            context.getState().mapMode = 8;
            // Clones keep the context's changes to window and viewport from altering pageSize.
            context.getState().window = (Rectangle)WmfRenderer.this.pageSize.clone();
            context.getState().viewport = (Rectangle)WmfRenderer.this.pageSize.clone();
            context.setPageMode(true);
            context.setDeviceSize(WmfRenderer.this.pageSize.getSize());
            // Example: a page 1920 wide at dpi 96 gives 1920 * 25 / 96 = 500.
            context.setPhysicalSize(new Dimension((int)Math.round(WmfRenderer.this.pageSize.getWidth() * 25.0 / WmfRenderer.this.dpi), (int)Math.round(WmfRenderer.this.pageSize.getHeight() * 25.0 / WmfRenderer.this.dpiY)));
            context.setScaleX(context.getViewportSize().getWidth() / context.getWindowSize().getWidth());
            context.setScaleY(context.getViewportSize().getHeight() / context.getWindowSize().getHeight());
            // Example: scale 1440 with dpi 96 gives a unit scale of 15.
            context.setUnitScale(WmfRenderer.this.scale / WmfRenderer.this.dpi);
            return context;
        }
    }
    
    /**
     * Passes every call to the embedded EMF, so none of this class's own bounds code runs.
     */
    private class NativeStrategy implements RenderStrategy
    {
        private EmfMetafile metafileReader;
        
        public NativeStrategy(final EmfMetafile metafile) {
            this.metafileReader = metafile;
        }
        
        @Override
        public float getScaleX() {
            return this.metafileReader.getResolutionX();
        }
        
        @Override
        public float getScaleY() {
            return this.metafileReader.getResolutionY();
        }
        
        @Override
        public int getWidthPx() {
            return this.metafileReader.getFrameWidth();
        }
        
        @Override
        public int getHeightPx() {
            return this.metafileReader.getFrameHeight();
        }
        
        @Override
        public float getMinX2() {
            return this.metafileReader.getFrameX();
        }
        
        @Override
        public float getMinY2() {
            return this.metafileReader.getFrameY();
        }
        
        @Override
        public Rectangle2 getPlaybackBounds() {
            return this.metafileReader.getBounds();
        }
        
        @Override
        public Rectangle2D.Float getBoundsFloat() {
            return this.metafileReader.getFrameBounds();
        }
        
        @Override
        public Iterator<MetafileRecord> begin(final GraphicsRenderer renderer) {
            return this.metafileReader.beginPlayback(renderer);
        }
        
        @Override
        public void finish(final GraphicsRenderer renderer) {
            this.metafileReader.endPlayback(renderer);
        }
        
        @Override
        public void playRecord(final int index, final MetafileRecord recItem, final GraphicsRenderer renderer) {
            this.metafileReader.playRecord(index, recItem, renderer);
        }
        
        @Override
        public void play(final GraphicsRenderer renderer, final AffineTransform matrix) throws MetafileException {
            this.metafileReader.play(renderer, matrix);
        }
    }
    
    /**
     * Gives the two playback modes one interface; load sets the field once and all sizing and
     * playback overrides call through it.
     */
    private interface RenderStrategy
    {
        float getScaleX();
        
        float getScaleY();
        
        int getWidthPx();
        
        int getHeightPx();
        
        float getMinX2();
        
        float getMinY2();
        
        Rectangle2 getPlaybackBounds();
        
        Rectangle2D.Float getBoundsFloat();
        
        Iterator<MetafileRecord> begin(final GraphicsRenderer p0);
        
        void finish(final GraphicsRenderer p0);
        
        void playRecord(final int p0, final MetafileRecord p1, final GraphicsRenderer p2);
        
        void play(final GraphicsRenderer p0, final AffineTransform p1) throws MetafileException;
    }
}
