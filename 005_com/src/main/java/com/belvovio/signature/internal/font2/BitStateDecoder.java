/*
 * Decodes one symbol per call by walking the tree in stateTable, one input bit per step (set bit
 * goes right, clear bit goes left), until it reaches a node whose value is not negative; that
 * node's weight is then updated.
 */
package com.belvovio.signature.internal.font2;

class BitStateDecoder {
    private PropertyHost bitReader;
    private HuffmanTree stateTable;

    public BitStateDecoder(PropertyHost bitReader, int numSymbols) {
        stateTable = new HuffmanTree(numSymbols);
        this.bitReader = bitReader;
    }

    public final short decodeSymbol() {
        // The walk always starts at node 1, and negative node values mean the walk has not yet
        // reached a symbol.
        short nodeIndex = 1;
        short symbol;
        do {
            boolean bit = bitReader.nextBit();
            nodeIndex = (bit) ? (stateTable.nodes[nodeIndex].right) : (stateTable.nodes[nodeIndex].left);
            symbol = stateTable.nodes[nodeIndex].value;
        } while (symbol < 0);

        stateTable.updateWeight(nodeIndex);
        return symbol;
    }
}
