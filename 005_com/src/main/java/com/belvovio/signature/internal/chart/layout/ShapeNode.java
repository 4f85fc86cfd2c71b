package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.drawing.PointF;
import com.belvovio.signature.internal.c.a.s.i.lang.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

/**
 * Base class for all nodes in the drawing hierarchy.
 */
abstract class ShapeNode implements Comparable {
    // -----------------------------
    // Fields
    // -----------------------------
    /** Children nodes */
    private final GenericList<ShapeNode> children;
    /** Parent node */
    private ShapeNode parent;
    /** Whether node is visible */
    private boolean visible = true;
    /** Whether node was measured during last layout */
    private boolean measured;
    /** Whether node was marked dirty */
    private boolean dirty;
    /** X offset from parent */
    private float offsetX;
    /** Y offset from parent */
    private float offsetY;
    /** Width of node */
    private float width;
    /** Height of node */
    private float height;
    /** Position in the collected node list, used to break ties when sorting */
    private int index;

    /**
     * Finds the nearest ancestor that is a chart page.
     *
     * @return The nearest chart page ancestor, or null
     */
    public final ChartPageBase findParentChartPage() {
        return findAncestor(ChartPageBase.class);
    }

    /**
     * Gets the parent.
     *
     * @return The parent
     */
    public final ShapeNode getParent() {
        return parent;
    }

    /**
     * Gets the children.
     *
     * @return The children
     */
    public final ShapeNode[] getChildren() {
        // Returns a new array, so changing it does not alter this node's children.
        return children.toArray(new ShapeNode[0]);
    }

    /**
     * Gets the width of the drawing node.
     *
     * @return The width of the drawing node
     */
    public final float getWidth() {
        return width;
    }

    /**
     * @param width
     *            Sets the width value
     */
    public final void setWidth(float width) {
        this.width = width;
    }

    /**
     * Gets the height of the drawing node.
     *
     * @return The height of the drawing node
     */
    public final float getHeight() {
        return height;
    }

    /**
     * @param height
     *            Sets the height value
     */
    public final void setHeight(float height) {
        this.height = height;
    }

    /**
     * Gets the absolute X position.
     *
     * @return The absolute X position
     */
    public final float absoluteX() {
        // Offsets accumulate up the chain. For example, a parent at 10 and a child offset of 5
        // give 15.
        return parent != null ? parent.absoluteX() + offsetX : offsetX;
    }

    /**
     * Gets the absolute Y position.
     *
     * @return The absolute Y position
     */
    public final float absoluteY() {
        return parent != null ? parent.absoluteY() + offsetY : offsetY;
    }

    /**
     * Gets the center point of this node's bounds.
     *
     * @return The center point of this node's bounds
     */
    public final PointF getCenter() {
        // For example, absoluteX 15 with width 20 gives a center x of 25.
        return new PointF(absoluteX() + (getWidth() / 2), absoluteY() + (getHeight() / 2));
    }

    /**
     * Gets the bounding rectangle of this node.
     *
     * @return The bounding rectangle of this node
     */
    public final FloatRectangle getBounds() {
        return new FloatRectangle(absoluteX(), absoluteY(), getWidth(), getHeight());
    }

    /**
     * Gets the offset from the parent.
     *
     * @return The offset from the parent
     */
    public final float getOffsetX() {
        return offsetX;
    }

    /**
     * @param offsetX
     *            Sets the x offset
     */
    public final void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    /**
     * Gets the offset from the parent.
     *
     * @return The offset from the parent
     */
    public final float getOffsetY() {
        return offsetY;
    }

    /**
     * @param offsetY
     *            Sets the y offset
     */
    public final void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * Gets the layer.
     *
     * @return The layer
     */
    public int layer() {
        return 0;
    }

    /**
     * Gets a value indicating whether the element is visible.
     *
     * @return Value indicating whether the element is visible
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * @param visible
     *            Sets the visible value
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    // -----------------------------
    // Constructor
    // -----------------------------
    /**
     * Initializes a new instance of the {@link ShapeNode} class.
     */
    protected ShapeNode() {
        children = new GenericList<ShapeNode>();
    }

    // -----------------------------
    // Methods
    // -----------------------------
    /**
     * Invoked by {@link #notifyPending()} for each effectively visible node.
     */
    protected void onPending() {
        // Override this method to handle pending state
    }

    /**
     * Calls onPending() on this element and all its descendants that are effectively visible, in layer order.
     */
    public final void notifyPending() {
        Iterator<ShapeNode> iterator = collectAll().getEnumerator();
        try {
            while (iterator.hasNext()) {
                ShapeNode descendant = iterator.next();
                // Visibility is rechecked up the whole parent chain for each node. Nodes are
                // visited in layer order.
                if (descendant.isEffectivelyVisible()) {
                    descendant.onPending();
                }
            }
        } finally {
            // Runs even if a callback throws, so the enumerator is always disposed.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Updates this element and its descendants, in layer order.
     */
    public final void updateAll() {
        Iterator<ShapeNode> iterator = collectAll().getEnumerator();
        try {
            while (iterator.hasNext()) {
                // Every node is updated, including hidden ones.
                iterator.next().update();
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Updates this element.
     */
    protected void update() {
        // Override this method in derived classes
    }

    /**
     * Marks the element as dirty.
     */
    public final void markDirty() {
        dirty = true;
    }

    /**
     * Marks the element as measured.
     */
    private void markMeasured() {
        measured = true;
        dirty = false;
    }

    /**
     * Adds the specified child.
     *
     * @param child
     *            The child to add
     */
    public final void addChild(ShapeNode child) {
        // The parent is set before the child is added, so findAncestor and the absolute positions
        // see this node.
        child.parent = this;
        children.addItem(child);
    }

    /**
     * Removes the specified child.
     *
     * @param child
     *            The child to remove
     */
    public final void removeChild(ShapeNode child) {
        child.parent = null;
        children.removeItem(child);
    }

    /**
     * Removes all children of this node.
     */
    public final void clearChildren() {
        children.clear();
    }

    /**
     * Lays out this node: begins layout, runs layout, applies bounds, then marks it measured.
     *
     * @param size
     *            The target size
     */
    public final void layout(LayoutSize size) {
        // The order is fixed: the flags are reset and onBeginLayout runs, then onLayout, then
        // applyBounds, then the node is marked measured.
        resetLayout(size);
        invokeLayout(size);
        measure(size);
        // This also clears dirty, so any markDirty call made inside the layout hooks is discarded.
        markMeasured();
    }

    /**
     * Called when beginning layout of this element.
     *
     * @param size
     *            The target size
     */
    protected void onBeginLayout(LayoutSize size) {
    }

    /**
     * Called during layout of this element.
     *
     * @param size
     *            The target size
     */
    protected void onLayout(LayoutSize size) {
    }

    /**
     * Called to apply bounds to this element.
     *
     * @param size
     *            The target size
     */
    protected void applyBounds(LayoutSize size) {
        // By default the bounds take the target size exactly. Overrides may size the node
        // differently.
        setWidth(size.getX());
        setHeight(size.getY());
    }

    /**
     * Finds the nearest ancestor of the specified type.
     *
     * @param type
     *            The type
     * @return The nearest ancestor
     */
    protected final <T extends ShapeNode> T findAncestor(Class<T> type) {
        ShapeNode parent = null;
        ShapeNode domNode = this.parent;
        // The search starts at the parent, never at this node. It returns null when no ancestor
        // matches.
        while (domNode != null && parent == null) {
            parent = TypeHelper.tryCast(domNode, type);
            domNode = domNode.parent;
        }
        @SuppressWarnings("unchecked")
        final T typedAncestor = (T) parent;
        return typedAncestor;
    }

    /**
     * Clears the layout state and begins layout.
     *
     * @param size
     *            The target size
     */
    private void resetLayout(LayoutSize size) {
        dirty = false;
        measured = false;
        onBeginLayout(size);
    }

    private void invokeLayout(LayoutSize size) {
        onLayout(size);
    }

    private void measure(LayoutSize size) {
        applyBounds(size);
    }

    /**
     * Collects all nodes in this hierarchy and sorts by layer order.
     *
     * @return All nodes in this hierarchy sorted by layer order
     */
    private GenericList<ShapeNode> collectAll() {
        final GenericList<ShapeNode> nodes = new GenericList<ShapeNode>();
        // The root comes first, followed by its descendants depth-first, each before its own
        // children.
        nodes.addItem(this);
        collectDescendants(nodes);
        final int count = nodes.size();
        for (int i = 0; i < count; i++) {
            // Indices record pre-order collection order, so equal-layer nodes keep tree order
            // after sorting. They are rewritten on every collection and are only meaningful for
            // the latest list.
            nodes.get_Item(i).index = i;
        }
        nodes.sort();
        return nodes;
    }

    /**
     * Collects descendants into list.
     *
     * @param nodes
     *            The list
     */
    private void collectDescendants(GenericList<ShapeNode> nodes) {
        Iterator<ShapeNode> iterator = children.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ShapeNode node = iterator.next();
                nodes.addItem(node);
                node.collectDescendants(nodes);
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Compares the layer order of this node with another. Lower layer order value is earlier in the list.
     *
     * @param other
     *            The instance to compare with this instance
     * @return A signed number indicating the relative values of this instance and the value parameter
     */
    public final int compareOrder(ShapeNode other) {
        // Nodes are ordered by effective layer, then by collection index. Layers 2 and 1 put the
        // layer-1 node first. With equal layers, index 4 sorts before index 7.
        final int layer = maxLayer();
        final int otherLayer = other.maxLayer();
        if (layer == otherLayer) {
            if (index == other.index) {
                return 0;
            }
            return index > other.index ? 1 : -1;
        }
        return layer > otherLayer ? 1 : -1;
    }

    /**
     * Gets a value indicating whether the element is visible. Considers the visibility of parent elements.
     *
     * @return Value indicating whether the element is visible
     */
    private boolean isEffectivelyVisible() {
        boolean result = isVisible();
        ShapeNode domNode = getParent();
        // Stops at the first hidden node, so a hidden ancestor hides every descendant even if they
        // are visible themselves.
        while (result && domNode != null) {
            result = domNode.isVisible();
            domNode = domNode.getParent();
        }
        return result;
    }

    /**
     * Gets the layer of this node, or the first greater ancestor layer if this node's own layer is 0.
     *
     * @return The effective layer of this node
     */
    private int maxLayer() {
        int layer = layer();
        ShapeNode domNode = getParent();
        while (domNode != null) {
            // The layer only changes while it is still 0, so the nearest ancestor with a positive
            // layer wins. For example, node 0, parent 0 and grandparent 3 give 3. A nonzero own
            // layer, even a negative one, is kept.
            if (domNode.layer() > layer && layer == 0) {
                layer = domNode.layer();
            }
            domNode = domNode.getParent();
        }
        return layer;
    }

    @Override
    public int compareTo(Object obj) {
        // A non-ShapeNode argument throws ClassCastException.
        return this.compareOrder((ShapeNode) obj);
    }
}
