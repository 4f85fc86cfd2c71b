/*
 * Finds the palette index whose color is closest to a given RGB color. The constructor rejects a
 * null or empty palette and inserts every entry into a tree of depth eight, where each level
 * branches on one bit of red, green and blue together. A lookup descends along the query color's
 * bits as far as existing nodes allow. It then scans only the entries stored at that node,
 * measuring distance as the sum of absolute channel differences.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.core.api.imaging.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.api.imaging.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

public class PaletteLookup {

    private final ColorTree tree;

    private static class ColorTree {

        private final ColorNode root = new ColorNode();

        // Node of a tree that splits colors by one bit of each RGB channel per level.
        private static class ColorNode {

            /**
             * Level 0 tests the top bit of each channel and level 7 the lowest, which is why
             * recursion stops at level 8.
             */
            private static final int[] BIT_MASKS = {128, 64, 32, 16, 8, 4, 2, 1};

            /**
             * Maps palette index to color for every entry that passed through this node, so the
             * root holds the whole palette.
             */
            private final Dictionary2<Integer, Integer> entries;

            private final ColorNode[] children = new ColorNode[8];

            public ColorNode() {
                this.entries = new Dictionary2<>();
            }

            private static int childIndex(int color, int level) {
                // Example: color 0x80FF00 at level 0 has the red and green top bits set and blue
                // clear, giving 4|2|0 = 6.
                return (((color >> 16) & BIT_MASKS[level]) == BIT_MASKS[level] ? 4 : 0) | (((color >> 8) & BIT_MASKS[level]) == BIT_MASKS[level] ? 2 : 0) | ((color & BIT_MASKS[level]) == BIT_MASKS[level] ? 1 : 0);
            }

            /**
             * Each node records the entry before descending, so a node's entries cover every entry
             * in its subtree; duplicate colors each keep their own index.
             */
            public void insert(int color, int index, int level) {
                this.entries.addItem(Integer.valueOf(index), Integer.valueOf(color));
                if (level < 8) {
                    int child = childIndex(color, level);
                    if (this.children[child] == null) {
                        this.children[child] = new ColorNode();
                    }
                    this.children[child].insert(color, index, level + 1);
                }
            }

            /**
             * Stops at the deepest existing node on the query's path, so the candidates are the
             * entries sharing the longest bit prefix with the query. The set is never empty,
             * because every node that exists received at least one entry.
             */
            public Dictionary2<Integer, Integer> getCandidates(int color, int level) {
                Dictionary2<Integer, Integer> candidates = this.entries;
                if (level < 8) {
                    int child = childIndex(color, level);
                    if (this.children[child] != null) {
                        candidates = this.children[child].getCandidates(color, level + 1);
                    }
                }
                return candidates;
            }
        }

        public ColorTree() {
        }

        public void addEntries(int[] palette) {
            for (int i = 0; i < palette.length; i++) {
                this.root.insert(palette[i], i, 0);
            }
        }

        public int findNearest(int color) {
            int red = (color >> 16) & 255;
            int green = (color >> 8) & 255;
            int blue = color & 255;
            int bestIndex = -1;
            Iterator it = this.root.getCandidates(color, 0).iterator();
            // The largest possible sum is 3 * 255 = 765, so 1024 exceeds any real distance and the
            // first candidate always becomes the best, leaving -1 unreturned.
            int bestDistance = 1024;
            while (it.hasNext()) {
                KeyValuePair keyValuePair = (KeyValuePair) it.next();
                int intValue = ((Integer) keyValuePair.getValue()).intValue();
                int distance = MathUtils.abs(red - ((intValue >> 16) & 255)) + MathUtils.abs(green - ((intValue >> 8) & 255)) + MathUtils.abs(blue - (intValue & 255));
                // The strict comparison keeps the first of equally near candidates in iteration
                // order.
                if (distance < bestDistance) {
                    bestIndex = ((Integer) keyValuePair.getKey()).intValue();
                    bestDistance = distance;
                }
            }
            return bestIndex;
        }
    }

    public PaletteLookup(int[] palette) {
        if (palette == null) {
            throw new ArgumentNullException2("entries");
        } else if (palette.length == 0) {
            throw new ArgumentException2("entries", "At least one palette entry should be specified.");
        } else {
            this.tree = new ColorTree();
            this.tree.addEntries(palette);
        }
    }

    /**
     * Only the low 24 bits of color are compared; the top byte is ignored both in the tree descent
     * and in the distance.
     */
    public int findNearestIndex(int color) {
        return this.tree.findNearest(color);
    }
}
