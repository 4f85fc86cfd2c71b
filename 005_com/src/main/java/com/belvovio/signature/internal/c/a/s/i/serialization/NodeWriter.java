/*
 * Writes a reference record as its size, then a body chosen by that size: sizes 1 through 5 become
 * a node pair, 0x10000000 transform bounds and 0x10000001 a group.
 */
package com.belvovio.signature.internal.c.a.s.i.serialization;

import com.belvovio.signature.internal.c.a.s.i.drawing.KindedRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.PairRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.ReferenceRecord;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class NodeWriter {
    public static void writeNode(ReferenceRecord Node, BinaryWriter Writer) {
        Writer.writeUInt(Node.getSize());

        swCases:
        switch (Node.getSize()) {
            case 0x1:
            case 0x2:
            case 0x3:
            case 0x4:
            case 0x5:
                NodePairWriter.writeNodePair((PairRecord) Node.getTarget(), Writer);
                break swCases;
            case 0x10000000:
                BoundsWriter.writeBounds(Node.getTarget(), Writer);
                break swCases;
            case 0x10000001:
                GroupWriter.writeGroup((KindedRecord) Node.getTarget(), Writer);
                break swCases;
            // Any other size writes the size alone with no body, and the target is not read.
            default:
                break swCases;
        }
    }
}
