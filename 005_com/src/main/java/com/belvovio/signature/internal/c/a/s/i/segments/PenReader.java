/*
 * Reads region data: a header through OperandFactory, a node count, then a single node from
 * DispatchRecordParser.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.RegionNode;
import com.belvovio.signature.internal.c.a.s.i.brush.RegionData;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class PenReader extends RecordParser {
  @Override
  public GraphicsElement read(final BinaryReader reader) {
    final RegionData prd = new RegionData();
    prd.setHeader(OperandFactory.readHeader(reader));
    prd.setNodeCount(reader.readUInt32());
    // The array always holds exactly one node; the stored count does not decide how many nodes are
    // read.
    prd.setNodes(new RegionNode[]{(RegionNode) new DispatchRecordParser().read(reader)});
    return prd;
  }
}
