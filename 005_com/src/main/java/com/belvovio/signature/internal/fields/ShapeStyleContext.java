/*
 * Builds and caches the drawing objects for one shape: a path-data entry holding the stroke pen
 * and fill paint, the open figures added to it, and a clip group that collects them. The
 * constructor fixes the geometry, bounds and text-box bounds from the shape, or from the wrapper's
 * offset when one is set. Each getter creates its object on first use and reuses it afterwards.
 * reset and resetFill clear parts of that state so the next getter call builds new objects, while
 * the fill paint and stamp wrapper survive both.
 */
package com.belvovio.signature.internal.fields;

final class ShapeStyleContext {
    /**
     * Created on the first getFillFormat call and cleared by reset.
     */
    private com.belvovio.signature.internal.pdf.EmfPlusPathData fillFormat;
    private com.belvovio.signature.internal.pdf.EmfPlusImageInfo strokePen;
    /**
     * The line width is read from the shape once and reused for later pens until reset clears it.
     */
    private Object cachedLineWidth;
    private com.belvovio.signature.internal.pdf.Candidate fillPaint;
    /**
     * Built from the shape on the first getFillPaint call and kept for the lifetime of this
     * object.
     */
    private StampWrapper shadowEffect;
    private ShapeWrapper2 context;
    private ErrorHandler parentContext;
    private DrawingShape shape;
    /**
     * Read by the rotated and transformed fills, so it must be set before the fill paint is first
     * built; it has no effect on a paint that is already cached.
     */
    private boolean mirrored;
    private com.belvovio.signature.internal.pdf.Page lineState;
    private com.belvovio.signature.internal.pdf.EmfPlusFigure lineFormat;
    private TextBoxBounds renderer = null;
    private PathData boundsInfo = null;
    private ShapeTransform geometry;
    /**
     * Receives each new fill format as a child. After setImageCache replaces it, later fill
     * formats go into the new group.
     */
    private com.belvovio.signature.internal.pdf.ClipGroup imageCache;
    /**
     * savedOffset, pendingFlag and lineState are only stored here for callers, and resetFill
     * clears all three.
     */
    private long savedOffset = 0L;
    private boolean pendingFlag = false;

    ShapeStyleContext(ShapeWrapper2 context, Transform2D transform, ErrorHandler parentContext) {
        this.context = context;
        this.parentContext = parentContext;
        shape = (DrawingShape)context.getShape();
        long size = context.getShape().getSize();
        long extent = context.getShape().getExtent();
        // A non-empty wrapper offset replaces the shape's own size, and the rendered size then
        // replaces its extent.
        if (!com.belvovio.signature.internal.pdf.PageSizeUtil.isEmpty(context.getOffset())) {
            size = context.getOffset();
            extent = context.getRenderedSize();
        }
        geometry = new ShapeTransform(shape, size, transform);
        imageCache = new com.belvovio.signature.internal.pdf.ClipGroup();
        boundsInfo = ShapeUtils.createBoundsInfo(shape, size, extent);
        renderer = new TextBoxBounds(shape, geometry, boundsInfo);

    }

    /**
     * Builds new text-box bounds from the same shape, geometry and bounds info, replacing the old
     * renderer.
     */
    final void recreateRenderer() {
        renderer = new TextBoxBounds(shape, geometry, boundsInfo);
    }

    /**
     * The old fill format is not taken out of the image cache here, so the next getFillFormat call
     * adds a new one without removing it.
     */
    final void reset() {
        fillFormat = null;
        strokePen = null;
        cachedLineWidth = null;
        resetFill();
    }

    /**
     * Clears only the line figure and its offset, flag and line state, so the next getLineFormat
     * adds a new open figure to the existing fill format.
     */
    final void resetFill() {
        lineFormat = null;
        savedOffset = 0L;
        pendingFlag = false;
        lineState = null;
    }

    final ShapeTransform getGeometry() {
        return geometry;
    }

    final com.belvovio.signature.internal.pdf.ClipGroup getImageCache() {
        return imageCache;
    }

    final void setImageCache(com.belvovio.signature.internal.pdf.ClipGroup value) {
        imageCache = value;
    }

    final com.belvovio.signature.internal.pdf.EmfPlusPathData getFillFormat()
            throws Exception {
        // The new entry is assigned to the field before the stroke pen and fill paint are built,
        // so getFillPaint already sees it when it passes fillFormat to a centred fill.
        if (fillFormat == null) {
            fillFormat = new com.belvovio.signature.internal.pdf.EmfPlusPathData();
            fillFormat.setStroke(getStrokePen());
            fillFormat.setFill(getFillPaint());
            imageCache.addChild(fillFormat);
        }
        return fillFormat;
    }

    final com.belvovio.signature.internal.pdf.EmfPlusFigure getLineFormat()
            throws Exception {
        if (lineFormat == null) {
            lineFormat = new com.belvovio.signature.internal.pdf.EmfPlusFigure();
            lineFormat.setClosed(false);
            // Calling getFillFormat here creates the fill format first if needed, so a line figure
            // always has a parent.
            getFillFormat().addFigure(lineFormat);
        }
        return lineFormat;
    }

    final com.belvovio.signature.internal.pdf.EmfPlusImageInfo getStrokePen()
            throws Exception {

        // When the shape is not stroked, the pen stays null. This branch then runs again on every
        // call, and the fill format gets no stroke.
        if (strokePen == null) {
            ShapeStyleAdapter h = shape.getStrokeFormat();
            if (!shape.getStroked()) {
                strokePen = null;
            } else {
                byte[] imageBytes;
                // Flag 1 gives an image-based pen, 2 and 3 give a pattern built from the image
                // bytes, and any other value gives a solid colour with the stroke opacity.
                switch (h.getFlags()) {
                    case 1:
                        com.belvovio.signature.internal.pdf.Candidate qk1 = ShapeUtils
                                .createImageFill(h.getImageBytes(),
                                        null, h.getColor(), h
                                                .getSecondColor(),
                                        (float) h.getOpacity());
                        strokePen = new com.belvovio.signature.internal.pdf.EmfPlusImageInfo(
                                qk1);
                        break;
                    case 2:
                    case 3:
                        imageBytes = h.getImageBytes();
                        com.belvovio.signature.internal.pdf.PatternFill p = new com.belvovio.signature.internal.pdf.PatternFill(imageBytes);
                        strokePen = new com.belvovio.signature.internal.pdf.EmfPlusImageInfo(p);
                        break;
                    default:
                        com.belvovio.signature.internal.pdf.Candidate qk2 = ShapeUtils.createSolidFill(h.getColor(), h.getOpacity());
                        strokePen = new com.belvovio.signature.internal.pdf.EmfPlusImageInfo(qk2);
                        break;
                }

                com.belvovio.signature.internal.pdf.EmfPlusImageInfo strokePen = this.strokePen;
                int joinStyle = h.getJoinStyle();
                int joinStyle1;
                // Join codes 0 and 1 swap to 1 and 0, and 2 stays 2; any other code throws.
                switch (joinStyle) {
                    case 0:
                        joinStyle1 = 1;
                        break;
                    case 1:
                        joinStyle1 = 0;
                        break;
                    case 2:
                        joinStyle1 = 2;
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
                strokePen.setLineJoin(joinStyle1);
                if (cachedLineWidth == null) {
                    cachedLineWidth = shape.getLineWidth();
                }
                this.strokePen.setWidth((Float) cachedLineWidth);
                // Compound arrays list the start and end positions of bands across the line width.
                // Case 1 draws from 0 to 1/3 and from 2/3 to 1: three equal parts with a gap in
                // the middle.
                switch (h.getLineStyle()) {
                    case 0:
                        strokePen.setCompoundArray(new float[]{0.0F, 1.0F});
                        break;
                    case 1:
                        strokePen.setCompoundArray(new float[]{0.0F, 0.33333334F, 0.6666667F, 1.0F});
                        break;
                    case 2:
                        strokePen.setCompoundArray(new float[]{0.0F, 0.6F, 0.8F, 1.0F});
                        break;
                    case 3:
                        strokePen.setCompoundArray(new float[]{0.0F, 0.2F, 0.4F, 1.0F});
                        break;
                    case 4:
                        strokePen.setCompoundArray(new float[]{0.0F, 0.16666667F, 0.33333334F, 0.6666667F, 0.8333333F, 1.0F});
                        break;
                    default:
                        throw new IllegalStateException("Unsupported line style.");
                }
                // Codes 0 to 4 select preset dash styles directly. Codes 5 to 10 set explicit dash
                // and gap lengths; for example, 4, 3 is a dash of 4 followed by a gap of 3.
                switch (h.getDashStyle()) {
                    case 0:
                        strokePen.setDashStyle(0);
                        break;
                    case 1:
                        strokePen.setDashStyle(1);
                        break;
                    case 2:
                        strokePen.setDashStyle(2);
                        break;
                    case 3:
                        strokePen.setDashStyle(3);
                        break;
                    case 4:
                        strokePen.setDashStyle(4);
                        break;
                    case 5:
                        strokePen.setDashPattern(new float[]{1.0F, 3.0F});
                        break;
                    case 6:
                        strokePen.setDashPattern(new float[]{4.0F, 3.0F});
                        break;
                    case 7:
                        strokePen.setDashPattern(new float[]{8.0F, 3.0F});
                        break;
                    case 8:
                        strokePen.setDashPattern(new float[]{4.0F, 3.0F, 1.0F, 3.0F});
                        break;
                    case 9:
                        strokePen.setDashPattern(new float[]{8.0F, 3.0F, 1.0F, 3.0F});
                        break;
                    case 10:
                        strokePen.setDashPattern(new float[]{8.0F, 3.0F, 1.0F, 3.0F, 1.0F, 3.0F});
                        break;
                    default:
                        throw new IllegalStateException("Unsupported dash style.");
                }
                // Start and end caps use the mapping 0 to 2, 1 to 1 and 2 to 0. The dash cap below
                // maps 0 to 2 and both 1 and 2 to 0. endCap1 keeps the first result because
                // endCap0 is reused.
                int endCap = h.getEndCap();
                int endCap0;
                switch (endCap) {
                    case 0:
                        endCap0 = 2;
                        break;
                    case 1:
                        endCap0 = 1;
                        break;
                    case 2:
                        endCap0 = 0;
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
                int endCap1 = endCap0;
                com.belvovio.signature.internal.pdf.EmfPlusImageInfo strokePen1 = this.strokePen;
                int endCap2 = h.getEndCap();
                switch (endCap2) {
                    case 0:
                        endCap0 = 2;
                        break;
                    case 1:
                    case 2:
                        endCap0 = 0;
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
                strokePen1.setDashCap(endCap0);
                this.strokePen.setStartCap(endCap1);
                this.strokePen.setEndCap(endCap1);
            }
        }
        return this.strokePen;
    }

    final com.belvovio.signature.internal.pdf.Candidate getFillPaint()
            throws Exception {
        // A cached TransientFill is never reused, and a null result is computed again on every
        // call.
        if ((fillPaint == null) || ((fillPaint instanceof com.belvovio.signature.internal.pdf.TransientFill))) {
            if (shadowEffect == null) {
                shadowEffect = new StampWrapper(shape);
            }
            StampWrapper stampWrapper = shadowEffect;
            // Line shapes, suppressed fills and a stamp that is off all give a null paint.
            if ((stampWrapper.getOn()) && (!shape.isLineShape()) && (!ShapeUtils.isFillSuppressed(shape))) {
                // The rotation feeds only case 2, and it is used only when the fill rotates with
                // the shape; otherwise it is zero.
                float f = shape.rotatesWithShape() ? (float) shape.getRotation() : 0.0F;
                long startOffset = boundsInfo.getShapeOffset();
                int rotationAngle = stampWrapper.getRotationAngle();
                // The stamp's rotation-angle value selects the fill kind: 1 is an image, 2 is
                // rotated, 3 is transformed by the geometry, 4, 7, 8 and 10 are shaded, 5 is a
                // shape fill, 6 is a shape or centred fill, and anything else is a solid colour.
                switch (rotationAngle) {
                    case 1:
                        byte[] imageBytes = stampWrapper.getImageBytes();
                        fillPaint = ShapeUtils
                                .createImageFill(imageBytes, null, stampWrapper.getColorData(), stampWrapper.getFillData(),
                                        (float) stampWrapper.getOpacity());
                        break;
                    case 2:
                        fillPaint = ShapeUtils.createRotatedFill(stampWrapper, null, f, mirrored);
                        break;
                    case 3:
                        fillPaint = ShapeUtils.createTransformedFill(stampWrapper, null, geometry, mirrored);
                        break;
                    case 4:
                    case 7:
                    case 8:
                    case 10:
                        fillPaint = ShapeUtils.createShadedFill(shape, startOffset);
                        break;
                    case 5:
                        fillPaint = ShapeUtils.createShapeFill(shape, startOffset);
                        break;
                    case 6:
                        // Word art, and shapes for which requiresShapeFill is true, take the shape
                        // fill. Others get a centred fill whose x comes from the low 32 bits of
                        // the packed offset, read as float bits.
                        if (shape.isWordArt()) {
                            fillPaint = ShapeUtils.createShapeFill(shape, startOffset);
                        } else {
                            if (ShapeUtils.requiresShapeFill(shape)) {
                                fillPaint = ShapeUtils.createShapeFill(shape, startOffset);
                            } else {
                                // centre point: half of the packed width and height
                                fillPaint = ShapeUtils.createCenteredFill(shape, fillFormat,
                                        com.belvovio.signature.internal.pdf.Metrics.createPoint(Float
                                                .intBitsToFloat((int) startOffset) *
                                                0.5F, com.belvovio.signature.internal.pdf.PageSizeUtil
                                                .getHeight(startOffset) *
                                                0.5F));
                            }
                        }
                        break;
                    default:
                        fillPaint = ShapeUtils.createSolidFill(stampWrapper.getColorData(), stampWrapper.getOpacity());
                        break;
                }
            } else {
                fillPaint = null;
            }
        }
        return fillPaint;
    }

    final long getSavedOffset() {
        return savedOffset;
    }

    final void setSavedOffset(long value) {
        savedOffset = value;
    }

    final boolean isPendingFlag() {
        return pendingFlag;
    }

    final void setPendingFlag(boolean value) {
        pendingFlag = value;
    }

    final com.belvovio.signature.internal.pdf.Page getLineState() {
        return lineState;
    }

    final void setLineState(com.belvovio.signature.internal.pdf.Page value) {
        lineState = value;
    }

    public final DrawingShape getShape() {
        return shape;
    }

    final ErrorHandler getParentContext() {
        return parentContext;
    }

    final void setMirrored(boolean value) {
        mirrored = value;
    }

    public final PathData getBoundsInfo() {
        return boundsInfo;
    }

    public final TextBoxBounds getRenderer() {
        return renderer;
    }
}
