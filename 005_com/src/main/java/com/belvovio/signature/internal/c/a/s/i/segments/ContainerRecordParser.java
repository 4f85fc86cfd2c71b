/*
 * Builds a PathGradientBrushData by reading fields in a fixed stream order and handing nested
 * pieces to other readers: RectangleReader for the center color, ConstRecordParser for the center
 * point and OperandFactory for the surrounding colors. Bit 0 of the flag word chooses how the
 * boundary is read. The same flag word then goes to FlagsReader, which reads the optional trailing
 * data.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.brush.BoundaryData;
import com.belvovio.signature.internal.c.a.s.i.brush.BoundaryPathData;
import com.belvovio.signature.internal.c.a.s.i.brush.BrushOptionalData;
import com.belvovio.signature.internal.c.a.s.i.brush.FloatPoint;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.IndexedItems;
import com.belvovio.signature.internal.c.a.s.i.brush.PathGradientBrushData;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory;
import com.belvovio.signature.internal.io.file.BinaryReader;

// Read path gradient
public class ContainerRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        PathGradientBrushData path = new PathGradientBrushData();
        path.setBrushDataFlags(reader.readUInt32() & 0xffffffffL);
        path.setWrapMode(reader.readUInt32() & 0xffffffffL);
        path.setCenterColor((ArgbColor) new RectangleReader().read(reader));
        path.setCenterPoint((FloatPoint) new ConstRecordParser().parse(reader));
        // The count read here sets how many colors readColors consumes next.
        path.setSurroundingColorCount(reader.readUInt32());

        // Read surrounding colors
        path.setSurroundingColors(OperandFactory.readColors(path.getSurroundingColorCount(), reader));

        BoundaryData boundaryPath;
        // If bit 0 is set, a size-prefixed path is read through SizedRecordParser; if it is clear,
        // ListReader reads the boundary. For example, flags 0x3 take the path branch and flags 0x2
        // take the other.
        if ((path.getBrushDataFlags() & 0x00000001) == 0x00000001) {
            boundaryPath = (BoundaryPathData) new SizedRecordParser().parse(reader);
        } else {
            boundaryPath = (IndexedItems) new ListReader().read(reader);
        }
        path.setBoundaryData(boundaryPath);

        // The optional data comes last in the stream, so it must be read after the boundary.
        path.setOptionalData((BrushOptionalData) new FlagsReader(path.getBrushDataFlags()).read(reader));

        return path;
    }
}
