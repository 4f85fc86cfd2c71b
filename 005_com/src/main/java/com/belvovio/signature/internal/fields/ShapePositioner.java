/*
 * Lays out a text box's content and builds the clip group used to draw it. The private constructor
 * does all the work. When the TextBoxShape has a text box for the context's shape, it sizes the
 * bounds shape from the renderer's content size, attaches the text box, shifts the content origin
 * for vertical alignment along the layout flow, and sets the renderer bounds. It then asks the
 * bounds shape for a clip; if one is returned, it adds a rotate-and-translate matrix and a
 * rectangle padded by the text margins and a thin-stroke allowance. The static helpers return that
 * outline or a scaled size, and share the wrap, auto-size and margin rules.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;

final class ShapePositioner
{
    private TextBoxShape boundsShape;
    private com.belvovio.signature.internal.pdf.ClipGroup outline;
    private ShapeStyleContext context;
    
    private ShapePositioner(final TextBoxShape boundsShape, final ShapeStyleContext context) {
        this.boundsShape = boundsShape;
        this.context = context;
        // With no bounds shape, or no text box for this shape, the constructor returns with
        // outline still null, so layoutOf returns null.
        if (this.boundsShape == null || !this.boundsShape.hasTextBox(this.context.getShape())) {
            return;
        }
        Object textBox;
        if (this.boundsShape != null && this.boundsShape.hasTextBox(this.context.getShape())) {
            final DrawingShape shape = this.context.getShape();
            shape.getNodeType();
            // contentSize holds the width as float bits in its low 32 bits and the height read
            // through PageSizeUtil.highPart. Width is clamped to at least 1 and height to at least
            // 0.
            final long contentSize = this.context.getRenderer().getContentSize(true);
            final float w = Math.max(1.0f, Float.intBitsToFloat((int)contentSize));
            final float h = Math.max(0.0f, com.belvovio.signature.internal.pdf.PageSizeUtil.highPart(contentSize));
            final boolean wrapsText = wrapsText(shape, this.boundsShape);
            final boolean isAutoSized = isAutoSized(shape, this.boundsShape);
            this.boundsShape.setWidth(w);
            this.boundsShape.setHeight(h);
            this.boundsShape.setVisible(wrapsText);
            textBox = this.boundsShape.attachTextBox(shape);
            long origin = this.context.getRenderer().getContentArea().toLong();
            // Vertical alignment is skipped when the container's drawing options disable it,
            // leaving origin at the renderer's content area.
            if (!this.context.getShape().getOwnerContainer().getDrawingSettings().options.getDoNotVertAlignInTxbx()) {
                final int verticalAlignment = this.context.getShape().getTextBoxFormat().getVerticalAlignment();
                final com.belvovio.signature.internal.pdf.EmfPlusPoint area = new com.belvovio.signature.internal.pdf.EmfPlusPoint(this.context.getRenderer().getContentArea().toLong(), contentSize);
                final long boxSize = com.belvovio.signature.internal.pdf.PageSizeUtil.pack(this.boundsShape.getWidth(), this.boundsShape.getHeight());
                final int layoutFlow = this.context.getShape().getTextBoxFormat().getLayoutFlow();
                final long areaSize = area.getSize();
                long location = area.toLong();
                // Shift the content only when it is taller than the text box
                if (!(com.belvovio.signature.internal.pdf.PageSizeUtil.highPart(areaSize) <= com.belvovio.signature.internal.pdf.PageSizeUtil.highPart(boxSize))) {
                    float n = 0.0f;
                    // Alignment 2 shifts by the full overflow and alignment 1 by half of it; for
                    // example, content 120 high in a box 100 high moves by 20 or 10. Values 0 and
                    // 3 to 9 give no shift, and any other value throws.
                    switch (verticalAlignment) {
                        default: {
                            throw new IllegalArgumentException();
                        }
                        case 2: {
                            n = com.belvovio.signature.internal.pdf.PageSizeUtil.highPart(areaSize) - com.belvovio.signature.internal.pdf.PageSizeUtil.highPart(boxSize);
                            break;
                        }
                        case 1: {
                            n = (com.belvovio.signature.internal.pdf.PageSizeUtil.highPart(areaSize) - com.belvovio.signature.internal.pdf.PageSizeUtil.highPart(boxSize)) * 0.5f;
                            break;
                        }
                        case 0:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9: {
                            break;
                        }
                    }
                    // The shift is added to y for the default flow and to x for flow 2, and
                    // subtracted from x for flows 1, 3 and 5.
                    switch (layoutFlow) {
                        default: {
                            location = com.belvovio.signature.internal.pdf.Metrics.pack(Float.intBitsToFloat((int)location), com.belvovio.signature.internal.pdf.Metrics.highPart(location) + n);
                            break;
                        }
                        case 2: {
                            location = com.belvovio.signature.internal.pdf.Metrics.pack(Float.intBitsToFloat((int)location) + n, com.belvovio.signature.internal.pdf.Metrics.highPart(location));
                            break;
                        }
                        case 1:
                        case 3:
                        case 5: {
                            location = com.belvovio.signature.internal.pdf.Metrics.pack(Float.intBitsToFloat((int)location) - n, com.belvovio.signature.internal.pdf.Metrics.highPart(location));
                            break;
                        }
                    }
                }
                // origin is rebuilt from the possibly shifted location and the area's unchanged
                // size.
                origin = new com.belvovio.signature.internal.pdf.EmfPlusPoint(location, area.getSize()).toLong();
            }
            float n4;
            // Wrapping text keeps the box width and an auto-sized shape keeps the box height;
            // otherwise the measured content dimension is used.
            if (wrapsText) {
                n4 = this.boundsShape.getWidth();
            }
            else {
                n4 = Float.intBitsToFloat((int)contentSize);
            }
            final float n5 = n4;
            float n6;
            if (isAutoSized) {
                n6 = this.boundsShape.getHeight();
            }
            else {
                n6 = com.belvovio.signature.internal.pdf.PageSizeUtil.highPart(contentSize);
            }
            this.context.getRenderer().setBounds(origin, com.belvovio.signature.internal.pdf.PageSizeUtil.pack(n5, n6), true);
        }
        else {
            textBox = null;
        }
        final DrawingShape fillShape = this.context.getShape();
        final com.belvovio.signature.internal.pdf.FillColor fill = fillShape.getFilled()
                ? com.belvovio.signature.internal.pdf.FillColor.fromColor(fillShape.getFillColor())
                : com.belvovio.signature.internal.pdf.FillColor.EMPTY;
        final long contentArea = this.context.getRenderer().getContentArea().toLong();
        final long sizeArea = this.context.getRenderer().getSizeArea().toLong();
        final long measuredSize = this.context.getRenderer().getMeasuredSize(true);
        final com.belvovio.signature.internal.pdf.ClipGroup clip = this.boundsShape.createClip(textBox,
                com.belvovio.signature.internal.pdf.PageSizeUtil.pack(this.boundsShape.getWidth(), this.boundsShape.getHeight()),
                com.belvovio.signature.internal.pdf.PageSizeUtil.highPart(measuredSize) - com.belvovio.signature.internal.pdf.Metrics.highPart(sizeArea)
                + com.belvovio.signature.internal.pdf.Metrics.highPart(contentArea), fill);
        // A null clip leaves outline null, so no matrix or path is added.
        if (clip != null) {
            final TextBoxBounds renderer = this.context.getRenderer();
            final int rotation = renderer.getRotation();
            final com.belvovio.signature.internal.pdf.Matrix matrix = new com.belvovio.signature.internal.pdf.Matrix();
            // Rotation comes first. Then 90 degrees translates by the measured height along x and
            // 270 translates by the measured width along y, before the final translation to the
            // size area's location.
            matrix.rotate(rotation, 1);
            final long sizeLocation = renderer.getSizeArea().toLong();
            final long rotatedSize = renderer.getMeasuredSize(true);
            if (rotation == 90) {
                matrix.translate(com.belvovio.signature.internal.pdf.PageSizeUtil.highPart(rotatedSize), 0.0f, 1);
            }
            else if (rotation == 270) {
                matrix.translate(0.0f, Float.intBitsToFloat((int)rotatedSize), 1);
            }
            matrix.translate(Float.intBitsToFloat((int)sizeLocation), com.belvovio.signature.internal.pdf.Metrics.highPart(sizeLocation), 1);
            clip.addMatrix(matrix);
            final FloatPoint floatPoint = textMargins(this.context);
            final DrawingShape strokeShape = this.context.getShape();
            // A stroke of weight 1 or less widens the rectangle by half its weight on every side,
            // and a heavier stroke adds nothing. For example, weight 1 starts the rectangle 0.5
            // above and left and makes it 1 larger in each dimension.
            final float n14 = strokeShape.getStrokeWeight() <= 1.0 ? (float)strokeShape.getStrokeWeight() / 2.0f : 0.0f;
            final long n15 = this.context.getRenderer().getMeasuredSize(true);
            // The rectangle starts left of the content by the leading margin and spans both
            // margins plus the measured width.
            final float x = -floatPoint.getX() - n14;
            final float margins = floatPoint.getX() + floatPoint.getY();
            clip.addPath(com.belvovio.signature.internal.pdf.EmfPlusPathData.fromRect(new com.belvovio.signature.internal.pdf.EmfPlusPoint(x, 0.0f - n14,
                    margins + Float.intBitsToFloat((int)n15) + n14 * 2.0f,
                    com.belvovio.signature.internal.pdf.PageSizeUtil.highPart(n15) + n14 * 2.0f)));
            this.outline = clip;
        }
    }
    
    /**
     * Runs the whole layout and returns its clip outline, or null when no text box or clip
     * applies.
     */
    static com.belvovio.signature.internal.pdf.ClipGroup layoutOf(final TextBoxShape textBoxShape, final ShapeStyleContext shapeStyleContext) {
        return new ShapePositioner(textBoxShape, shapeStyleContext).outline;
    }
    
    /**
     * Runs the layout for its side effects, then returns the measured size plus the layout
     * rectangle's edges, packed as width and height.
     */
    static long contentOrigin(final TextBoxShape textBoxShape, final ShapeStyleContext shapeStyleContext) {
        final ShapePositioner shapePositioner = new ShapePositioner(textBoxShape, shapeStyleContext);
        final long measuredSize = shapePositioner.context.getRenderer().getMeasuredSize(false);
        final EdgeRectangle layoutRect = shapePositioner.context.getRenderer().getLayoutRect(false);
        float n = Float.intBitsToFloat((int)measuredSize) + layoutRect.left + layoutRect.right;
        float n2 = com.belvovio.signature.internal.pdf.PageSizeUtil.highPart(measuredSize) + layoutRect.top + layoutRect.bottom;
        final DrawingShape drawingShape = shapePositioner.context.getShape();
        // A shape that is not top level is scaled by its size relative to the container box. For
        // example, width 50 in a container 200 wide scales the width by 0.25.
        if (!drawingShape.isTopLevel()) {
            n = (float)(n * (drawingShape.getWidth() / Float.intBitsToFloat((int)drawingShape.getContainerBox().getSize())));
            n2 = (float)(n2 * (drawingShape.getHeight() / com.belvovio.signature.internal.pdf.PageSizeUtil.highPart(drawingShape.getContainerBox().getSize())));
        }
        return com.belvovio.signature.internal.pdf.PageSizeUtil.pack(n, n2);
    }
    
    /**
     * A null TextBoxShape counts as having no frame, so a floating shape with no TextBoxShape is
     * auto-sized.
     */
    static boolean isAutoSized(final DrawingShape drawingShape, final TextBoxShape textBoxShape) {
        return drawingShape.isFloating() && !hasFrame(textBoxShape);
    }
    
    /**
     * Text wraps only for wrap mode 2 when no frame is visible.
     */
    static boolean wrapsText(final DrawingShape drawingShape, final TextBoxShape textBoxShape) {
        return !(drawingShape.getTextBoxFormat().getTextBoxWrapMode() != 2 || hasFrame(textBoxShape));
    }
    
    /**
     * The first margin is raised to the largest top-border distance plus width among the
     * paragraphs and the second to the largest bottom-border value; both then gain 5 plus the
     * stroke weight. For example, margin 7.2, top border 10 and stroke 1 give 16.
     */
    static FloatPoint textMargins(final ShapeStyleContext shapeStyleContext) {
        final DrawingShape shape = shapeStyleContext.getShape();
        final TextBoxFormat textBoxFormat = shape.getTextBoxFormat();
        float n = 0.0f;
        float n2 = 0.0f;
        // Flows 1 and 3 use the top and bottom margins, flow 2 uses them swapped, and every other
        // flow uses left and right.
        switch (textBoxFormat.getLayoutFlow()) {
            case 1:
            case 3: {
                n = (float)textBoxFormat.getInternalMarginTop();
                n2 = (float)textBoxFormat.getInternalMarginBottom();
                break;
            }
            case 2: {
                n = (float)textBoxFormat.getInternalMarginBottom();
                n2 = (float)textBoxFormat.getInternalMarginTop();
                break;
            }
            default: {
                n = (float)textBoxFormat.getInternalMarginLeft();
                n2 = (float)textBoxFormat.getInternalMarginRight();
                break;
            }
        }
        // Nodes returned for type 8 are cast to Paragraph2 without a check.
        final Iterator iterator = shape.getNodesByType(8, false).iterator();
        while (iterator.hasNext()) {
            final Paragraph2 paragraph2 = (Paragraph2)iterator.next();
            final float n3 = (float)paragraph2.getParaAttrs().getBorderTop().getDistanceFromText() + paragraph2.getParaAttrs().getBorderTop().getBorderWidth();
            if (n3 > n) {
                n = n3;
            }
            final float n4 = (float)paragraph2.getParaAttrs().getBorderBottom().getDistanceFromText() + paragraph2.getParaAttrs().getBorderBottom().getBorderWidth();
            if (n4 <= n2) {
                continue;
            }
            n2 = n4;
        }
        final float n5 = (float)(5.0 + shape.getStrokeWeight());
        return new FloatPoint(n + n5, n2 + n5);
    }
    
    private static boolean hasFrame(final TextBoxShape textBoxShape) {
        return textBoxShape != null && textBoxShape.isTextBoxVisible();
    }
}
