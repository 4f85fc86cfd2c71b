/*
 * Holds one node of a layout tree and drives the iterative solve that sizes and places the node
 * and its descendants. Each node keeps four integer-keyed dictionaries: values, caps, limits and
 * pending. setValue and setLimit clamp to a cap, and getComputed reads limits first, then values,
 * then falls back to metrics. scale records shrunken sizes in pending, and flushPending later
 * commits them as caps. solveAll first runs propagate, which solves every descendant popped from a
 * stack, then solve, which repeats stabilize until it reports done. The dictionaries are created
 * only by reset, so reset must run before any value, cap or limit is read or written.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.diagram.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.diagram.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.diagram.collections.Generic.Stack;
import com.belvovio.signature.internal.chart.layout.diagram.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.diagram.ms.System.MathHelper;
import com.belvovio.signature.internal.chart.layout.diagram.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.PresLayoutVarsElement;
import com.belvovio.signature.internal.chart.layout.diagram.util.lang.NameTable;
import com.belvovio.signature.internal.chart.layout.diagram.util.lang.TypeHelper;

/**
 * The children list lives here and is handed to the base class through getChildNodes, and
 * getParentNode and the sibling accessors cast whatever the base class returns back to this type.
 */
class LayoutNode2 extends AxisNodeBase {
    // Data
    private final ModelNode owner;
    /**
     * Model nodes attached to this layout node, used by findBySelector, collect and buildRules.
     */
    private final GenericList<ModelNode> elements;
    private Vector2D extentA = new Vector2D();
    private Vector2D extentB = new Vector2D();
    private Vector2D padding = new Vector2D();
    /**
     * Created in the constructor around this node and used as the fallback source of sizes and
     * positions in getComputed.
     */
    private ConnectionSite metrics;
    private ContainerNode document;
    private LayoutAlgorithm behavior;
    private LayoutTreeConstraintsNode effects;
    private NodeCollector bindings;
    /**
     * Plain values stored by setValue; each is clamped to the cap of the same key when the cap has
     * a smaller magnitude.
     */
    private Dictionary2<Integer, Double> values;
    /**
     * Limits stored by setLimit; getComputed prefers these over values.
     */
    private Dictionary2<Integer, Double> limits;
    /**
     * Caps whose magnitude only shrinks, unless updateCap is called with relative set to true.
     */
    private Dictionary2<Integer, Double> caps;
    /**
     * Scaled sizes written by scale and held here until flushPending turns them into caps.
     */
    private Dictionary2<Integer, Double> pending;
    /**
     * Pass counter for solve; only reset sets it back to zero, so it carries over between calls to
     * solve.
     */
    private double iterations;
    private final GenericList<LayoutNode2> children;

    // Accessors
    public final LayoutNode2 getParentNode() {
        return (LayoutNode2) super.getParent();
    }
    public final GenericList<LayoutNode2> getChildren() { return children; }
    public final LayoutNode2 getPrevSibling() {
        return (LayoutNode2)super.getPreviousSibling();
    }
    public final LayoutNode2 getNextSiblingNode() {
        return (LayoutNode2) super.getNextSibling();
    }
    public final ModelNode getOwner() {
        return owner;
    }
    public final GenericList<ModelNode> getElements() { return elements; }
    public final ContainerNode getDocument() {
        return document;
    }
    public final ConnectionSite getMetrics() {
        return metrics;
    }
    /**
     * Follows parent links until the parent is null, so a node with no parent is its own root.
     */
    public final LayoutNode2 getRoot() { LayoutNode2 root = this; while ((root.getParentNode() != null)) { root = root.getParentNode(); } return root; }
    public final LayoutAlgorithm getBehavior() {
        return behavior;
    }
    public final void setBehavior(LayoutAlgorithm value) {
        behavior = value;
    }
    public final LayoutTreeConstraintsNode getEffects() {
        return effects;
    }
    public final void setEffects(LayoutTreeConstraintsNode value) {
        effects = value;
    }
    public final NodeCollector getBindings() {
        return bindings;
    }
    public final void setBindings(NodeCollector value) {
        bindings = value;
    }
    public final Vector2D getExtentA() { return extentA; }
    public final Vector2D getExtentB() { return extentB; }
    public final Vector2D getPadding() { return padding; }
    public final void addOffset(Vector2D offset) { offset.copyTo(padding); }
    /**
     * Returns 0 when the key is absent; unlike getComputed, it ignores limits and every fallback.
     */
    public final double getValue(int typeName) { return values.containsKey(typeName) ? values.getValue(typeName) : 0; }
    /**
     * The cap is replaced only by a value of smaller magnitude. For example, with an existing cap
     * of 10, setMax(key, -4) makes the cap -4, and setValue then stores -4.
     */
    public final void setMax(int key, double value) {
        if (!caps.containsKey(key)) {
            caps.addItem(key, value);
        } else if (MathHelper.abs(caps.getValue(key)) > MathHelper.abs(value)) {
            caps.setValue(key, value);
        }

        setValue(key, value);
    }
    public final void setValue(int key, double value) {
        // Magnitudes are compared, but the cap is substituted with its own sign. For example, with
        // cap -5 and value 8, the stored value is -5.
        if (caps.containsKey(key) && MathHelper.abs(caps.getValue(key)) < MathHelper.abs(value)) {
            value = (caps.getValue(key)).doubleValue();
        }
        if (!values.containsKey(key)) {
            values.addItem(key, value);
        } else {
            values.setValue(key, value);
        }
    }

    public final boolean hasValue(int key) {
        return values.containsKey(key);
    }
    public final boolean hasMax(int key) {
        return caps.containsKey(key);
    }
    /**
     * Applies the same weight to each key in turn, in the order given.
     */
    public final void scaleAll(double weightage, int... keys) {
        for (int key : keys) {
            this.scale(weightage, key);
        }
    }
    /**
     * A weight of 1 or more does nothing, so scale only ever shrinks. Results land in pending and
     * take effect only after flushPending.
     */
    public final void scale(double weightage, int key) {
        if (weightage >= 1) {
            return;
        }
        boolean isDefaultParent = false;
        // The node takes the reader path only when its descriptor is an AxisValueReader and the
        // key passes Geometry.isFirstKind.
        AxisValueReader reader = TypeHelper.asTypeOf(getBehavior().getDescriptor(), AxisValueReader.class);
        if (reader != null && Geometry.isFirstKind(key)) {
            isDefaultParent = true;
        }
        double sourceValue;
        if (isDefaultParent) {
            // With a nonzero reader value, keys 61 and 15 are always scaled together, whichever
            // key was requested.
            if (reader.getValue() != 0) {
                putPending(61, (getComputed(61) * weightage));
                putPending(15, (getComputed(15) * weightage));
            } else {
                // Key 61 is paired with the minimum width and every other key with the minimum
                // height. The computed size is raised to that minimum before it is weighted.
                double min = (key == 61)
                        ? getMetrics().getMinWidth()
                        : getMetrics().getMinHeight();
                sourceValue = getComputed(key);
                if (sourceValue < min) {
                    sourceValue = min;
                }
                putPending(key, (sourceValue * weightage));
            }
        } else {
            // When values exist for both 61 and 63, key 63 is scaled alongside 61; otherwise the
            // base is taken from the metrics width, and 63 is left alone.
            if (key == 61) {
                if (hasValue(61) && hasValue(63)) {
                    sourceValue = getComputed(key);
                    putPending(63, (getComputed(63) * weightage));
                } else {
                    sourceValue = getMetrics().getWidth();
                }
            } else if (key == 15) {
                // Same pairing as above, with keys 15 and 17 and the metrics height.
                if (hasValue(15) && hasValue(17)) {
                    sourceValue = getComputed(key);
                    putPending(17, (getComputed(17) * weightage));
                } else {
                    sourceValue = getMetrics().getHeight();
                }
            } else {
                sourceValue = getComputed(key);
            }
            putPending(key, (sourceValue * weightage));
        }

        // Children are scaled after this node's pending entries are written, because the limit
        // computed below reads this node's pending entries.
        for (LayoutNode2 child : getChildren()) {
            if (isDefaultParent) {
                if (reader.getValue() != 0) {
                    child.scale(weightage, 61);
                    child.scale(weightage, 15);
                    continue;
                }
                // A flexible child gets the parent's weight unchanged.
                if (child.getBehavior().isFlexible()) {
                    child.scale(weightage, key);
                    continue;
                }
                // A nonzero parameter 13 rescales the weight by 1-(1-p)/4. For example, weight 0.8
                // and p 0.6 give 0.8*(1-0.4/4) = 0.72.
                if (key == 61 && getMetrics().getParameter(13) != 0) {
                    child.scale(
                            weightage * (1 - (1 - getMetrics().getParameter(13)) / 4),
                            key);
                    continue;
                }
                if (key == 15 && getMetrics().getParameter(14) != 0) {
                    child.scale(
                            weightage * (1 - (1 - getMetrics().getParameter(14)) / 4),
                            key);
                    continue;
                }
                // Bounds the child by the smaller of the parent's weighted actual size and its
                // pending size.
                double limit;
                if (key == 61) {
                    limit = MathHelper.min(
                            getMetrics().getActualWidth() * weightage,
                            pending.getValue(61).doubleValue());
                    sourceValue = child.getMetrics().getWidth();
                } else {
                    limit = MathHelper.min(
                            getMetrics().getActualHeight() * weightage,
                            pending.getValue(15).doubleValue());
                    sourceValue = child.getMetrics().getHeight();
                }
                // The child is scaled only when it would exceed the limit. The max call keeps the
                // child from shrinking more than the parent weight. For example, limit 80 and
                // child width 100 give a ratio of 0.8, and with weight 0.7 the child is scaled by
                // 0.8.
                double parentScaledRatio = limit / sourceValue;
                if (parentScaledRatio < 1) {
                    child.scale(MathHelper.max(weightage, parentScaledRatio), key);
                }
                continue;
            }
            child.scale(weightage, key);
        }
    }
    /**
     * Children are flushed before this node, so each subtree commits from the bottom up. Each
     * pending entry goes through setCap, which also writes the limit, and pending is emptied
     * afterwards.
     */
    public final void flushPending() {
        for (LayoutNode2 child : getChildren()) {
            child.flushPending();
        }

        for (Object key : pending.getKeys()) {
            // Keys come back as Object and are converted back to int before lookup.
            int typeKey = TypeHelper.intFromObj(key, int.class).intValue();
            this.setCap(typeKey, pending.getValue(typeKey).doubleValue());
        }

        pending.clear();
    }

    /**
     * Clamps to the cap the same way setValue does. Keys 22 and 27 also invalidate the metrics so
     * that they are recomputed.
     */
    public final void setLimit(int key, double value) {
        if (caps.containsKey(key) && MathHelper.abs(caps.getValue(key)) < MathHelper.abs(value)) {
            value = (caps.getValue(key)).doubleValue();
        }
        if (!limits.containsKey(key)) {
            limits.addItem(key, value);
        } else {
            limits.setValue(key, value);
        }
        if (key == 22 || key == 27) {
            this.getMetrics().invalidate();
        }
    }
    public final void setCap(int key, double value) {
        updateCap(key, value, false);
    }
    /**
     * When relative is false, a cap never grows in magnitude; when it is true, the cap is
     * overwritten. The unclamped value is then passed to setLimit, which clamps it again to
     * whatever cap is now stored.
     */
    public final void updateCap(int key, double value, boolean relative) {
        if (!caps.containsKey(key)) {
            caps.addItem(key, value);
        } else if (relative || MathHelper.abs(caps.getValue(key)) > MathHelper.abs(value)) {
            caps.setValue(key, value);
        }
        this.setLimit(key, value);
    }

    private void putPending(int key, double value) {
        if (!pending.containsKey(key)) {
            pending.addItem(key, value);
        } else {
            pending.setValue(key, value);
        }
    }
    /**
     * Double.MAX_VALUE stands for "no cap" when the key is absent.
     */
    public final double getCap(int key) {
        return caps.containsKey(key) ? caps.getValue(key) : Double.MAX_VALUE;
    }

    // Access computed values
    public final double getComputed(int typeName) {
        // Lookup order is limits, then values, then the derived fallbacks below.
        if (limits.containsKey(typeName)) {
            return (limits.getValue(typeName)).doubleValue();
        }
        if (values.containsKey(typeName)) {
            return (values.getValue(typeName)).doubleValue();
        }

        // A nonzero metrics width or height answers keys 61 and 15. Otherwise, when the parent's
        // behavior is a ChildrenLayout, the parent's resolved value is used, and in any other case
        // the result is 0.
        if (Geometry.isFirstKind(typeName)) {
            if (typeName == 61 && (getMetrics().getWidth() != 0)) {
                return getMetrics().getWidth();
            }
            if (typeName == 15 && (getMetrics().getHeight() != 0)) {
                return getMetrics().getHeight();
            }

            if (TypeHelper.isInstanceOf(getParentNode().getBehavior(), ChildrenLayout.class)) {
                return getParentNode().getResolved(typeName);
            }

            return 0;
        }

        // Remaining keys are derived from metric parameters 0 and 1 plus the size. For example,
        // key 8 with parameter 0 at 100 and width 40 gives 100 + 20 = 120, and key 24 gives 140.
        switch (typeName) {
            case 1:
                return (getMetrics().getParameter(1)
                        + getMetrics().getHeight());

            case 8:
                return (getMetrics().getParameter(0)
                        + getMetrics().getWidth() / 2);

            case 10:
                return (getMetrics().getParameter(1)
                        + getMetrics().getHeight() / 2);

            case 18:
                return getMetrics().getParameter(0);

            case 24:
                return getMetrics().getParameter(0)
                        + getMetrics().getWidth();

            case 32:
                return getMetrics().getParameter(1);

            default:
                return 0;
        }
    }
    /**
     * With a nonzero reader value, the computed 61 and 15 are passed to Geometry.computeFitSize,
     * and the fitted width or height is returned instead of the raw one.
     */
    public final double getResolved(int typeName) {
        AxisValueReader reader = TypeHelper.asTypeOf(this.behavior.getDescriptor(), AxisValueReader.class);
        if (reader != null && reader.getValue() != 0 && Geometry.isFirstKind(typeName)) {
            SizeValue size = Geometry.computeFitSize(reader.getValue(),
                    this.getComputed(61),
                    this.getComputed(15)).copy();

            return typeName == 61
                    ? size.getWidth()
                    : size.getHeight();
        }
        return getComputed(typeName);
    }
    /**
     * Returns the dimension of the first merged binding entry whose row equals the key and whose
     * column is 1, or NaN when there are no bindings or no match.
     */
    public final double findFixed(int typeName) {
        double result = Double.NaN;

        if (bindings != null) {
            for (RuleEntry tableNode : bindings.getMergedNodes()) {
                if (tableNode.getRowIndex() == typeName && tableNode.getColumnIndex() == 1) {
                    return tableNode.getDimension();
                }
            }
        }

        return result;
    }
    /**
     * Lowers the rule's raw value to the smallest width among matching binding entries. For
     * example, a raw value of 50 with matching widths 40 and 30 gives 30.
     */
    public final double applyBounds(ConstraintRule rule) {
        double value = rule.getRawValue();

        if (bindings != null) {
            for (RuleEntry tableNode : bindings.getNonEmptyNodes()) {
                // An entry matches only when its column, text and row equal the rule's type, name
                // and target type, and the rule's refFor is not 1.
                if (tableNode.getColumnIndex() == rule.getTypeName()
                        && StringUtils.equalsNullSafe(tableNode.getTextValue(), rule.getForName())
                        && tableNode.getRowIndex() == rule.getForType()
                        && rule.getRefFor() != 1
                        && tableNode.getWidthValue() < value) {
                    value = tableNode.getWidthValue();
                }
            }
        }

        return value;
    }
    public final GenericList<LayoutNode2> selectDescendants(int filterKind, String modelId, int modeHint) {
        GenericList<LayoutNode2> result = new GenericList<LayoutNode2>();
        // This node is passed as the starting parent, so a filter kind of 1 returns a list holding
        // only this node.
        this.collect(this, filterKind, modelId, modeHint, result);
        return result;
    }
    /**
     * Searches depth first. Each child's elements are compared with the selector before that
     * child's subtree is searched, and this node's own elements are never checked.
     */
    public final LayoutNode2 findBySelector(String selector) {
        for (LayoutNode2 child : this.getChildren()) {
            for (ModelNode element : child.getElements()) {
                if (StringUtils.equalsNullSafe(element.getValue(), selector)) {
                    return child;
                }
            }

            LayoutNode2 nestedResult = child.findBySelector(selector);
            if (nestedResult != null) {
                return nestedResult;
            }
        }

        return null;
    }
    public final LayoutNode2 findByIdentity(String modelId, ModelNode mode) {
        // This node is tested before its children. A null mode matches any owner, while a non-null
        // mode must be the same instance.
        if (StringUtils.equalsNullSafe(getDocument().getTypeName(), modelId)
                && (mode == null || getOwner() == mode)) {
            return this;
        }

        for (LayoutNode2 child : this.getChildren()) {
            LayoutNode2 nestedResult = child.findByIdentity(modelId, mode);
            if (nestedResult != null) {
                return nestedResult;
            }
        }

        return null;
    }
    /**
     * Only direct children are considered; a child whose behavior is a LeafRule is left out.
     */
    public final GenericList<LayoutNode2> getFreeChildren() {
        GenericList<LayoutNode2> result = new GenericList<LayoutNode2>();
        for (LayoutNode2 child : this.getChildren()) {
            if (!TypeHelper.isInstanceOf((child.behavior), LeafRule.class)) {
                result.addItem(child);
            }
        }

        return result;
    }

    /**
     * Children are reset and their metrics cleared before the linked marks below are set, so a
     * child's own reset cannot wipe out those marks.
     */
    public final void reset() {
        iterations = 0;
        values = new Dictionary2<Integer, Double>();
        limits = new Dictionary2<Integer, Double>();
        pending = new Dictionary2<Integer, Double>();
        caps = new Dictionary2<Integer, Double>();
        getMetrics().clear();

        for (LayoutNode2 child : getChildren()) {
            child.reset();
        }

        if (bindings != null) {
            for (RuleEntry tableNode : bindings.getMergedNodes()) {
                // Only merged entries in column 3 whose row passes Geometry.isSecondKind mark
                // their built children as linked.
                if (tableNode.getColumnIndex() == 3
                        && Geometry.isSecondKind(tableNode.getRowIndex())) {
                    for (LayoutNode2 child : tableNode.buildChildren(this)) {
                        child.getMetrics().markLinked();
                    }
                }
            }
        }
    }
    // Repeats layout passes until stable, at most 100 times
    public final void solve() {
        // The first pass runs stabilize without a propagate. The loop stops when stabilize reports
        // done or when the iteration count reaches 100.
        boolean done = this.stabilize();
        while (!done && iterations < 100) {
            this.propagate();
            done = this.stabilize();
            iterations++;
        }
    }
    /**
     * Offsets for all direct children are applied before any recursion, so every child has moved
     * before its own children are offset.
     */
    public final void restoreOffsets() {
        for (LayoutNode2 child : this.getChildren()) {
            Vector2D vector = this.behavior.computeChildOffset(child).copy();
            if (vector.getX() != 0 || vector.getY() != 0) {
                // shiftBy shrinks the offset so the child stays inside the container. The adjusted
                // offset is copied back into vector and then applied to both the position and the
                // bounds.
                child.shiftBy(vector.copy()).copyTo(vector);
                child.getMetrics().offsetPosition(vector.getX(), vector.getY());
                child.getMetrics().offsetBounds(vector.getX(), vector.getY());
            }
        }

        for (LayoutNode2 child : this.getChildren()) {
            child.restoreOffsets();
        }
    }
    public final void applyStaticRules() {
        if (this.getEffects() != null) {
            for (ConstraintRule rule : this.getEffects().getEqualizerConstraints()) {
                // For rules targeting key 7, the smallest non-NaN anchor among LeafRule peers
                // becomes a cap on every peer. For example, anchors 12, NaN and 9 cap all peers at
                // 9.
                if (rule.getForType() == 7) {
                    GenericList<LayoutNode2> peers = rule.findByKey(this);
                    double anchor = Double.NaN;
                    for (LayoutNode2 peer : peers) {
                        LeafRule anchored =
                                TypeHelper.asTypeOf((peer.getBehavior()), LeafRule.class);
                        if (anchored != null) {
                            double target = anchored.computeAnchor(peer);
                            if (!DoubleUtil.isNaN(target)
                                    && (DoubleUtil.isNaN(anchor) || anchor > target)) {
                                anchor = target;
                            }
                        }
                    }

                    if (!DoubleUtil.isNaN(anchor)) {
                        for (LayoutNode2 peer : peers) {
                            peer.setCap(7, anchor);
                        }
                    }
                }
            }
        }

        // The behavior's onChildAdded hook runs after the equalizer caps are set and before the
        // children are processed.
        behavior.onChildAdded(this);

        for (LayoutNode2 child : this.getChildren()) {
            child.applyStaticRules();
        }
    }
    /**
     * Resets layout metrics for the whole subtree, parent before children.
     */
    public final void resetMetrics() {
        getMetrics().resetLayout();
        for (LayoutNode2 child : this.getChildren()) {
            child.resetMetrics();
        }
    }
    public final void solveAll() {
        // The first propagate solves descendants before this node's own solve loop begins.
        this.propagate();
        this.solve();
    }

    private void propagate() {
        resetMetrics();
        // A local stack, separate from the pending field. Nodes pushed later, which are generally
        // deeper in the tree, are popped and solved first.
        Stack<LayoutNode2> pending = new Stack<LayoutNode2>();
        this.pushAll(pending);
        while ((pending.size() != 0)) {
            pending.pop().solve();
        }
    }
    private boolean stabilize() {
        // Order matters: relations are applied first; then, if lower bounds changed any caps,
        // parent relations are applied and the tree is propagated again before the main check.
        behavior.applyRelations(this);
        if (!this.checkLowerBounds()) {
            behavior.applyParentRelations(this);
            this.propagate();
        }
        // A failed parent-relation pass triggers another propagate, and the failure also keeps
        // done false further down.
        boolean relationsDone = behavior.applyParentRelations(this);
        if (!relationsDone) {
            this.propagate();
        }
        this.applyRules();
        // Each later check runs only if every earlier one succeeded, and resolveSiblingConstraints
        // replaces the accumulated result.
        boolean done = behavior.layoutChildren(this);
        if (done) {
            done &= this.checkConstraints(this);
        }
        if (done) {
            done &= relationsDone;
        }
        if (done) {
            done = behavior.resolveSiblingConstraints(this);
        }

        return done;
    }
    /**
     * Visits each descendant column at most once across all merged entries and tracks the smallest
     * computed value for each entry's row. If any column lacks room, all visited columns get that
     * smallest value as base font size, and false is returned.
     */
    private boolean checkConstraints(LayoutNode2 owner) {
        boolean done = true;

        if (owner.getBindings() != null) {
            double metric = Double.MAX_VALUE;
            GenericList<LayoutNode2> avoid = new GenericList<LayoutNode2>();
            for (RuleEntry rule : owner.getBindings().getMergedNodes()) {
                for (LayoutNode2 col : rule.collectDescendants(owner)) {
                    if (!avoid.containsItem(col)) {
                        avoid.addItem(col);
                        ColumnLayoutProcessor seg = TypeHelper.asTypeOf((col.getBehavior()), ColumnLayoutProcessor.class);
                        metric = MathHelper.min(metric, col.getComputed(rule.getRowIndex()));
                        done &= seg.hasRoom(col, rule.getDimension(), rule.getDimension());
                    }
                }
            }

            if (!done) {
                for (LayoutNode2 col : avoid) {
                    ColumnLayoutProcessor.setBaseFontSize(col, metric);
                }
                return false;
            }
        }

        return done;
    }
    private void applyRules() {
        if (effects != null) {
            for (ConstraintRule rule : effects.getEqualizerConstraints()) {
                if (Geometry.isFirstKind(rule.getForType())) {
                    LayoutNode2.applyAnchors(rule.findByKey(this), rule.getForType());
                }
            }
        }
    }
    /**
     * Finds the largest computed size among resizable ColumnLayoutProcessor items that are fixed
     * along the side. That size is then set on every ColumnLayoutProcessor item whose value
     * Geometry.isParallel accepts. For example, sizes 30 and 45 give 45.
     */
    private static void applyAnchors(GenericList<LayoutNode2> collection, int side) {
        double largest = Double.NaN;

        for (LayoutNode2 item : collection) {
            if (TypeHelper.isInstanceOf((item.getBehavior()), ColumnLayoutProcessor.class)
                    && item.getMetrics().isResizable()
                    && (side == 15 ? item.getMetrics().isHeightFixed() : item.getMetrics().isWidthFixed())) {
                double matched = item.getComputed(side);
                if (DoubleUtil.isNaN(largest) || largest < matched) {
                    largest = matched;
                }
            }
        }

        if (!DoubleUtil.isNaN(largest)) {
            for (LayoutNode2 item : collection) {
                if (TypeHelper.isInstanceOf((item.getBehavior()), ColumnLayoutProcessor.class)
                        && Geometry.isParallel(item.getComputed(side), largest)) {
                    // Only keys 15 and 61 change metrics; any other side is measured but left
                    // unchanged.
                    if (side == 15) {
                        item.getMetrics().setHeight(largest);
                    } else if (side == 61) {
                        item.getMetrics().setWidth(largest);
                    }
                }
            }
        }
    }
    private boolean checkLowerBounds() {
        // The result is false if any capping happened in either rule set, which tells stabilize to
        // propagate again.
        boolean done = true;

        if (effects != null) {
            for (ConstraintRule rule : effects.getEqualizerConstraints()) {
                if (Geometry.isSecondKind(rule.getForType())) {
                    done &= LayoutNode2.checkUpperBounds(rule.findByKey(this), rule.getForType());
                }
            }
        }

        if (effects != null) {
            for (ConstraintRule rule : effects.getForChildrenConstraints()) {
                // Only for-children rules with target type 22, reference type 22 and op 2 apply,
                // and only when the combined group has more than one node.
                if (rule.getForType() == 22
                        && rule.getRefType() == 22
                        && rule.getOp() == 2) {
                    GenericList<LayoutNode2> group = rule.findByKey(this);
                    group.addRange(rule.findAll(this));
                    if (group.size() > 1) {
                        done &= LayoutNode2.checkUpperBounds(group, rule.getForType());
                    }
                }
            }
        }

        return done;
    }
    /**
     * Takes the smallest computed value among eligible items and caps every larger resizable item
     * that Geometry.isParallel accepts. For example, 40 and 55 cap the 55 item at 40 and return
     * false.
     */
    private static boolean checkUpperBounds(GenericList<LayoutNode2> collection, int side) {
        boolean done = true;
        double anchor = Double.NaN;

        for (LayoutNode2 item : collection) {
            if (TypeHelper.isInstanceOf((item.getBehavior()), ColumnLayoutProcessor.class)
                    && item.getMetrics().isResizable()
                    && !item.getMetrics().isHeightFixed()) {
                double matched = item.getComputed(side);
                if (DoubleUtil.isNaN(anchor) || anchor > matched) {
                    anchor = matched;
                }
            }
        }

        if (!DoubleUtil.isNaN(anchor)) {
            for (LayoutNode2 item : collection) {
                if (TypeHelper.isInstanceOf((item.getBehavior()), ColumnLayoutProcessor.class)
                        && item.getMetrics().isResizable()) {
                    double matched = item.getComputed(side);
                    if (anchor < matched && Geometry.isParallel(matched, anchor)) {
                        item.setCap(side, anchor);
                        done = false;
                    }
                }
            }
        }

        return done;
    }

    // Classify helper
    public final int classifyKind(ContainerNode rule) {
        // Keyword positions 0, 1 and 2 map to 0, 1 and 3; "init" and any other index map to 4.
        String kind = rule.lookupString(7, this);
        switch (LayoutNode2.sideKeywords.indexOf(kind)) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 3;
            default:
                return 4;
        }
    }

    // Helpers
    private static final NameTable sideKeywords = new NameTable("l", "r", "std", "init");

    // Checks placement
    public final boolean isConstrained() {
        // True only when the metrics have a shape, a nonzero width and a nonzero height, and the
        // behavior is a ColumnLayoutProcessor or a non-collapsed ConnectorBoundsCalculator.
        return metrics.getShape() != null
                && (TypeHelper.isInstanceOf((behavior), ColumnLayoutProcessor.class)
                    || TypeHelper.isInstanceOf((behavior), ConnectorBoundsCalculator.class) && !metrics.isCollapsed())
                && metrics.getWidth() != 0
                && metrics.getHeight() != 0;
    }

    // Constructs
    public LayoutNode2(LayoutNode2 parent, ShapeWrapper shape, ContainerNode document, ModelNode owner) {
        super(parent, shape);
        this.iterations = 0;
        PresLayoutVarsElement settings = shape.getSettings();
        // Settings values are divided by 100000, and a zero padding becomes 1. For example, a
        // paddingX of 50000 gives 0.5.
        double leftOffset = (double)settings.getPaddingX();
        double rightOffset = (double)settings.getPaddingY();
        padding = new Vector2D(
                (leftOffset != 0) ? (leftOffset / 100000) : 1,
                (rightOffset != 0) ? (rightOffset / 100000) : 1
        );
        extentA = new Vector2D((double)settings.getExtentAX() / 100000, (double)settings.getExtentAY() / 100000);
        extentB = new Vector2D((double)settings.getExtentBX() / 100000, (double)settings.getExtentBY() / 100000);
        this.owner = owner;
        this.children = new GenericList<LayoutNode2>();
        this.elements = new GenericList<ModelNode>();
        this.document = document;
        this.metrics = new ConnectionSite(this);
        // The node registers itself in the document's child layouts as it is created.
        this.document.getChildLayouts().addItem(this);
    }

    // Class overrides
    @Override
    public void buildRules(RelationBuilder result) {
        // Emits blocks in pre-order: kind 2 for each attached element, then kind 3 for each child,
        // followed by that child's own blocks.
        for (ModelNode element : this.getElements()) {
            result.createBlock(2, element.getNodeInfo(), this.getNodeInfo(), document.getContext().getSource().getId());
        }
        for (LayoutNode2 child : this.getChildren()) {
            result.createBlock(3, this.getNodeInfo(), child.getNodeInfo(), document.getContext().getSource().getId());
            child.buildRules(result);
        }
    }

    /**
     * Calls getBehavior, so it needs a behavior to have been set.
     */
    @Override
    public String toString() { return this.getBehavior().toString(); }

    @Override
    protected GenericList<AxisNodeBase> getChildNodes() {
        // Builds a new list so that the base class sees the children as AxisNodeBase.
        GenericList<AxisNodeBase> items = new GenericList<AxisNodeBase>(children.size());
        for (LayoutNode2 child : children) {
            items.addItem(child);
        }
        return items;
    }

    // Support
    private void collect(LayoutNode2 parent, int filterKind, String modelId, int modeHint, GenericList<LayoutNode2> collection) {
        // Filter kind 0 adds nothing. A modelId matching the child's document type name selects
        // the child. With an empty modelId, mode hint 1 selects every child, and otherwise a child
        // is selected when any element matches its axis. Kind 3 recurses into every child, matched
        // or not.
        if (filterKind == 1) {
            collection.addItem(parent);
        } else if (filterKind != 0) {
            for (LayoutNode2 child : parent.getChildren()) {
                boolean match = false;
                if (StringUtils.equalsNullSafe(modelId, child.getDocument().getTypeName())) {
                    match = true;
                } else if (StringUtils.isNullOrEmpty(modelId)) {
                    boolean partial = modeHint == 1;
                    if (!partial) {
                        for (ModelNode element : child.getElements()) {
                            if (element.matchesAxis(element.getAxis(), modeHint)) {
                                partial = true;
                            }
                        }
                    }
                    match = partial;
                }
                if (match) {
                    collection.addItem(child);
                }
                if (filterKind == 3) {
                    this.collect(child, filterKind, modelId, modeHint, collection);
                }
            }
        }
    }
    private void pushAll(Stack<LayoutNode2> collection) {
        // All direct children are pushed before any grandchildren, so each level sits below its
        // descendants on the stack.
        for (LayoutNode2 child : this.getChildren()) {
            collection.push(child);
        }

        for (LayoutNode2 child : this.getChildren()) {
            child.pushAll(collection);
        }
    }
    /**
     * Clamps the offset so the node stays inside the container. For example, left 80, width 30,
     * offset 10 and container width 100 give a right edge of 120, so dx becomes 10-20 = -10.
     * Likewise, left 10 and offset -25 give dx = -10, which places the node at 0.
     */
    private Vector2D shiftBy(Vector2D offset) {
        double dx = offset.getX();
        double dy = offset.getY();
        SizeValue cointainerSize =
                this.getDocument().getContext().getSize().copy();

        double treshold = this.getMetrics().getLeft() + offset.getX();
        double value = treshold + this.getMetrics().getActualWidth();
        if (treshold < 0) {
            dx -= treshold;
        } else if (value > cointainerSize.getWidth()) {
            dx -= value - cointainerSize.getWidth();
        }

        treshold = this.getMetrics().getTop() + offset.getY();
        value = treshold + this.getMetrics().getActualHeight();
        if (treshold < 0) {
            dy -= treshold;
        } else if (value > cointainerSize.getHeight()) {
            dy -= value - cointainerSize.getHeight();
        }

        return new Vector2D(dx, dy);
    }
}
