/*
 * Reads a combine node made of two child region nodes, each parsed by DispatchRecordParser, and
 * tags it with the operation index given at construction.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.RegionCombine;
import com.belvovio.signature.internal.c.a.s.i.brush.RegionNode;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class IndexedRecordParser extends RecordParser {

    private final int index;

    public IndexedRecordParser(int index) {
        this.index = index;
    }

    public GraphicsElement parse(BinaryReader reader) {
        RegionCombine node = new RegionCombine();
        // Left must be read before right because the two children sit back to back in the stream.
        // A child may itself be a combine node, which makes this recursive.
        node.setLeft((RegionNode) new DispatchRecordParser().parse(reader));
        node.setRight((RegionNode) new DispatchRecordParser().parse(reader));
        node.setOperation(this.index);

        return node;
    }
}
