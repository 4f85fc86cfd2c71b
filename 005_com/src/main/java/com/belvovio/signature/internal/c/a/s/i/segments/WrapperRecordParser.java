/*
 * Reads a signed 32-bit length and then a path through ListRecordParser into a RegionNodePathInfo;
 * DispatchRecordParser calls it for one of its node tags.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.PathData;
import com.belvovio.signature.internal.c.a.s.i.brush.RegionNodePathInfo;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class WrapperRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        RegionNodePathInfo parent = new RegionNodePathInfo();
        parent.setLength(reader.readInt32());
        // The length is only stored and is not compared with the bytes the path consumes.
        parent.setPath((PathData) new ListRecordParser().parse(reader));
        return parent;
    }
}
