/*
 * Resizes a shape's frame so its text fits, and draws the shape with that text. applyAutofit runs
 * only when the format's autofit type is 2 and the state key has changed. It measures the text
 * box, records an anchor point, shrinks the text and asks calculateFitSize, through applyFitSize,
 * for a new frame size. It then moves the frame so the anchor stays where it was, and stores a new
 * state key. drawShape may swap the bounds for a measured size while the base draws, then renders
 * the text and releases layout resources; scaleContent scales the text data before the base
 * geometry.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import java.util.Iterator;

/**
 * Autofit shape object.
 */
public class AutofitShape extends DrawableShape implements IAutofitShape {

    /**
     * When true, resolveDrawable draws with the background shape's transform and drawable instead
     * of the ones it was given.
     */
    private boolean useBackgroundFill = false;
    /**
     * Set for the length of applyAutofit, so that a call made while it is already running returns
     * at its guard instead of starting a second fit.
     */
    private boolean autofitPending = false;
    /**
     * Text frame of this shape, set by setShape or created by addTextFrame; while it is null, the
     * autofit, fit-size, state-key and text-drawing code skips all text work.
     */
    private TextShape shape;

    /**
     * The base receives an AutofitShapeFormat, which getShapeFormat, getShape and getShapeState
     * later cast back, plus an empty point collection.
     */
    AutofitShape(IChartElement node) {
        super(node, new AutofitShapeFormat());
        super.setPointCollection(new PointCollection());
    }

    /**
     * Both lock getters cast the base lock to IAutofitShapeLock; getShapeLock below is routed
     * through this method.
     */
    public final IAutofitShapeLock getShapeNode() {
        return (IAutofitShapeLock) super.getShapeLock();
    }

    @Override
    public final IAutofitShapeLock getAutofitShapeLock() {
        return (IAutofitShapeLock) super.getShapeLock();
    }

    final AutofitShapeFormat getShapeFormat() {
        return (AutofitShapeFormat) super.getShape();
    }

    @Override
    public final TextFrame2 getTextFrame() {
        return shape;
    }

    final TextShape getShape2() {
        return shape;
    }

    final void setShape(TextShape value) {
        shape = value;
    }

    /**
     * True only when the first portion of the first paragraph carries a field; false with no
     * frame, no paragraphs, or a first paragraph without portions.
     */
    final boolean hasFirstRunContent() {
        if ((getShape2() == null) || (getShape2().getParagraphs().getCount() <= 0)) {
            return false;
        }

        TextParagraph para = getShape2().getParagraphs().getParagraphAt(0);
        if (para.getPortions().getCount() > 0) {
            if (para.getPortions().getPortionAt(0).getField() != null) {
                return true;
            }
        }

        return false;
    }

    @Override
    void refreshStateKey() {
        stateKey = computeStateKey();
    }

    @Override
    void applyAutofit() {
        if (shape == null) {
            return;
        }

        // text frame format holding the margins, anchoring and autofit settings
        TextFrameFormat3 format = ((TextFrameFormat2) shape.getFormat()).getOrCreateFormat();

        // Returns without fitting for empty text, an autofit type other than 2, a fit already
        // running, an unchanged key, a connector shape type, a presentation still parsing, or
        // suppressed autofit.
        if ((shape.getParagraphs().getCount() == 0) ||
                (format.getAutofitType() != 2) ||
                autofitPending ||
                (stateKey == computeStateKey()) ||
                (ConnectorShape.validShapeTypes.containsKey(getShapeType())) ||
                (((Presentation2) getPresentation()).isParsing()) ||
                (isAutofitSuppressed())) {
            return;
        }

        // Raised before any layout call, so that the bounds changes below cannot start a nested
        // fit.
        autofitPending = true;

        // These outsets receive the four text insets that layoutChildBounds writes back.
        float leftAdjust = 0;
        float topAdjust = 0;
        float rightAdjust = 0;
        float bottomAdjust = 0;
        // Fractions of the box size that locate the anchor: 0 is the left or top edge, 0.5 the
        // middle, 1 the right or bottom edge.
        float xAnchorMult = 0;
        float yAnchorMult = 0;

        // determine the alignment and anchoring
        switch (shape.getParagraphs().getParagraphAt(0).getParagraphFormat().getAlignment()) {
            // Alignments 1, 3 and 4 anchor at the horizontal middle and 2 at the right edge; any
            // other value keeps the left edge.
            case 1:
            case 3:
            case 4:
                xAnchorMult = 0.5f;
                break;
            case 2:
                xAnchorMult = 1;
                break;
            default:
                break;
        }

        // Anchoring types 1 and 4 use the vertical middle and 2 the bottom edge; any other value
        // keeps the top edge.
        switch (format.getAnchoringType()) {
            case 1:
            case 4:
                yAnchorMult = 0.5f;
                break;
            case 2:
                yAnchorMult = 1;
                break;
            default:
                break;
        }

        // calculate the text bounding box in the current frame size
        ShapeTransform trans = getTransform();
        // A NaN in either centre coordinate makes the sum NaN, so one test covers both; the
        // pending flag is cleared before leaving.
        if (DoubleUtils.isNaN(trans.getCenterX() + trans.getCenterY())) {
            // degenerate coordinates, nothing to fit
            autofitPending = false;
            return;
        }

        boolean isWrap = format.getWrapText();
        boolean isUseFontScale = format.isUseFontScale();
        Shape2[] items = getBaseShapes();

        // calculate the box the text can grow into
        float[] text_outset_ref_0 = {leftAdjust}, text_outset_ref_1 = {topAdjust}, text_outset_ref_2 = {rightAdjust}, text_outset_ref_3 = {bottomAdjust};
        TextShape[][] lines_ref_0 = {null};
        // The one-element arrays act as out-parameters: their starting values go in, and the
        // results are read back right after the call.
        FloatRectangle mb = shape.layoutChildBounds(trans, items, text_outset_ref_0, text_outset_ref_1, text_outset_ref_2, text_outset_ref_3, lines_ref_0).copy();
        leftAdjust = text_outset_ref_0[0];
        topAdjust = text_outset_ref_1[0];
        rightAdjust = text_outset_ref_2[0];
        bottomAdjust = text_outset_ref_3[0];
        TextShape[] lines = lines_ref_0[0];

        // The returned matrix maps box-local points into the frame's rotated and flipped position.
        Matrix aligner = shape.alignRotated(trans, mb.copy(), leftAdjust, topAdjust, rightAdjust, bottomAdjust, (byte) 0, 0f, (byte) (isWrap ? 1 : 0), (byte) (isUseFontScale ? 1 : 0));

        // store anchor position
        PointF[] anchors = {new PointF(xAnchorMult * mb.getWidth(), yAnchorMult * mb.getHeight())};
        aligner.transformPoints(anchors);
        // A copy is kept because anchors[0] is reused to hold the anchor after resizing.
        PointF anchorPnt = anchors[0].copy();

        // set frame size
        shape.shrinkToFit(mb.getWidth() - leftAdjust - rightAdjust, mb.getHeight() - topAdjust - bottomAdjust, getTextBody(), null);

        // get text bounding box
        SizeF newSize = shape.getTextOffset().copy();

        // update shape size
        applyFitSize(items, newSize.getWidth() + leftAdjust + rightAdjust, newSize.getHeight() + topAdjust + bottomAdjust);

        // calculate the text bounding box in the new frame size
        trans = getTransform();

        // The outsets and lines from the first pass are fed back in as inputs to the second
        // measurement.
        text_outset_ref_0 = new float[]{leftAdjust};
        text_outset_ref_1 = new float[]{topAdjust};
        text_outset_ref_2 = new float[]{rightAdjust};
        text_outset_ref_3 = new float[]{bottomAdjust};
        lines_ref_0 = new TextShape[][]{lines};
        shape.layoutChildBounds(trans, items, text_outset_ref_0, text_outset_ref_1, text_outset_ref_2, text_outset_ref_3, lines_ref_0).copyTo(mb);
        leftAdjust = text_outset_ref_0[0];
        topAdjust = text_outset_ref_1[0];
        rightAdjust = text_outset_ref_2[0];
        bottomAdjust = text_outset_ref_3[0];
        lines = lines_ref_0[0];

        aligner = shape.alignRotated(trans, mb.copy(), leftAdjust, topAdjust, rightAdjust, bottomAdjust, (byte) 0, 0f, (byte) (isWrap ? 1 : 0), (byte) (isUseFontScale ? 1 : 0));

        // get position of anchor after autofit
        anchors[0].setX(xAnchorMult * mb.getWidth());
        anchors[0].setY(yAnchorMult * mb.getHeight());
        aligner.transformPoints(anchors);

        // adjust offset so anchor doesn't move
        setTransform(new ShapeTransform(trans.getX() + anchorPnt.getX() - anchors[0].getX(), trans.getY() + anchorPnt.getY() - anchors[0].getY(),
                trans.getWidth(), trans.getHeight(), trans.getFlipH(), trans.getFlipV(), trans.getRotation()));

        // The cached layout is dropped before the flag is cleared and the key stored, so the next
        // call skips until the content changes again.
        shape.setLayout((TextLayout) null);
        autofitPending = false;
        refreshStateKey();
    }

    /**
     * Searches for a frame of the requested area whose measured text box has the aspect ratio
     * width / height. Trying w = width * diff and h = height / diff keeps w * h fixed while diff
     * grows or shrinks.
     */
    private SizeF calculateFitSize(Shape2[] items, float width, float height) {
        float leftAdjust = 0;
        float topAdjust = 0;
        float rightAdjust = 0;
        float bottomAdjust = 0;

        // Sizes below 1 are raised to 1 so that neither aspect ratio divides by zero.
        if (width < 1) {
            width = 1;
        }
        if (height < 1) {
            height = 1;
        }

        float[] text_outset_ref_0 = {leftAdjust}, text_outset_ref_1 = {topAdjust}, text_outset_ref_2 = {rightAdjust}, text_outset_ref_3 = {bottomAdjust};
        TextShape[][] lines_ref_0 = {null};
        FloatRectangle mb = shape.computeMarginBounds(0f, 0f, width, height, items, text_outset_ref_0, text_outset_ref_1, text_outset_ref_2, text_outset_ref_3, lines_ref_0).copy();
        leftAdjust = text_outset_ref_0[0];
        topAdjust = text_outset_ref_1[0];
        rightAdjust = text_outset_ref_2[0];
        bottomAdjust = text_outset_ref_3[0];
        TextShape[] lines = lines_ref_0[0];

        if (mb.getWidth() < 1) {
            mb.setWidth(1);
        }
        if (mb.getHeight() < 1) {
            mb.setHeight(1);
        }

        // The first step multiplies diff by the square of target / current: a target of 2 against
        // a measured 1 gives 4, so after re-measuring the requested size it tries 4 * width by
        // height / 4.
        double targetFactor = (double) width / height;
        double diff = 1.0;
        double currFactor = (double) mb.getWidth() / mb.getHeight();
        double ratio = targetFactor / currFactor;
        double diffFactor = ratio * ratio;

        // reshape the frame with the same area until the text box has the target aspect ratio
        do {
            float w = (float) (width * diff);
            float h = (float) (height / diff);

            text_outset_ref_0 = new float[]{leftAdjust};
            text_outset_ref_1 = new float[]{topAdjust};
            text_outset_ref_2 = new float[]{rightAdjust};
            text_outset_ref_3 = new float[]{bottomAdjust};
            lines_ref_0 = new TextShape[][]{lines};
            shape.computeMarginBounds(0f, 0f, w, h, items, text_outset_ref_0, text_outset_ref_1, text_outset_ref_2, text_outset_ref_3, lines_ref_0).copyTo(mb);
            leftAdjust = text_outset_ref_0[0];
            topAdjust = text_outset_ref_1[0];
            rightAdjust = text_outset_ref_2[0];
            bottomAdjust = text_outset_ref_3[0];
            lines = lines_ref_0[0];

            if (mb.getWidth() < 1) {
                mb.setWidth(1);
            }
            if (mb.getHeight() < 1) {
                mb.setHeight(1);
            }

            double newFactor = (double) mb.getWidth() / mb.getHeight();

            // Within 0.0005 of the target, both sides are scaled by width / box width plus 0.001;
            // a 160 wide request with a 158 wide box scales w and h by about 1.0137.
            if (MathUtils.abs(newFactor - targetFactor) < 0.0005) {
                float adjust = (width / mb.getWidth()) + 0.001f;
                return new SizeF(w * adjust, h * adjust);
            }

            // After a crossing, 1 / sqrt turns a factor of 4 into 0.5, and a second crossing turns
            // 0.5 into about 1.414, so each reversal also shortens the step.
            if ((newFactor < targetFactor && currFactor > targetFactor) ||
                    (newFactor > targetFactor && currFactor < targetFactor)) {
                // the target was crossed: reverse and shrink the step
                diffFactor = 1.0 / MathUtils.sqrt(diffFactor);
            }

            currFactor = newFactor;
            diff *= diffFactor;
        } while (!DoubleUtil.isInfinity(diff) && (diff != 0.0));

        // Reached only when diff overflows to infinity or underflows to zero without matching the
        // target ratio.
        throw new InvalidOperationException2("Unexpected error calculating shape size. Please contact Example Vendor.");
    }

    /**
     * Keeps the frame's position, flips and rotation, and replaces only its width and height with
     * the fitted size; it does nothing without a text frame.
     */
    final void applyFitSize(Shape2[] items, float width, float height) {
        if (shape == null) {
            return;
        }

        // set frame size
        SizeF size = calculateFitSize(items, width, height).copy();

        ShapeTransform tr = (ShapeTransform) getFrame();
        setBounds((ShapeBounds3) new ShapeTransform(tr.getX(), tr.getY(), size.getWidth(), size.getHeight(),
                tr.getFlipH(), tr.getFlipV(), tr.getRotation()));
    }

    @Override
    long computeStateKey() {
        // Both versions are masked to unsigned 32 bits, added, and masked again, so the sum wraps
        // modulo 2^32; a missing frame adds 0.
        return (version & 0xFFFFFFFFL) + ((shape != null ? shape.textFrame.getVersion() : 0L) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }

    @Override
    void drawShape(ElementRenderer target, ShapeContext3 context) {
        // Sets the effect, draws the base (possibly at a measured size), then the text; the outer
        // finally clears the effect even when drawing throws, and finishLayout runs only after a
        // normal return.
        try {
            context.setEffect(getEffects());

            ShapeTransform abstractOriginalSize = null;
            ShapeTransform originalSize = null;
            ShapeTransform[] abstractOriginalSize_ref = {abstractOriginalSize};
            // Only measure text when it is visible
            boolean needsRelayout = ((shape != null) && (shape.getText() != null) && (!"".equals(StringUtils.trim(shape.getText())))) && ((getOwner().getPresentation().getHandoutMaster().getShapes().size() != 0) && (!shape.measureBounds(abstractOriginalSize_ref, context)));
            abstractOriginalSize = abstractOriginalSize_ref[0];
            if (needsRelayout) {
                // Store current
                originalSize = getTransformCopy();

                // temporarily use a size that fits the text
                setBounds(abstractOriginalSize.toSnapshot());
            }

            super.drawShape(target, context);

            if (originalSize != null) {
                // Restore the original.
                setBounds(originalSize.toSnapshot());
            }

            if (!getHidden() && (shape != null)) {
                RenderSwitch rs = null;
                if (TypeHelper.tryCast(shape.getFormat(), TextFrameFormat2.class).getTextAlignment() == 2) {
                    rs = new RenderSwitch();
                    ElementRenderer[] renderers = {target};
                    // begin may swap the renderer, so the target is read back from the array.
                    rs.begin(renderers, ((ShapeTransform) getFrame()).toRectangle().copy());
                    target = renderers[0];
                }

                Matrix abstractTransform = shape.computeBounds(context);
                try {
                    if (shape.hasTextAlignment()) {
                        ShapeRenderer renderer = new ShapeRenderer(null);
                        try {
                            renderer.render(target, context, this, shape, abstractTransform);
                        } finally {
                            renderer.dispose();
                        }
                    } else {
                        // This push is paired with the pop in the finally block, which tests the
                        // same hasTextAlignment condition.
                        target.pushTransform(abstractTransform);
                        shape.updateLayout(target, context);
                    }
                } finally {
                    if (!shape.hasTextAlignment()) {
                        target.popTransform();
                    }

                    // The effect is ended once here and then cleared, so the outer finally does
                    // not end it again.
                    if (context.getEffect() != null) {
                        context.setEffect(null);
                        target.endEffect();
                    }

                    // Closes the render switch opened above, only when the alignment check created
                    // one.
                    if (rs != null) {
                        ElementRenderer[] renderers = {target};
                        rs.end(renderers);
                        ElementRenderer restored = renderers[0];
                    }
                }
            }
        } finally {
            context.setEffect(null);
        }

        // Release resources held.
        finishLayout();
    }

    @Override
    ShapeFill resolveDrawable(ElementRenderer target, ShapeTransform transform, DrawingPath path, ShapeFill[] fills, byte oFlags, ObjectBase drawable, Shape2[] items, ShapeContext3 context) {
        // when requested, draw with the transform and drawable of the background shape
        if (useBackgroundFill) {
            return super.resolveDrawable(target, getBackgroundShape().getTransform(), path, fills, oFlags, getBackgroundShape().getDrawable(), items, context);
        }
        return super.resolveDrawable(target, transform, path, fills, oFlags, drawable, items, context);
    }

    @Override
    void scaleContent(float sx, float sy, float scale) {
        if (getTextFrame() == null) {
            super.scaleContent(sx, sy, scale);
            return;
        }

        Shape2[] items = getBaseShapes();
        TextFrameFormat2 format = (TextFrameFormat2) getTextFrame().getFormat();

        format.getLevelStyles().scale(scale);

        // Margins scale only under a PresentationSlide parent, and then only if there are no base
        // shapes or this format differs from the child frames' formats.
        if ((TypeHelper.isInstance(getParentNode(), PresentationSlide.class)) && ((items.length == 0) || (format.isDifferentFrom(collectChildShapeData(items))))) {
            format.scaleMargins(scale);
        }

        // Rescale all the paragraph and portion data
        Iterator paragraphs = getTextFrame().getParagraphs().getIterator();
        try {
            while (paragraphs.hasNext()) {
                Paragraph para = (Paragraph) paragraphs.next();
                para.getState().scale(scale);

                if (para.getLinkedParagraph() != null) {
                    ((StyledPortion) para.getLinkedParagraph()).scale(scale);
                }

                // only an explicitly set negative space-within is scaled
                if (!DoubleUtils.isNaN(para.getContent().getSpaceWithin()) && (para.getContent().getSpaceWithin() < 0f)) {
                    para.getContent().setSpaceWithin(para.getContent().getSpaceWithin() * scale);
                }

                Iterator portions = para.getPortions().getIterator();
                try {
                    while (portions.hasNext()) {
                        TextPortion portion = (TextPortion) portions.next();
                        portion.ensureParagraphFormat().scale(scale);

                        // fall back to the numbering holder's font height when none is set
                        if (TypeHelper.isInstance(getParentNode(), PresentationSlide.class) && DoubleUtils.isNaN(portion.ensureParagraphFormat().getFontHeight()) && items.length == 0) {
                            portion.ensureParagraphFormat().setFontHeight(portion.ensureParagraphFormat().getNumberingHolder().getFontHeight());
                        }
                    }
                } finally {
                    if (TypeHelper.canCast(portions, Disposable.class)) {
                        ((Disposable) portions).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.canCast(paragraphs, Disposable.class)) {
                ((Disposable) paragraphs).dispose();
            }
        }

        // The base scaling runs after the text data, so the frame size changes last.
        super.scaleContent(sx, sy, scale);
    }

    @Override
    public final boolean getUseBackgroundFill() {
        return useBackgroundFill;
    }

    @Override
    public final void setUseBackgroundFill(boolean value) {
        useBackgroundFill = value;
    }

    /**
     * Gets a value indicating whether the shape contains an autofit.
     */
    final boolean isAutofitEnabled() {
        return getShapeFormat().isAutofitEnabled();
    }

    final void setAutofitEnabled(boolean value) {
        getShapeFormat().setAutofitEnabled(value);
    }

    /**
     * Copies the outsets that layoutChildBounds gives for the current transform into newShape's
     * four margins, then its column settings from the measured lines; the text frame must already
     * be set, since it is used without a check.
     */
    final void applyMargins(TextShape newShape) {
        Shape2[] items = getBaseShapes();
        TextShape[] lines = null;
        ShapeTransform tr = getTransform();
        float[] left_ref = {0};
        float[] top_ref = {0};
        float[] right_ref = {0};
        float[] bottom_ref = {0};
        TextShape[][] lines_ref = {lines};
        // Only the out-parameters are used; the returned rectangle is discarded.
        shape.layoutChildBounds(tr, items, left_ref, top_ref, right_ref, bottom_ref, lines_ref).copy();
        float leftAdjust = left_ref[0];
        float topAdjust = top_ref[0];
        float rightAdjust = right_ref[0];
        float bottomAdjust = bottom_ref[0];
        lines = lines_ref[0];

        newShape.getFormat().setMarginLeft(leftAdjust);
        newShape.getFormat().setMarginTop(topAdjust);
        newShape.getFormat().setMarginRight(rightAdjust);
        newShape.getFormat().setMarginBottom(bottomAdjust);

        shape.applyColumnSettings(lines, newShape);
    }

    /**
     * Called at the end of drawShape to release what the text frame holds after rendering.
     */
    final void finishLayout() {
        if (shape != null) {
            shape.releaseResources();
        }
    }

    @Override
    public TextFrame2 addTextFrame(String text) {
        if (shape == null) {
            shape = new TextShape(this);
        }

        ((ParagraphCollection2) shape.getParagraphs()).setText(text);
        return getTextFrame();
    }

    /**
     * Returns an array parallel to items; an entry stays null when that item is not an
     * AutofitShape or has no text frame.
     */
    private TextFrameFormat[] collectChildShapeData(Shape2[] items) {
        TextFrameFormat[] ret = new TextFrameFormat[items.length];
        for (int i = 0; i < items.length; i++) {
            AutofitShape afs = TypeHelper.tryCast(items[i], AutofitShape.class);
            if (afs != null && afs.getTextFrame() != null) {
                ret[i] = afs.getTextFrame().getFormat();
            }
        }
        return ret;
    }

    @Override
    ShapeFillContext getShape() {
        return getShapeFormat();
    }

    @Override
    public ILockable getShapeLock() {
        return getShapeNode();
    }

    @Override
    ShapeState2 getShapeState() {
        return getShapeFormat();
    }
}
