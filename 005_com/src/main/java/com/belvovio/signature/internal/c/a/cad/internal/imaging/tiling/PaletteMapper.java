package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.framework.collections.generic.Dictionary;
import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.framework.collections.generic.KeyValuePair;
import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.system.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.system.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;

/**
 * Maps colours to the index of the nearest palette entry using an octree of the palette.
 */
public class PaletteMapper {
    private final ColorTree tree;

    /**
     * Rejects null and empty palettes, so every lookup has at least one candidate.
     */
    public PaletteMapper(final int[] entries) {
        if (entries == null) {
            throw new ArgumentNullException("entries");
        }
        if (entries.length == 0) {
            throw new ArgumentOutOfRangeException("entries", "At least one palette entry should be specified.");
        }
        this.tree = new ColorTree();
        this.tree.build(entries);
    }

    /**
     * Returns the palette index, not the colour. The alpha byte is ignored.
     */
    public int mapColor(final int color) {
        return this.tree.nearestIndex(color);
    }

    private static class ColorTree {
        private final ColorTreeNode root;

        public ColorTree() {
            this.root = new ColorTreeNode();
        }

        public void build(int[] colors) {
            for (int k = 0; k < colors.length; k++) {
                // Each entry is stored by its palette index, so duplicate colours keep separate
                // indices.
                this.root.insert(colors[k], k, 0);
            }
        }

        /**
         * Searches only the deepest node matching the colour's bits, so the result is the closest
         * entry in that node, not always the closest in the whole palette.
         */
        public int nearestIndex(int color) {
            int nearestIndex = -1;
            // The largest possible RGB distance is 765, so the first candidate always sets the
            // result.
            int minDistance = 1024;
            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = color & 0xFF;
            Dictionary<Integer, Integer> bucket = this.root.getBucket(color, 0);
            for (KeyValuePair item : bucket) {
                int itemColor = ((Integer) item.getValue());
                int itemR = (itemColor >> 16) & 0xFF;
                int itemG = (itemColor >> 8) & 0xFF;
                int itemB = itemColor & 0xFF;
                // Manhattan distance in RGB.
                int distance = MathUtils.abs(r - itemR) + MathUtils.abs(g - itemG) + MathUtils.abs(b - itemB);
                // The strict comparison keeps the first entry found when distances tie.
                if (distance < minDistance) {
                    minDistance = distance;
                    nearestIndex = ((Integer) item.getKey());
                }
            }
            return nearestIndex;
        }

        private static class ColorTreeNode {
            private static final int[] bitMasks = new int[]{128, 64, 32, 16, 8, 4, 2, 1};
            private final Dictionary<Integer, Integer> colorIndex;
            private final ColorTreeNode[] children;

            public ColorTreeNode() {
                this.children = new ColorTreeNode[8];
                this.colorIndex = new Dictionary();
            }

            public void insert(int color, int index, int level) {
                // Every node on the path records the colour, so the root holds the whole palette
                // and no visited node is empty.
                this.colorIndex.addItem(index, color);
                // Eight levels use up all eight bits of each channel, so level-8 nodes have no
                // children.
                if (level < 8) {
                    int childNum = ColorTreeNode.calcChild(color, level);
                    if (this.children[childNum] == null) {
                        this.children[childNum] = new ColorTreeNode();
                    }
                    this.children[childNum].insert(color, index, level + 1);
                }
            }

            public Dictionary<Integer, Integer> getBucket(int color, int level) {
                Dictionary<Integer, Integer> bucket = this.colorIndex;
                // Descends while a child exists for the colour's bits and returns the deepest node
                // reached.
                if (level < 8) {
                    int childNum = ColorTreeNode.calcChild(color, level);
                    if (this.children[childNum] != null) {
                        bucket = this.children[childNum].getBucket(color, level + 1);
                    }
                }
                return bucket;
            }

            /**
             * Takes one bit per channel at this level: red gives 4, green 2 and blue 1. For
             * 0xFF8000 at level 0 the child is 6.
             */
            private static int calcChild(int color, int level) {
                int child = 0;
                if ((color >> 16 & bitMasks[level]) == bitMasks[level]) {
                    child |= 4;
                }
                if ((color >> 8 & bitMasks[level]) == bitMasks[level]) {
                    child |= 2;
                }
                if ((color & bitMasks[level]) == bitMasks[level]) {
                    child |= 1;
                }
                return child;
            }
        }
    }
}
