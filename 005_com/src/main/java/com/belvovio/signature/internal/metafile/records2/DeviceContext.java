package com.belvovio.signature.internal.metafile.records2;

import com.belvovio.signature.internal.core.api.shared.ex.ArgumentNullException;
import com.belvovio.signature.internal.core.api.shared.ex.InvalidOperationException;
import com.belvovio.signature.internal.c.a.s.i.codec.Canvas;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.font.CompositeFontSource;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.matrix.Pen;
import com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics;
import com.belvovio.signature.internal.metafile.model.MetafileImage;
import com.belvovio.signature.internal.c.a.s.i.common.UnitConverter;
import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

/**
 * Device Context.
 */
public class DeviceContext implements Cloneable {
    /**
     * Render.
     */
    private final MetafileRenderer renderer;
    /**
     * Metafile info.
     */
    private final MetafileImage metafileInfo;

    /**
     * Clipping rectangle.
     */
    private FloatRectangle clipRect = new FloatRectangle();

    /**
     * Window rectangle.
     */
    private FloatRectangle window = FloatRectangle.EMPTY.copy();

    /**
     * Background mode.
     */
    private int backgroundMode;

    /**
     * Mapping mode.
     */
    private int mappingMode;

    /**
     * Background color.
     */
    private Color2 backgroundColor;

    /**
     * Text color.
     */
    private Color2 textColor;

    /**
     * Text align.
     */
    private int textAlign;

    /**
     * Extra spacing between characters.
     */
    private int textCharExtra;

    /**
     * Bitmap stretch mode.
     */
    private int stretchMode;

    /**
     * Raster operation code.
     */
    private int rasterOp;

    /**
     * Pen mode; no pen is used while it is 11.
     */
    private int penStyle;

    /**
     * Text justification.
     */
    private int textJustify;

    /**
     * Polygon fill mode.
     */
    private int polyFillMode;
    /**
     * Number of levels of saved state data.
     */
    private int saveDepth;
    /**
     * Arc direction.
     */
    private int arcDirection;
    /**
     * World transform flag.
     */
    private int worldTransformFlag;
    /**
     * Miter limit mode.
     */
    private int miterLimitMode;
    /**
     * Line width flag.
     */
    private int lineWidthFlag;
    /**
     * Brush origin mode.
     */
    private int brushMode;

    /**
     * World transform.
     */
    private Matrix worldTransform;

    /**
     * Page transform.
     */
    private Matrix pageTransform;

    /**
     * Canvas.
     */
    private Canvas canvas;

    /**
     * Pen object.
     */
    private PenRecord penObject;

    /**
     * Brush object.
     */
    private GdiObject2 brushObject;

    /**
     * Font object.
     */
    private FontRecord fontObject;

    /**
     * Pen.
     */
    private Pen pen;

    /**
     * Brush.
     */
    private Brush2 brush;

    /**
     * Font metrics.
     */
    private TextMetrics metrics;

    /**
     * Viewport size.
     */
    private SizeF viewportSize = SizeF.EMPTY.copy();

    /**
     * Set only by setWindowExtent and cleared by initialize and setMappingMode. It is read only by
     * the isotropic branch of computePageTransform.
     */
    private boolean windowChanged;

    /**
     * Initializes a new instance of the {@link DeviceContext} class.
     *
     * @param renderer     The renderer.
     * @param metafileInfo The info.
     */
    public DeviceContext(MetafileRenderer renderer, MetafileImage metafileInfo) {
        // initialize reads the original size of metafileInfo, so it is checked before that call.
        // renderer is not checked.
        if (metafileInfo == null) {
            throw new ArgumentNullException("metafileInfo");
        }

        this.renderer = renderer;
        this.metafileInfo = metafileInfo;

        initialize();
    }

    /**
     * Measure the size of string.
     *
     * @param value String value.
     * @return Size.
     */
    public final SizeF measureString(String value) {
        // Adds textCharExtra once per character. Width 30 for "abc" with an extra of 2 gives 36.
        // value must not be null.
        SizeF size = getMetrics().measureSize(value).copy();
        return new SizeF(size.getWidth() + value.length() * this.textCharExtra, size.getHeight());
    }

    /**
     * Selects a Gdi object.
     *
     * @param objectIdentifier The object identifier.
     */
    public final void selectObject(int objectIdentifier) {
        // Unknown handles fail, and the message shows the handle in decimal and hex.
        GdiObject obj = this.renderer.getGdiObjects().getObject(objectIdentifier);
        if (obj == null) {
            throw new InvalidOperationException(
                StringUtils.format("No Gdi object for handle {0}=0x{1:x}.", objectIdentifier, objectIdentifier));
        }

        switch (obj.getType()) {
            case 2:
                // Clear the cached pen so getPen builds it from the new record.
                this.penObject = (PenRecord) obj;
                this.pen = null;
                break;
            case 1:
                this.brushObject = (GdiObject2) obj;
                // Applies the background color rule, then drops the cached brush.
                this.updateBrush();
                break;
            case 6:
                this.fontObject = (FontRecord) obj;
                // Clear the cached metrics so getMetrics builds them from the new font.
                this.metrics = null;
                break;
            // These types are accepted but change no state.
            case 4:
            case 10:
            case 11:
                break;
            default:
                throw new InvalidOperationException("Unknown GDI object type.");
        }
    }

    /**
     * Sets the window origin.
     *
     * @param origin A new origin.
     */
    public final void setWindowOrigin(PointF origin) {
        // Keeps the extent. Only an extent change sets windowChanged.
        this.window = new FloatRectangle(origin.getX(), origin.getY(), this.window.getWidth(), this.window.getHeight());
    }

    /**
     * Sets the window extent.
     *
     * @param extent A new extent.
     */
    public final void setWindowExtent(SizeF extent) {
        this.window = new FloatRectangle(this.window.getX(), this.window.getY(), extent.getWidth(), extent.getHeight());
        this.windowChanged = true;
    }

    /**
     * Sets the scaled viewport.
     *
     * @param extent A new extent.
     */
    public final void setScaledViewport(SizeF extent) {
        // Stored into the existing viewportSize object rather than replacing it.
        SizeF size = fitSize(extent.copy());
        size.copyTo(this.viewportSize);
    }

    /**
     * Creates a deep copy of this instance.
     *
     * @return Deep copy.
     */
    public final DeviceContext copy() {
        // Object.clone copies fields shallowly. The three matrices and the canvas are copied so
        // the result can change them independently. The pen, brush, font, renderer and metafile
        // info stay shared.
        DeviceContext result = (DeviceContext) this.cloneObject();

        if (this.worldTransform != null) {
            result.worldTransform = this.worldTransform.copy();
        }

        if (this.pageTransform != null) {
            result.pageTransform = this.pageTransform.copy();
        }

        if (this.canvas != null) {
            result.canvas = this.canvas.copy();
        }

        result.viewportSize = this.viewportSize.copy();

        return result;
    }

    /**
     * Gets the horizontal offset.
     *
     * @param size The size.
     * @return Offset.
     */
    private float getHorizontalOffset(SizeF size) {
        // bits 1 and 2 of the text align hold the horizontal alignment
        switch (6 & this.textAlign) {
            // For example, a width of 80 gives 80 here and 40 for value 6.
            case 2:
                return size.getWidth();
            case 6:
                return size.getWidth() / 2.0f;
            default:
                return 0;
        }
    }

    /**
     * Gets the vertical offset.
     *
     * @param metrics The metrics.
     * @return Offset.
     */
    private float getVerticalOffset(TextMetrics metrics) {
        // bits 3 and 4 of the text align hold the vertical alignment
        switch (0x18 & this.textAlign) {
            case 0:
                return metrics.getAscent();
            case 8:
                return -metrics.getDescent();
            default:
                return 0;
        }
    }

    /**
     * Creates a text transform.
     *
     * @param destRect The destination rectangle.
     * @param size     The size.
     * @param metrics  The metrics.
     * @return Transform matrix.
     */
    public final Matrix createTextTransform(PointF[] destRect, SizeF size, TextMetrics metrics) {
        // Work on a copy so the combined page and world transform stays unchanged. Multiplying the
        // vertical offset by the sign of the y scale keeps the shift in the same visual direction
        // when the y axis is flipped.
        Matrix worldTransform = this.getWorldTransform().copy();
        worldTransform.translate(-this.getHorizontalOffset(size.copy()),
            MathUtils.signFloat(worldTransform.getScaleY()) * this.getVerticalOffset(metrics), 0);

        float[] m = worldTransform.toArray();
        // An element times its own sign is its absolute value. So the diagonal elements 0 and 3 of
        // sw are never negative. For example, m[0] = -2 gives s[0] = -1 and sw element 2.
        float[] s = new float[]{MathUtils.signFloat(m[0]),
            MathUtils.signFloat(m[3]),
            MathUtils.signFloat(m[4]),
            MathUtils.signFloat(m[5])};
        // Translation elements 4 and 5 are forced positive only on an axis whose scale was
        // negative. Otherwise they are kept unchanged.
        s[2] = s[0] < 0 ? s[2] : 1;
        s[3] = s[1] < 0 ? s[3] : 1;

        // Mirror the reference point by the same signs so it stays consistent with the unmirrored
        // matrix. This overwrites the caller's destRect[0].
        destRect[0] = new PointF(s[0] * destRect[0].getX(), s[1] * destRect[0].getY());

        Matrix sw = new Matrix(s[0] * m[0], m[1], m[2], s[1] * m[3], s[2] * m[4], s[3] * m[5]);

        sw.rotateAt(-this.fontObject.getWeightValue() * MathUtils.signFloat(destRect[0].getY()),
            new PointF(destRect[0].getX(), destRect[0].getY() - this.getVerticalOffset(metrics)), 0);

        return sw;
    }

    /**
     * Initializes this instance.
     */
    private void initialize() {
        // The fields below are the defaults restored here. A pen style of 13 is not 11, so getPen
        // starts with a pen.
        MetafileImage.EMPTY.copyTo(this.window);

        this.backgroundMode = 2;
        this.mappingMode = 8;
        this.backgroundColor = Color2.White;
        this.textColor = Color2.Black;
        this.textAlign = 0;
        this.textCharExtra = 0;
        this.stretchMode = 1;
        this.rasterOp = 1;
        this.penStyle = 13;
        this.textJustify = 3;
        this.polyFillMode = 0;
        this.saveDepth = 1;
        this.arcDirection = 0;
        this.worldTransformFlag = 0;
        this.miterLimitMode = 0;
        this.lineWidthFlag = 4;
        this.brushMode = 1;

        this.worldTransform = new Matrix();

        this.canvas = null;

        this.penObject = new PenRecord();
        this.brushObject = new GdiObject2();
        this.fontObject = new FontRecord();

        // Starts with a pen in the text color and a solid brush in the background color, until
        // objects are selected.
        this.pen = new Pen(this.textColor);
        this.pen.setEndCap(2);
        this.pen.setJoinStyle(2);
        this.pen.setDashCap(2);

        this.brush = new SolidBrush2(this.backgroundColor);
        this.metrics = CompositeFontSource.getInstance().createFont("Microsoft Sans Serif", 12, 0);

        // Copied into the existing viewportSize object.
        this.metafileInfo.getOriginalSize().copyTo(this.viewportSize);

        this.windowChanged = false;
    }

    /**
     * Updates the brush.
     */
    private void updateBrush() {
        // style 2 brushes take the background color while the background mode is 2
        if (this.brushObject != null && this.brushObject.getStyle() == 2) {
            // This mutates the object held in the renderer's object table, since selectObject
            // stores that same reference.
            this.brushObject.setColor(this.getBackgroundMode() == 2 ? this.backgroundColor : Color2.Empty);
        }

        // Next getBrush rebuilds it with the current device scale.
        this.brush = null;
    }

    /**
     * Gets the pen.
     *
     * @return Pen.
     */
    public final Pen getPen() {
        // Pen style 11 means no pen, so callers must handle a null result.
        if (this.penStyle == 11) {
            return null;
        }

        if (this.pen == null) {
            // Built once with the background color at that moment. It is kept until selectObject
            // or setPenStyle clears it. Background setters do not clear it.
            this.pen = this.penObject.createPen(this.getEffectiveBackgroundColor());
        }

        return this.pen;
    }

    /**
     * Gets the brush.
     *
     * @return Brush.
     */
    public final Brush2 getBrush() {
        if (this.brush == null) {
            // The device scale is captured when the brush is built. Later transform changes do not
            // rebuild it until updateBrush runs.
            this.brush = this.brushObject.createBrush(this.createDeviceScale());
        }

        return this.brush;
    }

    /**
     * Gets the brush.
     *
     * @param objectId The object identifier.
     * @return Brush.
     */
    public final Brush2 getBrushByHandle(int objectId) {
        // Not cached and not checked. The handle must refer to a brush object in the renderer's
        // table.
        return ((GdiObject2) this.renderer.getGdiObjects().getObject(objectId))
            .createBrush(this.createDeviceScale());
    }

    /**
     * Creates a device scale.
     *
     * @return Matrix.
     */
    private Matrix createDeviceScale() {
        Matrix deviceScale = new Matrix();
        switch (this.renderer.getPageInfo().getUnits()) {
            default:
                // Cancels the world transform's scale. A scale x of 0.5 gives 2.
                deviceScale.scale(1f / this.getWorldTransform().getScaleX(),
                    1f / this.getWorldTransform().getScaleY(), 0);
                break;
            case 2:
                // For example, 192 dpi gives a scale of 2.
                float s = this.renderer.getPageInfo().getDpi() / 96.0f;
                deviceScale.scale(s, s, 0);
                break;
        }

        return deviceScale;
    }

    /**
     * Gets the font.
     *
     * @return Font.
     */
    public final FontRecord getFontObject() {
        return this.fontObject;
    }

    /**
     * Gets the metrics.
     *
     * @return Font metrics.
     */
    public final TextMetrics getMetrics() {
        if (this.metrics == null) {
            this.metrics = this.fontObject.createFont();
        }

        return this.metrics;
    }

    /**
     * Gets the window.
     *
     * @return Window rectangle.
     */
    public final FloatRectangle getWindow() {
        // Returns the live rectangle, unlike getClipRect, which returns a copy.
        return this.window;
    }

    /**
     * Gets the effective background color.
     *
     * @return Color.
     */
    public final Color2 getEffectiveBackgroundColor() {
        // background mode 1 makes the background fully transparent
        if (this.backgroundMode == 1) {
            return new Color2(0, this.backgroundColor);
        }

        return this.backgroundColor;
    }

    /**
     * Sets the color of the background.
     *
     * @param value Color.
     */
    public final void setBackgroundColor(Color2 value) {
        this.backgroundColor = value;
        // Re-run so a style 2 brush picks up the new color.
        this.updateBrush();
    }

    /**
     * Gets the background mode.
     *
     * @return Background mode.
     */
    public final int getBackgroundMode() {
        return this.backgroundMode;
    }

    /**
     * @param value New background mode.
     */
    public final void setBackgroundMode(int value) {
        this.backgroundMode = value;
        // Re-run so a style 2 brush follows the new mode.
        this.updateBrush();
    }

    /**
     * Gets or sets the color of the text.
     *
     * @return Color.
     */
    public final Color2 getTextColor() {
        return this.textColor;
    }

    /**
     * @param value Text color.
     */
    public final void setTextColor(Color2 value) {
        this.textColor = value;
    }

    /**
     * Gets or sets the text align.
     *
     * @return Text align.
     */
    public final int getTextAlign() {
        return this.textAlign;
    }

    /**
     * @param value Text align.
     */
    public final void setTextAlign(int value) {
        this.textAlign = value;
    }

    /**
     * Gets or sets the extra spacing between characters.
     *
     * @return Extra spacing between characters.
     */
    public final int getTextCharExtra() {
        return this.textCharExtra;
    }

    /**
     * @param value Extra spacing between characters.
     */
    public final void setTextCharExtra(int value) {
        this.textCharExtra = value;
    }

    /**
     * @param value Mapping mode.
     */
    public final void setMappingMode(int value) {
        this.mappingMode = value;

        // Changing the mapping mode discards any scaled viewport and window extent state. It does
        // not recompute the page transform.
        this.metafileInfo.getOriginalSize().copyTo(this.viewportSize);

        this.windowChanged = false;
    }

    /**
     * Gets or sets the bitmap stretch mode.
     *
     * @return Bitmap stretch mode.
     */
    public final int getStretchMode() {
        return this.stretchMode;
    }

    /**
     * @param value Bitmap stretch mode.
     */
    public final void setStretchMode(int value) {
        this.stretchMode = value;
    }

    /**
     * @param value Raster operation code.
     */
    public final void setRasterOp(int value) {
        this.rasterOp = value;
    }

    /**
     * Gets or sets the pen mode.
     *
     * @return Pen mode.
     */
    public final int getPenStyle() {
        return this.penStyle;
    }

    /**
     * @param value Pen mode.
     */
    public final void setPenStyle(int value) {
        // Clears the cached pen only when the style actually changes.
        if (value != this.penStyle) {
            this.penStyle = value;
            this.pen = null;
        }
    }

    /**
     * @param value Text justify.
     */
    public final void setTextJustify(int value) {
        this.textJustify = value;
    }

    /**
     * Gets or sets the clipping rectangle.
     *
     * @return Clipping rectangle.
     */
    public final FloatRectangle getClipRect() {
        // Copies on both get and set so callers cannot alter the stored rectangle through an
        // alias.
        return this.clipRect.copy();
    }

    /**
     * @param value Clip rectangle.
     */
    public final void setClipRect(FloatRectangle value) {
        this.clipRect = value.copy();
    }

    /**
     * Gets the page transform.
     *
     * @return Matrix.
     */
    private Matrix getPageTransform() {
        if (this.pageTransform == null) {
            this.computePageTransform();
        }

        return this.pageTransform;
    }

    /**
     * Computes the page transform.
     */
    public final void computePageTransform() {
        // Each call rebuilds the matrix from scratch. getPageTransform calls this only while the
        // matrix is null, and no setter here clears it. So after changing the mapping mode, window
        // or viewport, call this again.
        this.pageTransform = new Matrix();
        switch (this.mappingMode) {
            case 1: // text
                // do nothing.
                break;
            case 2: // low metric
                // The negative y scale flips the y axis in every fixed-size mode.
                this.pageTransform.scale(
                    UnitConverter.getPointsPerTenthMm(),
                    -UnitConverter.getPointsPerTenthMm(),
                    0);
                break;
            case 3: // high metric
                this.pageTransform.scale(
                    UnitConverter.getPointsPerHundredthMm(),
                    -UnitConverter.getPointsPerHundredthMm(),
                    0);
                break;
            case 4: // low english
                this.pageTransform.scale(
                    UnitConverter.getPointsPerHundredthInch(),
                    -UnitConverter.getPointsPerHundredthInch(),
                    0);
                break;
            case 5: // high english
                this.pageTransform.scale(
                    UnitConverter.getPointsPerThousandthInch(),
                    -UnitConverter.getPointsPerThousandthInch(),
                    0);
                break;
            case 6: // twips
                // For example, 1440 twips become 72 points.
                this.pageTransform.scale(
                    1 / 20f,
                    -1 / 20f,
                    0);
                break;
            case 7: { // isotropic
                // The viewport's origin is still used for the translation below, so a zero-sized
                // renderer viewport is rejected here too.
                this.validateViewport();
                if (this.windowChanged) {
                    // Isotropic mode makes both window axes the same size before dividing. Window
                    // extent (400, -200) becomes (200, -200). With viewportSize (100, 100) this
                    // gives sx 0.5 and sy -0.5.
                    SizeF scaledWindow = fitSize(this.window.getSize().copy()).copy();
                    // A zero extent gives a scale of 0 instead of dividing by zero.
                    float sx = scaledWindow.getWidth() == 0 ? 0 : this.viewportSize.getWidth() / scaledWindow.getWidth();
                    float sy = scaledWindow.getHeight() == 0
                        ? 0 : this.viewportSize.getHeight() / scaledWindow.getHeight();
                    this.pageTransform
                        .translate(-this.getWindow().getX() * sx + this.renderer.getViewport().getX(),
                            -this.getWindow().getY() * sy + this.renderer.getViewport().getY(),
                            0);
                    this.pageTransform.scale(sx, sy, 0);
                } else {
                    // If no window extent was set since the last reset, this uses the same scale
                    // as low metric.
                    this.pageTransform.scale(
                        UnitConverter.getPointsPerTenthMm(),
                        -UnitConverter.getPointsPerTenthMm(),
                        0);
                }
                break;
            }
            case 8: { // anisotropic
                this.validateViewport();
                // The scale is viewport size over window extent, per axis. For example, viewport
                // width 800 over window width 400 gives sx 2.
                float sx = this.window.getWidth() == 0 ? 0 : this.renderer.getViewport().getWidth() / window.getWidth();
                float sy = this.window.getHeight() == 0 ? 0 : this.renderer.getViewport().getHeight() / window.getHeight();
                // map the window onto the viewport
                this.pageTransform
                    .translate(-this.getWindow().getX() * sx + this.renderer.getViewport().getX(),
                        -this.getWindow().getY() * sy + this.renderer.getViewport().getY(),
                        0);
                this.pageTransform.scale(sx, sy, 0);
                break;
            }
            default:
                throw new InvalidOperationException("Unknown mapping mode.");
        }
    }

    /**
     * Validates the viewport.
     */
    private void validateViewport() {
        // Only zero is rejected. Negative sizes pass.
        if (this.renderer.getViewport().getWidth() == 0) {
            throw new InvalidOperationException("Viewport width is invalid.");
        }

        if (this.renderer.getViewport().getHeight() == 0) {
            throw new InvalidOperationException("Viewport height is invalid.");
        }
    }

    /**
     * Gets the world transform.
     *
     * @return Matrix.
     */
    public final Matrix getWorldTransform() {
        // Returns a new matrix each time, so changing the result never alters the stored
        // transforms.
        Matrix result = this.getPageTransform().copy();
        result.multiply(this.worldTransform, 0);
        return result;
    }

    /**
     * Sets the world transform.
     *
     * @param value Matrix.
     */
// Actually for setWorldTransform value is "the local world transform". This
// value actually relative to pageTransform.
    public final void setWorldTransform(Matrix value) {
        // Stores the reference, not a copy. Later type 2 or 3 calls to modifyWorldTransform change
        // the caller's matrix in place.
        this.worldTransform = value;
    }

    /**
     * Modifies the world transform.
     *
     * @param matrix The matrix.
     * @param type   The type.
     */
    public final void modifyWorldTransform(Matrix matrix, int type) {
        switch (type) {
            case 1: // identity
                this.worldTransform = new Matrix();
                break;
            case 2:
                // Types 2 and 3 differ only in the order argument passed to multiply.
                this.worldTransform.multiply(matrix, 0);
                break;
            case 3:
                this.worldTransform.multiply(matrix, 1);
                break;
            case 4: // set
                this.setWorldTransform(matrix);
                break;
            // Unknown types are ignored without error.
            default:
                break;
        }
    }

    /**
     * Gives both dimensions the smaller absolute value, keeping their signs.
     *
     * @param size The size.
     * @return Fitted size.
     */
    private static SizeF fitSize(SizeF size) {
        // For example, (-300, 200) becomes (-200, 200).
        float absX = MathUtils.abs(size.getWidth());
        float absY = MathUtils.abs(size.getHeight());
        float isotropicScale = (absX < absY) ? absX : absY;
        float scaleX = MathUtils.signFloat(size.getWidth()) * isotropicScale;
        float scaleY = MathUtils.signFloat(size.getHeight()) * isotropicScale;
        return new SizeF(scaleX, scaleY);
    }

    /**
     * Gets the canvas.
     *
     * @return Canvas.
     */
    public final Canvas getCanvas() {
        // Created lazily. hasCanvas checks without creating one.
        if (this.canvas == null) {
            this.canvas = new Canvas();
        }

        return this.canvas;
    }

    /**
     * Sets the canvas.
     *
     * @param value Canvas.
     */
    public final void setCanvas(Canvas value) {
        this.canvas = value;
    }

    /**
     * Determines whether this instance has canvas.
     *
     * @return Value.
     */
    public final boolean hasCanvas() {
        return this.canvas != null;
    }

    /**
     * Clones this instance.
     *
     * @return Clone.
     */
    protected Object cloneObject() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            // The class implements Cloneable, so this is not expected to be reached.
            throw new IllegalStateException(ex);
        }
    }
}
