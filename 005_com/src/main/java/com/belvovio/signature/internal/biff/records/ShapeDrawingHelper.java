/*
 * Turns spreadsheet drawing shapes into render contexts and then measures, draws or images them.
 * Each of computeBounds, renderShape and measureShape first checks for drawing type 5 and hands
 * that case to the shape's group container. Otherwise it maps the drawing type to a context kind
 * and calls populateContext, which copies margins, position, size, type-specific data, fill, line
 * and flip settings into a RenderContext. The context is then laid out, drawn through a renderer
 * from RendererFactory, or turned into a ShapeImage. populateContext recurses into group children
 * in z-order and clears each shape's two render flags once it has copied them. The many map
 * methods turn model integer codes into renderer codes, with a fallback value for codes they do
 * not list.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.vendor.office.spreadsheet.export.imaging.ShapeImage;
import com.belvovio.signature.internal.vendor.office.spreadsheet.platform.runtime.StringHelper;
import com.belvovio.signature.internal.vendor.office.spreadsheet.platform.runtime.collections.ListHelper;
import com.belvovio.signature.internal.vendor.office.spreadsheet.platform.runtime.drawing.Font;
import com.belvovio.signature.internal.vendor.office.spreadsheet.platform.runtime.drawing.Image;
import com.belvovio.signature.internal.vendor.office.spreadsheet.platform.runtime.drawing.PointF;
import com.belvovio.signature.internal.vendor.office.spreadsheet.platform.runtime.drawing.RectangleF;
import com.belvovio.signature.internal.vendor.office.spreadsheet.platform.runtime.drawing.SizeF;
import com.belvovio.signature.internal.vendor.office.spreadsheet.platform.runtime.graphics.Graphics;
import com.belvovio.signature.internal.vendor.office.spreadsheet.platform.runtime.graphics.MemoryStream;
import java.util.ArrayList;

/**
 * Holds only static helpers and keeps no state of its own, so all shared data passes through the
 * RenderContext and Shape2 arguments.
 */
class ShapeDrawingHelper
{
    /**
     * Gets the bounds without drawing. For any type but 5 it populates a fresh context and runs
     * layout() before getBounds(), so the result is whatever layout derives. Unlike renderShape it
     * does not zero left and top, so a top-level shape keeps its sheet position in the result.
     */
    static RectangleF computeBounds(Shape2 shape) throws Exception
    {
        // Drawing type 5 is handled by its group container.
        if (shape.getMsoDrawingType() == 5)
        {
            // The cast expects every type-5 shape to implement HandleHolder; any other class would
            // throw ClassCastException here.
            GroupContainer group = ((HandleHolder)shape).getHandle();
            return new RectangleF(
                    group.getShape().getLeft(), group.getShape().getTop(),
                    group.getShape().getWidth(), group.getShape().getHeight());
        }
        else
        {
            // mapShapeType gives -1 for unlisted types, and populateContext then returns right
            // after setting margins, so such a context has no position or size.
            RenderContext context = new RenderContext(ShapeDrawingHelper.mapShapeType(shape.getMsoDrawingType()));
            ShapeDrawingHelper.populateContext(shape, context);
            context.layout();
            return context.getBounds();
        }
    }

    /**
     * Draws one shape onto the given graphics, either through its group container or through a
     * renderer built from a freshly populated context.
     */
    static void renderShape(Graphics graphics, RenderSettings settings,
                            Shape2 shape) throws Exception
    {
        if (shape.getMsoDrawingType() == 5)
        {
            GroupContainer group = ((HandleHolder)shape).getHandle();
            group.render(graphics, settings);
        }
        else
        {
            RenderContext context = new RenderContext(ShapeDrawingHelper.mapShapeType(shape.getMsoDrawingType()));
            ShapeDrawingHelper.populateContext(shape, context);
            // A context built here is top-level and is not marked as a child, so its position is
            // reset to zero. The shape is drawn at the origin of the supplied graphics while
            // keeping the size that population gave it.
            if (!context.isChild)
            {
                context.setLeft(0.0F);
                context.setTop(0.0F);
            }
            // canRender is asked only after population, since it judges the filled-in context;
            // when it refuses, nothing is drawn.
            if (!context.canRender()) return;

            GraphicsCanvas renderer = ShapeDrawingHelper.buildRenderer(shape, context, graphics, settings.getLayoutOptions(),
                    settings);

            // buildRenderer may return null; flush is the step that produces output, and it is
            // skipped when no renderer was made.
            if (renderer != null) renderer.flush();
        }
    }

    /**
     * Produces an image of the shape off the caller's graphics: null settings and null graphics
     * are passed to the factory. For any type but 5, the context is built from the owner shape
     * rather than from the shape passed in.
     */
    static ShapeImage measureShape(Shape2 shape) throws Exception
    {
        if (shape.getMsoDrawingType() == 5)
        {
            GroupContainer group = ((HandleHolder)shape).getHandle();
            return group.renderImage();
        }
        else
        {
            // getOwnerShape must be non-null here, because its drawing type and properties are
            // read at once.
            Shape2 parent = shape.getOwnerShape();
            RenderContext context = new RenderContext(ShapeDrawingHelper.mapShapeType(parent.getMsoDrawingType()));
            ShapeDrawingHelper.populateContext(parent, context);
            if (!context.isChild)
            {
                context.setLeft(0.0F);
                context.setTop(0.0F);
            }
            // An unrenderable owner yields an empty ShapeImage instead of null, so callers always
            // receive an object.
            if (!context.canRender()) return new ShapeImage();

            SizeF size = context.getFrame().getSize();
            // The cast needs the factory's default renderer type to produce a RenderedImage2. The
            // frame size is rounded up, so 10.2 by 5.0 becomes an 11 by 5 pixel surface.
            return ((RenderedImage2)RendererFactory.create(RendererFactory.defaultType, 
                    (int)Math.ceil(size.getWidth()), (int)Math.ceil(size.getHeight()),
                    LayoutOptions.getDefault(),
                    null, null, context, new RenderOptions())).getShapeImage();
        }
    }

    /**
     * Sizes the renderer from the context frame and always uses the factory's default renderer
     * type.
     */
    private static GraphicsCanvas buildRenderer(Shape2 shape, RenderContext context, Graphics graphics, LayoutOptions layout, RenderSettings settings) throws Exception
    {
        int rendererType = RendererFactory.defaultType;

        // Get the size that the renderer will draw.
        SizeF size = context.getFrame().getSize();

        // Rounding up with Math.ceil keeps a fractional frame from losing its last partial pixel,
        // for example 99.1 becomes 100.
        return RendererFactory.create(rendererType, (int)Math.ceil(size.getWidth()), (int)Math.ceil(size.getHeight()),
                layout, settings, graphics, context, new RenderOptions());
    }

    /**
     * Accumulates a group child's offset by walking up the parent chain while the current subject
     * is a group child or has a container. At each level the subject's in-shape left and top are
     * scaled by the parent's size divided by 4000. For example, left 1000 inside a parent of width
     * 800 adds 1000 * 800 / 4000 = 200 to dx. The result array is {dx, dy}.
     */
    private static float[] computeGroupOffset(Shape2 shape)
    {
        float dx = 0, dy = 0;
        Shape2 parent;

        // The loop ends only when it reaches a subject that is neither a group child nor in a
        // container, so the parent chain must end in such a shape.
        for (Shape2 subject = shape; subject.isGroupChild() || subject.hasContainer(); )
        {
            // A group that sits in a container and whose parent is a GroupReference moves up to
            // the shape of the referenced GroupContainer rather than to the direct parent object.
            if (subject.hasContainer() && subject.isGroup() && subject.getParent()
                    instanceof GroupReference)
            {
                GroupReference grouped = (GroupReference)subject.getParent();
                parent = ((GroupContainer)grouped.getGroup()).getShape();
            }
            else parent = (Shape2)subject.getParent();
            // For an axis-swapped parent, width and height trade roles: left is scaled by the
            // parent's height and top by its width.
            if (parent.isAxisSwapped())
            {
                dx += subject.getLeftInShape() * parent.getHeight()
                        / 4000F;
                dy += subject.getTopInShape() * parent.getWidth() / 4000F;
            }
            else
            {
                dx += subject.getLeftInShape() * parent.getWidth() / 4000F;
                dy += subject.getTopInShape() * parent.getHeight() / 4000F;
            }
            // The parent becomes the next subject, so offsets from every nesting level add up into
            // one sheet-relative position.
            subject = parent;
        }

        // For a type-32 group child whose total dy ended negative, dy is moved by half the gap
        // between the scaled height and the shape's own height. With height ratio 2, parent height
        // 8000 and shape height 2, the gap is (2 * 8000 / 4000 - 2) / 2 = 1.
        if (dy < 0 && shape.isGroupChild()
                && shape.getType() == 32)
        {
            parent = (Shape2)shape.getParent();
            float overflow = (shape.getTransform().getScale().getHeightRatio() * parent.getHeight()
                    / 4000.0F - shape.getHeight()) / 2.0F;
            dy += overflow;
        }
        return new float[] { dx, dy };
    }

    /**
     * Moves an axis-swapped box so that it keeps the same centre after width and height trade
     * places. This applies to group children, to the listed shape types, and to types 202 or 1
     * when they sit in a container.
     */
    private static void applyAspectOffset(Shape2 shape, RenderContext context)
    {
        boolean adjust = false;

        if (shape.isGroupChild()) adjust = true;
        else
        {
            if (shape.getType() == 20
                    || shape.getType() == 32
                    || shape.getType() == 13
                    || shape.getType() == 87
                    || shape.getType() == 136)
            {
                adjust = true;
            }
            if (shape.hasContainer()
                    && (shape.getType() == 202
                    || shape.getType() == 1))
            {
                adjust = true;
            }
        }
        // Nothing changes when the shape is not axis-swapped or when width equals height, because
        // delta is then zero.
        if (adjust)
        {
            int w = shape.getWidth();
            int h = shape.getHeight();
            // Integer division halves delta. With w=100 and h=60, delta is 40, so left gains 20
            // and top loses 20. An odd delta such as 41 still moves by 20.
            int delta = Math.abs(w - h);

            if (w > h)
            {
                if (shape.isAxisSwapped())
                {
                    context.setLeft(context.getLeft() + delta
                            / 2);
                    context.setTop(context.getTop() - delta
                            / 2);
                }
            }
            else if (shape.isAxisSwapped())
            {
                context.setLeft(context.getLeft() - delta / 2);
                context.setTop(context.getTop() + delta / 2);
            }
        }
    }

    /**
     * Fills context from shape in a fixed order: margins, early exits, position and size,
     * type-specific data, then fill, line and flip, and last the render flags. It is recursive for
     * type-0 groups. A context returned through an early exit keeps only the shape reference and
     * margins, and the shape's flags are then neither copied nor cleared.
     */
    static void populateContext(Shape2 shape, RenderContext context) throws Exception
    {
        TextBodyProperties textBody = shape.getTextParagraph().getBodyProperties();
        InsetMargins margins = new InsetMargins();
        context.shape = shape;

        // Manual margins are converted from points to pixels as pt * dpi / 72 and truncated. For
        // example, 7.2 pt at 96 dpi gives 9.6, stored as 9.
        if (!textBody.isAutoMargin())
        {
            margins.setLeft((int)(textBody.getLeftMarginPt()
                    * PointConverter.getDpi() / 72.0));
            margins.setTop((int)(textBody.getTopMarginPt()
                    * PointConverter.getDpi() / 72.0));
            margins.setRight((int)(textBody.getRightMarginPt()
                    * PointConverter.getDpi() / 72.0));
            margins.setBottom((int)(textBody.getBottomMarginPt()
                    * PointConverter.getDpi() / 72.0));
        }
        else
        {
            margins.setLeft(0.0);
            margins.setTop(0.0);
            margins.setRight(0.0);
            margins.setBottom(0.0);
        }
        // Margins are set before any early return, so even a context that skips everything else
        // carries them.
        context.setMargins(margins);
        context.setAutoMargin(textBody.isAutoMargin());

        // Unknown kinds, shapes that fail isRenderable and hidden shapes stop here without
        // position, size, fill or line data.
        if (context.getKind() == -1) return;
        if (!ShapeDrawingHelper.isRenderable(shape))
            return;
        if (shape.isHidden()) return;

        // Only elements 2 and 3 of the rotated bounds are used, as width and height. The position
        // comes from the shape or from the group offset instead.
        int[] bbox = shape.getRotatedBounds(shape.getRotationAngle());
        if (!shape.isGroupChild())
        {
            context.setLeft((float)shape.getLeft());
            context.setTop((float)shape.getTop());
        }
        else
        {
            float[] offset = ShapeDrawingHelper.computeGroupOffset(shape);
            context.setLeft(offset[0]);
            context.setTop(offset[1]);
        }
        // applyAspectOffset runs after left and top are set, because it adjusts those values
        // rather than replacing them.
        ShapeDrawingHelper.applyAspectOffset(shape, context);
        context.setWidth((float)bbox[2]);
        context.setHeight((float)bbox[3]);
        context.hasContainer = shape.hasContainer();
        context.setAutoShapeType(shape.getAutoShapeType());

        // The border format is fetched once and shared by applyArrowheads and applyLineStyle, so
        // both read the same line settings.
        LineFormat border = shape.getLineFormat(2, false);

        // The switch uses the raw drawing type, not the mapped kind, so types 4 and 30 share a
        // kind but are populated differently. Only 30 adds text format, shape style and table
        // rows. Type 9 matches 30 except for applyShapeStyle.
        switch (shape.getMsoDrawingType())
        {
            case 2:
                PictureShape picture = (PictureShape)shape;
                ShapeDrawingHelper.applyTextBody(picture.getTextParagraph(), context);
                ShapeDrawingHelper.applyRotation(shape, context);
                break;
            case 9:
                ShapeDrawingHelper.applyFlipFlags(shape, context);
                ShapeDrawingHelper.applyArrowheads(border, context);
                ShapeDrawingHelper.applyExtendedFlags(shape, context);
                ShapeDrawingHelper.applyTextBody(shape.getTextParagraph(), context);
                ShapeDrawingHelper.applyRotation(shape, context);
                ShapeDrawingHelper.applyTextFormat(shape, context);
                ShapeDrawingHelper.applyTableRows(shape, context);
                break;
            case 30:
                ShapeDrawingHelper.applyFlipFlags(shape, context);
                ShapeDrawingHelper.applyArrowheads(border, context);
                ShapeDrawingHelper.applyExtendedFlags(shape, context);
                ShapeDrawingHelper.applyTextBody(shape.getTextParagraph(), context);
                ShapeDrawingHelper.applyRotation(shape, context);
                ShapeDrawingHelper.applyTextFormat(shape, context);
                ShapeDrawingHelper.applyShapeStyle(shape, context);
                ShapeDrawingHelper.applyTableRows(shape, context);
                break;
            case 6:
                AutoShape autoShape = (AutoShape)shape;
                ShapeDrawingHelper.applyTextBody(autoShape.getTextParagraph(), context);
                ShapeDrawingHelper.applyRotation(shape, context);
                break;
            case 4:
                ShapeDrawingHelper.applyFlipFlags(shape, context);
                ShapeDrawingHelper.applyTextBody(shape.getTextParagraph(), context);
                ShapeDrawingHelper.applyExtendedFlags(shape, context);
                ShapeDrawingHelper.applyRotation(shape, context);
                break;
            case 0:
                GroupShape group = (GroupShape)shape;
                ArrayList<Shape2> sorted = new ArrayList<Shape2>();
                // Children are insertion-sorted by z-order: each goes in front of the first entry
                // with a strictly greater value, so equal values keep their original order. For
                // z-orders 3, 1, 2 the list grows as [3], then [1,3], then [1,2,3].
                for (Shape2 currentShape : group.getChildArray())
                {
                    if (sorted.size() == 0)
                    {
                        ListHelper.add(sorted, currentShape);
                        continue;
                    }
                    boolean inserted = false;
                    for (int i = 0; i < sorted.size(); i++)
                    {
                        if (sorted.get(i).getZOrderPosition() > currentShape.getZOrderPosition())
                        {
                            sorted.add(i, currentShape);
                            inserted = true;
                            break;
                        }
                    }

                    if (!inserted) ListHelper.add(sorted, currentShape);
                }
                // The group's own rotation is set before its children are populated.
                ShapeDrawingHelper.applyRotation(shape, context);

                for (int i = 0; i < sorted.size(); i++)
                {
                    Shape2 current = sorted.get(i);
                    current.inheritedRenderFlag = shape.inheritedRenderFlag;
                    RenderContext childContext = new RenderContext(ShapeDrawingHelper.mapShapeType(
                            sorted.get(i).getMsoDrawingType()));
                    childContext.parent = context;
                    childContext.isChild = true;
                    // A nested type-5 child is marked as a group and given its container handle.
                    // Its own populateContext call then falls to the default case of the switch.
                    if (current.getMsoDrawingType() == 5)
                    {
                        childContext.isGroup = true;
                        childContext.groupContainer = ((HandleHolder)sorted.get(i)).getHandle();
                    }
                    // The recursive call fills the child context fully, and appending it
                    // afterwards keeps context.children in z-order.
                    ShapeDrawingHelper.populateContext(sorted.get(i), childContext);
                    ListHelper.add(context.children, childContext);
                }
                break;
            case 1:
                TextBoxShape textBoxShape = (TextBoxShape)shape;
                ShapeDrawingHelper.applyTextBody(textBoxShape.getTextParagraph(), context);
                ShapeDrawingHelper.applyArrowheads(border, context);
                ShapeDrawingHelper.applyFlipFlags(shape, context);
                ShapeDrawingHelper.applyRotation(shape, context);
                break;
            case 3:
                ShapeFrame textFrameShape = (ShapeFrame)shape;
                ShapeDrawingHelper.applyTextBody(textFrameShape.getTextParagraph(), context);
                break;
            case 7:
                PlaceholderShape placeholderShape = (PlaceholderShape)shape;
                ShapeDrawingHelper.applyTextBody(placeholderShape.getTextParagraph(), context);
                break;
            case 8:
            case 24:
                ShapeDrawingHelper.applyRotation(shape, context);
                break;
            case 11:
                CheckBoxShape checkBoxShape = (CheckBoxShape)shape;
                ShapeDrawingHelper.applyTextBody(checkBoxShape.getTextParagraph(), context);
                // mapCheckedValue passes 0 to 2 through and turns any other value into 0.
                context.setCheckState(ShapeDrawingHelper.mapCheckedValue(checkBoxShape.getCheckedValue()));
                break;
            case 12:
                ToggleShape radioButtonShape = (ToggleShape)shape;
                ShapeDrawingHelper.applyTextBody(radioButtonShape.getTextParagraph(), context);
                // A radio button has only two states, 1 when checked and 0 otherwise.
                if (radioButtonShape.isChecked())
                    context.setCheckState(1);
                else context.setCheckState(0);
                break;
            case 16:
                SpinnerShape spinnerShape = (SpinnerShape)shape;
                // Value, minimum and maximum are copied as they are, with no range check at this
                // point.
                context.setValue(spinnerShape.getCurrentValue());
                context.setMinimum(spinnerShape.getMin());
                context.setMaximum(spinnerShape.getMax());
                break;
            case 17:
                ScrollBarShape scrollBarShape = (ScrollBarShape)shape;
                context.setValue(scrollBarShape.getCurrentValue());
                context.setMinimum(scrollBarShape.getMin());
                context.setMaximum(scrollBarShape.getMax());
                break;
            case 14:
                ListBoxShape listBoxShape = (ListBoxShape)shape;
                ShapeDrawingHelper.applyTextBody(listBoxShape.getTextParagraph(), context);
                break;
            case 19:
                LabelShape labelShape = (LabelShape)shape;
                ShapeDrawingHelper.applyTextBody(labelShape.getTextParagraph(), context);
                break;
            case 20:
                ListShape dropDownShape = (ListShape)shape;
                // Items are read only when a list fill range is set. Each row from StartRow to
                // EndRow inclusive contributes the cell in StartColumn. A missing cell adds an
                // empty string, so item positions still line up with rows.
                if (dropDownShape.listFillRange != null)
                {
                    Cell valueRange = dropDownShape.getValueRange();
                    if (valueRange != null)
                    {
                        int i = valueRange.getArea().StartRow;
                        for (; i <= valueRange.getArea().EndRow; i++)
                        {
                            Cell2 cell = valueRange.cells.getCell(i, valueRange.getArea().StartColumn);
                            if (cell == null) context.getItems().add("");
                            else
                            {
                                context.getItems().add(cell.getStringValue());
                            }
                        }
                    }
                    // The selected value is applied only inside the fill-range branch, so a list
                    // without a range never gets one.
                    if (dropDownShape.getSelectedValue() != null)
                        context.setSelectedValue(dropDownShape.getSelectedValue());
                }
                break;
            case 18:
                TableShape checkList = (TableShape)shape;
                if (checkList.listFillRange != null)
                {
                    Cell valueRange = checkList.getValueRange();
                    if (valueRange != null)
                    {
                        // The same row-by-row item reading as the drop-down case, using the first
                        // column of the range, with an empty string for each absent cell.
                        for (int i = valueRange.getArea().StartRow; i <= valueRange.getArea().EndRow; i++)
                        {
                            Cell2 cell = valueRange.cells.getCell(i, valueRange.getArea().StartColumn);
                            if (cell == null) context.getItems().add("");
                            else
                            {
                                context.getItems().add(cell.getStringValue());
                            }
                        }
                    }
                    // Selection is copied only when present and only when a fill range exists.
                    if (checkList.getSelection() != null) context.setSelection(checkList.getSelection());
                }
                break;
            case 25:
                AnchorShape anchor = (AnchorShape)shape;
                ShapeDrawingHelper.applyAnchor(anchor, context);
                // Text for an anchor shape comes from the paragraph of its anchor, not from the
                // shape's own paragraph.
                ShapeDrawingHelper.applyTextBody(anchor.getAnchor().getTextParagraph(), context);
                break;
            default:
                break;
        }
        // These three steps run for every shape that passed the early exits, whatever its type,
        // including the default case.
        ShapeDrawingHelper.applyFill(shape, context);
        ShapeDrawingHelper.applyLineStyle(border, context);
        ShapeDrawingHelper.applyTextInsets(shape, context);

        // Each flag is moved into the context and then reset on the shape, so a later population
        // of the same shape sees both as false.
        context.setRenderFlag(shape.renderFlag);
        shape.renderFlag = false;
        context.setInheritedRenderFlag(shape.inheritedRenderFlag);
        shape.inheritedRenderFlag = false;
    }

    /**
     * Copies the transform's vertical and horizontal flip as two booleans. This runs for every
     * populated shape, unlike applyFlipFlags, which encodes a single mode and runs for only some
     * types.
     */
    private static void applyTextInsets(Shape2 shape, RenderContext context)
    {
        context.setFlipVertical(shape.getTransform().getFlip().isVertical());
        context.setFlipHorizontal(shape.getTransform().getFlip().isHorizontal());
    }

    /**
     * Decides whether a shape has drawable dimensions. Auto shape types 0, 20, 32 and 34 allow one
     * side to be zero but not both, and reject negatives. All other types need both sides
     * positive. For example, width 0 and height 50 passes for type 20 but fails for any other
     * type.
     */
    private static boolean isRenderable(Shape2 shape)
    {
        int width = shape.getWidth();
        int height = shape.getHeight();

        switch (shape.getAutoShapeType())
        {
            case 0:
            case 20:
            case 32:
            case 34:
                if (width == 0 && height == 0) return false;
                if (width >= 0 && height >= 0) return true;
                return false;
            default:
                if (width > 0 && height > 0) return true;
                return false;
        }
    }

    private static Color withAlpha(double alpha, Color color)
    {
        // alpha is a transparency fraction, turned into an opacity byte as (1 - alpha) * 255 and
        // truncated. 0 gives 255, 0.25 gives 191, and 1 gives 0.
        return Color.fromAlpha((int)((1.0 - alpha) * 255.0), color);
    }

    /**
     * Copies the shape's fill into the context's fill settings. An unfilled shape returns at once
     * and leaves those settings as the context already had them.
     */
    private static void applyFill(Shape2 shape, RenderContext context) throws Exception
    {
        if (!shape.isFilled()) return;

        FillFormat2 format = shape.getFormatting().getFill();
        FillFormat fill = context.getFillSettings().getFill();

        // The same fill object is read and stored back, so the gradient, texture and pattern cases
        // can change it in place. Cases 0 and 2 replace it with null to leave only a flat color.
        context.getFillSettings().setFill(fill);

        switch (format.getFillType())
        {
            // Fill type 0 draws the base color at full opacity, because withAlpha(0.0) yields
            // alpha 255.
            case 0:
                context.getFillSettings().setNoFill(false);
                context.getFillSettings().setColor(
                        ShapeDrawingHelper.withAlpha(0.0, Color.getBaseColor()));
                context.getFillSettings().setFill(null);
                break;
            case 1:
                context.getFillSettings().setNoFill(true);
                break;
            case 2:
                context.getFillSettings().setNoFill(false);

                context.getFillSettings().setColor(
                        ShapeDrawingHelper.withAlpha(format.getSolidFill().getTransparency(),
                                format.getSolidFill().getColor()));

                context.getFillSettings().setFill(null);
                break;
            // Gradient mode is 0, and applyGradient writes its angle, type, direction and stops
            // into the object returned by getPatternFill.
            case 3:
                context.getFillSettings().setNoFill(false);
                fill.setMode(0);
                ShapeDrawingHelper.applyGradient(shape, fill.getPatternFill());
                break;
            case 4:
                // A texture needs image data. Any exception while copying blip options or decoding
                // the bytes falls to the catch, which sets no-fill, while the mode already set
                // stays at 1.
                if (format.getTextureFill().getImageData() != null)
                {
                    try
                    {
                        context.getFillSettings().setNoFill(false);
                        fill.setMode(1);
                        ShapeDrawingHelper.applyBlipFill(format.getTextureFill(), fill.getBlipFill());
                        if (format.getTextureFill().getImageData() == null) break;
                        byte[] value = format.getTextureFill().getImageData();
                        {
                        	// The decoded image is not kept; decoding serves as a check, because a
                        	// failure throws into the catch before the bytes are stored on the
                        	// blip.
                        	Image.fromStream(new MemoryStream(value));
                        	fill.getBlipFill().setImageData(value);
                        }
                    }
                    catch (Exception ex)
                    {
                        context.getFillSettings().setNoFill(true);
                    }
                }
                else context.getFillSettings().setNoFill(true);
                break;
            // Pattern mode is 2. Foreground and background pass through ensureOpaque, and the
            // pattern code is mapped by mapPatternType.
            case 5:
                context.getFillSettings().setNoFill(false);
                fill.setMode(2);

                PatternFill pattern = format.getPatternFill();

                fill.setGradient(
                        ShapeDrawingHelper.ensureOpaque(pattern.getForeColor()),
                        ShapeDrawingHelper.ensureOpaque(pattern.getBackColor()),
                        ShapeDrawingHelper.mapPatternType(format.getPattern()));
                break;
            default:
                break;
        }
    }

    /**
     * Copies either the tiling options or the stretch options, never both, depending on isTiling.
     * A null texture leaves the blip untouched.
     */
    private static void applyBlipFill(TextureFill texture, BlipFill blip)
    {
        if (texture == null) return;

        blip.setTiling(texture.isTiling());

        if (texture.isTiling())
        {
            blip.setOffsetX(texture.getTileOptions().getOffsetX());
            blip.setOffsetY(texture.getTileOptions().getOffsetY());
            blip.setScaleX(texture.getTileOptions().getScaleX());
            blip.setScaleY(texture.getTileOptions().getScaleY());
            blip.setAlignment(ShapeDrawingHelper.mapAlignment(texture.getTileOptions().getAlignmentType()));
            blip.setMirrorType(ShapeDrawingHelper.mapMirrorType(texture.getTileOptions().getMirrorType()));
        }
        else
        {
            blip.setStretchType(ShapeDrawingHelper.mapStretchType(texture.getStretchOptions().getType()));
            blip.setStretchLeft(texture.getStretchOptions().getLeft());
            blip.setStretchRight(texture.getStretchOptions().getRight());
            blip.setStretchTop(texture.getStretchOptions().getTop());
            blip.setStretchBottom(texture.getStretchOptions().getBottom());
            blip.setStretchScale(texture.getStretchOptions().getScale());
        }
    }

    /**
     * Types 1 and 2 pass through and every other value becomes 0.
     */
    private static int mapStretchType(int type)
    {
        switch (type)
        {
            case 1: return 1;
            case 2: return 2;
            default: return 0;
        }
    }

    /**
     * Types 1 to 3 pass through and every other value becomes 0.
     */
    private static int mapMirrorType(int type)
    {
        switch (type)
        {
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            default: return 0;
        }
    }

    /**
     * Codes 0, 1 and 2 all become 0, code 3 becomes 2, and codes 4, 5, 6 and 8 pass through. Any
     * other code, 7 included, becomes 7.
     */
    private static int mapAlignment(int type)
    {
        switch (type)
        {
            case 0: return 0;
            case 1: return 0;
            case 2: return 0;
            case 3: return 2;
            case 4: return 4;
            case 5: return 5;
            case 6: return 6;
            case 8: return 8;
            default: return 7;
        }
    }

    /**
     * Reads the gradient from the shape's own fill rather than from the format seen in applyFill,
     * and returns if there is none. The shape's effects are refreshed before the gradient is read.
     */
    private static void applyGradient(Shape2 shape, GradientFill gradient)
    {
        if (shape.getFill().getGradientFill() == null) return;
        shape.getEffects().refresh();

        FillFormat3 fill = shape.getFill().getGradientFill();
        gradient.setAngle(fill.getAngle());
        gradient.setGradientType(ShapeDrawingHelper.mapFillMode(fill.getFillType()));
        gradient.setDirection(ShapeDrawingHelper.mapGradientDirection(fill.getDirectionType()));

        // Stops are appended in the shape's order; this method never clears stops the target
        // already holds.
        for (int i = 0; i < fill.getStops().getCount(); i++)
        {
            GradientStop stop = fill.getStops().get(i);
            // Masking with 0xFF turns a signed byte into 0 to 255, so -1 becomes 255.
            int r = stop.getColorFormat().getColor().getR() & 0x000000FF;
            int g = stop.getColorFormat().getColor().getG() & 0x000000FF;
            int b = stop.getColorFormat().getColor().getB() & 0x000000FF;

            // Percent becomes a byte by integer arithmetic: 50 gives 12750 / 100 = 127, and 100
            // gives 255.
            int alpha = (stop.getAlphaPercent() * 255) / 100;
            Color color = Color.fromArgb(alpha, r, g, b);
            gradient.getStops().add(color,
                    (float)stop.getPosition());
        }
    }

    /**
     * Code 0 stays 0, 1 becomes 2 and 3 stays 3. Every other code, including 2, becomes 1.
     */
    static int mapFillMode(int type)
    {
        switch (type)
        {
            case 0: return 0;
            case 1: return 2;
            case 3: return 3;
        }
        return 1;
    }

    /**
     * Codes 0 to 4 pass through and any other code becomes 5.
     */
    static int mapGradientDirection(int type)
    {
        switch (type)
        {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
        }
        return 5;
    }

    /**
     * Line fill type 1 means no line, and in that case dash, width and color are left alone.
     * Otherwise the width is converted from points to pixels and rounded by adding 0.5 before
     * truncating: 0.75 pt at 96 dpi gives 1.0 + 0.5, stored as 1.
     */
    private static void applyLineStyle(LineFormat border, RenderContext context)
    {
        boolean fill = border.getFillType() == 1;

        context.getLineSettings().setNoLine(fill);

        if (!fill)
        {
            context.getLineSettings().setDashStyle(ShapeDrawingHelper.mapLineDash(border.getDashStyle()));
            context.getLineSettings().setCompoundType(ShapeDrawingHelper.mapCompoundType(border.getCompoundType()));
            context.getLineSettings().setWidth((float)(int)(border.getWeight()
                    * PointConverter.getDpi() / 72.0 + 0.5));

            // A width that rounds to 0, such as 0.25 pt at 96 dpi, is raised to 1 so that a
            // visible line still draws.
            if (context.getLineSettings().getWidth() < 1)
                context.getLineSettings().setWidth(1.0F);

            context.getLineSettings().setColor(ShapeDrawingHelper.withAlpha(border.getTransparency(),
                    border.getColor()));
        }
    }

    /**
     * Copies style, length and width for both line ends through the map methods, which turn
     * unknown codes into 0. populateContext calls this only for types 9, 30 and 1.
     */
    private static void applyArrowheads(LineFormat border, RenderContext context)
    {
        context.getLineSettings().setBeginArrowStyle(ShapeDrawingHelper.mapArrowheadStyle(border.getBeginArrowheadStyle()));
        context.getLineSettings().setBeginArrowLength(ShapeDrawingHelper.mapArrowheadLength(border.getBeginArrowheadLength()));
        context.getLineSettings().setBeginArrowWidth(ShapeDrawingHelper.mapArrowheadWidth(border.getBeginArrowheadWidth()));
        context.getLineSettings().setEndArrowStyle(ShapeDrawingHelper.mapArrowheadStyle(border.getEndArrowheadStyle()));
        context.getLineSettings().setEndArrowLength(ShapeDrawingHelper.mapArrowheadLength(border.getEndArrowheadLength()));
        context.getLineSettings().setEndArrowWidth(ShapeDrawingHelper.mapArrowheadWidth(border.getEndArrowheadWidth()));
    }

    /**
     * Sets text, font, color, directions and runs from a paragraph. Null or empty text returns
     * first, leaving font and color as they were. The first font gives the starting font and
     * color. A single run then replaces only the font.
     */
    private static void applyTextBody(TextParagraph paragraph, RenderContext context) throws Exception
    {
        if (paragraph.getText() == null
                || "".equals(paragraph.getText())) return;

        String text = paragraph.getText();

        context.setText(text);

        TextBodyProperties textProperties = paragraph.getBodyProperties();
        FontInfo firstLine = paragraph.getFirstFont();

        if (firstLine != null)
        {
            context.setFont(FontResolver.resolve("", firstLine));
            context.setTextColor(Color.fromAlpha(255, firstLine.getColor()));
        }
        paragraph.getLastFont();

        context.setParagraphTextDirection(ShapeDrawingHelper.mapTextDirection(paragraph.getTextDirection()));
        context.setTextDirection(ShapeDrawingHelper.mapTextDirection(textProperties.getTextDirection()));
        context.setLineEndType(ShapeDrawingHelper.mapLineEndType(textProperties.getLineEndType()));

        if (paragraph.hasRuns())
        {
            // With two or more runs, each run becomes a TextRunSegment, and the context text color
            // ends as the last run's color. Only when every run matches the first one does the
            // code restore the first font and color.
            ArrayList portions = paragraph.getRuns(false, true);
            if (portions.size() == 1)
            {
                TextPortion portion = (TextPortion)portions.get(0);
                String content = text.substring(portion.getStartIndex(),
                        portion.getStartIndex() + portion.getLength());
                context.setFont(FontResolver.resolve("", portion.getFont()));
            }
            else
            {
                boolean sameFont = true;
                Color firstColor = Color.getEmpty();
                Font firstFont = null;

                for (int i = 0; i < portions.size(); i++)
                {
                    TextPortion portion = (TextPortion) portions.get(i);
                    String content = text.substring(portion.getStartIndex(),
                            portion.getStartIndex() + portion.getLength());
                    Font font = FontResolver.resolve("", portion.getFont());
                    context.setTextColor(Color.fromAlpha(255, portion.getFont().getColor()));

                    // sameFont only ever changes from true to false. isStyledRun is checked for
                    // runs after the first but not for the first run itself.
                    if (i == 0)
                    {
                        firstFont = font;
                        firstColor = Color.fromAlpha(255, portion.getFont().getColor());
                    }
                    else if (sameFont)
                    {
                        sameFont = ShapeDrawingHelper.hasSameRunStyle(firstFont, font)
                                && firstColor.getR() == portion.getFont().getColor().getR()
                                && firstColor.getG() == portion.getFont().getColor().getG()
                                && firstColor.getB() == portion.getFont().getColor().getB()
                                && !isStyledRun(portion.getFont());
                    }

                    TextRunSegment run = new TextRunSegment(content, font,
                            Color.fromAlpha(255, portion.getFont().getColor()), 2);
                    ListHelper.add(context.getRuns(), run);
                }

                // The size check covers the case where the run list is empty: the loop never runs,
                // firstFont stays null, and it must not be set on the context.
                if (sameFont && portions.size() > 1)
                {
                    context.setFont(firstFont);
                    context.setTextColor(firstColor);
                }
            }
        }
    }

    /**
     * Compares name, size, bold, italic, underline and strikeout. Color is compared separately by
     * the caller.
     */
    private static boolean hasSameRunStyle(Font first, Font second)
    {
        if (!StringHelper.areEqual(first.getName(), second.getName())) return false;
        if (first.getSize() != second.getSize()) return false;
        if (first.isBold() != second.isBold()) return false;
        if (first.isItalic() != second.isItalic()) return false;
        if (first.isUnderline() != second.isUnderline()) return false;
        if (first.isStrikeout() != second.isStrikeout()) return false;

        return true;
    }

    /**
     * A sub- or superscript counts only when its script offset is nonzero. Any caps type other
     * than 0, or normalized heights, also counts. Such a run keeps the text in per-run form.
     */
    private static boolean isStyledRun(FontInfo run)
    {
        if ((run.isSubscript() || run.isSuperscript())
                && run.getScriptOffset() != 0.0)
        {
            return true;
        }
        if (run.getCapsType() != 0) return true;
        if (run.isNormalizeHeights()) return true;
        return false;
    }

    /**
     * The lower-right corner comes from the getLowerRight object, while the upper-left comes from
     * direct getters on the anchor shape.
     */
    private static void applyAnchor(AnchorShape anchorShape, RenderContext context)
    {
        context.setLowerRightColumn(anchorShape.getLowerRight().getColumn());
        context.setLowerRightRow(anchorShape.getLowerRight().getRow());
        context.setUpperLeftColumn(anchorShape.getUpperLeftColumn());
        context.setUpperLeftRow(anchorShape.getUpperLeftRow());
    }

    /**
     * Encodes the flips as one mode: no flip gives 1, horizontal only gives 2, both give 3, and
     * vertical only gives 4.
     */
    private static void applyFlipFlags(Shape2 shape, RenderContext context)
    {
        if (!shape.getTransform().getFlip().isHorizontal()
                && !shape.getTransform().getFlip().isVertical()) context.flipMode = 1;
        else if (shape.getTransform().getFlip().isHorizontal()
                && shape.getTransform().getFlip().isVertical()) context.flipMode = 3;
        else if (shape.getTransform().getFlip().isHorizontal()
                && !shape.getTransform().getFlip().isVertical()) context.flipMode = 2;
        else context.flipMode = 4;
    }

    /**
     * Only an alpha of exactly 0 is raised to 255; partial transparency is kept.
     */
    private static Color ensureOpaque(Color color)
    {
        return (color.getA() == 0)
                ? Color.fromAlpha(255, color)
                : color;
    }

    /**
     * Listed types keep their value, except that 4 folds into 30. Any unlisted type becomes -1,
     * and populateContext then stops early.
     */
    static int mapShapeType(int type)
    {
        switch (type)
        {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4:
            case 30: return 30;
            case 5: return 5;
            case 6: return 6;
            case 7: return 7;
            case 8: return 8;
            case 9: return 9;
            case 11: return 11;
            case 12: return 12;
            case 14: return 14;
            case 16: return 16;
            case 17: return 17;
            case 18: return 18;
            case 19: return 19;
            case 20: return 20;
            case 24: return 24;
            case 25: return 25;
            case 29: return 29;
            default: return -1;
        }
    }

    /**
     * Codes 2, 3 and 4 are reordered to 4, 2 and 3. Unknown codes fall back to 6, the same result
     * as code 6.
     */
    private static int mapLineDash(int dashStyle)
    {
        switch (dashStyle)
        {
            case 0: return 0;
            case 1: return 1;
            case 2: return 4;
            case 3: return 2;
            case 4: return 3;
            case 5: return 5;
            case 6: return 6;
            case 7: return 7;
            default: return 6;
        }
    }

    /**
     * Codes 0 to 4 pass through and any other code becomes 0.
     */
    private static int mapCompoundType(int compundType)
    {
        switch (compundType)
        {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            default: return 0;
        }
    }

    /**
     * Styles 1 to 5 pass through, and 0 or any unknown style becomes 0.
     */
    private static int mapArrowheadStyle(int arrowheadStyle)
    {
        switch (arrowheadStyle)
        {
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            case 5: return 5;
            default: return 0;
        }
    }

    /**
     * Lengths 0 to 2 pass through and anything else becomes 0.
     */
    private static int mapArrowheadLength(int arrowheadLength)
    {
        switch (arrowheadLength)
        {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            default: return 0;
        }
    }

    /**
     * Widths 0 to 2 pass through and anything else becomes 0.
     */
    private static int mapArrowheadWidth(int arrowheadWidth)
    {
        switch (arrowheadWidth)
        {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            default: return 0;
        }
    }

    /**
     * States 0 to 2 pass through and anything else becomes 0.
     */
    private static int mapCheckedValue(int checkedValue)
    {
        switch (checkedValue)
        {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            default: return 0;
        }
    }

    /**
     * Pattern codes 2 to 49 are remapped case by case. For example, 2 gives 6, 13 gives 9, 14
     * gives 18, and 28 and 29 give 33 and 32. Code 45 and every unlisted code, such as 0, 1 or 50,
     * give 4.
     */
    private static int mapPatternType(int pattern)
    {
        switch (pattern)
        {
            case 2: return 6;
            case 3: return 7;
            case 4: return 8;
            case 5: return 10;
            case 6: return 11;
            case 7: return 12;
            case 8: return 13;
            case 9: return 14;
            case 10: return 15;
            case 11: return 16;
            case 12: return 17;
            case 13: return 9;
            case 14: return 18;
            case 15: return 19;
            case 16: return 20;
            case 17: return 21;
            case 18: return 22;
            case 19: return 23;
            case 20: return 24;
            case 21: return 25;
            case 22: return 26;
            case 23: return 27;
            case 24: return 28;
            case 25: return 29;
            case 26: return 30;
            case 27: return 31;
            case 28: return 33;
            case 29: return 32;
            case 30: return 34;
            case 31: return 35;
            case 32: return 36;
            case 33: return 37;
            case 34: return 38;
            case 35: return 39;
            case 36: return 40;
            case 37: return 41;
            case 38: return 42;
            case 39: return 43;
            case 40: return 44;
            case 41: return 45;
            case 42: return 46;
            case 43: return 47;
            case 44: return 48;
            case 45: return 4;
            case 46: return 49;
            case 47: return 50;
            case 48: return 51;
            case 49: return 52;
        }
        return 4;
    }

    /**
     * Values 0 to 9 pass through and anything else becomes 1.
     */
    static int mapTextDirection(int value)
    {
        switch (value)
        {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            case 5: return 5;
            case 6: return 6;
            case 7: return 7;
            case 8: return 8;
            case 9: return 9;
            default: return 1;
        }
    }

    /**
     * Values 0 to 3 pass through and anything else becomes 2.
     */
    static int mapLineEndType(int value)
    {
        switch (value)
        {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
        }
        return 2;
    }

    /**
     * Replaces any earlier flag set with a new one. For each id from 327 to 336 inclusive, it adds
     * an entry only if the source has a value, so entries appear in ascending id order.
     */
    private static void applyExtendedFlags(Shape2 shape, RenderContext context)
    {
        context.flagSet = new ShapeFlagSet();
        FlagSource source = shape.getFlagSource();

        for (int i = 327; i < 337; i++)
        {
            if (source.hasValue(i))
            {
                int value = source.getValue(i);
                FlagEntry flag = new FlagEntry();
                flag.setId(i);
                flag.setValue(value);
                ListHelper.add(context.flagSet.entries, flag);
            }
        }
    }

    /**
     * Rounds the angle half away from zero: 44.5 gives 45, -44.5 gives -45, and -10.2 gives -10.
     */
    private static void applyRotation(Shape2 shape, RenderContext context)
    {
        if (shape.getRotationAngle() >= 0.0)
        {
            context.setRotation((int)((shape.getRotationAngle()) + 0.5));
        }
        else context.setRotation((int)((shape.getRotationAngle()) - 0.5));
    }

    /**
     * Builds a new TextStyle from the shape's text effect. Text, font and character fields are
     * copied as they are, while rotation and preset shape go through their map methods.
     */
    private static void applyTextFormat(Shape2 shape, RenderContext context)
    {
        TextContent originalContent = shape.getTextEffect();
        TextStyle baseStyle = new TextStyle();
        baseStyle.setText(originalContent.getText());
        baseStyle.setFontName(originalContent.getFontName());
        baseStyle.setFontSize(originalContent.getFontSize());
        baseStyle.setItalic(originalContent.getFontItalic());
        baseStyle.setBold(originalContent.getFontBold());
        baseStyle.setRotatedChars(originalContent.getRotatedChars());
        baseStyle.setRotation(ShapeDrawingHelper.mapTextRotation(originalContent.getRotation()));
        baseStyle.setPresetShape(ShapeDrawingHelper.mapPresetShape(originalContent.getPresetShape()));
        context.setTextEffect(baseStyle);
    }

    /**
     * Values 0 to 6 pass through and anything else becomes 1.
     */
    private static int mapTextRotation(int value)
    {
        switch (value)
        {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            case 5: return 5;
            case 6: return 6;
            default: return 1;
        }
    }

    /**
     * Presets 136 to 175 and 255 pass through, and any other value becomes 145.
     */
    private static int mapPresetShape(int presetShape)
    {
        switch (presetShape)
        {
            case 136: return 136;
            case 137: return 137;
            case 138: return 138;
            case 139: return 139;
            case 140: return 140;
            case 141: return 141;
            case 142: return 142;
            case 143: return 143;
            case 144: return 144;
            case 145: return 145;
            case 146: return 146;
            case 147: return 147;
            case 148: return 148;
            case 149: return 149;
            case 150: return 150;
            case 151: return 151;
            case 152: return 152;
            case 153: return 153;
            case 154: return 154;
            case 155: return 155;
            case 156: return 156;
            case 157: return 157;
            case 158: return 158;
            case 159: return 159;
            case 160: return 160;
            case 161: return 161;
            case 162: return 162;
            case 163: return 163;
            case 164: return 164;
            case 165: return 165;
            case 166: return 166;
            case 167: return 167;
            case 168: return 168;
            case 169: return 169;
            case 170: return 170;
            case 171: return 171;
            case 172: return 172;
            case 173: return 173;
            case 174: return 174;
            case 175: return 175;
            case 255: return 255;
            default: return 145;
        }
    }

    /**
     * Copies each path point into a new PointF, keeping the order, and returns the points as a raw
     * list.
     */
    private static ArrayList collectPoints(Shape2 shape, PathPoints points)
    {
        ArrayList cellPointList = new ArrayList();

        for (int i = 0; i < points.getCount(); i++)
        {
            PathPoint point = points.get(i);
            ListHelper.add(cellPointList, new PointF(point.getX(), point.getY()));
        }
        return cellPointList;
    }

    /**
     * Turns the shape's path rows into a TableStyle on the context. A shape without a path, or
     * with zero rows, returns without setting any table style. The path source must be a
     * GlyphMetrics, or the cast fails.
     */
    private static void applyTableRows(Shape2 shape, RenderContext context)
    {
        if (!shape.hasPath()) return;

        GlyphMetrics shapes = (GlyphMetrics)shape.getPathSource();
        TableRows rows = shapes.getRows();
        TableStyle shapeRows = new TableStyle();
        TableRow renderingRow = null;
        ArrayList<TableRow> formatRows = new ArrayList<TableRow>();

        if (rows.getCount() == 0) return;
        for (TableRowData row : (Iterable<TableRowData>)rows)
        {
            ArrayList<TableCellBinding> rowBindings = new ArrayList<TableCellBinding>();

            if (rowBindings.size() > 0)
            {
                rowBindings.clear();
            }

            TableRow formatRow = new TableRow();
            formatRow.setIndex(row.index);
            // A row of kind 4 is the only kind marked as not regular.
            formatRow.setRegular(row.kind != 4);

            TableCellBinding cellBinding = null;

            for (TableCellData cell : (Iterable<TableCellData>)row.getCells())
            {
                cellBinding = new TableCellBinding();
                // Each cell carries its mapped type and its own list of points; cells keep the
                // order the row returns them in.
                cellBinding.setType(ShapeDrawingHelper.mapTableCellType(cell.getType()));
                cellBinding.setPoints(ShapeDrawingHelper
                        .collectPoints(shape, cell.getPoints()));

                ListHelper.add(rowBindings, cellBinding);
            };

            // A row's cells, height and width are set after all of its cells are built, and rows
            // are added in iteration order.
            formatRow.setCells(rowBindings);
            formatRow.setHeight(row.height);
            formatRow.setWidth(row.width);
            ListHelper.add(formatRows, formatRow);
        }
        shapeRows.setRows(formatRows);
        context.setTableStyle(shapeRows);
    }

    /**
     * Copies every style field into a new ShapeStyle2 and maps only the effect type.
     * populateContext calls this for drawing type 30 only.
     */
    private static void applyShapeStyle(Shape2 shape, RenderContext context)
    {
        ShapeStyleSource style = shape.getStyleSource();
        ShapeStyle2 inspectorStyle = new ShapeStyle2();

        inspectorStyle.setEffectType(ShapeDrawingHelper.mapEffectType(style.getEffectType()));
        inspectorStyle.setFillColor(style.getFillColor());
        inspectorStyle.setLineColor(style.getLineColor());
        inspectorStyle.setFillOpacity(style.getFillOpacity());
        inspectorStyle.setLineOpacity(style.getLineOpacity());
        inspectorStyle.setFillVisible(style.isFillVisible());
        inspectorStyle.setLineVisible(style.isLineVisible());
        inspectorStyle.setGradientAngle(style.getGradientAngle());
        inspectorStyle.setGradientColor(style.getGradientColor());
        inspectorStyle.setShadowVisible(style.isShadowVisible());
        inspectorStyle.setShadowOffsetX(style.getShadowOffsetX());
        inspectorStyle.setShadowOffsetY(style.getShadowOffsetY());
        inspectorStyle.setGlowRadius(style.getGlowRadius());
        inspectorStyle.setGlowColor(style.getGlowColor());
        inspectorStyle.setSoftEdgeRadius(style.getSoftEdgeRadius());
        inspectorStyle.setReflectionSize(style.getReflectionSize());
        inspectorStyle.setBevelWidth(style.getBevelWidth());
        inspectorStyle.setBevelHeight(style.getBevelHeight());
        inspectorStyle.setThemeIndex(style.getThemeIndex());
        context.setShapeStyle(inspectorStyle);
    }

    /**
     * Cell types 0 to 4 pass through and any other type becomes 5.
     */
    private static int mapTableCellType(int cellType)
    {
        switch (cellType)
        {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
        }
        return 5;
    }

    /**
     * Effect types 0 to 5 pass through and any other type becomes 1.
     */
    private static int mapEffectType(int efectType)
    {
        switch (efectType)
        {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            case 5: return 5;
        }
        return 1;
    }
}
