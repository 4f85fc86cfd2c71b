/*
 * Holds the drawing attributes a metafile renderer changes while playing records, and derives the
 * base coordinate transform from a mapping mode plus window and viewport origins and extents. The
 * constructor reads fixed scale factors once from either an EmfHeader or a MetaHeader, then calls
 * reset() to install defaults. The setters for mode, extents and origins call the inherited
 * invalidateBaseTransform() after each change. createBaseTransform() is the override that turns
 * the current values into a TransformMatrix. cloneState() and copyState() return a new state whose
 * transforms, extents, origins, font, brush and colour space are replaced with copy() or
 * deepClone() results.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfrender;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.emf.EmfRecordBase;
import com.belvovio.signature.internal.fileformats.emf.objects.DigestIndex;
import com.belvovio.signature.internal.fileformats.emf.objects.EmfHeader;
import com.belvovio.signature.internal.fileformats.emf.objects.LogColorSpace;
import com.belvovio.signature.internal.fileformats.emf.objects.PaletteObject;
import com.belvovio.signature.internal.fileformats.emf.objects.PixelFormatDescriptor;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.drawing.BezierPoint;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.drawing.MarkerOrientation;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.drawing.PointF;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.drawing.RenderContext;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.drawing.StyleFactory;
import com.belvovio.signature.internal.c.a.i.internal.emfplayer.GraphicsState;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.c.a.i.internal.header.MetaHeader;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.transform.TransformMatrix;

public final class DrawingState extends GraphicsState implements Cloneable {
    /**
     * Frame-size to bounds-size ratio for an EmfHeader, or the reciprocal of resolution / 25.4 for
     * a MetaHeader; fixed after construction.
     */
    private final float frameScaleX;
    private final float frameScaleY;
    /**
     * Millimetre-size to device-size ratio from an EmfHeader; only the EmfHeader constructor path
     * assigns these.
     */
    private float deviceScaleX;
    private float deviceScaleY;
    /**
     * Read back through getMmPerUnitX(); the constructor shows how each header type sets it.
     */
    private final float unitScaleX;
    private final float unitScaleY;
    /**
     * Selects the branch taken in createBaseTransform. reset() sets 1, the identity, and any value
     * outside 1 to 8 makes createBaseTransform throw.
     */
    private int mode;
    private MarkerOrientation windowExtent;
    private MarkerOrientation viewportExtent;
    private PointF windowOrigin;
    private PointF viewportOrigin;
    /**
     * True only after setWindowExtent; setMode and reset clear it. Mode 7 uses the extents only
     * while it is true.
     */
    private boolean extentsSet;
    private BezierPoint worldTransform;
    private StateExtras pathState;
    private PixelFormatDescriptor brushObject;
    private PaletteObject fontObject;
    /**
     * Raw value as stored; getRop2 may mask it depending on polyFillMode.
     */
    private int rop2;
    private int polyFillMode;
    private BezierPoint mapTransform;
    private LogColorSpace colorSpace;
    private int textAlign;
    private ReservedState paletteState;
    private int textColor;
    private DigestIndex[] clipRegions;
    private int bkMode;
    private int bkColor;
    private int mapMode;
    private int stretchMode;
    private int layout;
    private int charExtra;
    private int wordExtra;
    private PenSettings penObject;
    private int arcDirection;

    public DrawingState(EmfRecordBase emfRecordBase, GraphicsState.StateOwner stateOwner) {
        super(stateOwner);
        this.windowExtent = new MarkerOrientation();
        this.viewportExtent = new MarkerOrientation();
        this.windowOrigin = new PointF();
        this.viewportOrigin = new PointF();
        this.worldTransform = new BezierPoint();
        this.mapTransform = new BezierPoint();
        // The null check after safeCast picks the branch: an EmfHeader is tried first and a
        // MetaHeader is the fallback.
        EmfHeader emfHeader = TypeHelper.safeCast(emfRecordBase, EmfHeader.class);
        if (emfHeader != null) {
            // The (float) cast on the numerator makes this float division, so a 3 by 2 ratio gives
            // 1.5 rather than 1.
            this.frameScaleX = (float) emfHeader.getFrame().getWidth() / emfHeader.getBounds().getWidth();
            this.frameScaleY = (float) emfHeader.getFrame().getHeight() / emfHeader.getBounds().getHeight();
            this.deviceScaleX = (float) emfHeader.getMillimeters().getWidth() / emfHeader.getDevice().getWidth();
            this.deviceScaleY = (float) emfHeader.getMillimeters().getHeight() / emfHeader.getDevice().getHeight();
            // Worked example: 254 millimetres over 1000 device units gives 254 / 25.4 / 1000 =
            // 0.01.
            this.unitScaleX = emfHeader.getMillimeters().getWidth() / 25.4f / emfHeader.getDevice().getWidth();
            this.unitScaleY = emfHeader.getMillimeters().getHeight() / 25.4f / emfHeader.getDevice().getHeight();
        } else {
            MetaHeader metaHeader = TypeHelper.safeCast(emfRecordBase, MetaHeader.class);
            if (metaHeader == null) {
                // A record of neither header type stops construction here.
                throw new CoreFormatException("Read header error!");
            }
            // With a resolution of 96 this is about 3.78, so both frame scales become about
            // 0.2646, while the unit scales take the resolution itself, 96.
            float mappingScale = metaHeader.getMapping().getResolution() / 25.4f;
            this.frameScaleX = 1.0f / mappingScale;
            this.frameScaleY = 1.0f / mappingScale;
            this.unitScaleX = metaHeader.getMapping().getResolution();
            this.unitScaleY = metaHeader.getMapping().getResolution();
        }
        // Runs last so the defaults replace the placeholder extents, origins and transforms
        // created above.
        reset();
    }

    public BezierPoint getWorldTransform() {
        return this.worldTransform.copy();
    }

    public void setWorldTransform(BezierPoint worldTransform) {
        this.worldTransform = worldTransform.copy();
    }

    public StateExtras getPathState() {
        return this.pathState;
    }

    public void setBrushObject(PixelFormatDescriptor brush) {
        this.brushObject = brush;
    }

    public void setFontObject(PaletteObject font) {
        this.fontObject = font;
    }

    private int getRawRop2() {
        return this.rop2;
    }

    public void setRop2(int i) {
        this.rop2 = i;
    }

    /**
     * With polyFillMode 1 only the low 24 bits are returned, so a raw value of 0x12345678 reads as
     * 0x00345678. Any other fill mode, including the default 2 from reset(), returns the raw
     * value.
     */
    public int getRop2() {
        if (getPolyFillMode() == 1) {
            return getRawRop2() & 16777215;
        }
        return getRawRop2();
    }

    public int getPolyFillMode() {
        return this.polyFillMode;
    }

    public void setPolyFillMode(int i) {
        this.polyFillMode = i;
    }

    public void setMapTransform(BezierPoint bezierPoint) {
        this.mapTransform = bezierPoint.copy();
    }

    public void setColorSpace(LogColorSpace logColorSpace) {
        this.colorSpace = logColorSpace;
    }

    public int getTextAlign() {
        return this.textAlign;
    }

    public void setTextAlign(int i) {
        this.textAlign = i;
    }

    public void setPaletteState(ReservedState reservedState) {
        this.paletteState = reservedState;
    }

    public void setTextColor(int i) {
        this.textColor = i;
    }

    public void setClipRegions(DigestIndex[] clipRegions) {
        this.clipRegions = clipRegions;
    }

    public void setBkMode(int i) {
        this.bkMode = i;
    }

    public void setBkColor(int i) {
        this.bkColor = i;
    }

    public int getMapMode() {
        return this.mapMode;
    }

    public void setMapMode(int i) {
        this.mapMode = i;
    }

    public void setStretchMode(int i) {
        this.stretchMode = i;
    }

    public int getLayout() {
        return this.layout;
    }

    public void setLayout(int i) {
        this.layout = i;
    }

    public int getCharExtra() {
        return this.charExtra;
    }

    public void setCharExtra(int i) {
        this.charExtra = i;
    }

    public int getWordExtra() {
        return this.wordExtra;
    }

    public void setWordExtra(int i) {
        this.wordExtra = i;
    }

    public PenSettings getPenObject() {
        return this.penObject;
    }

    public void setPenObject(PenSettings penObject) {
        this.penObject = penObject;
    }

    public int getArcDirection() {
        return this.arcDirection;
    }

    public void setArcDirection(int i) {
        this.arcDirection = i;
    }

    /**
     * Returns unitScaleX: millimetres / 25.4 / device width for an EmfHeader, or the mapping
     * resolution for a MetaHeader.
     */
    public float getMmPerUnitX() {
        return this.unitScaleX;
    }

    public int getMode() {
        return this.mode;
    }

    /**
     * Clearing extentsSet makes mode 7 fall back to its fixed scale until setWindowExtent runs
     * again, so the mode must be set before the extents.
     */
    public void setMode(int i) {
        this.mode = i;
        invalidateBaseTransform();
        this.extentsSet = false;
    }

    public MarkerOrientation getWindowExtent() {
        return this.windowExtent;
    }

    /**
     * Copies into the existing windowExtent object instead of keeping the argument, and marks the
     * extents as set for mode 7.
     */
    public void setWindowExtent(MarkerOrientation markerOrientation) {
        markerOrientation.copyTo(this.windowExtent);
        invalidateBaseTransform();
        this.extentsSet = true;
    }

    public MarkerOrientation getViewportExtent() {
        return this.viewportExtent;
    }

    /**
     * Unlike setWindowExtent, this leaves extentsSet unchanged.
     */
    public void setViewportExtent(MarkerOrientation markerOrientation) {
        markerOrientation.copyTo(this.viewportExtent);
        invalidateBaseTransform();
    }

    public PointF getWindowOrigin() {
        return this.windowOrigin;
    }

    public void setWindowOrigin(PointF pointF) {
        pointF.copyTo(this.windowOrigin);
        invalidateBaseTransform();
    }

    public PointF getViewportOrigin() {
        return this.viewportOrigin;
    }

    public void setViewportOrigin(PointF pointF) {
        pointF.copyTo(this.viewportOrigin);
        invalidateBaseTransform();
    }

    /**
     * True for the two modes whose base transform is built from window and viewport values instead
     * of a fixed scale.
     */
    public boolean isPathMode() {
        return getMode() == 7 || getMode() == 8;
    }

    /**
     * Moves the origin by the given offset instead of replacing it. For example, origin (10, 5)
     * plus (3, -2) becomes (13, 3). Going through setViewportOrigin also invalidates the base
     * transform.
     */
    public void setViewportOriginPoint(PointF pointF) {
        PointF origin = getViewportOrigin().copy();
        origin.offset(pointF.getX(), pointF.getY());
        setViewportOrigin(origin.copy());
    }

    /**
     * Same relative move as setViewportOriginPoint, applied to the window origin.
     */
    public void setWindowOriginPoint(PointF pointF) {
        PointF origin = getWindowOrigin().copy();
        origin.offset(pointF.getX(), pointF.getY());
        setWindowOrigin(origin.copy());
    }

    public void clearBrush() {
        setBrushObject((PixelFormatDescriptor) null);
    }

    /**
     * Starts from clone(), then replaces nine reference fields with copy() or deepClone() results,
     * keeping nulls as null; every other field keeps what clone() produced. A
     * CloneNotSupportedException is rethrown unchecked as IllegalStateException.
     */
    protected Object cloneState() {
        Object obj = null;
        DrawingState drawingState;
        try {
            drawingState = (DrawingState) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        drawingState.mapTransform = this.mapTransform != null ? this.mapTransform.copy() : null;
        drawingState.colorSpace = this.colorSpace != null ? (LogColorSpace) this.colorSpace.deepClone() : null;
        drawingState.fontObject = this.fontObject != null ? (PaletteObject) this.fontObject.deepClone() : null;
        drawingState.brushObject = this.brushObject != null ? (PixelFormatDescriptor) this.brushObject.deepClone() : null;
        drawingState.worldTransform = this.worldTransform != null ? this.worldTransform.copy() : null;
        drawingState.viewportOrigin = this.viewportOrigin != null ? this.viewportOrigin.copy() : null;
        drawingState.windowOrigin = this.windowOrigin != null ? this.windowOrigin.copy() : null;
        drawingState.viewportExtent = this.viewportExtent != null ? this.viewportExtent.copy() : null;
        drawingState.windowExtent = this.windowExtent != null ? this.windowExtent.copy() : null;
        // Runs after the local fields are replaced, so the inherited copy step sees the finished
        // copy.
        copyStateTo(drawingState);
        return drawingState;
    }

    public DrawingState copyState() {
        DrawingState drawingState = (DrawingState) cloneState();
        copyStateTo(drawingState);
        return drawingState;
    }

    /**
     * Builds a new matrix for the current mode on each call. Mode 1 returns the identity, and
     * modes 2 to 6 apply a fixed uniform scale with the Y factor negated. Modes 7 and 8 derive
     * translation and scale from the origins and extents, and any other mode throws
     * NotSupportedDetail.
     */
    @Override // com.belvovio.signature.internal.c.a.i.internal.emfplayer.GraphicsState
    protected TransformMatrix createBaseTransform() {
        TransformMatrix transformMatrix = new TransformMatrix();
        switch (getMode()) {
            case 1:
                return transformMatrix;
            case 2:
                transformMatrix.scale(0.28346458f, -0.28346458f, 0);
                return transformMatrix;
            case 3:
                transformMatrix.scale(0.028346457f, -0.028346457f, 0);
                return transformMatrix;
            case 4:
                transformMatrix.scale(0.71999997f, -0.71999997f, 0);
                return transformMatrix;
            case 5:
                transformMatrix.scale(0.072000004f, -0.072000004f, 0);
                return transformMatrix;
            case 6:
                transformMatrix.scale(0.05f, -0.05f, 0);
                return transformMatrix;
            case 7:
                // The extents are used only after setWindowExtent; otherwise mode 7 uses the same
                // fixed scale as mode 2.
                if (this.extentsSet) {
                    // toDeviceSize gives both axes the smaller window magnitude, so X and Y share
                    // one divisor; window (200, -100) becomes (100, -100).
                    RenderContext deviceSize = toDeviceSize(this.windowExtent.copy()).copy();
                    // A viewport extent of exactly 1, as reset() leaves it, is replaced on that
                    // axis by the window extent.
                    float width = this.viewportExtent.getWidth() == 1 ? (float) this.windowExtent.getWidth() : this.viewportExtent.getWidth();
                    float height = this.viewportExtent.getHeight() == 1 ? (float) this.windowExtent.getHeight() : this.viewportExtent.getHeight();
                    // The zero checks turn a degenerate window into a scale of 0 instead of a
                    // division by zero. Example: viewport (400, 300) over device size (100, -100)
                    // gives scaleX 4 and scaleY -3.
                    float scaleX = deviceSize.getWidth() == 0.0f ? 0.0f : width / deviceSize.getWidth();
                    float scaleY = deviceSize.getHeight() == 0.0f ? 0.0f : height / deviceSize.getHeight();
                    // The window origin is scaled before the viewport origin is added. With window
                    // origin (10, 20), scales (2, -1) and viewport origin (0, 0), the translation
                    // is (-20, 20).
                    transformMatrix.translate(-this.windowOrigin.getX() * scaleX + this.viewportOrigin.getX(), -this.windowOrigin.getY() * scaleY + this.viewportOrigin.getY(), 0);
                    transformMatrix.scale(scaleX, scaleY, 0);
                    return transformMatrix;
                }
                transformMatrix.scale(0.28346458f, -0.28346458f, 0);
                return transformMatrix;
            case 8: {
                // Unlike mode 7, each axis divides by its own window extent. With the default
                // viewport (1, 1), both scales come out 1, or 0 where the window extent on that
                // axis is 0.
                float width = this.viewportExtent.getWidth() == 1 ? (float) this.windowExtent.getWidth() : this.viewportExtent.getWidth();
                float height = this.viewportExtent.getHeight() == 1 ? (float) this.windowExtent.getHeight() : this.viewportExtent.getHeight();
                // Example: window (200, 100) and viewport (400, -100) give scaleX 2 and scaleY -1.
                float scaleX = this.windowExtent.getWidth() == 0 ? 0.0f : width / this.windowExtent.getWidth();
                float scaleY = this.windowExtent.getHeight() == 0 ? 0.0f : height / this.windowExtent.getHeight();
                transformMatrix.translate(-this.windowOrigin.getX() * scaleX + this.viewportOrigin.getX(), -this.windowOrigin.getY() * scaleY + this.viewportOrigin.getY(), 0);
                transformMatrix.scale(scaleX, scaleY, 0);
                return transformMatrix;
            }
            default:
                // Reached for mode 0 or any value above 8, since setMode accepts any int.
                throw new NotSupportedDetail();
        }
    }

    /**
     * Restores defaults after the superclass reset: mode 1 (identity base transform), unit
     * extents, zero origins and fixed attribute values. Mode, extents and origins are assigned to
     * the fields directly, so extentsSet is cleared here rather than through setMode.
     */
    @Override // com.belvovio.signature.internal.c.a.i.internal.emfplayer.GraphicsState
    protected void reset() {
        super.reset();
        this.mode = 1;
        this.windowExtent = new MarkerOrientation(1, 1);
        this.viewportExtent = new MarkerOrientation(1, 1);
        this.windowOrigin = new PointF(0, 0);
        this.viewportOrigin = new PointF(0, 0);
        this.extentsSet = false;
        setPolyFillMode(2);
        setRop2(16777215);
        setWordExtra(StyleFactory.getDefault().getValue());
        setStretchMode(13);
        setMapMode(0);
        setArcDirection(1);
        setWorldTransform(new BezierPoint(0.0f, 0.0f));
    }

    // Uses the smaller magnitude of both extents for each axis and keeps each extent's sign.
    private static RenderContext toDeviceSize(MarkerOrientation markerOrientation) {
        float absWidth = MathUtils.abs(markerOrientation.getWidth());
        float absHeight = MathUtils.abs(markerOrientation.getHeight());
        // Example: (-30, 50) gives 30 as the shared magnitude and returns (-30, 30).
        float f = absWidth < absHeight ? absWidth : absHeight;
        return new RenderContext(MathUtils.sign(markerOrientation.getWidth()) * f, f * MathUtils.sign(markerOrientation.getHeight()));
    }

    /**
     * Forwards to the superclass clone(), giving cloneState its starting copy.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Three values that clear() resets together to false, null and null; DrawingState exposes its
     * instance through getPathState().
     */
    public static class StateExtras {
        private boolean flag;
        private String label;
        private byte[] data;

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setData(byte[] data) {
            this.data = data;
        }

        public void clear() {
            setFlag(false);
            setLabel((String) null);
            setData((byte[]) null);
        }
    }

    /**
     * Pen style and width with setters only; DrawingState stores an instance through setPenObject
     * and returns it from getPenObject.
     */
    public static final class PenSettings {
        private int style;
        private int width;

        public void setStyle(int style) {
            this.style = style;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
