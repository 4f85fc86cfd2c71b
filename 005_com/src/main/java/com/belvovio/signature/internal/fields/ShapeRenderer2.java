/*
 * Computes the size and the transforms used to draw a styled shape and its effect layer,
 * correcting for scaling applied by enclosing Paragraph containers. computeScale multiplies the
 * shape size by the accumulated scale of its containers, found recursively by computeSize, and
 * records in scaled that it did so. computeOffset then returns the inverse of that scale, which
 * applyEffects, renderEffectLayer and getEffectTransform pass to the TransformStack. Because
 * scaled is set only by computeScale, createShape must run before those methods for the correction
 * to apply. Scales travel as packed longs whose low 32 bits hold the x value's float bits, while
 * the y value is read with unpackY.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.CanvasPath;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PatternCandidate;
import com.belvovio.signature.internal.pdf.ShapeCandidate;
import com.belvovio.signature.internal.pdf.TextCandidate;

class ShapeRenderer2 {

    /**
     * Source shape read for its transform, container, parent element, fill, rotation and shadow
     * styles.
     */
    private ShapeStyle context;

    /**
     * When present, these drive createEffect; they are not assigned in this class.
     */
    protected SeriesFormat effectSettings;
    protected ShapeLineFormat2 effectOptions;
    /**
     * Set once computeScale has folded a non-unit container scale into a fixed shape's size; never
     * cleared.
     */
    private boolean scaled;

    public ShapeRenderer2(ShapeStyle context) {
        this.context = context;
    }

    protected final Dimensions createShape(RenderContext2 renderContext) {
        return buildShape(computeScale(), renderContext, (context.getStateHolder().snapshot()));
    }

    protected final Dimensions buildShape(long scale, RenderContext2 renderContext, StateSnapshot state) {
        RenderSettings2 settings = renderContext.getSettings();
        ShapeStyles styles = context.getShadow();
        // A missing shadow style falls back to a default ShapeStyles, so SeriesContext always gets
        // one.
        if (styles == null) {
            styles = new ShapeStyles();
        }

        SeriesContext series = new SeriesContext(context, settings, styles);
        series.setOffset(context.getTransform().toRect());
        series.setValueX(renderContext.getValueX());
        series.setValueY(renderContext.getValueY());
        series.setValueZ(renderContext.getValueZ());

        // the low 32 bits of the packed scale hold the x factor as float bits
        return new Dimensions(Float.intBitsToFloat((int) scale), (float) (PageSizeUtil.unpackY(scale)),
                context.getFillSettings(), context.getRotationAngle(), series, state);
    }

    protected final long computeScale() {
        ShapeTransform3 transform = context.getTransform();
        double width = transform.getWidth();
        double height = transform.getHeight();

        long size = computeSize(context.getContainer());
        // Only fixed shapes are rescaled: a container scale of (2, 1) turns a 50 x 30 shape into
        // 100 x 30 and sets scaled, while a scale of (1, 1) leaves both the size and the flag
        // unchanged.
        if ((!MathHelper.equals(Float.intBitsToFloat((int) size), 1.0) || !MathHelper.equals(PageSizeUtil.unpackY(size), 1.0)) && context.isFixed()) {
            scaled = true;
            width *= Float.intBitsToFloat((int) size);
            height *= PageSizeUtil.unpackY(size);
        }

        return PageSizeUtil.pack((float) (width), (float) (height));
    }

    protected final void applyEffects(TransformStack transformStack, ClipGroup group) throws Exception {
        long scale = computeOffset();
        PointPair transform = transformStack.computeTransform(Float.intBitsToFloat((int) scale), PageSizeUtil.unpackY(scale), true);

        // Null elements are skipped; paths get their paint transformed, and any other element goes
        // to renderChild, which does nothing unless overridden.
        for (int i = 0; i < group.getCount(); i++) {
            Page element2 = group.getElement(i);
            if (element2 != null) {
                CanvasPath path = Adapters.castTo(element2, CanvasPath.class);
                if (path != null) {
                    applyPaint(path, transformStack);
                } else {
                    renderChild(element2, transformStack);
                }
            }
        }
        // The end point replaces any transform the group already had, unlike renderEffectLayer,
        // which concatenates onto it.
        group.setTransform(transform.getEndPoint());
    }

    /**
     * Extension hook for non-path elements; empty here.
     */
    protected void renderChild(Page element2, TransformStack transformStack) throws Exception {

    }

    /**
     * Applies the effect transform of the shape to the group.
     *
     * @param transformStack transform stack of the renderer
     * @param group          group that receives the transform
     * @param visible        when false, offset and scale are reset while the transform is computed
     */
    protected final void renderEffectLayer(TransformStack transformStack, ClipGroup group, boolean visible) {
        long scale = computeOffset();

        // set scale and offset to compute transform independently on current context
        double startScaleX = transformStack.peek().getScaleX();
        double startScaleY = transformStack.peek().getScaleY();
        double startOffset = transformStack.peek().getOffset();

        // When not visible, the top frame's offset and scales are set to neutral values so the
        // transform does not depend on the current context; the visible branch writes back the
        // same scales it read.
        if (!visible) {
            transformStack.peek().setOffset(0);
            transformStack.peek().setScaleX(1);
            transformStack.peek().setScaleY(1);
        } else {
            transformStack.peek().setScaleX(startScaleX);
            transformStack.peek().setScaleY(startScaleY);
        }

        PointPair transform = transformStack.computeTransform(Float.intBitsToFloat((int) scale), PageSizeUtil.unpackY(scale), true);

        // restore the saved offset and scale
        if (!visible) {
            // The offset is restored only when it was changed, but scales are written back in both
            // cases, leaving the frame as it was before the call.
            transformStack.peek().setOffset(startOffset);
        }
        transformStack.peek().setScaleX(startScaleX);
        transformStack.peek().setScaleY(startScaleY);

        // apply transform to existing properties
        if (group.getTransform() == null) {
            // With no prior transform the start point is used as it is; otherwise it is appended
            // to the existing transform.
            group.setTransform(transform.getStartPoint());
        } else {
            group.getTransform().concatenate(transform.getStartPoint());
        }
    }

    protected final StrokeState2 createEffect(ShapeStyle style, ClipGroup group) throws Exception {
        if (ShapeUtils.isPresent(effectSettings)) {
            // The fill kind passed to ShapeUtils is derived from the effect settings' fill format
            // type.
            return ShapeUtils.createStroke(style, group, effectSettings, effectOptions, ShapeUtils.toFillKind(effectSettings.getFillFormat().getType()));
        }
        return null;
    }

    /**
     * Returns the inverse of the container scale, so transforms computed from the stack undo the
     * scaling already baked into the shape size; a container scale of (2, 0.5) gives (0.5, 2).
     */
    private long computeOffset() {
        if (scaled && context.isFixed()) {
            CmapEntry tableElement = Adapters.castTo(context.getParentElement(), CmapEntry.class);
            // A parent element that is not a CmapEntry gets no correction.
            if (tableElement == null) {
                return PageSizeUtil.pack(1, 1);
            }

            long size = computeSize(context.getContainer());
            // A zero scale component maps to 1 instead of being inverted, so no division by zero
            // reaches the packed value.
            float sx = MathHelper.isZeroFloat(Float.intBitsToFloat((int) size)) ? 1 : 1 / Float.intBitsToFloat((int) size);
            float sy = MathHelper.isZeroFloat(PageSizeUtil.unpackY(size)) ? 1 : 1 / PageSizeUtil.unpackY(size);
            return PageSizeUtil.pack(sx, sy);
        }
        return PageSizeUtil.pack(1, 1);
    }

    protected final void applyPaint(CanvasPath path, TransformStack transformStack) {
        // The path always gets the visible effect transform, even when it has no candidate.
        path.setTransform(getEffectTransform(transformStack, true));
        Candidate candidate = path.getCandidate();
        if (candidate == null) {
            return;
        }

        Matrix graphicsTransform = getTransformOf(context);
        if (!graphicsTransform.isIdentity()) {
            ShapeTransform3 transform = context.getTransform();
            // The container scale also moves the shape's centre, so the shift of the centre plus
            // the shape position is translated back. Example: a centre at (10, 10) mapped to (20,
            // 20) on a shape at (5, 5) gives a translation of (-15, -15).
            long center = graphicsTransform.transformPoint(transform.getCenterOrDefault());
            float x = Float.intBitsToFloat((int) center) - Float.intBitsToFloat((int) transform.getCenterPoint());
            float y = Metrics.unpackY(center) - Metrics.unpackY(transform.getCenterPoint());
            graphicsTransform.translate(-(x + (float) transform.getX()), -(y + (float) transform.getY()), 1);
        }

        // Kinds other than 2, 3 and 4 are left unchanged.
        switch (candidate.getKind()) {
            case 2: {
                ShapeCandidate current = (ShapeCandidate) candidate;

                // In kind 2 only type 4 changes its target; other types leave the candidate
                // untouched.
                if (current.getType() == 4) {
                    current.getTarget().multiply(graphicsTransform, 1);
                    return;
                }
                break;
            }
            case 3: {
                TextCandidate current = (TextCandidate) candidate;

                // Rotations other than 0 and 180 degrees transform the target; at 0 or 180 the
                // path points themselves are transformed instead.
                if (!MathHelper.isZero(context.getRotationAngle().getValue()) && !MathHelper.equals(180.0, context.getRotationAngle().getValue())) {
                    current.getTarget().multiply(graphicsTransform, 1);
                    return;
                }

                current.setPath(Adapters.transform(current.getPath(), graphicsTransform));
                return;
            }
            case 4: {
                // Patterns use the transform computed with visible false, and their centre is
                // moved through the same matrix so that the two stay aligned.
                Matrix transform = getEffectTransform(transformStack, false);
                PatternCandidate pattern = (PatternCandidate) candidate;
                pattern.getTransformTarget().setTransform(transform);
                pattern.setCenter(transform.transformPoint(pattern.getCenter()));
            }
            return;
        }
    }

    protected final Matrix getEffectTransform(TransformStack transformStack, boolean visible) {
        long scale = computeOffset();
        // Uses the same inverse scale as applyEffects, passes visible straight to the stack and
        // returns only the start point.
        PointPair transform = transformStack.computeTransform(Float.intBitsToFloat((int) scale), PageSizeUtil.unpackY(scale), visible);
        return transform.getStartPoint();
    }

    /**
     * Multiplies the scales of the Paragraph chain above an entry. Recursion stops at a top-level
     * Paragraph, and a non-Paragraph parent contributes (1, 1). For a non-top-level paragraph
     * scaled (2, 2) whose own chain contributes (0.5, 1), the result is (1, 2).
     */
    static long computeSize(CmapEntry entry) {
        Paragraph context = Adapters.castTo(entry.getParentNode(), Paragraph.class);
        if (context == null) {
            return PageSizeUtil.pack(1, 1);
        }

        float xScale = context.getParentLink().getTransform().getScaleX();
        float yScale = context.getParentLink().getTransform().getScaleY();
        if (!context.isTopLevel()) {
            long size = computeSize(context);
            xScale *= Float.intBitsToFloat((int) size);
            yScale *= PageSizeUtil.unpackY(size);
        }

        return PageSizeUtil.pack(xScale, yScale);
    }


    /**
     * Builds a scale-only matrix from the parent Paragraph's link. When that Paragraph's parent
     * node has type 0x11, it multiplies in the matrix computed the same way for the link shape,
     * accumulating nested scales; a non-Paragraph parent yields the identity.
     */
    private static Matrix getTransformOf(AbstractShape shape) {
        Paragraph tableElement = Adapters.castTo(shape.getParentElement(), Paragraph.class);
        if (tableElement == null) {
            return new Matrix();
        }

        ShapeTransform3 transform = tableElement.getParentLink().getTransform();

        Matrix matrix = new Matrix();
        matrix.setScale(transform.getScaleX(), transform.getScaleY());

        if (tableElement.getParentNode() != null && tableElement.getParentNode().getNodeType() == 0x11) {
            matrix.multiply(getTransformOf(tableElement.getParentLink()), 1);
        }
        return matrix;
    }
}
