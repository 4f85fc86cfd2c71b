/*
 * Lays out a chart or axis title once, in the constructor. It resolves the bounds, picks a
 * wrapping width, runs text layout, and places the result in a ClipGroup with a translation chosen
 * from the manual layout or the title position. The other methods read the measured width and
 * height, add further offsets through moveTo, and add the group to a container, which happens only
 * if layout produced content. Title data is read through the owning ChartTitleAccessor on each
 * call.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.PageSizeUtil;

/**
 * Title layout
 */
final class TitleLayout {
    /**
     * width
     */
    private float width = 0;
    /**
     * height
     */
    private float height = 0;
    /**
     * Owning object
     */
    private ChartTitleAccessor owner;
    /**
     * drawing
     */
    private ClipGroup group;

    /**
     * Rendering context
     */
    private RenderContext5 context;
    /**
     * bounds
     */
    private EmfPlusPoint titleBounds;

    /**
     * Init
     *
     * @param parent  Owning object
     * @param context Context
     * @param bounds  bounds
     */
    TitleLayout(ChartTitleAccessor parent, RenderContext5 context, EmfPlusPoint bounds)
            throws Exception {
        this.context = context;
        owner = parent;

        // Bounds are computed before the early returns, so titleBounds is set even for a deleted
        // or empty title.
        titleBounds = LayoutHelper.computeBounds(bounds, getTextStyle(), this.context);

        group = new ClipGroup();

        // On these early returns the group stays empty and width and height stay 0, so appendTo
        // adds nothing.
        if (getTitleText() == null || owner.getTitleDeleted())
            return;

        TextBody format = owner.createTextBody(this.context);
        if (format == null)
            return;

        // Starts from the chart-title or axis-title run defaults, depending on what the owner
        // reports.
        RunProperties3 origFormat = new RunProperties3();
        origFormat.merge(owner.isChartTitle() ? context.getStyleContext().getTextDefaults().getChartTitleRunProperties()
                : context.getStyleContext().getTextDefaults().getAxisTitleRunProperties());

        // The packed size keeps the width as float bits in its low 32 bits
        float maxWidth = ((getTitlePosition() == 0 || getTitlePosition() == 1) ? 1 : 0) != 0 ? titleBounds.getWidth()
                : Float.intBitsToFloat((int) context.getSize()) / 5 + 2 * context.getStyleContext().spacing;
        // Positions 0 and 1 wrap at the bounds width; other positions wrap at a fifth of the chart
        // width plus two spacings (chart 500 wide, spacing 2: 104). With a manual layout, the
        // measured text plus four spacings is used when the bounds are narrower than that, and the
        // result is capped at the chart width.
        if (getTextStyle() != null) {
            float min = LayoutHelper.measureTextWidth(owner.getTitleFormat().getText(),
                    owner.getTitleFormat().getTextFormat(), context, true)
                    + 4 * context.getStyleContext().spacing;
            if (titleBounds.getWidth() < min)
                maxWidth = min;

            if (maxWidth > Float.intBitsToFloat((int) context.getSize()))
                maxWidth = Float.intBitsToFloat((int) context.getSize());
        }

        double rotation = 0;
        if (getTitleText() == null) {
            rotation = 0;
        } else {
            // Rotation comes from the first text item's run style after the text format's
            // properties are merged into it. When there are no items, it comes from the text
            // format alone.
            if (getTitleText().getTextData() != null && getTitleText().getTextData().getItemCount() != 0) {
                getTitleText().getTextData().getFirstItem().getProperties()
                        .merge(getTitleText().getTextFormat().getShapeProperties());
                rotation = getTitleText().getTextData().getFirstItem().getProperties().getRunStyle().getRotation();
            } else {
                rotation = getTitleText().getTextFormat().getShapeProperties().getRunStyle().getRotation();
            }
        }

        // Text turned a quarter turn runs along the height, so the bounds height becomes the
        // wrapping width.
        if (MathHelper.equals(rotation, 90) || MathHelper.equals(rotation, -90)
                || MathHelper.equals(rotation, 270) || MathHelper.equals(rotation, -270)) {
            maxWidth = titleBounds.getHeight();
        }

        TextLayout3 layout = TextLayout3.layoutRun(format, new LayoutInput(
                        getTitleText().getTextFormat(), getTitleText().getOptions(), origFormat, context
                        .getStyleContext().getTextDefaults().getTitleParagraphProperties(),
                        context.getStyleContext().getTitleStyle(), maxWidth), context, true
        );

        // Width is the layout width; height is the layout height plus two spacings of padding.
        width = Float.intBitsToFloat((int) layout.getBounds().getSize());
        height = PageSizeUtil.getHeight(layout.getBounds().getSize()) + 2 * context.getStyleContext().spacing;

        // With a manual layout, the origin is pulled back so the title fits inside the chart.
        // Example: chart 400 wide, title 100 wide, spacing 4 gives maxX = 400 - 100 - 2 = 298, so
        // an x of 350 becomes 298.
        if (getTextStyle() != null) {
            float maxX = Float.intBitsToFloat((int) context.getSize()) - width - context.getStyleContext().spacing
                    / 2;
            float maxY = PageSizeUtil.getHeight(context.getSize()) - height
                    + 4 * context.getStyleContext().spacing / 3;

            boolean xOverflow = titleBounds.getX() > maxX;
            boolean yOverflow = titleBounds.getY() > maxY;

            float xmin = xOverflow ? maxX : titleBounds.getX();
            float ymin = yOverflow ? maxY : titleBounds.getY();

            if (xOverflow || yOverflow) {
                titleBounds = new EmfPlusPoint(xmin, ymin, titleBounds.getWidth(), titleBounds.getHeight());
            }
        }

        group.add(layout.getShape());
        // A fresh identity transform, so the translations below start from zero.
        group.setTransform(new Matrix());

        // A manual layout places the title at its origin, clamped if needed, and skips the
        // position switch.
        if (getTextStyle() != null) {
            group.getTransform().translate(titleBounds.getX(), titleBounds.getY());
            return;
        }

        // Other positions align the title inside titleBounds. For example, case 0 with x 10,
        // bounds width 300 and title width 100 gives x = 10 + 100 = 110 at the top edge. A
        // position outside 0 to 7 leaves the identity transform.
        switch (getTitlePosition()) {
            case 0:
                group.getTransform().translate(titleBounds.getX() + (titleBounds.getWidth() - width) / 2,
                        titleBounds.getY());
                break;

            case 1:
                group.getTransform().translate(titleBounds.getX() + (titleBounds.getWidth() - width) / 2,
                        titleBounds.getY() + titleBounds.getHeight() - height);
                break;
            case 2:
                group.getTransform().translate(titleBounds.getX(),
                        titleBounds.getY() + (titleBounds.getHeight() - height) / 2);
                break;

            case 3:
                group.getTransform().translate(titleBounds.getX() + titleBounds.getWidth() - width,
                        titleBounds.getY() + (titleBounds.getHeight() - height) / 2);
                break;

            case 4:
                group.getTransform().translate(titleBounds.getX() + (titleBounds.getWidth() - width),
                        titleBounds.getY());
                break;

            case 5:
                group.getTransform().translate(titleBounds.getX() + (titleBounds.getWidth() - width),
                        titleBounds.getY() + titleBounds.getHeight() - height);
                break;

            case 6:
                group.getTransform().translate(titleBounds.getX(), titleBounds.getY());

                break;

            case 7:
                group.getTransform().translate(titleBounds.getX() + titleBounds.getWidth() - width, titleBounds.getY());

                break;
        }
    }

    /**
     * Write out
     */
    final void writeOut() {
        // Adds the title to the context's current element.
        appendTo(context.currentElement());
    }

    /**
     * Append to container
     *
     * @param container Container
     */
    final void appendTo(ClipGroup container) {
        // An empty group, left by an early return in the constructor, is not added.
        if (group.getCount() > 0)
            container.add(group);
    }

    /**
     * Move to
     *
     * @param x X
     * @param y Y
     */
    final void moveTo(float x, float y) {
        // Adds to any offset set by the constructor rather than replacing it; a missing transform
        // is first set to identity.
        if (group.getTransform() == null)
            group.setTransform(new Matrix());

        group.getTransform().translate(x, y);
    }

    /**
     * Transformed bounds
     *
     * @return transformed bounds
     */
    final EmfPlusPoint getTransformedBounds() {
        // Maps the rectangle (0, 0, width, height) through the group's transform, or through
        // identity when there is none, giving the title's placed box.
        return Adapters.transform(new EmfPlusPoint(0, 0, width, height), group.getTransform() != null ? group
                .getTransform() : new Matrix());
    }

    /**
     * Width
     *
     * @return width
     */
    final float getWidth() {
        return width;
    }

    /**
     * Height
     *
     * @return height
     */
    final float getHeight() {
        return height;
    }

    /**
     * Overlay over chart area
     */
    final boolean getOverlay() {
        // False when there is no title text.
        return (getTitleText() != null && getTitleText().getOverlay()) ? true
                : false;
    }

    /**
     * Title position
     */
    final int getTitlePosition() {
        return owner.getTitlePosition();
    }

    /**
     * Text styles
     */
    final ChartRectangle getTextStyle() {
        // Returns the title text's manual layout, or null. A non-null value switches the
        // constructor to clamping and fixed placement.
        if (getTitleText() == null)
            return null;

        return getTitleText().getLayout();
    }

    /**
     * Title text
     */
    private ShapeElement getTitleText() {
        return owner.getTitleFormat();
    }
}
