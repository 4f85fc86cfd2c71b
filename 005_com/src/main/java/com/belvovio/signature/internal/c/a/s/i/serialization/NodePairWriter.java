/*
 * Writes both halves of a pair record, first and then second, each as a full node through
 * NodeWriter, which can call back here.
 */
package com.belvovio.signature.internal.c.a.s.i.serialization;

import com.belvovio.signature.internal.c.a.s.i.drawing.PairRecord;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class NodePairWriter {
    public static void writeNodePair(PairRecord Pair, BinaryWriter Writer) {
        NodeWriter.writeNode(Pair.getFirst(), Writer);
        NodeWriter.writeNode(Pair.getSecond(), Writer);
    }
}
