/*
 * Renders a shape node that carries text into a page. render pushes the node's transform, builds
 * the shape's outline and appearance, and, when the node has content and the layout supplies a
 * text box, measures and lays out the text. It anchors the text by level inside content bounds
 * derived from insets and the rounded outline width, clips its layers, optionally warps it along
 * flattened paths, and wraps everything in effects. When fit mode is reversed or fit settings are
 * shape-based, the node's transform is resized to the measured text and the shape is rebuilt;
 * boundsCopy keeps the prior transform so the finally block can restore it. Insets, border spaces
 * and settings are filled lazily into fields on first use.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.LayerGroup;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.PageScaler;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PathFiller;
import com.belvovio.signature.internal.pdf.RenderedPage;
import com.belvovio.signature.internal.pdf.StrokeStyle;
import java.util.ArrayList;
import java.util.Iterator;

// Sizes and points are packed into a long; the low 32 bits hold the float width or x.
final class CalloutRenderer extends ShapeRenderer2 implements Renderable
{
    /**
     * Filled on the first getSettings call and kept for the renderer's life, so every later helper
     * reads the same settings object.
     */
    private ParagraphProperties settings;
    /**
     * NaN means not yet loaded; loadInsets fills all four inset fields in one call, so a single
     * NaN check in any getter is enough.
     */
    private float leftInset = Float.NaN;
    private float topInset = Float.NaN;
    private float rightInset = Float.NaN;
    private float bottomInset = Float.NaN;
    /**
     * NaN means not yet computed; computeBorderSpaces always writes both values, even when the
     * node has no content.
     */
    private float startBorderSpace = Float.NaN;
    private float endBorderSpace = Float.NaN;
    /**
     * Copy of the node's transform taken before render resizes it; while non-null, the finally
     * block writes it back, and the rotated-90 step uses it as the original size.
     */
    private ShapeTransform3 boundsCopy;
    private DmlShapeNode annotation;
    
    /**
     * When the node has no effect settings of its own but its parent group's top shape has some,
     * both settings and options come from that top shape; otherwise the node's own values are
     * used, which may be null.
     */
    public CalloutRenderer(DmlShapeNode annotation)
    {
        super(annotation);
        this.annotation = annotation;
        if (this.annotation.getEffectSettings() == null && this.annotation.getParentShape() != null && this.annotation.getParentShape().getGroup().getTopShape().getEffectSettings() != null){
            effectSettings = this.annotation.getParentShape().getGroup().getTopShape().getEffectSettings();
            effectOptions = this.annotation.getParentShape().getGroup().getTopShape().getEffectOptions();
        } else {
            effectSettings = this.annotation.getEffectSettings();
            effectOptions = this.annotation.getEffectOptions();
        }
    }
    
    @Override
    public final Page render(RenderContext2 ctx) throws Exception
    {
        // Each push here is matched by the pop in finally; the resizing branch pops and pushes
        // again so the stack holds the resized transform.
        ctx.getTransformStack().push(this.annotation.getTransform());

        try
        {
            // First pass: shape and appearance are built from the transform as it stands, and may
            // be rebuilt below after resizing.
            Dimensions dims = this.createShape(ctx);
            ClipGroup content = this.createAppearance(dims);
            TextBoxShape textBox = ctx.getDocumentContext().getLayout().getTextBox();
            if (this.annotation.getShapeNode().hasContent() && textBox != null)
            {
                // A node with its own background gets an empty brush for the text layout;
                // otherwise the fill format builds a brush sized to the path bounds.
                Brush2 fill = this.annotation.getBackground() == null
                        ? this.annotation.getFillFormat().createBrush(dims.getPathBounds()) : Brush2.EMPTY;
                EmfPlusFigure[] textPorts = null;
                // buildPaths also resizes the warp geometry; an odd figure count forces word wrap,
                // so 3 figures turn it on, while 2 leave it on only when fit mode is reversed.
                long textMaxLength = measureLength();
                boolean shouldWarp = ((textPorts = this.buildPaths(ctx)).length % 2 != 0);
                textBox.setWordWrap(this.isReversed() || shouldWarp);
                // The text box gets the packed content size from measureLength, which is already
                // divided by 12700 and ordered with the text-flow extent first.
                textBox.setWidth(Float.intBitsToFloat((int) textMaxLength));
                textBox.setHeight(PageSizeUtil.getHeight(textMaxLength));
                Object textLines = textBox.measureText((DrawingShape)this.annotation.getShapeNode());
                float textBoxWidth = Adapters.round(textBox.getWidth());
                float textBoxHeight = Adapters.round(textBox.getHeight());
                // If warp forced wrapping but the measured width came out narrower than the space
                // available, the text is measured again without wrap at full width; only the width
                // is re-rounded, and the height keeps the first measurement.
                if (shouldWarp && textBox.getWidth() < Float.intBitsToFloat((int) textMaxLength))
                {
                    textBox.setWordWrap(false);
                    textBox.setWidth(Float.intBitsToFloat((int) textMaxLength));
                    textLines = textBox.measureText((DrawingShape)this.annotation.getShapeNode());
                    textBoxWidth = Adapters.round(textBox.getWidth());
                }
                
                // Resizing pass: the shape grows or shrinks to fit the measured text along the
                // axes selected below.
                if (this.isReversed() || this.isShapeBased())
                {
                    double dy;
                    double dx;
                    // In vertical layout the measured width and height are swapped, so the packed
                    // size matches the shape's axes rather than the text flow.
                    long textMaxLength2 = ((this.isVerticalLayout()) 
                                    ? PageSizeUtil.create(textBoxHeight, textBoxWidth) : PageSizeUtil.create(textBoxWidth, textBoxHeight));
                
                    this.boundsCopy = this.annotation.getTransform().copy();
                    EmfPlusPoint rect = this.getContentBounds();

                    // dx and dy are the room the scaled shape has beyond its content rect (insets
                    // and border); for example, width 100 at scale 1 with a content width of 80
                    // gives dx 20.
                    long maxLineWidth = this.getScale(this.annotation.getShapeNode());
                    ShapeTransform3 bounds = this.annotation.getTransform();
                    dx = (float)((bounds.getWidth() * Float.intBitsToFloat((int) maxLineWidth)) - rect.getWidth());
                    dy = (float)((bounds.getShapeHeight() * PageSizeUtil.getHeight(maxLineWidth)) - rect.getHeight());
                    boolean swappedRotation = this.isVerticalLayout() ? this.isShapeBased() : this.isReversed();
                    boolean flipped = this.isVerticalLayout() ? this.isReversed() : this.isShapeBased();
                    // The text-following axis takes the text extent plus that room, undone by the
                    // scale; text 50, dx 20 and scale 2 give a width of 35. The other axis keeps
                    // its current size.
                    double actualWidth = (swappedRotation
                            ? (Float.intBitsToFloat((int) textMaxLength2) + dx) / Float.intBitsToFloat((int) maxLineWidth)
                            : bounds.getWidth());
                    double actualHeight = (flipped
                            ? (PageSizeUtil.getHeight(textMaxLength2) + dy) / PageSizeUtil.getHeight(maxLineWidth)
                            : bounds.getShapeHeight());
                    // A shape rotated by about 90 degrees has its width and height swapped,
                    // because its content bounds were measured rotated.
                    bounds.setWidth(this.isRotated90() ? actualHeight : actualWidth);
                    bounds.setShapeHeight(this.isRotated90() ? actualWidth : actualHeight);
            
                    // Only when not upright is an offset set, taken from the pre-resize rotation;
                    // only 270, 90 and 45 degrees produce non-zero values, and any other angle
                    // sets a zero offset.
                    if (!this.getSettings().isUpright())
                    {
                        float dx3 = 0f;
                        float dy3 = 0f;
                        if (MathHelper.equals(MathHelper.normalizeAngle(this.boundsCopy.getRotation().getAngle()), 270))
                        {
                            dx3 = (float)((this.boundsCopy.getShapeHeight() / 2.0));
                            dy3 = (float)((this.boundsCopy.getWidth() / 2.0));
                        }
                        else if (MathHelper.equals(MathHelper.normalizeAngle(this.boundsCopy.getRotation().getAngle()), 90))
                        {
                            dx3 = (float)((bounds.getShapeHeight() / 2.0));
                            dy3 = (float)(this.boundsCopy.getWidth() - this.boundsCopy.getShapeHeight() + bounds.getShapeHeight()) / 2f;
                        }
                        else if (MathHelper.equals(MathHelper.normalizeAngle(this.boundsCopy.getRotation().getAngle()), 45))
                        {
                            dx3 = (float)((-bounds.getShapeHeight()));
                            dy3 = (float)(this.boundsCopy.getWidth() - this.boundsCopy.getShapeHeight() - bounds.getShapeHeight()) / 2f;
                        }
                
                        bounds.setOffset(Metrics.create(dy3, dx3));
                    }
            
                    // Pop and push again so the stack carries the resized transform; appearance,
                    // warp paths and packed size are then rebuilt from it, but textLines from the
                    // earlier measurement are reused.
                    ctx.getTransformStack().pop();
                    ctx.getTransformStack().push(this.annotation.getTransform());
                    content = this.createAppearance(this.createShape(ctx));
                    textPorts = this.buildPaths(ctx);
                    textMaxLength = this.measureLength();
                }
        
                // The measured lines are laid out at the final text box size, with the
                // content-area height as the available height, and the root group is taken as the
                // visual.
                ClipGroup textVisualGroup = (ClipGroup)textBox.layoutText(
                    textLines, 
                    PageSizeUtil.create(textBox.getWidth(), textBox.getHeight()), 
                    PageSizeUtil.getHeight(textMaxLength), 
                    fill).getRootGroup();
        
                StrokeStyle style = new StrokeStyle();
                style.apply(textVisualGroup, 1, 12700);
                
                Matrix clipTransform = new Matrix();
                // The text box is rotated about its own centre by the direction angle;
                // clippingArea is its rectangle after rotation and is what gets fitted into
                // contentBounds.
                clipTransform.rotateAt(this.getRotationAngle(), Metrics.create(textBoxWidth / 2f, textBoxHeight / 2f));
                EmfPlusPoint contentBounds = this.getContentBounds();
                
                EmfPlusPoint clippingArea = clipTransform.transform(
                    new EmfPlusPoint(0f, 0f, textBoxWidth, textBoxHeight));
                
                // A negative angle (direction codes 2, 3, 5 and 6) makes the level 2 and default
                // cases take their y value from the other anchor.
                boolean shouldRotate180 = this.getRotationAngle() < 0f;
                long anchor;
                
                switch (this.getSettings().getLevel())
                {
                    // Level 1 centres the text across the flow, unless it overflows along that
                    // axis.
                    case 1: 
                    {
                        if (this.exceedsAlongAxis(clippingArea, contentBounds))
                        {
                            // Text does not fit: anchor it to the top
                            anchor = this.computeRightAnchor(clippingArea, contentBounds);
                            break;
                        }

                        // Negating the rotated rect's origin first puts its corner at zero; for
                        // example, horizontal text with content top 10, content height 100, clip
                        // height 40 and clip y 0 gives yShift 10 + 30 = 40.
                        float shiftDifY = -clippingArea.getY();
                        float shiftDifX = -clippingArea.getX();
                        float xShift;
                        float yShift;
                        if (this.isVerticalLayout())
                        {
                            // Vertical text is centred horizontally and sits at the top; at -90
                            // degrees it is pushed down to the bottom of the content.
                            xShift = shiftDifX + (contentBounds.getLeft() + (contentBounds.getWidth() - clippingArea.getWidth()) / 2f);
                            yShift = shiftDifY + contentBounds.getTop();
                            if (MathHelper.equals(this.getRotationAngle(), -90))
                            {
                                yShift += contentBounds.getHeight() - clippingArea.getHeight();
                            }
                        }
                        else
                        {
                            xShift = shiftDifX + contentBounds.getLeft();
                            yShift = shiftDifY + (contentBounds.getTop() + (contentBounds.getHeight() - clippingArea.getHeight()) / 2f);
                        }

                        anchor = Metrics.create(xShift, yShift);
                        break;
                    }
                    case 2: 
                    {
                        // The bottom anchor keeps its x, but with a negative angle its y is
                        // replaced by the right anchor's y.
                        long bottomAnchor = this.computeBottomAnchor(clippingArea, contentBounds);
                        if (shouldRotate180)
                        {
                            long rightAnchor = this.computeRightAnchor(clippingArea, contentBounds);
                            bottomAnchor = Metrics.create(Float.intBitsToFloat((int) bottomAnchor), Metrics.getY(rightAnchor));
                        }
            
                        anchor = bottomAnchor;
                        break;
                    }
                    default: 
                    {
                        // Mirror of level 2: the right anchor keeps its x, and with a negative
                        // angle it takes its y from the bottom anchor.
                        long rightAnchor = this.computeRightAnchor(clippingArea, contentBounds);
                        if (shouldRotate180)
                        {
                            long bottomAnchor = this.computeBottomAnchor(clippingArea, contentBounds);
                            rightAnchor = Metrics.create(Float.intBitsToFloat((int) rightAnchor), Metrics.getY(bottomAnchor));
                        }
                        anchor = rightAnchor;
                        break;
                    }
                }

                // The anchor shift is added to the rotation, so the rotated text lands at the
                // anchor point.
                clipTransform.translate(Float.intBitsToFloat((int) anchor), Metrics.getY(anchor), 1);
        
                // An existing transform on the laid-out group is combined with the clip transform
                // rather than replaced, which keeps any layout-applied placement.
                if (textVisualGroup.getTransform() == null)
                {
                    textVisualGroup.setTransform(clipTransform);
                }
                else
                {
                    textVisualGroup.getTransform().multiply(clipTransform, 1);
                }

                // Clear the clip path of the text group
                textVisualGroup.setClip((EmfPlusPathData)null);

                // Split out the flagged sub-groups
                ClipGroup[] bandResult = ListWriter.split(textVisualGroup, 0x00000040);
                // Index 0 holds what remains after the split and index 1 holds the split-off part,
                // which can be null and is checked before use.
                ClipGroup remainder = bandResult[0];
                ClipGroup borderGroup = bandResult[1];

                // The remainder is split again by a second flag; textsGroup may be null as well.
                bandResult = ListWriter.split(remainder, 0x00040000);
                ClipGroup textsGroup = bandResult[1];
                ClipGroup textBase = bandResult[0];

                // Rounded borders narrower than 12700 expand the outer rect by half their width
                // through a negative inset; a width of 6350 gives -3175 on each side. Wider
                // borders leave the rect unchanged.
                EmfPlusPoint textOutlineOuter = this.getInnerBounds();
                float borderWidth = this.getRoundedBorderWidth();
                if (borderWidth < 12700)
                {
                    borderWidth = -borderWidth / 2f;
                    // The base layer's clip then shrinks by the insets across the flow and grows
                    // by the border spaces along it, since those are passed negated.
                    textOutlineOuter = insetRect(textOutlineOuter, borderWidth, borderWidth, borderWidth, borderWidth);
                }

                // Clip the remaining layer to the text bounds.
                textVisualGroup = withClip(
                    textBase,
                    insetRect(textOutlineOuter, 
                        this.isVerticalLayout() ? this.getLeftInset() : -this.getStartBorderSpace(), 
                        this.isVerticalLayout() ? -this.getStartBorderSpace() : this.getTopInset(), 
                        this.isVerticalLayout() ? this.getRightInset() : -this.getEndBorderSpace(), 
                        this.isVerticalLayout() ? -this.getEndBorderSpace() : this.getBottomInset()));
        
                // The border and text sub-groups are clipped against the plain inner bounds, not
                // the expanded and inset rect used for the base layer.
                textOutlineOuter = this.getInnerBounds();
                if (borderGroup != null)
                {
                    // Border layers clip to the inner bounds when the shape has any rotation;
                    // otherwise they clip to the tighter content bounds.
                    textVisualGroup.add(withClip(
                        borderGroup, Math.abs(this.annotation.getTransform().getRotation().getAngle()) > 0 ? textOutlineOuter : this.getContentBounds()));
                }
        
                if (textsGroup != null)
                {
                    textVisualGroup.add(withClip(textsGroup, textOutlineOuter));
                }
        
                // Effects on the text layer get a flag that is true only when the text is not kept
                // upright.
                this.renderEffectLayer(ctx.getTransformStack(), textVisualGroup, !this.getSettings().isUpright());
                ClipGroup textOutputGroup = textVisualGroup;
                        
                // Warping happens only when buildPaths produced figures; after a resize, these are
                // the paths from the rebuilt shape.
                if (textPorts != null && textPorts.length > 0)
                {
                    ClipGroup warped = DocumentTransformer.transform(
                        textOutputGroup, textPorts, ctx.getDocumentContext().getFonts().getFontCache(), ctx.getDocumentContext().getWarpSettings());

                    textOutputGroup = RenderStyle.applyTo(warped, ctx, this.annotation);
                }

                LayerGroup layer = new LayerGroup(32768);
                layer.add(textOutputGroup);
                content.add(layer);
            }
            else if (this.annotation.getParentShape() != null)
            {
                // A node without text, or with no text box available, that has a parent shape is
                // laid out through its parent instead.
                content = ShapeLayout2.layoutWithParent(ctx, this.annotation, content);
            }
            
            this.applyEffects(ctx.getTransformStack(), content);
            ClipGroup effectsGroup = content;

            // After a resize of a rotated-90, shape-based node with content, the content is
            // wrapped in a group that carries its old transform. The content itself gets an offset
            // equal to the gap between the rotated original and resized bounds origins.
            if (this.isRotated90() && this.isShapeBased() && this.annotation.getShapeNode().hasContent() && this.boundsCopy != null) 
            {
                ClipGroup tempGroup = new ClipGroup();
                tempGroup.setTransform(content.getTransform());

                EmfPlusPoint bounds = new EmfPlusPoint(0f, 0f, (float)this.boundsCopy.getWidth(), (float)this.boundsCopy.getShapeHeight());
                bounds = Adapters.rotate(bounds, (float)this.boundsCopy.getRotation().getAngle());
                
                ShapeTransform3 initialShape = this.annotation.getTransform();
                EmfPlusPoint initBounds = new EmfPlusPoint(0f, 0f, (float)initialShape.getWidth(), (float)initialShape.getShapeHeight());
                initBounds = Adapters.rotate(initBounds, (float)initialShape.getRotation().getAngle());
                
                Matrix offset = new Matrix();
                offset.offset(bounds.getX() - initBounds.getX(), bounds.getY() - initBounds.getY());
                // This replaces the content's own transform, which is now held by tempGroup.
                content.setTransform(offset);
                
                tempGroup.add(content);
                effectsGroup = tempGroup;
            }
            
            // The node's effect format is applied to the group chosen above, using parameters
            // built from that same group.
            RenderedPage page = EffectsApplier.apply(this.annotation.getEffectFormat(), effectsGroup, ctx.getDocumentContext(), this.buildEffectParameters(this.annotation, effectsGroup), 
                    this.annotation.getRenderMode());
            
            PageScaler.scale(page, 12700f);
            return page;
        }
        finally
        {
            // The pop matches the push at entry; restoring boundsCopy returns the node's transform
            // to its pre-resize size, so the next render starts from the original geometry.
            ctx.getTransformStack().pop();
            if (this.boundsCopy != null)
            {
                this.annotation.setTransform(this.boundsCopy);
            }
        }
    }
    
    /**
     * Returns the packed content size of the parent link when it is a DmlShapeNode, or 0
     * otherwise; a new renderer is built each time, so its caches start empty.
     */
    static long getAnnotationSize(ShapeBase ey)
    {
        DmlShapeNode annotation = Adapters.cast(ey.getParentLink(), DmlShapeNode.class);
        if (annotation == null){
            return  0;
        } else {
            CalloutRenderer renderer = new CalloutRenderer(annotation);
            return renderer.measureLength();
        }
    }
    
    /**
     * Sizes the warp geometry to the content bounds and moves each warp path to the content
     * origin, raised by an ascent. Only paths that flatten to exactly one figure are kept, so the
     * figure count can be lower than the path count.
     */
    private EmfPlusFigure[] buildPaths(RenderContext2 ctx) throws Exception
    {
        ArrayList path = new ArrayList();
        EmfPlusPoint bounds = this.getContentBounds();
        
        Dimensions shape = this.buildShape(bounds.getSize(), ctx, this.annotation.getTextSettings().getTextWarp().getShapeGeometry());
        this.annotation.getTextSettings().getTextWarp().getShapeGeometry().setSize(shape.getPathWidth(), shape.getPathHeight());
        float ascent;
        // Warp type 2 uses no ascent; otherwise the ascent scales the descent by how far the
        // height exceeds the default, so twice the default height with descent 5 gives ascent 5.
        if (this.annotation.getTextSettings().getTextWarp().getWarpType() == 2)
        {
            ascent = 0f;
        }
        else
        {
            float defaultTextHeight = Adapters.toFloat(200);
            ascent = (this.annotation.getHeight() - defaultTextHeight) / defaultTextHeight * this.getDescentHeight(ctx);
        }
        
        Matrix transform = new Matrix();
        transform.offset(bounds.getLeft(), bounds.getTop() - ascent);
        Iterator iterator = this.annotation.getTextSettings().getTextWarp().getPaths().iterator();
        while (iterator.hasNext())
        {
            PathGeometry geometry = (PathGeometry)iterator.next();
            EmfPlusPathData localPath = PathFiller.flatten(PathRenderer.buildPath(geometry, shape), true);
            localPath.transform(transform);

            if (localPath.getCount() == 1)
            {
                Adapters.add(path, localPath.getFigure(0));
            }
        }

        return (EmfPlusFigure[])Adapters.toArray(path, EmfPlusFigure.class);
    }

    /**
     * Largest font descent over all type-21 child nodes searched deeply, rounded; no runs gives 0.
     */
    private int getDescentHeight(RenderContext2 ctx) throws Exception
    {
        float max = 0f;
        ContextualNodeCollection runs = this.annotation.getShapeNode().getChildNodes(21, true);
        for (Object item : runs)
        {
            TextRun8 run = (TextRun8)item;
            max = Math.max(max, ctx.getDocumentContext().getFonts().getFontCache()
                    .getFontMetrics(run.getFont().getName(), (float)run.getFont().getSize(), run.getFont().getStyle())
                    .getDescentPoints());
        }

        return Adapters.round(max);
    }
    
    /**
     * Wraps content in a new group whose clip is the given rectangle, so the content's own clip is
     * left alone.
     */
    private static ClipGroup withClip(ClipGroup content, EmfPlusPoint bounds)
    {
        ClipGroup group = new ClipGroup();
        group.setClip(EmfPlusPathData.fromRect(bounds));
        group.add(content);
        return group;
    }

    /**
     * Places the rotated text at the content's top-left; at +90 degrees it moves to the right
     * edge, and at -90 degrees to the bottom edge.
     */
    private long computeRightAnchor(EmfPlusPoint clippingArea, EmfPlusPoint contentBounds)
    {
        float xShift = -clippingArea.getX();
        float yShift = -clippingArea.getY();
        yShift += contentBounds.getTop();
        xShift += contentBounds.getLeft();
        if (MathHelper.equals(this.getRotationAngle(), 90))
        {
            xShift += contentBounds.getWidth() - clippingArea.getWidth();
        }

        if (MathHelper.equals(this.getRotationAngle(), -90))
        {
            yShift += contentBounds.getHeight() - clippingArea.getHeight();
        }

        return Metrics.create(xShift, yShift);
    }

    /**
     * Overflowing text falls back to the right anchor; otherwise the text sits on the content's
     * bottom edge, and at -90 degrees it also moves to the right edge.
     */
    private long computeBottomAnchor(EmfPlusPoint clippingArea, EmfPlusPoint contentBounds)
    {
        if (this.exceedsAlongAxis(clippingArea, contentBounds))
        {
            return computeRightAnchor(clippingArea, contentBounds);
        }

        float xShift = -clippingArea.getX();
        float yShift = -clippingArea.getY();

        yShift += contentBounds.getTop() + (contentBounds.getHeight() - clippingArea.getHeight());
        xShift += contentBounds.getLeft();

        if (MathHelper.equals(this.getRotationAngle(), -90))
        {
            xShift += contentBounds.getWidth() - clippingArea.getWidth();
        }

        return Metrics.create(xShift, yShift);
    }

    /**
     * Returns an empty group when the node has no effect settings and the inherited ones count as
     * empty according to ContentUtils.isEmpty; otherwise it builds the effect geometry at the
     * given dimensions.
     */
    private ClipGroup createAppearance(Dimensions dim) throws Exception
    {
        if (annotation.getEffectSettings() == null && ContentUtils.isEmpty(this.effectSettings))
        {
            return new ClipGroup();
        }

        return ShapeTransformer.buildEffect(this.annotation.getGeometry(), dim);
    }
    
    private boolean exceedsAlongAxis(EmfPlusPoint clippingArea, EmfPlusPoint contentBounds)
    {
        // This method checks the clipping area fits with given content bounds area 
        if (this.isVerticalLayout())
        {
            // Vertical layout
            return (clippingArea.getWidth() > contentBounds.getWidth());
        }
        else
        {
            return (clippingArea.getHeight() > contentBounds.getHeight());
        }
    }

    /**
     * The text-flow extent comes first (height in vertical layout); both values are divided by
     * 12700, so a width of 1270000 becomes 100.
     */
    private long measureLength()
    {
        EmfPlusPoint bounds = this.getContentBounds();
        float primary = this.isVerticalLayout() ? bounds.getHeight() : bounds.getWidth();
        float secondary = this.isVerticalLayout() ? bounds.getWidth() : bounds.getHeight();
        return PageSizeUtil.create((float)((double)primary / 12700.0), (float)((double)secondary / 12700.0));
    }
    
    private EmfPlusPoint getContentBounds()
    {
        EmfPlusPoint bounds = getInnerBounds();
        return insetRect(bounds, this.getLeftInset(), this.getTopInset(), this.getRightInset(), this.getBottomInset());
    }

    /**
     * Scales the node size, sizes the text geometry to it (reduced by the border width when there
     * is one), and takes the geometry's text rect, falling back to a whole-shape rect when that
     * rect is empty. This mutates the shared text geometry's size.
     */
    private EmfPlusPoint getInnerBounds()
    {
        float borderWidth = this.getRoundedBorderWidth();
        EmfPlusPoint bounds;
        long maxLineWidth = this.getScale(this.annotation.getShapeNode());
        float width = this.annotation.getWidth() * Float.intBitsToFloat((int) maxLineWidth);
        float height = this.annotation.getHeight() * PageSizeUtil.getHeight(maxLineWidth);
        long dim = PageSizeUtil.create(width, height);
        ShapeGeometry2 pathTemplate = this.annotation.getGeometry().getTextGeometry();
        if (MathHelper.isZero(borderWidth))
        {
            pathTemplate.getShapeGeometry().setSize(Float.intBitsToFloat((int) dim), PageSizeUtil.getHeight(dim));
            if (pathTemplate.getTextRect().isEmpty())
            {
                bounds = new EmfPlusPoint(0f, 0f, Float.intBitsToFloat((int) dim), PageSizeUtil.getHeight(dim));
            }
            else
            {
                bounds = pathTemplate.getTextRect();
            }
        }
        else
        {
            pathTemplate.getShapeGeometry().setSize(Float.intBitsToFloat((int) dim) - borderWidth, PageSizeUtil.getHeight(dim) - borderWidth);
            bounds = pathTemplate.getTextRect();
            if (bounds.isEmpty())
            {
                bounds = new EmfPlusPoint(borderWidth / 2f, borderWidth / 2f, Float.intBitsToFloat((int) dim) - borderWidth / 2f, PageSizeUtil.getHeight(dim) - borderWidth / 2f);
            }
            else
            {
                // A non-empty text rect from the shrunken geometry is centred by half the size
                // difference against the node's own geometry text rect.
                Matrix transform = new Matrix();
                transform.offset((this.annotation.getGeometry().getTextRect().getWidth() - bounds.getWidth()) / 2f, (this.annotation.getGeometry().getTextRect().getHeight() - bounds.getHeight()) / 2f);
                bounds = transform.transform(bounds);
            }
        }

        // The result is rotated by 90 for rotated-90 shapes, then mirrored about the shape centre
        // for each flip axis.
        if (this.isRotated90())
        {
            bounds = Adapters.rotate(bounds, 90);
        }

        if (this.isFlippedHorizontally() || this.isFlippedVertically())
        {
            long centerPoint = Metrics.create(Float.intBitsToFloat((int) dim) / 2f, PageSizeUtil.getHeight(dim) / 2f);
            Matrix transform = new Matrix();
            transform.translate(-Float.intBitsToFloat((int) centerPoint), -Metrics.getY(centerPoint), 1);
            transform.scale(this.isFlippedHorizontally() ? -1 : 1, this.isFlippedVertically() ? -1 : 1, 1);
            transform.translate(Float.intBitsToFloat((int) centerPoint), Metrics.getY(centerPoint), 1);

            bounds = transform.transform(bounds);
        }

        return bounds;
    }

    /**
     * Truncates the outline width down to a multiple of 1270, so 3000 becomes 2540 and anything
     * below 1270 becomes 0.
     */
    private float getRoundedBorderWidth()
    {
        return (int)((float)this.annotation.getOutline().getLineWidth() / 1270f) * 1270;
    }

    /**
     * Positive values shrink the rectangle on that side and negative values grow it.
     */
    private static EmfPlusPoint insetRect(EmfPlusPoint rect, float left, float top, float right, float bottom)
    {
        return EmfPlusPoint.fromLTRB(
            rect.getLeft() + left,
            rect.getTop() + top,
            rect.getRight() - right,
            rect.getBottom() - bottom);
    }

    private float getLeftInset()
    {
        if (Float.isNaN(this.leftInset)) this.loadInsets();

        return this.leftInset;
    }

    private float getTopInset()
    {
        if (Float.isNaN(this.topInset)) this.loadInsets();

        return this.topInset;
    }

    private float getRightInset()
    {
        if (Float.isNaN(this.rightInset)) 
        {
            this.loadInsets();
        }

        return this.rightInset;
    }

    private float getBottomInset()
    {
        if (Float.isNaN(this.bottomInset)) this.loadInsets();

        return this.bottomInset;
    }

    /**
     * For rotated-90 shapes the settings' insets are rotated one side: left takes top, top takes
     * right, right takes bottom, and bottom takes left.
     */
    private void loadInsets()
    {
        if (this.isRotated90())
        {
            this.leftInset = this.getSettings().getInsets().getTop();
            this.topInset = this.getSettings().getInsets().getRight();
            this.rightInset = this.getSettings().getInsets().getBottom();
            this.bottomInset = this.getSettings().getInsets().getLeft();
        }
        else
        {
            this.leftInset = this.getSettings().getInsets().getLeft();
            this.topInset = this.getSettings().getInsets().getTop();
            this.rightInset = this.getSettings().getInsets().getRight();
            this.bottomInset = this.getSettings().getInsets().getBottom();
        }
    }
    
    private float getStartBorderSpace()
    {
        if (Float.isNaN(this.startBorderSpace)) this.computeBorderSpaces();

        return this.startBorderSpace;
    }

    private float getEndBorderSpace()
    {
        if (Float.isNaN(this.endBorderSpace)) this.computeBorderSpaces();

        return this.endBorderSpace;
    }

    /**
     * Takes the largest rounded value of distance plus half the width over the visible start and
     * end borders of direct type-8 paragraph children. The values are swapped for negative angles,
     * then 25400 is added to each side that has a border. For example, distance 100 and width 50
     * give 125, then 25525.
     */
    private void computeBorderSpaces()
    {
        this.startBorderSpace = 0f;
        this.endBorderSpace = 0f;
        boolean hasStartBorder = false, hasEndBorder = false;
        if (!this.annotation.getShapeNode().hasContent()) 
        {
            return;
        }

        ContextualNodeCollection paras = this.annotation.getShapeNode().getChildNodes(8, false);
        for (Object item : paras)
        {
            Paragraph2 para = (Paragraph2)item;
            BorderAttribute border = para.getBorders().getStartBorder();
            if (border.isVisible())
            {
                hasStartBorder = true;
                this.startBorderSpace = Math.max(this.startBorderSpace, 
                    Adapters.round(border.getDistanceFromText() + border.getBorderWidth() / 2f));
            }

            border = para.getBorders().getEndBorder();
            if (border.isVisible())
            {
                hasEndBorder = true;
                this.endBorderSpace = Math.max(this.endBorderSpace, 
                    Adapters.round(border.getDistanceFromText() + border.getBorderWidth() / 2f));
            }
        }

        if (this.getRotationAngle() < 0)
        {
            float temp = this.startBorderSpace;
            this.startBorderSpace = this.endBorderSpace;
            this.endBorderSpace = temp;
        }

        if (hasStartBorder)
        {
            this.startBorderSpace += 25400f;
        }

        if (hasEndBorder)
        {
            this.endBorderSpace += 25400f;
        }
    }
    
    private boolean isReversed()
    {
        // Fit mode code 2 is what both the word-wrap choice and the resize branch treat as
        // reversed.
        return this.getSettings().getFitMode() == 2;
    }

    private boolean isShapeBased()
    {
        return this.getSettings().getFitSettings() instanceof EffectSettings;
    }
    
    /**
     * Flip codes 1 and 3 mirror horizontally; codes 2 and 3 mirror vertically.
     */
    private boolean isFlippedHorizontally()
    {
      return (this.annotation.getFlipOrientation() == 1 || this.annotation.getFlipOrientation() == 3);
    }
    
    private boolean isFlippedVertically()
    {
      return (this.annotation.getFlipOrientation() == 2 || this.annotation.getFlipOrientation() == 3);
    }

    /**
     * True only for upright text with a normalized rotation in [45, 135) or [225, 315]; for
     * example, 90 gives true and 180 gives false.
     */
    private boolean isRotated90()
    {
        double angle = MathHelper.normalizeAngle(this.annotation.getShapeNode().getRotationDegrees());
        return (this.getSettings().isUpright() && ((angle >= 45 && angle < 135) || (angle >= 225 && angle <= 315)));
    }
    
    private boolean isVerticalLayout()
    {
        // Direction codes 1 through 6 are vertical; every other code is horizontal.
        switch (this.getSettings().getTextDirection())
        {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    private float getRotationAngle()
    {
        // Codes 1 and 4 give 90 degrees, codes 2, 3, 5 and 6 give -90, and all others give 0.
        switch (this.getSettings().getTextDirection())
        {
            case 1: 
                return 90;
            case 2: 
                return -90;
            case 3: 
                return -90;
            case 4: 
                return 90;
            case 5: 
                return -90;
            case 6: 
                return -90;
            default: 
                return 0;
        }
    }

    private ParagraphProperties getSettings()
    {
        if (this.settings == null)
        {
            this.settings = this.annotation.getTextSettings();
        }

        return this.settings;
    }

}
