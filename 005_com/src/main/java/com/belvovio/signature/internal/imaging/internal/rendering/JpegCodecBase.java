/*
 * Abstract base for objects that write a segment to a JpegOutputStream. It also offers static
 * helpers that build a strided line copier for a component and put together a configured scan
 * encoder.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

import com.belvovio.signature.internal.core.imaging.drawing.fileformats.jpeg.JpegArithmeticParams;

public abstract class JpegCodecBase
{
    public abstract void writeSegment(JpegOutputStream stream);

    public static LineBuffer createLineBuffer(int index, byte[] lines, int offset,
                                              ComponentInfo component, int dctLines)
    {
        // get count of bytes in component row 
        int lineStride = (component.getComponentCount() + 7) / 8;
        // Example: a value of 17 from getComponentCount gives a stride of 3 bytes. With dctLines
        // 8, the copier spans 24 bytes starting at offset.
        return new StridedBufferCopier(lines, offset, lineStride, dctLines * lineStride);
    }

    protected static ScanEncoder createScanEncoder(JpegOutputStream stream,
                                                   ComponentInfo component, JpegArithmeticParams arithmeticData)
    {
        // The tables come from the component and the writer wraps the stream. The encoder is
        // configured with the arithmetic parameters before it is returned.
        ComponentTables tables = Graphics.createTables(component);
        EntropyWriter writer = new EntropyWriter(stream);
        ScanEncoder encoder = new ScanEncoder(tables, component, writer);
        encoder.configure(arithmeticData);
        return encoder;
    }
}
