/*
 * Builds and updates an adaptive Huffman tree kept as an implicit heap in nodes: slot 1 is the
 * root, internal slot k has children 2k and 2k+1, and slots size to 2*size-1 start as leaves for
 * symbols 0 to size-1, with leaves mapping each symbol to its current slot. The constructor sets
 * initial weights and boosts some symbols; updateWeight raises a leaf's path up to the root, and
 * swapNodes moves whole subtrees while keeping parent links and leaves in step.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.lib.shared.impl.helpers.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.lib.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.SystemArray;

class HuffmanTree {
    public short[] leaves;
    public Node2[] nodes;
    private int size;

    // 1-based position of the highest set bit, at least 1
    public static int highestBit(int x) {
        int mask;
        int bit = 32;

        // For x = 43 (binary 101011) the loop stops at mask 6 with bit 32; for 0 or 1 no bit from
        // 32 down to 2 matches and mask ends at 1.
        for (mask = 32; mask > 1; --mask) {
            bit = 1 << mask - 1;
            if ((x & bit) != 0) {
                break;
            }
        }

        return mask;
    }

    public HuffmanTree(int size) {
        int lowSymbols = 0;
        this.size = size;
        int nodeCount;
        // Since highestBit never returns below 1, lowSymbols is non-zero exactly for size 257 to
        // 511; for size 300 it is highestBit(43) = 6.
        if (size > 256 && size < 512) {
            lowSymbols = highestBit(size - 257);
        }

        this.leaves = new short[size];
        // Slot 0 is never linked into the tree, slots 1 to size-1 are internal and slots size to
        // 2*size-1 are leaves.
        nodeCount = 2 * size;
        this.nodes = (Node2[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(Node2.class), nodeCount));

        int k;
        for (k = 0; k < nodeCount; ++k) {
            this.nodes[k] = new Node2();
        }

        // The root keeps parent 0 and weight 0 here; the weight of 1 given to internal slots is a
        // placeholder overwritten by computeWeight(1).
        for (k = 2; k < nodeCount; ++k) {
            this.nodes[k].parent = (short) (k / 2);
            this.nodes[k].weight = 1;
        }

        for (k = 1; k < size; ++k) {
            this.nodes[k].left = (short) (2 * k);
            this.nodes[k].right = (short) (2 * k + 1);
        }

        // Symbol -1 marks internal slots and slot 0, which is how computeWeight and swapNodes tell
        // them from leaves.
        for (k = 0; k < size; ++k) {
            this.nodes[k].symbol = -1;
            this.nodes[size + k].symbol = (short) k;
            this.nodes[size + k].left = -1;
            this.nodes[size + k].right = -1;
            this.leaves[k] = (short) (size + k);
        }

        // Each internal weight becomes the count of leaves beneath it, so for size 3 the weights
        // by slot are 3, 2, 1, 1, 1.
        this.computeWeight(1);
        int j;
        // Symbols 256 and 257 get one increment each, symbol size-3 twelve and symbol size-2 six;
        // otherwise every symbol gets two.
        if (lowSymbols != 0) {
            this.updateWeight(this.leaves[256]);
            this.updateWeight(this.leaves[257]);

            for (j = 0; j < 12; ++j) {
                this.updateWeight(this.leaves[size - 3]);
            }

            for (j = 0; j < 6; ++j) {
                this.updateWeight(this.leaves[size - 2]);
            }
        } else {
            for (k = 0; k < 2; ++k) {
                for (j = 0; j < size; ++j) {
                    this.updateWeight(this.leaves[j]);
                }
            }
        }

    }

    /**
     * Takes a slot index, not a symbol, so callers pass leaves[symbol].
     */
    public final void updateWeight(int node) {
        while (node != 1) {
            int w = this.nodes[node].weight;
            int prev = node - 1;
            // Before incrementing, the node moves to the first slot of its run of equal weights,
            // never the root. Example with size 3: updateWeight(5) finds slots 3 and 4 also at
            // weight 1, swaps slot 5 with slot 3, raises slot 3 to 2, then the root to 4.
            if (this.nodes[prev].weight == w) {
                do {
                    --prev;
                } while (this.nodes[prev].weight == w);

                ++prev;
                if (prev > 1) {
                    this.swapNodes(node, prev);
                    node = prev;
                }
            }

            ++w;
            this.nodes[node].weight = w;
            node = this.nodes[node].parent;
        }

        ++this.nodes[node].weight;
    }

    private int computeWeight(int root) {
        if (this.nodes[root].symbol < 0) {
            this.nodes[root].weight = this.computeWeight(this.nodes[root].left) + this.computeWeight(this.nodes[root].right);
        }

        return this.nodes[root].weight;
    }

    /**
     * The two slots trade contents but keep their own parent links, then the children or the
     * leaves entry are repointed to the new slot, so each subtree travels with its top node.
     */
    private void swapNodes(int node1, int node2) {
        short rep1 = this.nodes[node1].parent;
        short rep2 = this.nodes[node2].parent;
        Node2 tmp = this.nodes[node1].copy();
        this.nodes[node2].copyTo(this.nodes[node1]);
        tmp.copyTo(this.nodes[node2]);
        this.nodes[node1].parent = rep1;
        this.nodes[node2].parent = rep2;
        short symbol = this.nodes[node1].symbol;
        if (symbol < 0) {
            this.nodes[this.nodes[node1].left].parent = (short) node1;
            this.nodes[this.nodes[node1].right].parent = (short) node1;
        } else {
            this.leaves[symbol] = (short) node1;
        }

        symbol = this.nodes[node2].symbol;
        if (symbol < 0) {
            this.nodes[this.nodes[node2].left].parent = (short) node2;
            this.nodes[this.nodes[node2].right].parent = (short) node2;
        } else {
            this.leaves[symbol] = (short) node2;
        }

    }

    /**
     * equals compares all five fields, and copy, clone and Clone each return a field-by-field
     * duplicate.
     */
    public static class Node2 extends ArrayEnumeratorBase {
        public short parent;
        public short left;
        public short right;
        public short symbol;
        public int weight;

        public void copyTo(Node2 node) {
            node.parent = this.parent;
            node.left = this.left;
            node.right = this.right;
            node.symbol = this.symbol;
            node.weight = this.weight;
        }

        public Node2 copy() {
            Node2 node = new Node2();
            this.copyTo(node);
            return node;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        private boolean sameAs(Node2 right) {
            return right.parent == this.parent && right.left == this.left && right.right == this.right && right.symbol == this.symbol && right.weight == this.weight;
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            } else if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            } else {
                return !(obj instanceof Node2) ? false : this.sameAs((Node2) obj);
            }
        }
    }
}
