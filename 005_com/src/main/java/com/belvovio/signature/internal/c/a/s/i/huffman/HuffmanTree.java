/*
 * Keeps an adaptive Huffman code over `size` symbols in an array-backed binary tree, writes each
 * symbol's root-to-leaf path as booleans to a BitWriter, then raises that symbol's weight so
 * frequent symbols drift toward the root. The constructor lays out a complete tree, with the root
 * in slot 1, the children of slot i in 2i and 2i+1, and leaves in slots size to 2size-1. It then
 * sums the weights and pre-biases them. encodeSymbol finds a leaf through `leaves`, emits its
 * path, then calls adjustWeights, whose swaps must keep `leaves` and the parent links in step.
 */
package com.belvovio.signature.internal.c.a.s.i.huffman;

/**
 * Adaptive Huffman tree that writes the code of each symbol bit by bit to a {@link BitWriter}.
 */
public class HuffmanTree {
    private final Node[] nodes;
    private final short[] leaves;
    private final int extraBits;
    private final int size;
    private final BitWriter output;
    /**
     * Slot of the root; slot 0 is outside the tree and keeps weight 0, which ends the equal-weight
     * scan in adjustWeights.
     */
    private static int rootIndex = 1;

    public HuffmanTree(BitWriter output, int size) {
        this.output = output;
        this.size = size;
        highestBit(size - 1);
        // For sizes 257 to 511, highestBit returns at least 1, so this branch always gives a
        // non-zero extraBits; size 270 gives highestBit(13) = 4.
        if (size > 256 && size < 512) {
            extraBits = highestBit(size - 257);
        } else {
            extraBits = 0;
        }

        leaves = new short[size];
        int count = 2*size;
        nodes = new Node[count];
        for (int i = 0; i < count; i++) {
            nodes[i] = new Node();
        }

        for (int i = 2; i < count; ++i) {
            nodes[i].parent = (short)(i/2);
            nodes[i].weight = 1;
        }

        for (int i = 1; i < size; i++) {
            nodes[i].left = (short)(2*i);
            nodes[i].right = (short)(2*i+1);
        }

        for (int i = 0; i < size; i ++) {
            nodes[i].symbol = -1;
            nodes[size + i].symbol = (short)i;
            nodes[size + i].left = -1;
            nodes[size + i].right = -1;
            leaves[i] = (short)(size+i);
        }

        computeWeight(rootIndex);

        // Pre-biasing: with extraBits set, only a few named leaves are raised (size-3 twelve
        // times, size-2 six times); otherwise every leaf is raised twice.
        if (extraBits != 0) {
            adjustWeights(leaves[256]);
            adjustWeights(leaves[257]);
            for (int i = 0; i < 12; i++) {
                adjustWeights(leaves[size - 3]);
            }
            for (int i = 0; i < 6; i++) {
                adjustWeights(leaves[size - 2]);
            }
        } else {
            for (int j = 0; j < 2; j++) {
                for (int i = 0; i < size; i++) {
                    adjustWeights(leaves[i]);
                }
            }
        }
    }

    private int computeWeight(int nodeIndex) {
        if (nodes[nodeIndex].symbol < 0) {
            nodes[nodeIndex].weight =
                computeWeight(nodes[nodeIndex].left) + computeWeight(nodes[nodeIndex].right);
        }
        return nodes[nodeIndex].weight;
    }

    private void adjustWeights(int index) {
        while (index != rootIndex) {
            int weight = nodes[index].weight;
            // The node moves to the lowest slot of its run of equal weights before it is
            // incremented. With size 4, raising leaf slot 6 swaps it into slot 4, which is then
            // set to 2; its parent slot 2 goes from 2 to 3, and the root from 4 to 5.
            if (nodes[index - 1].weight == weight) {
                int i = index - 1;
                do {
                    --i;
                } while (nodes[i].weight == weight);
                ++i;
                if (i > rootIndex) {
                    swapNodes(index, i);
                    index = i;
                }
            }
            ++weight;
            nodes[index].weight = weight;
            index = nodes[index].parent;
        }
        ++nodes[index].weight;
    }

    private void swapNodes(int i1, int i2) {
        short parent1 = nodes[i1].parent;
        short parent2 = nodes[i2].parent;
        Node t = nodes[i1];
        nodes[i1] = nodes[i2];
        nodes[i2] = t;
        // Each slot keeps its own parent, so whole subtrees move; only the children's parent links
        // and `leaves` then need re-pointing.
        nodes[i1].parent = parent1;
        nodes[i2].parent = parent2;
        if (nodes[i1].symbol < 0) {
            nodes[nodes[i1].left].parent = (short)i1;
            nodes[nodes[i1].right].parent = (short)i1;
        } else {
            leaves[nodes[i1].symbol] = (short)i1;
        }
        if (nodes[i2].symbol < 0) {
            nodes[nodes[i2].left].parent = (short)i2;
            nodes[nodes[i2].right].parent = (short)i2;
        } else {
            leaves[nodes[i2].symbol] = (short)i2;
        }
    }

    public final int countDepth(int symbol) {
        int depth = 0;
        short node = (short)leaves[symbol];
        do {
            depth++;
            node = nodes[node].parent;
        } while (node != rootIndex);
        // Counts edges from leaf to root and puts them in the upper 16 bits, so a depth of 2
        // returns 131072.
        return depth << 16;
    }

    public final void encodeSymbol(int symbol) {
        short node = (short)leaves[symbol];
        short index = node;

        // Room for a path of up to 50 edges.
        boolean[] tmpArray = new boolean[50];
        int length = 0;
        do {
            short prevNode = node;
            node = nodes[node].parent;
            // True means the step came from a right child.
            tmpArray[length++] = (int)nodes[node].right == (int)prevNode;
        } while (node != rootIndex);
        // The bits were gathered from leaf to root, so reading them backward writes them from root
        // to leaf.
        do {
            --length;
            output.writeBool(tmpArray[length]);
        } while (length > 0);
        // The path is written before the weights change, because adjustWeights may move the leaf.
        adjustWeights(index);
    }

    public static int highestBit(int n) {
        int i = 32;
        // Returns the 1-based position of the highest set bit, with 1 as the minimum: 13 gives 4,
        // and 0 gives 1.
        for (; i > 1 && (n & (1 << (i - 1))) == 0; i--);
        return i;
    }

    // Tree node
    private static class Node {
        public short parent;
        public short left;
        public short right;
        /**
         * Set to -1 for internal nodes; a leaf holds its symbol number, which indexes `leaves`.
         */
        public short symbol;
        public int weight;
    }
}
