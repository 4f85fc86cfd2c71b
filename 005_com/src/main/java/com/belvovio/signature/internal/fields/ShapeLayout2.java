/*
 * Lays out a shape geometry's text content into a ClipGroup. It derives target bounds from the
 * parent (source) style and the geometry's own (target) style, builds a page from layoutContext
 * holding a shape sized to those bounds, and returns that shape's view root, rotated, centred and
 * moved into place. Scale, rotation, tallest content height and bounds are computed lazily and
 * cached in fields whose NaN, zero or empty values mark them as not yet computed. getBounds feeds
 * both content building and the retry in finalizeLayout. layoutWithParent applies the result under
 * a style pushed onto the parent context's stack, while layoutStandalone runs with no parent
 * shape.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BoundsMeasurer;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.UnitConverter;

/**
 * Shape layout.
 *
 */
final class ShapeLayout2 extends ShapeRenderer2
{
    /**
     * NaN means the tallest content height has not been computed yet; a computed zero is kept and
     * not recomputed.
     */
    private float cachedMaxHeight = Float.NaN;
    /**
     * Scale packed into a long: the low 32 bits are read as the float bits of the horizontal
     * factor, and PageSizeUtil.getHeight gives the vertical factor; it is recomputed while
     * PageSizeUtil.isEmpty reports it empty.
     */
    private long cachedScale = 0L;
    /**
     * NaN until getRotation first combines the source and target rotation.
     */
    private double cachedRotation = Double.NaN;
    /**
     * Empty means getBounds must derive the bounds; finalizeLayout also swaps it temporarily to
     * rebuild the content at other bounds.
     */
    private EmfPlusPoint cachedBounds = EmfPlusPoint.EMPTY;

    /**
     * Null when laid out through layoutStandalone; the source style then defaults and the scale
     * becomes (1, 1).
     */
    private DmlShapeNode parentShape;
    private DmlGeometry shapeDescriptor;
    /**
     * Supplies the default document that each content build lays the shape out in.
     */
    private DrawingDocument layoutContext;
    /**
     * Created on first use by getMeasurer and reused by finalizeLayout.
     */
    private BoundsMeasurer sizeMeasurer;

    /**
     * Takes the geometry and the hosting container from the parent and passes empty bounds, so
     * getBounds works them out on first use.
     */
    private ShapeLayout2(DmlShapeNode parent)
    {
        this(parent, parent.getGeometry2(), EmfPlusPoint.EMPTY, parent.getContainer().getOwnerContainer());
    }

    private ShapeLayout2(DmlShapeNode parent, DmlGeometry shape, EmfPlusPoint bounds, DrawingDocument context)
    {
        super(parent);

        parentShape = parent;
        shapeDescriptor = shape;

        // Empty bounds are kept so they are derived lazily; given bounds are grown to fit the
        // content, which reads shapeDescriptor, so it must be assigned before this line.
        cachedBounds = bounds.isEmpty() ? bounds : adjustForMargins(bounds);

        layoutContext = context;
    }

    /**
     * Renders the specified <c>DmlGeometry</c> into a <c>ClipGroup</c> using the specified layout parameters and hosted in the specified <c>DrawingContainer</c>.
     *
     * @param shape        A shape to be rendered - an instance of <see cref="DmlGeometry"/>.
     * @param shapeBounds  Shape bounds.
     * @param context      Shape hosting container.
     *
     * @return An instance of <see cref="ClipGroup"/> representing rendered <see cref="DmlGeometry"/> with a shape group content.
     */
    static ClipGroup layoutStandalone(DmlGeometry shape, EmfPlusPoint shapeBounds, DrawingDocument context) throws Exception
    {
        // No parent shape and no computeScale call here; the bounds passed in are margin-adjusted
        // by the constructor.
        return new ShapeLayout2(null, shape, shapeBounds, context).finalizeLayout();
    }

    /**
     * Renders the specified <c>DmlGeometry</c> hosted in <c>DmlShapeNode</c> into a <c>ClipGroup</c> using the specified layout parameters.
     *
     * @param parentContext A shape layout parent context.
     * @param shape         A shape to be rendered - an instance of <see cref="DmlShapeNode"/>.
     * @param shapeGroup    Shape group.
     *
     * @return An instance of <see cref="ClipGroup"/> representing rendered <see cref="DmlGeometry"/> with a shape group content.
     */
    static ClipGroup layoutWithParent(RenderContext2 parentContext, DmlShapeNode shape, ClipGroup shapeGroup) throws Exception
    {
        // A shape without geometry adds nothing, and the group is returned unchanged.
        if (shape.getGeometry2() == null)
        {
            return shapeGroup;
        }

        ShapeLayout2 c = new ShapeLayout2(shape);
        // computeScale runs before finalizeLayout, which reads the bounds, scale and rotation.
        c.computeScale();
        ClipGroup group = c.finalizeLayout();

        // An empty layout is dropped without touching the style stack.
        if (group.getCount() > 0)
        {
            boolean needRestore = false;

            // The rotation edits below are made on the deepCopy result of the geometry style,
            // which is then pushed as the extra style.
            ShapeTransform3 diff = c.parentShape.getGeometry2().getStyle().deepCopy();

            // A style equal to a default ShapeTransform3 needs no extra stack entry.
            if (!diff.isSameAs(new ShapeTransform3()))
            {
                needRestore = true;
                EmfPlusPoint contentBounds = c.getBounds();

                double sourceD = c.parentShape.getStyle().getRotation().getValue();
                double targetD = diff.getRotation().getValue();

                // Picks the rotation the pushed style carries against the parent's rotation
                // sourceD. Equal rotations cancel it (source 30 and target 30 give -30), and a
                // zero source gives 0. A zero target gives -sourceD when the content bounds are
                // square or the parent sits at 180 degrees. In any other case the copied target
                // rotation stays.
                if (MathHelper.equals(sourceD, targetD))
                {
                    diff.setRotation(new Angle(-sourceD));
                }
                else if (MathHelper.isZero(sourceD))
                {
                    // Set rotation on diff to zero
                    diff.setRotation(new Angle(0D));
                }
                else if (MathHelper.equals(contentBounds.getWidth(), contentBounds.getHeight()) && MathHelper.isZero(targetD))
                {
                    diff.setRotation(new Angle(-sourceD));
                }
                else if (MathHelper.isZero(targetD) && MathHelper.equals(c.parentShape.getStyle().getRotation().getDegrees(), 180))
                {
                    diff.setRotation(new Angle(-sourceD));
                }

                // Pushed only for the applyTransform call and popped below, so the parent stack
                // stays balanced.
                parentContext.getStyleStack().push(diff);
            }

            c.applyTransform(parentContext.getStyleStack(), group, true);
            shapeGroup.add(group);

            if (needRestore)
            {
                // Pops only what this call pushed.
                parentContext.getStyleStack().pop();
            }
        }

        return shapeGroup;
    }

    /**
     * Finalizes the translated shape layout.
     */
    private ClipGroup finalizeLayout() throws Exception
    {
        // The first build uses the current bounds.
        ClipGroup content = buildContentPage();

        EmfPlusPoint targetStyleBounds = shapeDescriptor.getStyle().toRect();
        // Target bounds start from the geometry's own style rectangle, offset by the source
        // rectangle's origin. They are rotated when the rotation is 90, 180 or 270, then scaled
        // and grown for the content. An empty style rectangle stays empty and skips the retry.
        EmfPlusPoint targetBounds = targetStyleBounds.isEmpty()
                ? targetStyleBounds
                : adjustForMargins(scaleBounds(rotateBounds(targetStyleBounds, getSourceStyle().toRect(), new EmfPlusPoint(targetStyleBounds.getX() - getSourceStyle().toRect().getX(), targetStyleBounds.getY() - getSourceStyle().toRect().getY(), targetStyleBounds.getWidth(), targetStyleBounds.getHeight()))));

        // Retries only when the target bounds differ from the current ones and the first build is
        // taller than the current bounds.
        if (!targetBounds.isEmpty() && !targetBounds.equals(getBounds()))
        {
            EmfPlusPoint contentBounds = getMeasurer().measure(content);
            if (contentBounds.getHeight() > getBounds().getHeight())
            {
                EmfPlusPoint sourceStyleBounds = getBounds();
                // getBounds now returns the target bounds, so the rebuild below lays out into
                // them.
                cachedBounds = targetBounds;

                // Rebuild content with the target bounds
                ClipGroup alteredContent = buildContentPage();

                EmfPlusPoint alteredContentBounds = getMeasurer().measure(alteredContent);
                // The rebuild wins only if it is strictly shorter. For example, with first content
                // 120 high in bounds 100 high, a rebuild of 90 is kept, while one of 130 restores
                // the old bounds.
                if (alteredContentBounds.getHeight() < contentBounds.getHeight())
                {
                    content = alteredContent;
                }
                else
                {
                    cachedBounds = sourceStyleBounds;
                }
            }
        }

        return content;
    }

    /**
     * Builds the shape content.
     *
     * @return A <c>ClipGroup</c> with shape content.
     */
    private ClipGroup buildContentPage() throws Exception
    {
        // Each build asks layoutContext for a default document and adds a new shape sized to
        // getBounds.
        Document2 contentPage = layoutContext.createDefaultSettings();

        ShapeBase containerShape = ShapeUtils.createShape(shapeDescriptor, getBounds(), contentPage);
        contentPage.getFirstSection().getBody().getNextCell().appendChild(containerShape);

        // distance from the paper edge to the content boundary (left, right, top, bottom margins)
        FontCharMetrics c = contentPage.getFirstSection().getPageSetup();
        // Page size minus content size gives the combined margins on each axis; for example, page
        // width 600 and content width 500 give 100.
        double paperLeftWidth = c.getPageWidth() - c.getContentWidth();
        double paperTopHeight = c.getPageHeight() - c.getContentHeight();

        // make the page fit the container's bounds
        c.setPageWidth(Math.max(c.getPageWidth(), containerShape.getWidth() + paperLeftWidth));
        // Page size only grows, so the shape plus margins fits. With margins of 100 and a shape
        // 550 wide, the width becomes max(600, 650) = 650; height works the same way.
        c.setPageHeight(Math.max(c.getPageHeight(), containerShape.getHeight() + paperTopHeight));

        // converted to a content page ShapeGroup
        ShapeWrapper4 wrapper = containerShape.createView();
        ClipGroup contentRoot = wrapper.getRoot();

        float rotation = (float) shapeDescriptor.getTextBody().getSettings().getRunStyle().getDegrees();
        // Text rotation is applied about the centre of the measured root before any centring or
        // offset. A Matrix is created on demand here and in the two later steps, so all three
        // build up one transform in that order.
        if (!MathHelper.isNearZero(rotation))
        {
            BoundsMeasurer measurer = new BoundsMeasurer();
            EmfPlusPoint size = measurer.measure(contentRoot);

            if (contentRoot.getTransform() == null)
            {
                contentRoot.setTransform(new Matrix());
            }

            contentRoot.getTransform().rotateAt(rotation, Adapters.getCenter(size));
        }

        UnitConverter pdfTransform = new UnitConverter();
        pdfTransform.convert(contentRoot, 1, 12700);

        long shapeScale = wrapper.getSize();
        // The wrapper size packs the width in its low 32 bits and the height for PageSizeUtil.
        // Both go through Adapters.adjustLength and are repacked, and only the height is read
        // below.
        long extendedScale = PageSizeUtil.create(Adapters.adjustLength(Float.intBitsToFloat((int) shapeScale)), Adapters.adjustLength(PageSizeUtil.getHeight(shapeScale)));

        // If being centered, content should be offset relative to the page center.
        if (getLayoutSettings().isKeepLines() || (getLayoutSettings().getIndentFirst() == 0 || getLayoutSettings().getLineHeight() == 2))
        {
            // Offsets start at zero, so a branch that does not apply leaves its axis in place.
            float dX = 0;
            float dY = 0;

            BoundsMeasurer measurer = new BoundsMeasurer();

            EmfPlusPoint size = measurer.measure(contentRoot);

            // Available width and height exclude the shading margins. For example, width 200 with
            // left and right shading of 10 gives 180, and content 100 wide then centres with dX =
            // 40.
            float width = getBounds().getWidth() - getLayoutSettings().getShading().getLeft() - getLayoutSettings().getShading().getRight();
            float height = getBounds().getHeight() - getLayoutSettings().getShading().getBottom() - getLayoutSettings().getShading().getTop();

            if (getLayoutSettings().isKeepLines() || (getLayoutSettings().getLineHeight() == 2 && getLayoutSettings().getLevel() == 1 /* center */))
            {
                dX = (width - size.getWidth()) / 2;
            }

            if (getLayoutSettings().getIndentFirst() == 0)
            {
                // Level 1 centres vertically and level 2 aligns to the bottom, using the adjusted
                // height less top and bottom shading. For example, available height 100 and
                // adjusted height 60 with shading 5 and 5 give dY 25 for level 1 and 50 for level
                // 2.
                switch (getLayoutSettings().getLevel())
                {
                    case 1:
                        dY = (height - (PageSizeUtil.getHeight(extendedScale) - getLayoutSettings().getShading().getBottom() - getLayoutSettings().getShading().getTop())) / 2;
                        break;
                    case 2:
                        dY = height - (PageSizeUtil.getHeight(extendedScale) - getLayoutSettings().getShading().getBottom() - getLayoutSettings().getShading().getTop());
                        break;
                    default:
                        dY = 0;
                        break;
                }
            }

            // Skips creating a transform when both offsets are near zero.
            if (!MathHelper.isNearZero(dX) || !MathHelper.isNearZero(dY))
            {
                if (contentRoot.getTransform() == null)
                {
                    contentRoot.setTransform(new Matrix());
                }

                contentRoot.getTransform().translate(dX, dY);
            }
        }

        // Finally moves the content to the location of the bounds, after rotation and centring.
        if (!Metrics.isEmpty(getBounds().getLocation()))
        {
            if (contentRoot.getTransform() == null)
            {
                contentRoot.setTransform(new Matrix());
            }

            contentRoot.getTransform().translate(getBounds().getX(), getBounds().getY());
        }

        return contentRoot;
    }

    /**
     * Keeps the position and multiplies only the size by the cached scale; for example, scale (2,
     * 0.5) turns 10,20,100,40 into 10,20,200,20.
     */
    private EmfPlusPoint scaleBounds(EmfPlusPoint bounds)
    {
        return new EmfPlusPoint(bounds.getX(), bounds.getY(), bounds.getWidth() * Float.intBitsToFloat((int) getScale()), bounds.getHeight() * PageSizeUtil.getHeight(getScale()));
    }

    /**
     * Returns emfRectangle unchanged unless the combined rotation equals 90, 180 or 270 degrees.
     * In that case it is rotated about the centre of rectangle taken relative to sourceRectangle,
     * or about the centre of sourceRectangle's size when rectangle is empty.
     */
    private EmfPlusPoint rotateBounds(EmfPlusPoint rectangle, EmfPlusPoint sourceRectangle, EmfPlusPoint emfRectangle)
    {
        if (MathHelper.equals(getRotation(), 90D) || MathHelper.equals(getRotation(), 270D) || MathHelper.equals(getRotation(), 180D))
        {
            // Rotate around the center of the rectangle taken relative to the source rectangle.
            EmfPlusPoint sourceRect = rectangle.isEmpty()
                    ? new EmfPlusPoint(0, 0, sourceRectangle.getWidth(), sourceRectangle.getHeight())
                    : new EmfPlusPoint(rectangle.getX() - sourceRectangle.getX(), rectangle.getY() - sourceRectangle.getY(), rectangle.getWidth(), rectangle.getHeight());

            Matrix matrix = new Matrix();
            matrix.rotateAt((float) getRotation(), Adapters.getCenter(sourceRect));
            emfRectangle = Adapters.transformRect(emfRectangle, matrix);
        }

        return emfRectangle;
    }

    /**
     * Grows the bounds only when the tallest content item exceeds the height left after top and
     * bottom shading. For example, height 50 with shading 5 and 5 and a tallest item of 60 gives
     * height 70 and delta 20. That moves y up by 10 for level 1, by 20 for level 2, and not at all
     * for other levels.
     */
    private EmfPlusPoint adjustForMargins(EmfPlusPoint bounds)
    {
        Margins shading = getLayoutSettings().getShading();

        float shapeContentArea = bounds.getHeight() - shading.getTop() - shading.getBottom();
        if (computeMaxContentHeight() <= shapeContentArea)
        {
            return bounds;
        }

        float adjustedBoundsHeight = computeMaxContentHeight() + shading.getTop() + shading.getBottom();
        float delta = adjustedBoundsHeight - bounds.getHeight();

        switch (getLayoutSettings().getLevel())
        {
            case 1:
                return new EmfPlusPoint(bounds.getX(), bounds.getY() - (delta / 2), bounds.getWidth(), adjustedBoundsHeight);
            case 2:
                return new EmfPlusPoint(bounds.getX(), bounds.getY() - delta, bounds.getWidth(), adjustedBoundsHeight);
            default:
                return new EmfPlusPoint(bounds.getX(), bounds.getY(), bounds.getWidth(), adjustedBoundsHeight);
        }
    }

    /**
     * Takes the largest metrics height over every item of every text body, or 0 when there are
     * none.
     */
    private float computeMaxContentHeight()
    {
        if (Float.isNaN(cachedMaxHeight))
        {
            float maxHeight = 0;
            for (ShapeBody body : shapeDescriptor.getTextBody().getBodies())
            {
                for (ShapeItem theme : body.getItems())
                {
                    maxHeight = (float) Math.max(theme.getStyles().getMetrics().getHeight(), maxHeight);
                }
            }

            cachedMaxHeight = maxHeight;
        }

        return cachedMaxHeight;
    }

    /**
     * Standalone layouts use unit scale.
     */
    private long getScale()
    {
        if (PageSizeUtil.isEmpty(cachedScale))
        {
            cachedScale = parentShape != null ? getContainerScale(parentShape.getContainer()) : PageSizeUtil.create(1, 1);
        }

        return cachedScale;
    }

    private double getRotation()
    {
        if (Double.isNaN(cachedRotation))
        {
            double sourceRotation = getSourceStyle().getRotation().getDegrees();
            double targetRotation = shapeDescriptor.getStyle().getRotation().getDegrees();

            // Uses the target rotation alone when it matches the source or is zero, otherwise the
            // sum, and then normalizes it. For example, source 30 and target 60 give 90, while
            // source 90 and target 0 give 0.
            cachedRotation = MathHelper.equals(sourceRotation, targetRotation) || MathHelper.isZero(targetRotation)
                    ? targetRotation
                    : sourceRotation + targetRotation;

            cachedRotation = MathHelper.normalizeAngle(cachedRotation);
        }

        return cachedRotation;
    }

    /**
     * Gets the original parent shape style parameters.
     */
    private ShapeTransform3 getSourceStyle()
    {
        // Builds a new default style on each call when there is no parent.
        return parentShape != null
                ? parentShape.getStyle()
                : new ShapeTransform3();
    }

    /**
     * Gets the target shape style parameters.
     */
    private ShapeTransform3 getTargetStyle()
    {
        return shapeDescriptor.getStyle();
    }

    /**
     * Gets the target shape bounds.
     */
    private EmfPlusPoint getBounds()
    {
        if (cachedBounds.isEmpty())
        {
            // Starts from the source size at the origin. A target rectangle that is non-empty and
            // differs from the source style is used instead, offset by the source origin.
            // Otherwise any parent frame bounds are divided by the scale so scaleBounds restores
            // them; for example, frame width 200 at scale 2 becomes 100 and then 200 again.
            EmfPlusPoint originalRectangle = getSourceStyle().toRect();
            EmfPlusPoint sourceRectangle = new EmfPlusPoint(0, 0, originalRectangle.getWidth(), originalRectangle.getHeight());

            EmfPlusPoint emfRectangle = getTargetStyle().toRect();

            if (!(emfRectangle.isEmpty() || getTargetStyle().isSameAs(getSourceStyle())))
            {
                sourceRectangle = new EmfPlusPoint(emfRectangle.getX() - originalRectangle.getX(), emfRectangle.getY() - originalRectangle.getY(), emfRectangle.getWidth(), emfRectangle.getHeight());
            }
            else if (parentShape != null && !parentShape.getFrame().getBounds().isEmpty())
            {
                sourceRectangle = new EmfPlusPoint(parentShape.getFrame().getBounds().getX(), parentShape.getFrame().getBounds().getY(), parentShape.getFrame().getBounds().getWidth() / Float.intBitsToFloat((int) getScale()), parentShape.getFrame().getBounds().getHeight() / PageSizeUtil.getHeight(getScale()));
            }

            cachedBounds = adjustForMargins(scaleBounds(rotateBounds(emfRectangle, originalRectangle, sourceRectangle)));
        }

        return cachedBounds;
    }

    private LayoutSettings getLayoutSettings()
    {
        // Shading, level and the centring flags all come from the geometry's text body settings.
        return shapeDescriptor.getTextBody().getSettings();
    }

    private BoundsMeasurer getMeasurer()
    {
        // Created once and reused across measurements.
        if (sizeMeasurer == null)
        {
            sizeMeasurer = new BoundsMeasurer();
        }

        return sizeMeasurer;
    }
}
