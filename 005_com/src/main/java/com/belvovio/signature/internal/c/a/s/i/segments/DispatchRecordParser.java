/*
 * Reads one region node: a 32-bit type tag chooses which parser reads the node body. Two tag
 * values go to OutlineFactory and WrapperRecordParser. Tags 1 to 5 go to IndexedRecordParser,
 * which reads two child nodes by calling back into this class, so region trees are parsed
 * recursively, depth first.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.brush.FormatElement;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.RegionCombine;
import com.belvovio.signature.internal.c.a.s.i.brush.RegionNode;
import com.belvovio.signature.internal.c.a.s.i.brush.RegionNodePathInfo;
import com.belvovio.signature.internal.io.file.BinaryReader;

// Read region data
public class DispatchRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        RegionNode root = new RegionNode();

        root.setData(reader.readUInt32() & 0xffffffffL);

        FormatElement node = null;
        // The cast to int keeps the low 32 bits, so each large tag matches its case directly. Any
        // tag not listed leaves node null and reads nothing more.
        switch ((int) root.getData()) {
            case 0x10000000:
                node = (FloatRectangle) new OutlineFactory().parse(reader);
                break;
            case 0x10000001:
                node = (RegionNodePathInfo) new WrapperRecordParser().parse(reader);
                break;
            case 1:
                // Each combine tag maps to an operation index one lower; for example, tag 3 gives
                // IndexedRecordParser(2).
                node = (RegionCombine) new IndexedRecordParser(0).parse(reader);
                break;
            case 2:
                node = (RegionCombine) new IndexedRecordParser(1).parse(reader);
                break;
            case 3:
                node = (RegionCombine) new IndexedRecordParser(2).parse(reader);
                break;
            case 4:
                node = (RegionCombine) new IndexedRecordParser(3).parse(reader);
                break;
            case 5:
                node = (RegionCombine) new IndexedRecordParser(4).parse(reader);
                break;
        }
        root.setNode(node);

        return root;
    }
}
