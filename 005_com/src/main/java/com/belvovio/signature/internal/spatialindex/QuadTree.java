/*
 * Indexes items by a single position each in a quadtree, so every item sits in exactly one leaf.
 * rebuild creates the root from computeBounds, or regrows it with expandedBounds when new
 * positions fall outside, then distribute splits crowded leaves with splitBounds and routes each
 * item down with chooseQuadrant. queryNode returns the items whose positions lie inside an area,
 * pruning children that miss it. The root is the only shared state and stays null until a rebuild
 * receives at least one item.
 */
package com.belvovio.signature.internal.spatialindex;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.core.engine.base.impl.collections.ObjectList;
import com.belvovio.signature.internal.core.engine.base.impl.geometry.Point2;
import com.belvovio.signature.internal.core.engine.base.impl.geometry.Rect;

/**
 * Quadtree over item positions for fast region queries.
 */

public class QuadTree<T extends Boundable> extends SpatialIndex<T> {

    protected QuadTree<T>.Node2 root = null;

    /**
     * A leaf splits only when it holds more than this many items.
     */
    protected int maxItems = 10;

    protected int minArea = 32;

    /**
     * Compared with the shorter side of a leaf in the split test, and passed to splitBounds as its
     * margin argument.
     */
    protected int maxDepth = 8;

    protected boolean balanced = true;

    /**
     * Padding added around the positions when the root bounds are computed or grown.
     */
    protected int margin = 128;

    public QuadTree(int maxItems, int minArea, int maxDepth, boolean balanced, int margin)
    {
        this.maxItems=maxItems;
        this.minArea=minArea;
        this.maxDepth=maxDepth;
        this.balanced=balanced;
        this.margin=margin;
    }

    public QuadTree(ObjectList<T> items, int maxItems, int minArea, int maxDepth, boolean balanced, int margin)
    {
        this(maxItems, minArea, maxDepth, balanced, margin);
        build(items);
    }

    public QuadTree(ObjectList<T> items)
    {
        this(items, 10, 32, 8, true, 128);
    }

    public QuadTree()
    {
        this(10, 32, 8, true, 128);
    }

    // Quadtree internal node
    public class Node2 {
        /**
         * Items at this node; only leaves keep items once distribute has run.
         */
        public ObjectList<QuadItem<T>> items = new ObjectList<QuadItem<T>>();

        public Rect bounds = new Rect();

        public int depth;

        public QuadTree<T>.Node2[] children = null;

        public Node2(Rect bounds, int depth)
        {
            bounds.copyTo(this.bounds);
            this.depth = depth;
        }
    }

    /**
     * Gathers every stored item with an explicit stack; no deduplication is needed because each
     * item lives in exactly one node.
     */
    protected ObjectList<QuadItem<T>> collectItems(QuadTree<T>.Node2 root)
    {
        ObjectList<QuadItem<T>> items = new ObjectList<QuadItem<T>>();
        ObjectList<QuadTree<T>.Node2> stack = new ObjectList<QuadTree<T>.Node2>();
        stack.addItem(root);
        while (0 < stack.size()) {
            QuadTree<T>.Node2 node = stack.getItem((stack.size() - 1));
            stack.removeAt((stack.size() - 1));
            if (0 < node.items.size()) {
                items.addRange(node.items);
            }
            if (null != node.children) {
                stack.addRange(SystemArray.asList(node.children));
            }
        }

        return items;
    }

    /**
     * Reads the split lines from the left edge of child 1 and the top edge of child 2, which
     * relies on splitBounds' quadrant order. Points on a line go right or down: with a split at
     * (300,300), position (300,120) gives index 1 and (120,300) gives 2.
     */
    protected int chooseQuadrant(Point2 pos, QuadTree<T>.Node2[] children)
    {
        int index = 0;
        int posX = children[1].bounds.getLeft();
        int posY = children[2].bounds.getTop();
        if (posX <= pos.getX()) {
            index++;
        }
        if (posY <= pos.getY()) {
            index += 2;
        }
        return index;
    }

    /**
     * Balanced mode starts from the items' centroid and snaps each coordinate to the centre when
     * it lies within margin of an edge, so no quadrant becomes a thin sliver; otherwise the
     * integer centre is used. Quadrants come out top-left, top-right, bottom-left, bottom-right.
     */
    protected Rect[] splitBounds(Rect bounds, int margin, boolean balanced, ObjectList<QuadItem<T>> items)
    {
        Rect[] quadrants = new Rect[4];
        Point2 p = new Point2();
        // Build children with 2 alternative schemes: balanced split or center split
        if (balanced && 0 < items.size()) {
            centroid(items).copyTo(p);
            int dx = p.getX() - bounds.getLeft();
            if (MathHelper.minInt(dx, bounds.getWidth() - dx) <= margin) {
                p.setX((bounds.getLeft() + bounds.getWidth() / 2));
            }
            int dy = p.getY() - bounds.getTop();
            if (MathHelper.minInt(dy, bounds.getHeight() - dy) <= margin) {
                p.setY((bounds.getTop() + bounds.getHeight() / 2));
            }
        }
        else {
            p = new Point2((bounds.getLeft() + bounds.getWidth() / 2), (bounds.getTop() + bounds.getHeight() / 2));
        }
        int splitX = p.getX() - bounds.getLeft();
        int splitY = p.getY() - bounds.getTop();
        quadrants[0] = new Rect(bounds.getLeft(), bounds.getTop(), splitX, splitY);
        quadrants[1] = new Rect(p.getX(), bounds.getTop(), bounds.getWidth() - splitX, splitY);
        quadrants[2] = new Rect(bounds.getLeft(), p.getY(), splitX, bounds.getHeight() - splitY);
        quadrants[3] = new Rect(p.getX(), p.getY(), bounds.getWidth() - splitX, bounds.getHeight() - splitY);
        return quadrants;
    }

    /**
     * Adds the items to the node, then works depth-first: a leaf that passes the split test gets
     * four children, and any node with children moves each item into the one quadrant chosen by
     * position and empties itself. Children are pushed so they are tested in turn.
     */
    protected void distribute(QuadTree<T>.Node2 root, ObjectList<QuadItem<T>> items)
    {
        // Store items in root - distribute to leaves later
        root.items.addRange(items);
        ObjectList<QuadTree<T>.Node2> stack = new ObjectList<QuadTree<T>.Node2>();
        stack.addItem(root);
        while (0 < stack.size()) {
            // Pop node from stack
            QuadTree<T>.Node2 node = stack.getItem((stack.size() - 1));
            stack.removeAt((stack.size() - 1));
            if (null == node.children) {
                // Split node if more items than possible + possibly splittable
                int numItems = node.items.size();
                int area = node.bounds.getWidth() * node.bounds.getHeight();
                int length = MathHelper.minInt(node.bounds.getWidth(), node.bounds.getHeight());
                // The count here covers all of the leaf's items; e.g. with defaults a 40 by 40
                // leaf holding 11 items splits, while a leaf 8 wide never does.
                if (maxItems < numItems && minArea < area && maxDepth < length) {
                    // Construct bounds and children in balanced manner
                    Rect[] quadrants = splitBounds(node.bounds.copy(), maxDepth, balanced, node.items);
                    // Create children for node
                    node.children = (QuadTree<T>.Node2[])new QuadTree.Node2[4];
                    for (int i = 0; i < node.children.length; i++) {
                        node.children[i] = new QuadTree.Node2(quadrants[i], node.depth + 1);
                    }
                }
            }

            if (null == node.children) {
                continue;	// Could not split
            }
            // Copy items to child and empty current node
            ObjectList<QuadItem<T>> items2 = node.items;
            for (int i2 = 0; i2 < items2.size(); i2++) {
                QuadItem<T> item = items2.getItem(i2);
                // Distribute item to appropriate child quadrant
                int q = chooseQuadrant(item.position.copy(), node.children);
                node.children[q].items.addItem(item);
            }
            if (0 < node.items.size()) {
                node.items.clear();
            }
            // Check if children should be subdivided
            stack.addRange(SystemArray.asList(node.children));
        }
    }

    /**
     * Spans the positions and pads each side by margin; items must be non-empty. Example:
     * positions (10,20) and (110,60) with margin 128 give Rect(-118,-108,357,297), each size
     * including a +1.
     */
    protected Rect computeBounds(int margin, ObjectList<QuadItem<T>> items)
    {
        // Compute bounds for region
        int minx = items.getItem(0).position.getX();
        int maxx = minx;
        int miny = items.getItem(0).position.getY();
        int maxy = miny;
        for (int i = 0; i < items.size(); i++) {
            Point2 pos = items.getItem(i).position.copy();
            if (pos.getX() < minx) {
                minx = pos.getX();
            }
            if (maxx < pos.getX()) {
                maxx = pos.getX();
            }
            if (pos.getY() < miny) {
                miny = pos.getY();
            }
            if (maxy < pos.getY()) {
                maxy = pos.getY();
            }
        }
        minx -= margin;
        maxx += margin;
        miny -= margin;
        maxy += margin;
        return new Rect(minx, miny, (maxx - minx + 1), (maxy - miny + 1));
    }

    /**
     * Grows the existing bounds to cover all positions, padding only sides that moved. Example:
     * bounds (0,0,100,100), a point at x 150, margin 10: the right edge becomes 160, giving
     * Rect(0,0,161,101).
     */
    protected Rect expandedBounds(Rect bounds, int margin, ObjectList<QuadItem<T>> items)
    {
        // Compute bounds for region
        int minx = bounds.getLeft();
        int maxx = bounds.getLeft() + bounds.getWidth();
        int miny = bounds.getTop();
        int maxy = bounds.getTop() + bounds.getHeight();
        for (int i = 0; i < items.size(); i++) {
            Point2 pos = items.getItem(i).position.copy();
            if (pos.getX() < minx) {
                minx = pos.getX();
            }
            if (maxx < pos.getX()) {
                maxx = pos.getX();
            }
            if (pos.getY() < miny) {
                miny = pos.getY();
            }
            if (maxy < pos.getY()) {
                maxy = pos.getY();
            }
        }

        if (bounds.getLeft() != minx) {
            minx -= margin;
        }
        if ((bounds.getLeft() + bounds.getWidth()) != maxx) {
            maxx += margin;
        }
        if (bounds.getTop() != miny) {
            miny -= margin;
        }
        if ((bounds.getTop() + bounds.getHeight()) != maxy) {
            maxy += margin;
        }
        return new Rect(minx, miny, (maxx - minx + 1), (maxy - miny + 1));
    }

    @Override
    protected void rebuild(ObjectList<QuadItem<T>> items)
    {
        // An empty batch changes nothing, and computeBounds never sees an empty list.
        if (items.size() <= 0)
            return;

        if (null != root) {
            // Check if any items outside current bounds
            boolean outside = false;
            Rect rootBounds = root.bounds.copy();
            for (int i = 0; i < items.size(); i++) {
                if (!(rootBounds.containsPoint(items.getItem(i).position.copy()))) {
                    outside = true;
                    break;
                }
            }
            // Any position outside the root forces every stored item plus the new ones under a
            // larger new root; otherwise the new items go into the existing root.
            if (outside) {
                // Collect items already in tree
                ObjectList<QuadItem<T>> treeItems = collectItems(root);
                treeItems.addRange(items);
                // Expand bounds to cover all items
                Rect expandedBounds = expandedBounds(rootBounds.copy(), margin, treeItems).copy();
                // Create new node at specified bounds
                root = new QuadTree.Node2(expandedBounds.copy(), 0);
                // Set items to root node and distribute to leaves
                distribute(root, treeItems);
            }
            else {
                distribute(root, items);
            }
        }
        else {
            // First rebuild - compute bounds
            Rect rootBounds = computeBounds(margin, items).copy();
            // Create root node
            root = new QuadTree.Node2(rootBounds.copy(), 0);
            // Set items to root node and distribute to leaves
            distribute(root, items);
        }
    }

    /**
     * Returns nothing at once when the area misses this node; otherwise it keeps items whose
     * positions the area contains and descends only into intersecting children.
     */
    protected ObjectList<QuadItem<T>> queryNode(QuadTree<T>.Node2 node, Rect area)
    {
        ObjectList<QuadItem<T>> items = new ObjectList<QuadItem<T>>();
        if (!(area.intersectsWith(node.bounds.copy()))) {
            return items;
        }
        ObjectList<QuadTree<T>.Node2> stack = new ObjectList<QuadTree<T>.Node2>();
        stack.addItem(node);
        while (0 < stack.size()) {
            // Pop node from stack
            QuadTree<T>.Node2 currNode = stack.getItem((stack.size() - 1));
            stack.removeAt((stack.size() - 1));
            if (0 < currNode.items.size()) {
                for (int i = 0; i < currNode.items.size(); i++) {
                    QuadItem<T> item = currNode.items.getItem(i);
                    if (area.containsPoint(item.position.copy())) {
                        items.addItem(item);
                    }
                }
            }
            if (null != currNode.children) {
                for (int i = 0; i < currNode.children.length; i++) {
                    if (area.intersectsWith(currNode.children[i].bounds.copy())) {
                        stack.addItem(currNode.children[i]);
                    }
                }
            }
        }

        return items;
    }

    @Override
    protected ObjectList<QuadItem<T>> query(Rect area)
    {
        // Before any non-empty rebuild there is no root, so the result is empty.
        if (null == root) {
            return new ObjectList<QuadItem<T>>();
        }
        else {
            return queryNode(root, area.copy());
        }
    }
}
