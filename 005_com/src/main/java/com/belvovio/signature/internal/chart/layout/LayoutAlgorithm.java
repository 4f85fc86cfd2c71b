/*
 * Base for SmartArt layout algorithms. The create factory maps an AlgorithmElement type code from
 * 0 to 9 to a concrete subclass and attaches a ShapeAnchor built from the same element. Subclasses
 * implement layoutChildren. The base supplies overridable hooks and constraint helpers that read
 * TypeDescriptor constraints from a node's effects and push per-axis limits onto nodes through
 * AxisValueRange collections. isLaidOut gates the helpers that read another node, so that node
 * must already be sized. fitContent shrinks children toward a target size, and computeSpacing with
 * applyOffsets places a node's content according to alignment modes.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.AlgorithmElement;
import com.belvovio.signature.internal.chart.layout.odf.util.TypeHelper;
import java.util.Iterator;

abstract class LayoutAlgorithm extends LayoutNode {
    /**
     * Any type code outside 0 to 9 throws DocumentRuntimeException. The layout definition is
     * assigned after construction, so subclass constructors cannot see it.
     */
    public static LayoutAlgorithm create(AlgorithmElement element) {
        LayoutAlgorithm algo;
        switch (element.getType()) {
            case 0:
                algo = new ChildrenLayout();
                break;
            case 1:
                algo = new LeafRule();
                break;
            case 2:
                algo = new ArcPathLayout();
                break;
            case 3:
                algo = new LayoutStrategy();
                break;
            case 4:
                algo = new ConnectorLayoutHandler();
                break;
            case 5:
                algo = new BarLayoutEngine();
                break;
            case 6:
                algo = new HierarchyLayout();
                break;
            case 7:
                algo = new RowPacker();
                break;
            case 8:
                algo = new ConnectorBoundsCalculator();
                break;
            case 9:
                algo = new ColumnLayoutProcessor();
                break;
            default:
                throw new DocumentRuntimeException("Unsuppotred SmartArt layout algorithm");
        }

        algo.layoutDefinition = ShapeAnchor.create(element);
        return algo;
    }


    public final ShapeAnchor getLayoutDefinition() {
        return this.layoutDefinition;
    }

    public boolean isUnset() {
        return false;
    }

    public boolean isVisible() {
        return true;
    }

    public boolean isFixed() {
        return false;
    }

    /**
     * Defined as the inverse of isFixed, so a subclass only needs to override isFixed.
     */
    public boolean isFlexible() {
        return !this.isFixed();
    }


    /**
     * Walks the ancestors for a ContainerNode and caches the result. A null result is not cached,
     * so the search repeats on every call until one is found.
     */
    public final ContainerNode getTextOptions() {
        if (this.textOptions == null) {
            this.textOptions = this.findAncestor(ContainerNode.class);
        }

        return this.textOptions;
    }


    public abstract boolean layoutChildren(LayoutNode2 node);

    public void onChildAdded(LayoutNode2 child) {
    }

    /**
     * Scale per axis is target size divided by middle size; for example, a target width of 50
     * against a middle width of 100 gives 0.5, and each child is scaled by 0.5 on axis 61. Scales
     * of 1 or more leave children alone, so this only shrinks. A zero middle size gives an
     * infinite or NaN scale, which fails the threshold, so nothing is scaled.
     */
    public boolean fitContent(LayoutNode2 node, SizeF targetSize) {
        double xScale = targetSize.getWidth() / node.getMetrics().getMiddleWidth();
        double yScale = targetSize.getHeight() / node.getMetrics().getMiddleHeight();
        Iterator iterator = node.getChildren().iterator();

        try {
            while (iterator.hasNext()) {
                LayoutNode2 child = (LayoutNode2) iterator.next();
                if (isLessThanOne(xScale)) {
                    child.scale(xScale, 61);
                }

                if (isLessThanOne(yScale)) {
                    child.scale(yScale, 15);
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }

        // Reports whether either axis needed shrinking, even when the node has no children.
        return isLessThanOne(xScale) || isLessThanOne(yScale);
    }

    public void adjustChild(LayoutNode2 node, double value) {
    }

    /**
     * Adds the two extents and scales each axis by the node's metrics; for example, (10,0) plus
     * (5,20) with scale (2,0.5) gives (30,10).
     */
    public Vector2D computeChildOffset(LayoutNode2 node) {
        Vector2D extent = Vector2D.add(node.getExtentA(), node.getExtentB()).copy();
        return new Vector2D(extent.getX() * node.getMetrics().getScaleX(), extent.getY() * node.getMetrics().getScaleY());
    }

    public boolean isIgnorable(int axis) {
        return false;
    }

    /**
     * For each descriptor, the limit is the node's computed reference value times the factor from
     * applyBounds. A descriptor is used only when that limit passes the isEqual
     * (Geometry.isParallel) test against the same value from getValue, and no ancestor has a
     * relation on the target axis. Op 3 sets a minimum, op 4 a maximum and any other op clamps the
     * maximum. The node limit is always taken from the range's maximum.
     */
    public void applyRelations(LayoutNode2 layout) {
        if (layout.getEffects() != null) {
            AxisValueRangeCollection axisLimits = new AxisValueRangeCollection();
            Iterator descriptors = layout.getEffects().getDescriptors().iterator();

            while (descriptors.hasNext()) {
                TypeDescriptor c = (TypeDescriptor) descriptors.next();
                double fct = layout.applyBounds(c);
                double limit = layout.getComputed(c.getRefType()) * fct;
                if (isEqual(limit, layout.getValue(c.getRefType()) * fct) && !hasAncestorRelation(layout, c.getForType())) {
                    AxisValueRange r = axisLimits.getOrAddRange(layout, c.getForType());
                    switch (c.getOp()) {
                        case 3:
                            r.setMinValue(limit);
                            break;
                        case 4:
                            r.setMaxValue(limit);
                            break;
                        default:
                            r.setMaxValueClamped(limit);
                    }

                    layout.setLimit(c.getForType(), r.getMaxValue());
                }
            }
        }

    }

    /**
     * Axes for which Geometry.isFirstKind holds are never checked; for the others, the whole
     * parent chain is searched.
     */
    private static boolean hasAncestorRelation(LayoutNode2 layout, int axis) {
        if (!Geometry.isFirstKind(axis)) {

            for (LayoutNode2 ancestor = layout.getParent3(); ancestor != null; ancestor = ancestor.getParent3()) {
                if (hasRelation(axis, ancestor, layout)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True when the parent has a dependent descriptor for the same axis whose key lookup on the
     * parent contains the child.
     */
    private static boolean hasRelation(int axis, LayoutNode2 parent, LayoutNode2 child) {
        if (parent.getEffects() != null) {
            Iterator descriptors = parent.getEffects().getDependentDescriptors().iterator();

            while (descriptors.hasNext()) {
                TypeDescriptor c = (TypeDescriptor) descriptors.next();
                if (c.getForType() == axis && c.findByKey(parent).containsItem(child)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Only op 2 sibling constraints apply, and only when the subclass reports the target axis as
     * ignorable. Because the base isIgnorable returns false, the base version sets no limits and
     * returns true. The result turns false once an applied limit leaves the computed value exactly
     * equal to it.
     */
    public boolean resolveSiblingConstraints(LayoutNode2 layout) {
        boolean flag = true;
        if (layout.getEffects() != null) {
            Iterator descriptors = layout.getEffects().getSiblingDescriptors().iterator();

            while (descriptors.hasNext()) {
                TypeDescriptor c = (TypeDescriptor) descriptors.next();
                LayoutNode2 sibling = c.findFirst(layout);
                if (sibling != null && isLaidOut(sibling)) {
                    double fct = layout.applyBounds(c);
                    double limit = sibling.getResolved(c.getRefType()) * fct;
                    if (isEqual(limit, sibling.getValue(c.getRefType()) * fct)) {
                        double current = layout.getComputed(c.getForType());
                        if (c.getOp() == 2 && isEqual(limit, current) && this.isIgnorable(c.getForType())) {
                            layout.setLimit(c.getForType(), limit);
                            flag &= layout.getComputed(c.getForType()) != limit;
                        }
                    }
                }
            }
        }

        return flag;
    }

    /**
     * Op 4 constraints pass the first isEqual test unconditionally. The others need the computed
     * and stored parent values to agree under that test. Each child found by key is then checked
     * against the limit before a range is updated.
     */
    public boolean applyParentRelations(LayoutNode2 layout) {
        boolean flag = true;
        if (layout.getEffects() != null) {
            AxisValueRangeCollection axisLimits = new AxisValueRangeCollection();
            Iterator descriptors = layout.getEffects().getDependentDescriptors().iterator();

            while (descriptors.hasNext()) {
                TypeDescriptor c = (TypeDescriptor) descriptors.next();
                LayoutNode2 parent = c.findFirst(layout);
                if (parent != null && isLaidOut(parent)) {
                    Iterator iterator = c.findByKey(layout).iterator();

                    try {
                        while (iterator.hasNext()) {
                            LayoutNode2 child = (LayoutNode2) iterator.next();
                            double fct = layout.applyBounds(c);
                            double limit = parent.getComputed(c.getRefType()) * fct;
                            if (isEqual(limit, parent.getValue(c.getRefType()) * fct) || c.getOp() == 4) {
                                double current = child.getComputed(c.getForType());
                                if (isEqual(limit, current)) {
                                    AxisValueRange r = axisLimits.getOrAddRange(child, c.getForType());
                                    switch (c.getOp()) {
                                        case 2:
                                            r.setMaxValueClamped(limit);
                                            break;
                                        case 3:
                                            r.setMinValue(limit);
                                            break;
                                        case 4:
                                            r.setMaxValue(limit);
                                            break;
                                        default:
                                            // The default op skips the clamp for data type 3 when
                                            // both axes are of the first kind, for refFor 1, or
                                            // when the current value is nonzero and no larger in
                                            // magnitude than the limit. For example, current 80
                                            // with limit 100 is skipped, while current 0 or 120 is
                                            // clamped to 100.
                                            if (c.getDataType() == 3 && Geometry.isFirstKind(c.getForType()) && Geometry.isFirstKind(c.getRefType()) || c.getRefFor() == 1 || !(MathUtils.abs(current) > MathUtils.abs(limit)) && current != 0.0) {
                                                break;
                                            }

                                            r.setMaxValueClamped(limit);
                                    }

                                    // The child's limit is written only when the range maximum
                                    // fails the isEqual test against the limit; flag then records
                                    // whether the computed value still differs from the limit.
                                    if (!isEqual(r.getMaxValue(), limit)) {
                                        child.setLimit(c.getForType(), r.getMaxValue());
                                        flag &= child.getComputed(c.getForType()) != limit;
                                    }
                                }
                            }
                        }
                    } finally {
                        if (TypeHelper.isInstance(iterator, Disposable.class)) {
                            ((Disposable) iterator).dispose();
                        }

                    }
                }
            }
        }

        return flag;
    }

    @Override
    public String toString() {
        // Yields the class name, " - ", and the enclosing container's type name, or an empty
        // string when there is none.
        String text = this.getTextOptions() != null ? this.getTextOptions().getTypeName() : StringUtils.Empty;
        return StringUtils.concatAll(ObjectHelper.getType(this).getName(), " - ", text);
    }

    /**
     * The 0.9999 threshold absorbs rounding, so a scale of 0.99995 does not count as shrinking.
     */
    protected static boolean isLessThanOne(double value) {
        return value < 0.9999;
    }

    protected static boolean isEqual(double a, double b) {
        return Geometry.isParallel(a, b);
    }

    /**
     * Horizontal spacing applies only when the end width is at least the middle width. Mode 2
     * centers, using half the difference between end and start widths, and mode 3 uses the full
     * difference; any other mode gives 0. For example, end 200 and start 150 give 25 in mode 2 and
     * 50 in mode 3. The vertical axis follows the same rules.
     */
    protected static Vector2D computeSpacing(LayoutNode2 node, int hInsets, int vInsets) {
        ConnectionSite imp = node.getMetrics();
        SizeF originalSize = new SizeF(imp.getStartWidth(), imp.getStartHeight());
        SizeF sizeInInches = new SizeF(imp.getMiddleWidth(), imp.getMiddleHeight());
        SizeF sizeInPoints = new SizeF(imp.getEndWidth(), imp.getEndHeight());
        double dx = (double) 0.0F;
        double dy = (double) 0.0F;
        if (sizeInPoints.getWidth() >= sizeInInches.getWidth()) {
            if (hInsets == 2) {
                dx = (sizeInPoints.getWidth() - originalSize.getWidth()) / (double) 2.0F;
            } else if (hInsets == 3) {
                dx = sizeInPoints.getWidth() - originalSize.getWidth();
            }
        }

        if (sizeInPoints.getHeight() >= sizeInInches.getHeight()) {
            if (vInsets == 2) {
                dy = (sizeInPoints.getHeight() - originalSize.getHeight()) / (double) 2.0F;
            } else if (vInsets == 3) {
                dy = sizeInPoints.getHeight() - originalSize.getHeight();
            }
        }

        return new Vector2D(dx, dy);
    }

    /**
     * Mode 0 on an axis takes the metrics' default offset instead of the computed spacing.
     */
    protected static void applyOffsets(LayoutNode2 node, int hInsets, int vInsets) {
        Vector2D spacing = computeSpacing(node, hInsets, vInsets).copy();
        Vector2D offset = new Vector2D(hInsets == 0 ? node.getMetrics().getDefaultX() : spacing.getX(), vInsets == 0 ? node.getMetrics().getDefaultY() : spacing.getY());
        node.getMetrics().setOffset(offset.copy());
    }

    /**
     * Constrained nodes always count as laid out. Otherwise the node needs at least one child, and
     * each axis needs either a nonzero scale or a nonzero computed size on the axis codes 61 and
     * 15 that fitContent uses for x and y.
     */
    protected static boolean isLaidOut(LayoutNode2 layoutNode) {
        if (layoutNode.isConstrained()) {
            return true;
        } else {
            return layoutNode.getChildren().size() > 0 && (layoutNode.getMetrics().getScaleX() != 0.0 || layoutNode.getComputed(61) != 0.0) && (layoutNode.getMetrics().getScaleY() != 0.0 || layoutNode.getComputed(15) != 0.0);
        }
    }

    /**
     * Assigned only by create.
     */
    private ShapeAnchor layoutDefinition;
    private GenericList<LayoutNode2> childNodes2;
    private ContainerNode textOptions;


    /**
     * Created on first access, so the getter never returns null.
     */
    public final GenericList<LayoutNode2> getChildNodes2() {
        if (this.childNodes2 == null) {
            this.childNodes2 = new GenericList<>();
        }

        return this.childNodes2;
    }
}
