/*
 * Maps an ARGB color to the index of a close palette entry, using an eight-level tree over the
 * bits of the red, green and blue channels; alpha is never read. The constructor inserts every
 * entry, and each node on an entry's path records it in a bucket keyed by palette index. A lookup
 * walks the same bit path as far as nodes exist. It then compares the query only with the deepest
 * bucket reached and returns the entry with the smallest sum of absolute channel differences.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

import java.util.Iterator;

public class PaletteLookup {
    private final Tree tree;

    /**
     * Rejecting null or empty input guarantees that every bucket a lookup can reach holds at least
     * one entry.
     */
    public PaletteLookup(int[] entries) {
        if (entries == null) {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("entries");
        }
        if (entries.length == 0) {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2("entries", "At least one palette entry should be specified.");
        }
        this.tree = new Tree();
        this.tree.addEntries(entries);
    }

    public int indexOf(int argb) {
        return this.tree.findNearestIndex(argb);
    }

    private static class Tree {
        private final Node2 root;

        public Tree() {
            this.root = new Node2();
        }

        public void addEntries(int[] entries) {
            for (int index = 0; index < entries.length; ++index) {
                this.root.insert(entries[index], index, 0);
            }
        }

        public int findNearestIndex(int argb) {
            int r = argb >> 16 & 255;
            int g = argb >> 8 & 255;
            int b = argb & 255;
            com.belvovio.signature.internal.port.common.runtime.collections.Generic.Dictionary2<Integer, Integer> bucket = this.root.getBucket(argb, 0);
            // The largest possible distance is 3 * 255 = 765, so starting at 768 lets the first
            // compared entry always win, and resultIndex is set whenever the bucket has entries.
            int minDifference = 768;
            int resultIndex = -1;
            Iterator iterator = bucket.getEnumerator();
            try {
                while (iterator.hasNext()) {
                    com.belvovio.signature.internal.port.common.runtime.collections.Generic.DictionaryEntry entry = (com.belvovio.signature.internal.port.common.runtime.collections.Generic.DictionaryEntry) iterator.next();
                    int difference = com.belvovio.signature.internal.port.common.runtime.ms.System.MathHelper.abs(r - (((Integer) entry.getValue()).intValue() >> 16 & 255)) + com.belvovio.signature.internal.port.common.runtime.ms.System.MathHelper.abs(g - (((Integer) entry.getValue()).intValue() >> 8 & 255)) + com.belvovio.signature.internal.port.common.runtime.ms.System.MathHelper.abs(b - (((Integer) entry.getValue()).intValue() & 255));
                    // Strict less-than keeps the earlier enumerated entry when two entries are
                    // equally close.
                    if (difference < minDifference) {
                        minDifference = difference;
                        resultIndex = (Integer) entry.getKey();
                    }
                }
            } finally {
                if (com.belvovio.signature.internal.port.common.runtime.core.lang.TypeHelper.isInstance(iterator, com.belvovio.signature.internal.port.common.runtime.ms.System.Disposable.class)) {
                    ((com.belvovio.signature.internal.port.common.runtime.ms.System.Disposable) iterator).dispose();
                }
            }
            return resultIndex;
        }

        private static class Node2 {
            private final com.belvovio.signature.internal.port.common.runtime.collections.Generic.Dictionary2<Integer, Integer> bucket;
            private static final byte[] masks = new byte[]{-128, 64, 32, 16, 8, 4, 2, 1};
            private final Node2[] children = new Node2[8];

            public Node2() {
                this.bucket = new com.belvovio.signature.internal.port.common.runtime.collections.Generic.Dictionary2<Integer, Integer>();
            }

            public void insert(int argb, int index, int layer) {
                // Every node on the path, the root included, stores the entry, so the root bucket
                // holds the whole palette.
                this.bucket.addItem(index, argb);
                // Layers 0 to 7 each consume one bit per channel, so nodes created at layer 8
                // store entries but never get children.
                if (layer < 8) {
                    int octet = childIndex(argb, layer);
                    if (this.children[octet] == null) {
                        this.children[octet] = new Node2();
                    }
                    this.children[octet].insert(argb, index, layer + 1);
                }
            }

            public com.belvovio.signature.internal.port.common.runtime.collections.Generic.Dictionary2<Integer, Integer> getBucket(int argb, int layer) {
                com.belvovio.signature.internal.port.common.runtime.collections.Generic.Dictionary2<Integer, Integer> result = this.bucket;
                if (layer < 8) {
                    int octet = childIndex(argb, layer);
                    // If no stored entry shares the next bit pattern, the search stops and this
                    // node's bucket is used.
                    if (this.children[octet] != null) {
                        result = this.children[octet].getBucket(argb, layer + 1);
                    }
                }
                return result;
            }

            private static int childIndex(int argb, int layer) {
                // Tests bit 7 - layer of red, green and blue and packs the results as 4, 2 and 1;
                // masks are signed bytes, so & 255 turns -128 into 128. For example, 0x00800000 at
                // layer 0 gives child 4.
                return (((argb >> 16 & masks[layer] & 255) == (masks[layer] & 255)) ? 4 : 0) | (((argb >> 8 & masks[layer] & 255) == (masks[layer] & 255)) ? 2 : 0) | (((argb & masks[layer] & 255) == (masks[layer] & 255)) ? 1 : 0);
            }
        }
    }
}
