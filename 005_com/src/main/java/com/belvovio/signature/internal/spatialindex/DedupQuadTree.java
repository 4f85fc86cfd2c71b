/*
 * Indexes rectangle entries in a quadtree where an entry overlapping several quadrants is stored
 * in every child it intersects, and those copies are removed again whenever the tree is read back.
 * Entries arrive through rebuild, which creates or replaces the root via computeBounds or
 * expandedBounds and hands them to distribute. distribute pushes them down depth-first, splitting
 * crowded leaves with the help of filterItems and splitBounds. query and queryNode answer region
 * reads, and collectUnique gathers all stored entries when the root must be regrown. The root is
 * the only shared state and stays null until a rebuild receives at least one entry.
 */
package com.belvovio.signature.internal.spatialindex;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.core.engine.base.impl.collections.CharCodeMap;
import com.belvovio.signature.internal.core.engine.base.impl.collections.ObjectList;
import com.belvovio.signature.internal.core.engine.base.impl.conversion.IntBits;
import com.belvovio.signature.internal.core.engine.base.impl.geometry.Point2;
import com.belvovio.signature.internal.core.engine.base.impl.geometry.Rect;

public class DedupQuadTree<T extends SpatialObject> extends PartitionIndex<T> {

    protected DedupQuadTree<T>.DedupNode root = null;

    /**
     * A leaf splits only when more than this many of its entries lie wholly inside it; with 10,
     * eleven contained entries are needed.
     */
    protected int maxItems = 10;

    protected int minArea = 32;

    /**
     * Compared with the shorter side of a leaf in the split test, and passed to splitBounds as its
     * margin argument.
     */
    protected int maxDepth = 8;

    /**
     * True places split points near the entry closest to the centroid; false always splits at the
     * centre.
     */
    protected boolean balanced = true;

    /**
     * Padding added around the entries when the root bounds are computed or grown.
     */
    protected int margin = 128;

    public DedupQuadTree(int maxItems, int minArea, int maxDepth, boolean balanced, int margin)
    {
        this.maxItems=maxItems;
        this.minArea=minArea;
        this.maxDepth=maxDepth;
        this.balanced=balanced;
        this.margin=margin;
    }

    /**
     * Fills the tree at once: build wraps each item and calls rebuild, which creates root.
     */
    public DedupQuadTree(ObjectList<T> items, int maxItems, int minArea, int maxDepth, boolean balanced, int margin)
    {
        this(maxItems, minArea, maxDepth, balanced, margin);
        build(items);
    }

    public DedupQuadTree(ObjectList<T> items)
    {
        this(items, 10, 32, 8, true, 128);
    }

    public DedupQuadTree()
    {
        this(10, 32, 8, true, 128);
    }

    // Dedup quadtree internal node
    protected class DedupNode {
        /**
         * Entries held here; distribute empties this list once the node has children, so after a
         * rebuild only leaves hold entries.
         */
        public ObjectList<SpatialEntry<T>> items = new ObjectList<SpatialEntry<T>>();

        public Rect bounds = new Rect();

        public int depth;

        /**
         * Null for a leaf, otherwise four quadrants in splitBounds order.
         */
        public DedupQuadTree<T>.DedupNode[] children = null;

        public DedupNode(Rect bounds, int depth)
        {
            bounds.copyTo(this.bounds);
            this.depth = depth;
        }
    }

    /**
     * Keeps only entries wholly inside area, in their original order, so entries that merely cross
     * the edge don't count towards a split.
     */
    protected ObjectList<SpatialEntry<T>> filterItems(Rect area, ObjectList<SpatialEntry<T>> items)
    {
        ObjectList<SpatialEntry<T>> dest = new ObjectList<SpatialEntry<T>>();
        for (int i = 0; i < items.size(); i++) {
            SpatialEntry<T> entry = items.getItem(i);
            if (area.containsRect(entry.bounds.copy())) {
                dest.addItem(entry);
            }
        }

        return dest;
    }

    protected Rect[] splitBounds(Rect bounds, int margin, boolean balanced, ObjectList<SpatialEntry<T>> items)
    {
        Rect[] quadrants = (Rect[])SystemArray.unwrap(SystemArray.newArray(IntBits.typeOf(Rect.class), 4));
        Point2 p = new Point2();
        // Build children with 2 alternative schemes: balanced split or center split
        if (balanced && 0 < items.size()) {
            nearestToCentroid(items).copyTo(p);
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

        // Quadrants are top-left, top-right, bottom-left, bottom-right and tile the bounds;
        // splitting (0,0,1000,600) at (300,300) gives (0,0,300,300), (300,0,700,300),
        // (0,300,300,300) and (300,300,700,300).
        int splitX = p.getX() - bounds.getLeft();
        int splitY = p.getY() - bounds.getTop();
        quadrants[0] = new Rect(bounds.getLeft(), bounds.getTop(), splitX, splitY);
        quadrants[1] = new Rect(p.getX(), bounds.getTop(), bounds.getWidth() - splitX, splitY);
        quadrants[2] = new Rect(bounds.getLeft(), p.getY(), splitX, bounds.getHeight() - splitY);
        quadrants[3] = new Rect(p.getX(), p.getY(), bounds.getWidth() - splitX, bounds.getHeight() - splitY);
        return quadrants;
    }

    /**
     * Walks every node with an explicit stack and keeps each entry once, though distribute may
     * have placed it in several leaves; the containsKey test skips repeats. The result is a new
     * list, so rebuild can append to it without touching the tree.
     */
    protected ObjectList<SpatialEntry<T>> collectUnique(DedupQuadTree<T>.DedupNode root)
    {
        CharCodeMap items = new CharCodeMap<>();
        ObjectList<DedupQuadTree<T>.DedupNode> stack = new ObjectList<DedupQuadTree<T>.DedupNode>();
        stack.addItem(root);
        while (0 < stack.size()) {
            DedupQuadTree<T>.DedupNode node = stack.getItem((stack.size() - 1));
            stack.removeAt((stack.size() - 1));
            if (0 < node.items.size()) {
                for (int i = 0; i < node.items.size(); i++) {
                    SpatialEntry<T> entry = node.items.getItem(i);
                    if (!items.containsKey(entry)) {
                        items.put(entry, entry);
                    }
                }
            }

            if (null != node.children) {
                stack.addRange(SystemArray.asList(node.children));
            }
        }

        ObjectList<SpatialEntry<T>> finalItems = new ObjectList<SpatialEntry<T>>();
        finalItems.addRange(items.getValues());
        return finalItems;
    }

    /**
     * Adds the entries to the node and pushes them down: a leaf is split if the test passes, and
     * any node with children passes each entry to every child it intersects, then empties itself.
     * Children go back on the stack, so one call can split several levels deep.
     */
    protected void distribute(DedupQuadTree<T>.DedupNode root, ObjectList<SpatialEntry<T>> items)
    {
        // Store items in root - distribute to leaves later
        root.items.addRange(items);
        // Empty current node and assign items to leaves
        ObjectList<DedupQuadTree<T>.DedupNode> stack = new ObjectList<DedupQuadTree<T>.DedupNode>();
        stack.addItem(root);
        while (0 < stack.size()) {
            DedupQuadTree<T>.DedupNode node = stack.getItem((stack.size() - 1));
            stack.removeAt((stack.size() - 1));
            if (null == node.children) {
                // Split node if more items than possible + possibly splittable
                ObjectList<SpatialEntry<T>> filtered = filterItems(node.bounds.copy(), node.items);
                int numItems = filtered.size();
                int area = node.bounds.getWidth() * node.bounds.getHeight();
                int length = MathHelper.minInt(node.bounds.getWidth(), node.bounds.getHeight());
                // With the defaults a 40 by 40 leaf holding 11 contained entries splits (1600 >
                // 32, 40 > 8); a leaf 8 wide never splits, because its shorter side is not above
                // 8.
                if (maxItems < numItems && minArea < area && maxDepth < length) {
                    // Construct bounds and children in balanced manner
                    Rect[] quadrants = splitBounds(node.bounds.copy(), maxDepth, balanced, filtered);
                    // Create children for node
                    node.children = new DedupQuadTree.DedupNode[4];
                    for (int i = 0; i < node.children.length; i++) {
                        node.children[i] = new DedupQuadTree.DedupNode(quadrants[i].copy(), node.depth + 1);
                    }
                }
            }

            if (null == node.children)
                continue;	// Could not split
            // Iterate items and assign to quadrant, duplicate if appropriate
            ObjectList<SpatialEntry<T>> items2 = node.items;
            // An entry crossing a split line lands in each child it touches, which is why reads
            // must remove duplicates.
            for (int i2 = 0; i2 < items2.size(); i2++) {
                SpatialEntry<T> entry = items2.getItem(i2);
                for (int k = 0; k < node.children.length; k++) {
                    if (node.children[k].bounds.intersectsWith(entry.bounds.copy())) {
                        node.children[k].items.addItem(entry);
                    }
                }
            }
            // An internal node that already has children passes newly added entries straight down
            // here, without another split test.
            if (0 < node.items.size()) {
                node.items.clear();
            }
            // Check if children should be subdivided
            stack.addRange(SystemArray.asList(node.children));
        }
    }

    /**
     * Takes the union of all entry rectangles and pads each side by margin; items must be
     * non-empty. Example: (10,20,30,40) and (100,50,10,10) with margin 128 span x 10..110 and y
     * 20..60, giving Rect(-118,-108,357,297), each size including a +1.
     */
    protected Rect computeBounds(int margin, ObjectList<SpatialEntry<T>> items)
    {
        // Compute bounds for region
        int minx = items.getItem(0).bounds.getLeft();
        int maxx = items.getItem(0).bounds.getLeft() + items.getItem(0).bounds.getWidth();
        int miny = items.getItem(0).bounds.getTop();
        int maxy = items.getItem(0).bounds.getTop() + items.getItem(0).bounds.getHeight();
        for (int i = 0; i < items.size(); i++) {
            Rect r = items.getItem(i).bounds.copy();
            int r_right = r.getLeft() + r.getWidth();
            int r_bottom = r.getTop() + r.getHeight();
            if (r.getLeft() < minx) {
                minx = r.getLeft();
            }
            if (maxx < r_right) {
                maxx = r_right;
            }
            if (r.getTop() < miny) {
                miny = r.getTop();
            }
            if (maxy < r_bottom) {
                maxy = r_bottom;
            }
        }

        minx -= margin;
        maxx += margin;
        miny -= margin;
        maxy += margin;
        return new Rect(minx, miny, (maxx - minx + 1), (maxy - miny + 1));
    }

    /**
     * Grows the existing bounds to cover every entry, padding only sides the entries pushed
     * outward. Example: bounds (0,0,100,100), an entry reaching x 150, margin 10: the right edge
     * becomes 160 and the result is Rect(0,0,161,101).
     */
    protected Rect expandedBounds(Rect bounds, int margin, ObjectList<SpatialEntry<T>> items)
    {
        // Compute bounds for region
        int minx = bounds.getLeft();
        int maxx = bounds.getLeft() + bounds.getWidth();
        int miny = bounds.getTop();
        int maxy = bounds.getTop() + bounds.getHeight();
        for (int i = 0; i < items.size(); i++) {
            Rect r = items.getItem(i).bounds.copy();
            int r_right = r.getLeft() + r.getWidth();
            int r_bottom = r.getTop() + r.getHeight();
            if (r.getLeft() < minx) {
                minx = r.getLeft();
            }
            if (maxx < r_right) {
                maxx = r_right;
            }
            if (r.getTop() < miny) {
                miny = r.getTop();
            }
            if (maxy < r_bottom) {
                maxy = r_bottom;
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

    /**
     * Visits only nodes whose bounds intersect area, and keeps each intersecting entry once even
     * when several leaves hold it.
     */
    protected ObjectList<SpatialEntry<T>> queryNode(DedupQuadTree<T>.DedupNode node, Rect area)
    {
        CharCodeMap items = new CharCodeMap<>();
        ObjectList<DedupQuadTree<T>.DedupNode> stack = new ObjectList<DedupQuadTree<T>.DedupNode>();
        stack.addItem(node);
        while (0 < stack.size()) {
            // Pop node from stack
            DedupQuadTree<T>.DedupNode currNode = stack.getItem((stack.size() - 1));
            stack.removeAt((stack.size() - 1));
            if (0 < currNode.items.size()) {
                for (int i = 0; i < currNode.items.size(); i++) {
                    SpatialEntry<T> entry = currNode.items.getItem(i);
                    if (area.intersectsWith(entry.bounds.copy()) && !items.containsKey(entry)) {
                        items.put(entry, entry);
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

        ObjectList<SpatialEntry<T>> finalItems = new ObjectList<SpatialEntry<T>>();
        finalItems.addRange(items.getValues());
        return finalItems;
    }

    @Override
    protected ObjectList<SpatialEntry<T>> query(Rect area)
    {
        if (null == root) {
            return new ObjectList<SpatialEntry<T>>();
        }
        else {
            return queryNode(root, area.copy());
        }
    }

    @Override
    protected void rebuild(ObjectList<SpatialEntry<T>> items)
    {
        // An empty batch changes nothing and leaves a null root null; it also keeps computeBounds
        // from seeing an empty list.
        if (items.size() <= 0)
            return;

        if (null != root) {
            // Check if any items outside current bounds
            boolean outside = false;
            Rect bounds = root.bounds.copy();
            for (int i = 0; i < items.size(); i++) {
                // One entry not wholly inside the root bounds is enough to force a full regrow.
                if (!bounds.containsRect(items.getItem(i).bounds.copy())) {
                    outside = true;
                    break;
                }
            }

            // The tree can't grow in place, so all stored entries plus the new ones are
            // redistributed under a larger new root; if every new entry fits, they go into the
            // existing root instead.
            if (outside) {
                // Query existing items in tree
                ObjectList<SpatialEntry<T>> treeItems = collectUnique(root);
                // Add items to items in tree
                treeItems.addRange(items);
                // Expand the original bounds to cover all items
                Rect expandedBounds = expandedBounds(bounds.copy(), margin, treeItems).copy();
                // Replace root with a node at the expanded bounds
                root = new DedupQuadTree.DedupNode(expandedBounds.copy(), 0);
                // Set items to root node and distribute to leaves
                distribute(root, treeItems);
            }
            else {
                // Distribute into existing root
                distribute(root, items);
            }
        }
        else {
            // First rebuild - build root node
            Rect bounds = computeBounds(margin, items).copy();
            // Create root node
            root = new DedupQuadTree.DedupNode(bounds.copy(), 0);
            // A first build takes its bounds from computeBounds, so every entry fits inside with
            // margin to spare.
            distribute(root, items);
        }
    }
}
