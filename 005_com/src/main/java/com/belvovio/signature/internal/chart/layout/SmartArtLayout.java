/*
 * Turns a layout definition and a data model into a locked group of diagram shapes on the slide,
 * then sizes and colors them. The constructor builds the layout tree, keeps its first child layout
 * as the root, and flattens the tree into a node list that later lookups and passes share. It then
 * adds every shape-bearing connection site to a new locked group and gives each node a style label
 * name plus a color index and count within its name group. layout() sizes the root to the slide,
 * and applyTextStyles() turns the stored indexes into concrete fill, line and font colors. So the
 * constructor's index assignment must come before applyTextStyles.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericDictionary;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.odf.text.ColorTransformList;
import com.belvovio.signature.internal.odf.text.ColorsElement;
import com.belvovio.signature.internal.c.a.s.i.odf.LayoutDefinition;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ScalarValue;
import com.belvovio.signature.internal.odf.text.StyleLabel;
import com.belvovio.signature.internal.odf.text.StyleLabelParser;
import com.belvovio.signature.internal.odf.text.StyleReferences;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Acts as a chart element whose owner is the slide shape it was built for.
 */
class SmartArtLayout implements IChartElement
{
    /**
     * Container created from the layout definition; rootNode is its first child layout.
     */
    private final ContainerNode context;
    private final SignatureShape slide;
    private final LayoutNode2 rootNode;
    /**
     * Flat pre-order list of rootNode and all its descendants, filled once in the constructor and
     * reused by findNode, applyTo, removeEmptyText and applyTextStyles.
     */
    private final GenericList<LayoutNode2> nodes;
    private final ShapeGroup group;
    /**
     * Stays an empty size until layout() stores the slide's width and height.
     */
    private SizeF size = new SizeF();

    public final ContainerNode getContext()
    {
        return context;
    }

    public final SignatureShape getSlide()
    {
        return slide;
    }

    public final ShapeGroup getGroup()
    {
        return group;
    }

    public final SizeF getSize()
    {
        return size;
    }

    public SmartArtLayout(SignatureShape slide, LayoutDefinition def, AxisNode model, ResourceCache resCache)
    {
        this.slide = slide;
        // The node is created with this layout as owner and no parent, then laid out against the
        // model before its children are read.
        context = (ContainerNode)LayoutNode.createNode(this, def, null);
        getContext().layout(null, model);
        // Requires the container to have at least one child layout after layout(); index 0 becomes
        // the root of everything below.
        rootNode = getContext().getChildLayouts().get_Item(0);
        // The model point is added to the root's elements so the root itself maps to the data
        // model.
        rootNode.getElements().addItem(model);

        nodes = new GenericList<>();
        // With sort set to false this is a plain pre-order walk, so connector children keep their
        // natural position.
        collectNodes(rootNode, nodes, false);
        // The group is placed in the parent slide's shape collection, which must be a
        // GroupShapeCollection for this cast to succeed.
        group = new ShapeGroup((GroupShapeCollection)getSlide().getParentSlide().getShapes());
        // Grouping, position, rotation, size and ungrouping are all locked, so the generated group
        // can only change through this class.
        LockFlags lockFlags = (LockFlags)group.getLocks();
        lockFlags.setGroupingLocked(true);
        lockFlags.setPositionLocked(true);
        lockFlags.setRotationLocked(true);
        lockFlags.setSizeLocked(true);
        lockFlags.setUngroupingLocked(true);

        GroupShapeCollection shapes = (GroupShapeCollection)group.getShapes();
        GenericList<ConnectionSite> points = collectOrderedPoints();
        Iterator iterator = points.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                SmartArtShape shape = ((ConnectionSite)iterator.next()).getShape();
                shape.setParentShapes(shapes);
                shapes.addShape(shape);
                // Reference bounds are attached only after the shape has its parent collection and
                // sits in it.
                shape.getReferenceBounds().attach(shape);
            }
        }
        finally
        {
            // The iterator is disposed only when it implements Disposable; every loop in this
            // class closes its iterator the same way.
            if (TypeHelper.canCast(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }

        // Runs after the shapes are in the group and assigns the style label names, color indexes
        // and counts that applyTextStyles reads later.
        assignIndexes(points);
    }

    @Override
    public final IChartElement getOwner()
    {
        return slide;
    }

    public final void addShape(ShapeCollection container)
    {
        rootNode.addShapes(container);
    }

    public final void addConnector(BlockList conn)
    {
        rootNode.buildRules(conn);
    }

    public final void applyTo(final TreeNode tree)
    {
        // Hands the whole flat node list, including nodes without shapes, to the tree's filter.
        tree.filterItems(nodes);
    }

    public final LayoutNode2 findNode(String name)
    {
        // Linear scan that returns the first node whose name matches null-safely, so a null name
        // matches a null-named node; returns null when nothing matches.
        Iterator iterator = nodes.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                LayoutNode2 node = (LayoutNode2)iterator.next();
                if (StringUtils.equalsNullSafe(node.getName(), name))
                {
                    return node;
                }
            }
        }
        finally
        {
            if (TypeHelper.canCast(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }

        return null;
    }

    public final void layout()
    {
        // The slide size is reread on every call, and the root is reset before the new width and
        // height are stored, so each layout starts fresh.
        size = new SizeF(getSlide().getWidth(), getSlide().getHeight());
        rootNode.resetLayout();
        rootNode.setValue(61, getSize().getWidth());
        rootNode.setValue(15, getSize().getHeight());
        getContext().arrange();
        getContext().finalizeChildren();

        // When fitContent reports a change, metrics are reset, pending work is flushed and the
        // children are finalized a second time so they reflect the fitted sizes.
        if (rootNode.getBehavior().fitContent(rootNode, getSize().copy()))
        {
            rootNode.resetMetrics();
            rootNode.flushPending();
            getContext().finalizeChildren();
        }

        // Offsets are restored and static rules applied in both cases, after any refit.
        rootNode.restoreOffsets();
        rootNode.applyStaticRules();
    }

    public final void removeEmptyText()
    {
        Iterator iterator = nodes.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                LayoutNode2 node = (LayoutNode2)iterator.next();
                SmartArtShape shape = node.getMetrics().getShape();
                // Only nodes that have a shape with an effect whose text differs from
                // StringUtils.Empty get updateText; all other nodes are left as they are.
                if (shape != null && shape.getEffect() != null && !StringUtils.equalsNullSafe(shape.getEffect().getText(), StringUtils.Empty))
                {
                    node.getMetrics().updateText();
                }
            }
        }
        finally
        {
            if (TypeHelper.canCast(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }
    }

    public final void applyTextStyles()
    {
        Iterator iterator = nodes.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                LayoutNode2 node = (LayoutNode2)iterator.next();
                // Nodes with a shape get resolved colors; nodes without one get index and count
                // zero, so applyColors never runs for a null shape.
                if (node.getMetrics().getShape() != null)
                {
                    applyColors(node);
                }
                else
                {
                    node.getPresentation().getStyleInfo().setColorIndex(0);
                    node.getPresentation().getStyleInfo().setColorCount(0);
                }
            }
        }
        finally
        {
            if (TypeHelper.canCast(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }
    }

    /**
     * Gathers the shape-bearing connection sites in sorted tree order, walking backwards when the
     * context ordinal equals 2. Each kept site gets a running order number. For example, with
     * shapes on A, B and C and ordinal 2, C gets 0, B gets 1 and A gets 2. Nodes without a shape
     * are skipped and use no number. The final sort() applies ConnectionSite's own comparison.
     */
    private GenericList<ConnectionSite> collectOrderedPoints()
    {
        GenericList<ConnectionSite> points = new GenericList();
        boolean rightToLeft = getContext().getOrdinal() == 2;

        GenericList<LayoutNode2> list = new GenericList();
        // Sorted collection puts column-behaviour connector children after their siblings.
        collectNodes(rootNode, list, true);
        int counter = 0;
        int len = list.size();
        int i = rightToLeft ? len - 1 : 0;
        while (rightToLeft ? i >= 0 : i < len)
        {
            ConnectionSite point = list.get_Item(i).getMetrics();
            if (point.getShape() != null)
            {
                points.addItem(point);
                point.setOrder(counter++);
            }

            i += rightToLeft ? -1 : 1;
        }

        points.sort();
        return points;
    }

    /**
     * First pass: each point's node gets a presentation name, either its document name or one
     * built by buildPresName. The name is stored as the style label, nodes are grouped by name,
     * and each color index is set to -1 to mark it unassigned. Second pass: within each group the
     * counter advances only for still-unassigned nodes, and nodes sharing the same model point get
     * the same index. For example, with N1, N2 and N3 where N2 shares N1's non-type-3 point, N1
     * and N2 get 0, N3 gets 1, and all three get count 2.
     */
    private void assignIndexes(GenericList<ConnectionSite> points)
    {
        GenericDictionary<String, GenericList<LayoutNode2>> groups = new GenericDictionary();
        Iterator iterator = points.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                ConnectionSite point = (ConnectionSite)iterator.next();
                String presName = point.getNode().getDocument().getName();
                if (StringUtils.isNullOrEmpty(presName))
                {
                    presName = buildPresName(point.getNode());
                }

                point.getNode().getPresentation().getStyleInfo().setStyleLabelName(presName);
                if (!groups.containsKey(presName))
                {
                    GenericList<LayoutNode2> list = new GenericList();
                    list.addItem(point.getNode());
                    groups.addItem(presName, list);
                }
                else
                {
                    groups.get_Item(presName).addItem(point.getNode());
                }

                point.getNode().getPresentation().getStyleInfo().setColorIndex(-1);
            }
        }
        finally
        {
            if (TypeHelper.canCast(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }

        Iterator groupIterator = groups.getValues().enumerateValues();
        try
        {
            while (groupIterator.hasNext())
            {
                GenericList<LayoutNode2> nodes = (GenericList<LayoutNode2>)groupIterator.next();
                int counter = 0;
                for (int i = 0; i < nodes.size(); i++)
                {
                    LayoutNode2 node = nodes.get_Item(i);
                    if (node.getPresentation().getStyleInfo().getColorIndex() == -1)
                    {
                        node.getPresentation().getStyleInfo().setColorIndex(counter);
                        // The node's model point is its first element if it has any, otherwise its
                        // own model point; buildPresName uses the same rule.
                        AxisNode modelPt = node.getElements().size() > 0 ? (AxisNode)node.getElements().get_Item(0) : node.getModelPoint();
                        // For type 3 points only the immediate next sibling is checked, and it
                        // takes the same index only if it is a connector tied to the same point.
                        if (modelPt.getNodeType() == 3)
                        {
                            LayoutNode2 nextNode = node.getNextSibling2();
                            if (nextNode != null && (nextNode.getElements().containsItem(modelPt) || nextNode.getModelPoint() == modelPt) && nextNode.getMetrics().isConnector())
                            {
                                nextNode.getPresentation().getStyleInfo().setColorIndex(counter);
                            }
                        }
                        else
                        {
                            // For other types the whole group is scanned, and every other node
                            // tied to the same model point takes this index.
                            Iterator nodeIterator = nodes.getEnumerator();
                            try
                            {
                                while (nodeIterator.hasNext())
                                {
                                    LayoutNode2 n = (LayoutNode2)nodeIterator.next();
                                    if (n != node && (n.getElements().containsItem(modelPt) || n.getModelPoint() == modelPt))
                                    {
                                        n.getPresentation().getStyleInfo().setColorIndex(counter);
                                    }
                                }
                            }
                            finally
                            {
                                if (TypeHelper.canCast(nodeIterator, Disposable.class))
                                {
                                    ((Disposable)nodeIterator).dispose();
                                }
                            }
                        }

                        counter++;
                    }
                }

                // Every node in the group, including those whose index came from sharing, gets the
                // number of distinct indexes handed out.
                Iterator nodeIterator = nodes.getEnumerator();
                try
                {
                    while (nodeIterator.hasNext())
                    {
                        ((LayoutNode2)nodeIterator.next()).getPresentation().getStyleInfo().setColorCount(counter);
                    }
                }
                finally
                {
                    if (TypeHelper.canCast(nodeIterator, Disposable.class))
                    {
                        ((Disposable)nodeIterator).dispose();
                    }
                }
            }
        }
        finally
        {
            if (TypeHelper.canCast(groupIterator, Disposable.class))
            {
                ((Disposable)groupIterator).dispose();
            }
        }
    }

    /**
     * Looks up the color definition and the style definition by the node's style label name,
     * falling back to the built presentation name. Colors are applied only if both are found. The
     * definition's fill, line and font references are overwritten for this one shape and restored
     * afterwards, because the same definition object serves every node using that name.
     */
    private void applyColors(LayoutNode2 node)
    {
        ConnectionSite point = node.getMetrics();
        SmartArtShape shape = point.getShape();
        boolean lastLevel = point.isLastLevel();
        String colorName = node.getPresentation().getStyleInfo().getStyleLabelName();
        String presName = buildPresName(node);
        StyleLabelParser colors = findColorDef(colorName);
        if (colors == null)
        {
            colors = findColorDef(presName);
        }

        StyleLabel style = findStyleDef(colorName);
        if (style == null)
        {
            style = findStyleDef(presName);
        }

        if (colors != null && style != null)
        {
            // All six original colors and indexes are saved so the shared definition can be put
            // back after applying.
            NamedChoice prevFillClr = colors.getStyle().getFillRef().getColor();
            NamedChoice prevLnClr = colors.getStyle().getLnRef().getColor();
            NamedChoice prevFontClr = colors.getStyle().getFontRef().getColor();
            long prevFillIdx = colors.getStyle().getFillRef().getIndex();
            long prevLnIdx = colors.getStyle().getLnRef().getIndex();
            byte prevFontIdx = colors.getStyle().getFontRef().getIndex();
            int colorIdx = node.getPresentation().getStyleInfo().getColorIndex();
            int colorCnt = node.getPresentation().getStyleInfo().getColorCount();

            // When the shape carries its own style references, those take precedence over the
            // style's color lists for fill and line.
            StyleReferences shapeRef = shape.getReferenceBounds().getStyleInfo().getStyleReferences();
            if (shapeRef != null)
            {
                colors.getStyle().getFillRef().setColor(shapeRef.getFillRef().getColor());
                colors.getStyle().getFillRef().setIndex(shapeRef.getFillRef().getIndex());
            }
            else if (style.getFillColorList() != null)
            {
                NamedChoice fillColorElement = resolveColor(style.getFillColorList(), colorIdx, colorCnt);
                if (fillColorElement != null)
                {
                    colors.getStyle().getFillRef().setColor(fillColorElement);
                }

                // Last-level nodes whose fill comes from the style list have their fill index
                // forced to 0.
                if (lastLevel)
                {
                    colors.getStyle().getFillRef().setIndex(0L);
                }
            }

            if (shapeRef != null)
            {
                colors.getStyle().getLnRef().setColor(shapeRef.getLnRef().getColor());
                colors.getStyle().getLnRef().setIndex(shapeRef.getLnRef().getIndex());
            }
            else if (style.getLineColorList() != null)
            {
                // The index is masked to an unsigned 32-bit value. On the last level with line
                // index zero, the line uses the fill color list and its index becomes 1, so the
                // outline matches the fill.
                NamedChoice fillColorElement = resolveColor(
                    lastLevel && (colors.getStyle().getLnRef().getIndex() & 0xFFFFFFFFl) == 0 ? style.getFillColorList() : style.getLineColorList(),
                    colorIdx,
                    colorCnt
                );

                if (fillColorElement != null)
                {
                    colors.getStyle().getLnRef().setColor(fillColorElement);
                    if (lastLevel && (colors.getStyle().getLnRef().getIndex() & 0xFFFFFFFFl) == 0)
                    {
                        colors.getStyle().getLnRef().setIndex(1L);
                    }
                }
            }

            // Text color comes from the style's text fill list first; the shape's font reference
            // is used only when that list is absent or resolves to no color.
            if (style.getTxFillColorList() != null)
            {
                NamedChoice fillColorElement = resolveColor(style.getTxFillColorList(), colorIdx, colorCnt);
                if (fillColorElement != null)
                {
                    colors.getStyle().getFontRef().setColor(fillColorElement);
                }
                else if (shapeRef != null)
                {
                    colors.getStyle().getFontRef().setColor(shapeRef.getFontRef().getColor());
                    colors.getStyle().getFontRef().setIndex(shapeRef.getFontRef().getIndex());
                }
            }
            else if (shapeRef != null)
            {
                colors.getStyle().getFontRef().setColor(shapeRef.getFontRef().getColor());
                colors.getStyle().getFontRef().setIndex(shapeRef.getFontRef().getIndex());
            }

            // Apply first, then restore every saved value so the next node starts from the
            // definition's original references.
            StyleRefMapper.applyStyleRefs(shape, colors.getStyle());
            colors.getStyle().getFillRef().setColor(prevFillClr);
            colors.getStyle().getLnRef().setColor(prevLnClr);
            colors.getStyle().getFontRef().setColor(prevFontClr);
            colors.getStyle().getFillRef().setIndex(prevFillIdx);
            colors.getStyle().getLnRef().setIndex(prevLnIdx);
            colors.getStyle().getFontRef().setIndex(prevFontIdx);
        }
    }

    private StyleLabelParser findColorDef(String name)
    {
        // First definition with a null-safe name match wins; null when none matches.
        for (StyleLabelParser def : getSlide().getModel().getColorDefinitions().getColorLabels())
        {
            if (StringUtils.equalsNullSafe(def.getName(), name))
            {
                return def;
            }
        }

        return null;
    }

    private StyleLabel findStyleDef(String name)
    {
        // First style label with a null-safe name match wins; null when none matches.
        for (StyleLabel def : getSlide().getModel().getStyleDefinitions().getStyleLabels())
        {
            if (StringUtils.equalsNullSafe(def.getName(), name))
            {
                return def;
            }
        }

        return null;
    }

    /**
     * Method 0 or an empty color list gives no color, so the result is null. With two or more
     * colors, method 2 interpolates centered, method 1 interpolates linearly, and any other method
     * cycles through the list by index modulo its length. A single color is used whatever the
     * method. The result is an srgbClr element.
     */
    private NamedChoice resolveColor(ColorsElement colors, int index, int count)
    {
        ArgbColor color = ArgbColor.empty.copyOf();
        if (colors.getMethod() != 0)
        {
            if (colors.getColors().length > 1)
            {
                SolidColorFormat startColor = createColorPoint(colors.getColors()[0]);
                SolidColorFormat endColor = createColorPoint(colors.getColors()[1]);
                if (colors.getMethod() == 2)
                {
                    interpolateCentered(startColor, endColor, index, count).copyTo(color);
                }
                else if (colors.getMethod() == 1)
                {
                    interpolateLinear(startColor, endColor, index, count).copyTo(color);
                }
                else
                {
                    createColorPoint(colors.getColors()[index % colors.getColors().length]).getResolvedColor(getSlide().getParentSlide(), null).copyTo(color);
                }
            }
            else if (colors.getColors().length > 0)
            {
                createColorPoint(colors.getColors()[0]).getResolvedColor(getSlide().getParentSlide(), null).copyTo(color);
            }
        }

        if (ArgbColor.identical(color, ArgbColor.empty))
        {
            return null;
        }

        ColorTransformList clrValue = new ColorTransformList();
        // RGB is packed as 0xRRGGBB; for example red 0x12, green 0x34 and blue 0x56 give 0x123456.
        clrValue.setValue((long)((0xFF & color.getRed()) << 16 | (0xFF & color.getGreen()) << 8 | 0xFF & color.getBlue()) & 0xFFFFFFFFl);
        // An alpha transform is added only when the color is not fully opaque, as a percentage;
        // alpha 128 gives 128 * 100 / 255 ≈ 50.2.
        if ((0xFF & color.getAlpha()) != 255)
        {
            ScalarValue alpha = new ScalarValue();
            alpha.setValue((float)((0xFF & color.getAlpha()) * 100.0 / 255.0));
            clrValue.addTransform(new NamedChoice("alpha", alpha));
        }

        return new NamedChoice("srgbClr", clrValue);
    }

    /**
     * Blends the two endpoints in HSB space with weight d = index / (count - 1), so count 5 and
     * index 2 give d = 0.5 and the midpoint hue, saturation, brightness and alpha. Count 0 returns
     * the start color unchanged, and count 1 gives d = 0, which is also the start color. Hue is
     * blended as a plain number.
     */
    private ArgbColor interpolateLinear(SolidColorFormat startColor, SolidColorFormat endColor, int index, int count)
    {
        if (count == 0)
        {
            return startColor.getColorValue();
        }

        FloatColor argb1 = startColor.getFloatColor(getSlide().getParentSlide(), null);
        FloatColor argb2 = endColor.getFloatColor(getSlide().getParentSlide(), null);
        float h1, s1 = 0, b1 = 0, h2, s2 = 0, b2 = 0;
        float[] ss = {s1};
        float[] bs = {b1};
        float[] ds = {s2};
        // The three arrays receive hue, saturation and brightness in that order and are reset
        // before the second conversion.
        SolidColorFormat.convertRgbToHsb(argb1.red, argb1.green, argb1.blue, ss, bs, ds);
        h1 = ss[0];
        s1 = bs[0];
        b1 = ds[0];
        ss[0] = s2;
        bs[0] = b2;
        ds[0] = b2;
        SolidColorFormat.convertRgbToHsb(argb2.red, argb2.green, argb2.blue, ss, bs, ds);
        h2 = ss[0];
        s2 = bs[0];
        b2 = ds[0];

        float d = count - 1 == 0 ? 0.0F : (float)index / (float)(count - 1);
        float _d = 1.0F - d;

        float h = h1 * _d + h2 * d;
        float s = s1 * _d + s2 * d;
        float b = b1 * _d + b2 * d;
        FloatColor rgb = SolidColorFormat.toColorValue(h, s, b);
        rgb.alpha = argb1.alpha * _d + argb2.alpha * d;
        return rgb.toColor();
    }

    /**
     * Blends the endpoints in HSB space, weighting toward the start below the center and toward
     * the end from the center on. Center is ceil(count / 2). For count 4 the center is 2, and
     * indexes 0 to 3 give start weights 1, 0.5, 0 and 0.5. For count 0 the center is 0 and every
     * index yields the pure end color.
     */
    private ArgbColor interpolateCentered(SolidColorFormat startColor, SolidColorFormat endColor, int index, int count)
    {
        FloatColor argb1 = startColor.getFloatColor(getSlide().getParentSlide(), null);
        FloatColor argb2 = endColor.getFloatColor(getSlide().getParentSlide(), null);
        float h1, s1 = 0, b1 = 0, h2, s2 = 0, b2 = 0;
        float[] ss = {s1};
        float[] bs = {b1};
        float[] ds = {s2};
        SolidColorFormat.convertRgbToHsb(argb1.red, argb1.green, argb1.blue, ss, bs, ds);
        h1 = ss[0];
        s1 = bs[0];
        b1 = ds[0];
        ss[0] = s2;
        bs[0] = b2;
        ds[0] = b2;
        SolidColorFormat.convertRgbToHsb(argb2.red, argb2.green, argb2.blue, ss, bs, ds);
        h2 = ss[0];
        s2 = bs[0];
        b2 = ds[0];

        // The gradient runs from the start color to the end color and back again
        int center = TypeHelper.castToInt(MathUtils.ceiling((float)count / 2), 14);
        boolean isLarger = index >= center;
        if (isLarger)
        {
            // Indexes at or past the center restart from zero, shifted by one when count is odd;
            // with count 5, index 3 maps to 1.
            index = (index - center) + count % 2;
        }

        float d = center == 0 ? 0f : (float)index / (float)center;
        float _d = isLarger ? 1.0F - d : d;
        d = isLarger ? d : 1.0F - d;

        float h = h1 * d + h2 * _d;
        float s = s1 * d + s2 * _d;
        float b = b1 * d + b2 * _d;
        FloatColor rgb = SolidColorFormat.toColorValue(h, s, b);
        rgb.alpha = argb1.alpha * d + argb2.alpha * _d;
        return rgb.toColor();
    }

    private static SolidColorFormat createColorPoint(NamedChoice element)
    {
        // A fresh format with no parent is filled from the color element.
        SolidColorFormat color = new SolidColorFormat(null);
        ColorApplier.applyColorElement(color, element);
        return color;
    }

    /**
     * Appends the node and then its subtrees in pre-order. With sort set, children that are
     * connectors with ColumnLayoutProcessor behaviour are deferred behind their siblings at each
     * level. For example, children A, C (column connector) and B give node, A's subtree, B's
     * subtree, then C's subtree.
     */
    private static void collectNodes(LayoutNode2 node, GenericList<LayoutNode2> nodes, boolean sort)
    {
        nodes.addItem(node);
        if (sort)
        {
            Iterator iterator = node.getChildren().getEnumerator();
            try
            {
                while (iterator.hasNext())
                {
                    LayoutNode2 child = (LayoutNode2)iterator.next();
                    if (child.getMetrics().isConnector() && TypeHelper.isInstanceOf(child.getBehavior(), ColumnLayoutProcessor.class))
                    {
                        continue;
                    }

                    collectNodes(child, nodes, sort);
                }
            }
            finally
            {
                if (TypeHelper.canCast(iterator, Disposable.class))
                {
                    ((Disposable)iterator).dispose();
                }
            }

            // Connector children with column behaviour are appended after all other children
            Iterator deferredIterator = node.getChildren().getEnumerator();
            try
            {
                while (deferredIterator.hasNext())
                {
                    LayoutNode2 child = (LayoutNode2)deferredIterator.next();
                    if (child.getMetrics().isConnector() && TypeHelper.isInstanceOf(child.getBehavior(), ColumnLayoutProcessor.class))
                    {
                        collectNodes(child, nodes, sort);
                    }
                }
            }
            finally
            {
                if (TypeHelper.canCast(deferredIterator, Disposable.class))
                {
                    ((Disposable)deferredIterator).dispose();
                }
            }
        }
        else
        {
            Iterator iterator = node.getChildren().getEnumerator();
            try
            {
                while (iterator.hasNext())
                {
                    collectNodes((LayoutNode2)iterator.next(), nodes, sort);
                }
            }
            finally
            {
                if (TypeHelper.canCast(iterator, Disposable.class))
                {
                    ((Disposable)iterator).dispose();
                }
            }
        }
    }

    /**
     * Builds a style label name from the model point's type, an optional 1D/2D marker and a depth
     * capped at 4. For example, a visible type 6 point at depth 1 gives "sibTrans2D1", a type 2
     * point at depth 3 gives "asst2", a type 3 point at depth 0 gives "node1", and any
     * default-type point at depth 7 gives "node4".
     */
    private static String buildPresName(LayoutNode2 node)
    {
        ManagedStringBuilder presName = new ManagedStringBuilder();
        AxisNode modelPt = node.getElements().size() > 0 ? (AxisNode)node.getElements().get_Item(0) : node.getModelPoint();
        switch (modelPt.getNodeType())
        {
            case 2:
                presName.appendString("asst");
                break;
            case 5:
                presName.appendString("parChTrans");
                break;
            case 6:
                presName.appendString("sibTrans");
                break;
            default:
                presName.appendString("node");
                break;
        }

        // The 2D/1D marker checks the resolved point for type 6 but the node's own model point for
        // type 5, and depends on whether the node's behaviour is visible.
        if (modelPt.getNodeType() == 6 || node.getModelPoint().getNodeType() == 5)
        {
            presName.appendString(node.getBehavior().isVisible() ? "2D" : "1D");
        }

        // Type 2 points count one level shallower when deeper than 0, and type 3 points at depth 0
        // are treated as depth 1.
        int depth = modelPt.getDepth();
        if (depth > 0 && modelPt.getNodeType() == 2)
        {
            --depth;
        }
        else if (depth == 0 && modelPt.getNodeType() == 3)
        {
            depth = 1;
        }

        presName.appendInt(MathUtils.minInt(4, depth));
        return presName.toString();
    }
}
