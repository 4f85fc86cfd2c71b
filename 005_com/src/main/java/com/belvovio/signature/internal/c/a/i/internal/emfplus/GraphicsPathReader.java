/*
 * Reads a graphics path by skipping a leading 32-bit value and handing the rest of the stream to
 * the path record parser.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.emf.emfplus.objects.GraphicsPath;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.io.BinaryReader;

public class GraphicsPathReader {
    public static GraphicsPath ReadGraphicsPath(BinaryReader reader) {
        GraphicsPath graphicsPath = new GraphicsPath();
        // The value is discarded, and reading it only moves the stream on to the path data.
        reader.readInt32();
        graphicsPath.setPath(PathRecordReader.ReadPath(reader));
        return graphicsPath;
    }
}
