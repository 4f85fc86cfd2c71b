/*
 * Holds the mutable drawing state of a metafile playback (canvas, transforms, clip, selected
 * brush, pen style, pen and font, colors and text settings) and turns it into paint calls and
 * matrices. The constructor seeds defaults from a PageState. selectObject swaps in entries from
 * the GdiObjectTable and clears the cached stroke or font, so getStroke and getFont rebuild them
 * lazily on next use. captureState and restoreState move the canvas, transform and clip state plus
 * the drawing settings through a GdiState for save/restore; mapMode, embedded and the wiring
 * fields are not part of it. After dispose the canvas field is null, so any later canvas use
 * throws NullPointerException.
 */
package com.belvovio.signature.internal.pdf;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/**
 * Stores current GDI state for emf emulator.
 */
final class Accumulator implements Disposable {

    private boolean embedded;
    private DrawingCanvas canvas;
    private Options2 owner;
    /**
     * Packed position value, captured and restored together with the rest of the state.
     */
    private long penPosition = 0;
    private PageState pageState;
    /**
     * Taken from pageState; its matrix drives the shape, text, stroke and line-width transforms
     * below.
     */
    private PictureShape transforms;
    private GdiObjectTable objectTable;
    private int fillMode;
    private int textAlignment;
    /**
     * Supplies the font via createFont, the text rotation and the width scale; selectObject
     * replaces it for type 6 entries.
     */
    private RefreshableOwner pen;
    /**
     * Null means getFont must rebuild it from pen on next access.
     */
    private FontMetrics2 font;
    private int charSpacing;
    /**
     * The bits under mask 6 pick the horizontal text offset and those under mask 24 the vertical
     * one in computeTextMatrix.
     */
    private int alignFlags;
    private Brush2 drawColor;
    private Brush2 penColor;
    /**
     * The value 1 makes getDrawColor build a new Brush2 from drawColor instead of returning the
     * field; the constructor starts it at 2.
     */
    private int drawMode;
    private GdiBrush brush;
    private ClipState clip;
    private PenStyle strokeStyle;
    /**
     * Cached stroke; null until getStroke rebuilds it from strokeStyle and the current draw color.
     */
    private StrokeInfo stroke;
    private int mapMode = 1; // MM_TEXT (default mapping mode)

    final DrawingCanvas getCanvas() {
        return this.canvas;
    }

    final long getPenPosition() {
        return this.penPosition;
    }

    final void setPenPosition(long value) {
        this.penPosition = value;
    }

    public final ClipState getClip() {
        return this.clip;
    }

    /**
     * The canvas spans the full page size, and the brush and colors start from the default Brush2
     * values.
     */
    Accumulator(GdiObjectTable objectTable, PageState pageState, boolean embedded,

                Options2 owner) {
        this.objectTable = objectTable;
        this.pageState = pageState;
        this.embedded = embedded;
        this.owner = owner;
        this.canvas = new DrawingCanvas(RectangleF.fromSize(pageState.getPageSize()));
        this.transforms = pageState.getTransforms();
        this.clip = new ClipState(this);
        this.drawMode = 2;
        this.drawColor = Brush2.DEFAULT_FILL;
        this.penColor = Brush2.DEFAULT_LINE;
        this.alignFlags = 0;
        this.charSpacing = 0;
        this.fillMode = 1;
        this.textAlignment = 13;
        this.pen = new RefreshableOwner(this.owner);
        this.strokeStyle = new PenStyle();
        // This initial stroke is built from penColor, whereas strokes rebuilt later by getStroke
        // use getDrawColor.
        this.stroke = new StrokeInfo(this.penColor);
        this.stroke.setLineJoin(2);
        this.stroke.setEndCap(2);
        this.stroke.setStartCap(2);
        this.brush = new SolidGdiBrush(Brush2.DEFAULT_FILL);
    }

    @Override
    public final void dispose() {
        // A second dispose, or any canvas-backed call afterwards, meets a null canvas.
        canvas.dispose();
        canvas = null;
    }

    /**
     * Canvas and transforms contribute their own saveState snapshots; the other settings are
     * recorded as the current values.
     */
    public final GdiState captureState() {
        GdiState result = new GdiState();
        result.setCanvasState(this.canvas.saveState());
        result.setTransformState(this.transforms.saveState());
        result.setClipRegion(this.clip.getRegion());
        result.setDrawColor(this.drawColor);
        result.setPenPosition(this.penPosition);
        result.setDrawMode(this.drawMode);
        result.setTextAlignment(this.textAlignment);
        result.setCharSpacing(this.charSpacing);
        result.setAlignFlags(this.alignFlags);
        result.setPenColor(this.penColor);
        result.setFillMode(this.fillMode);
        result.setBrush(this.brush);
        result.setPen(this.pen);
        result.setFont(this.font);
        result.setStrokeStyle(this.strokeStyle);
        result.setStroke(this.stroke);
        return result;
    }

    /**
     * A null font or stroke in the state is acceptable, because getFont and getStroke rebuild them
     * when next needed.
     */
    public final void restoreState(GdiState state) {
        this.canvas.restoreState(state.getCanvasState());
        this.transforms.restoreState(state.getTransformState());
        this.clip.setRegion(state.getClipRegion());
        this.drawColor = state.getDrawColor();
        this.penPosition = state.getPenPosition();
        this.drawMode = state.getDrawMode();
        this.textAlignment = state.getTextAlignment();
        this.charSpacing = state.getCharSpacing();
        this.alignFlags = state.getAlignFlags();
        this.penColor = state.getPenColor();
        this.fillMode = state.getFillMode();
        this.brush = state.getBrush();
        this.pen = state.getPen();
        this.font = state.getFont();
        this.strokeStyle = state.getStrokeStyle();
        this.stroke = state.getStroke();
    }

    /**
     * The width comes from the low 32 bits of the packed size read as a float, and charSpacing is
     * added once per unit of StringUtil.getLength. For example, width 50 with 4 characters and
     * charSpacing 2 gives 58, with the height unchanged.
     */
    public final long measureText(String text) throws Exception {
        long textSize = this.getFont().measure(text);
        return PageSizeUtil.toSize(Float.intBitsToFloat((((Long) (textSize)).intValue())) + (this.charSpacing * StringUtil.getLength(text)), PageSizeUtil.getHeight(textSize));
    }

    /**
     * Only types 1, 2 and 6 change state. Types 4, 10 and 11 are accepted and ignored, and any
     * other type throws IllegalStateException.
     */
    final void selectObject(int index) {
        SizedItem obj = objectTable.getObject(index);
        if (obj == null) {
            return; //Do not replace current styles with nulls
        }
        switch (obj.getType()) {
            case 1:
                brush = (GdiBrush) obj;
                break;

            case 2:
                strokeStyle = (PenStyle) obj;
                stroke = null; //reset stroke, next it must be recreated
                break;

            case 4:
                break;

            case 6:
                pen = (RefreshableOwner) obj;
                font = null; //reset font, next it must be recreated
                break;

            case 10:
                break;

            case 11:
                break;
            default:
                throw new IllegalStateException("Unknown GDI object type.");
        }
    }

    /**
     * Builds a pattern from the table entry without selecting it. The entry must be a GdiBrush,
     * and unlike selectObject a null entry is not skipped.
     */
    final Candidate getBrushPattern(int index) {
        GdiBrush brush = (GdiBrush) objectTable.getObject(index);
        return brush.createPattern(this);
    }

    /**
     * Composes, in order: the alignment offset, a move to textPosition, the current transform, a
     * move of the transformed point to the origin, rotation by the negated pen rotation, an
     * optional flip, and a move back, so rotation and flip pivot on the transformed text point.
     */
    final Matrix computeTextMatrix(long textPosition, long textSize,

                                   int mode, float xScale, float yScale)

            throws Exception {
        float offsetX = 0;
        float offsetY = 0;

        // Value 2 shifts by the full text width and 6 by half of it; e.g. width 80 gives offsetX
        // -80 or -40.
        switch (alignFlags & 6) //horizontal alignment flags
        {
            case 2:
                offsetX = -Float.intBitsToFloat((((Long) (textSize)).intValue()));
                break;
            case 6:
                offsetX = -Float.intBitsToFloat((((Long) (textSize)).intValue())) / 2;
                break;
            default:
                break;
        }

        // Value 0 adds the font ascent and value 8 subtracts the descent; any other value leaves
        // offsetY at 0.
        switch (alignFlags & 24) //vertical alignment flags
        {
            case 0:
                offsetY += getFont().getAscentPoints();
                break;
            case 8:
                offsetY -= getFont().getDescentPoints();
                break;
            default:
                break;
        }

        Matrix textMatrix = new Matrix();
        textMatrix.translate(Float.intBitsToFloat((((Long) (PageSizeUtil.toSize(offsetX, offsetY)))

                .intValue())),

                PageSizeUtil.getHeight(PageSizeUtil.toSize(offsetX, offsetY)), 1);
        textMatrix.translate(Float.intBitsToFloat((((Long) (textPosition)).intValue())),

                Metrics.getY(textPosition), 1);
        textMatrix.multiply(transforms.getMatrix(), 1);
        long translation = transforms.getMatrix().transformPoint(textPosition);
        textMatrix.translate(-Float.intBitsToFloat((((Long) (translation)).intValue())),

                -Metrics.getY(translation), 1);
        textMatrix.rotate(-pen.getRotation(), 1);

        // The sign scale is applied only in mode 1 and only when the current transform mirrors an
        // axis.
        if (mode == 1) {
            if (isFlipped()) {
                textMatrix.scale((float) Rounding.sign(xScale),

                        (float) Rounding.sign(yScale), 1);
            }
        }

        textMatrix.translate(Float.intBitsToFloat((((Long) (translation)).intValue())),

                Metrics.getY(translation), 1);

        return textMatrix;
    }

    /**
     * The width scale is taken from the font field directly, which may still be null if getFont
     * has not rebuilt it. Position translation is applied last.
     */
    final Matrix computeStrokeTransform(long position, int mode,

                                        float xScale, float yScale) {
        Matrix result = new Matrix();
        result.applyScale(pen.getWidthScale(font), 1);
        if (mode == 1) {
            // Only the ratio's magnitude is used; e.g. xScale 2 and yScale -4 give 2. When the
            // transform is not flipped, the signs of xScale and yScale are multiplied in as well.
            // An xScale of 0 yields an infinite or NaN factor.
            float flipFactor = Math.abs(yScale / xScale);
            result.scale(flipFactor * (isFlipped() ? 1 : Rounding.sign(xScale)),

                    isFlipped() ? 1 : Rounding.sign(yScale), 1);
        }
        result.translate(Float.intBitsToFloat((((Long) (position)).intValue())),

                Metrics.getY(position), 1);
        return result;
    }

    /**
     * True when either axis has a negative scale, e.g. scaleX -1 with scaleY 1.
     */
    private boolean isFlipped() {
        return transforms.getMatrix().getScaleX() < 0 || transforms.getMatrix().getScaleY() < 0;
    }

    /**
     * Combines the current transform with the page's x and y scale factors.
     */
    final Matrix getPageTransform() {
        Matrix pageTransform = transforms.getMatrix().copy();
        pageTransform.applyScale(pageState.getScaleX(), pageState.getScaleY());
        return pageTransform;
    }

    /**
     * The rectangle is mapped by the current matrix and painted with mode 1; try-with-resources
     * closes the path.
     */
    final void fillShape(RectangleF rect) {
        try (PathShape path = new PathShape(rect)) {
            AffineTransform at =
                    CmapUtils.toAffineTransform(transforms.getMatrix());
            path.transform(at);
            canvas.paint(path, 1);
        }

    }

    /**
     * Same as fillShape, but painted with mode 4.
     */
    final void strokeShape(RectangleF rect) {
        try (PathShape path = new PathShape(rect)) {
            AffineTransform at =
                    CmapUtils.toAffineTransform(transforms.getMatrix());
            path.transform(at);
            canvas.paint(path, 4);
        }

    }

    /**
     * Only the path data's own transform is applied, not the current one, unlike fillShape and
     * strokeShape. drawMode goes straight to the canvas.
     */
    final void drawPath(EmfPlusPathData pathData, int drawMode) throws Exception {
        try (PathBuilder pathBuilder = new PathBuilder()) {
            pathData.writeTo(pathBuilder);
            GeneralPath generalPath = pathBuilder.toGeneralPath();
            try (PathShape figures = new PathShape(generalPath)) {
                if (pathData.getTransform() != null) {
                    AffineTransform at =
                            CmapUtils.toAffineTransform(pathData.getTransform());
                    figures.transform(at);
                }
                canvas.paint(figures, drawMode);
            }

        }

    }

    /**
     * Paints the path as given, with no transform applied here.
     */
    final void paintPath(PathShape path, int mode) {
        canvas.paint(path, mode);
    }

    final void flush() {
        canvas.flush();
    }

    /**
     * Both the size vector and the origin are transformed, and their difference is taken so
     * translation cancels; e.g. size (2,2) under scale 3 with offset (10,10) maps to (16,16) minus
     * (10,10), which is (6,6).
     */
    final void setLineWidth(long size) {
        Matrix transform = transforms.getMatrix();
        long lineWidth = transform.transformPoint(
                Metrics.toPoint(Float.intBitsToFloat((((Long) (size)).intValue())),

                        PageSizeUtil.getHeight(size)));
        long origin = transform.transformPoint(Metrics.toPoint(0f, 0f));
        lineWidth = Metrics.toPoint(Float.intBitsToFloat((((Long) (lineWidth)).intValue())) - Float.intBitsToFloat((((Long) (origin)).intValue())),
                Metrics.getY(lineWidth) - Metrics.getY(origin));
        this.canvas.setLineWidth(lineWidth);
    }

    final void resetCanvas() {
        this.canvas.reset();
    }

    public final PictureShape getTransforms() {
        return this.transforms;
    }

    /**
     * Returns Rounding.sign of the current x scale; getOffsetY does the same for y.
     */
    public final float getOffsetX() {
        return Rounding.sign(transforms.getMatrix().getScaleX());
    }

    public final float getOffsetY() {
        return Rounding.sign(transforms.getMatrix().getScaleY());
    }

    /**
     * Because this is built from getDrawColor, draw mode 1 gives the stroke a new Brush2 derived
     * from drawColor. The result is kept until selectObject or restoreState replaces it.
     */
    final StrokeInfo getStroke() {
        if (stroke != null) {
            return stroke;
        }
        stroke = strokeStyle.createStroke(getDrawColor());
        return stroke;
    }

    final Candidate getCurrentBrushPattern() {
        return brush.createPattern(this);
    }

    final RefreshableOwner getPen() {
        return this.pen;
    }

    /**
     * Any exception from createFont propagates, and font stays null for the next attempt.
     */
    final FontMetrics2 getFont() throws Exception {
        if (font == null) {
            font = pen.createFont();
        }
        return font;
    }

    final Brush2 getDrawColor() {
        if (this.drawMode == 1) {
            return new Brush2(0x00, this.drawColor); //Produce a copy.
        }
        return this.drawColor;
    }

    final void setDrawColor(Brush2 value) {
        this.drawColor = value;
    }

    final int getDrawMode() {
        return this.drawMode;
    }

    final void setDrawMode(int value) {
        this.drawMode = value;
    }

    final Brush2 getPenColor() {
        return this.penColor;
    }

    final void setPenColor(Brush2 value) {
        this.penColor = value;
    }

    final int getAlignFlags() {
        return this.alignFlags;
    }

    final void setAlignFlags(int value) {
        this.alignFlags = value;
    }

    ;

    final int getFillMode() {
        return this.fillMode;
    }

    final void setFillMode(int value) {
        this.fillMode = value;
    }

    ;

    final int getTextAlignment() {
        return this.textAlignment;
    }

    final void setTextAlignment(int value) {
        this.textAlignment = value;
    }

    ;

    final void setCharSpacing(int value) {
        this.charSpacing = value;
    }

    public final void setMapMode(int value) {
        this.mapMode = value;
    }

    /**
     * A non-embedded accumulator gives 2. An embedded one gives 0 for map mode 2 and 1 for every
     * other map mode, including the initial 1.
     */
    public final int getCopyMode() {
        if (!this.embedded) {
            return 2;
        }

        switch (this.mapMode) {
            case 2: //MM_LOMETRIC:
                return 0;

            default: {
                return 1;
            }
        }
    }

    public final PenStyle getStrokeStyle() {
        return this.strokeStyle;
    }
}
