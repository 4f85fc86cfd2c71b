/*
 * Reads a rectangle as four signed 16-bit values, left, top, right, bottom, into a
 * DirectoryHeader, consuming eight bytes. WmfRegionReader uses it for the region's bounding
 * header.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.imaging.structures.DirectoryHeader;

public class WmfRectangleReader extends WmfObjectReader {
    public CloneableObject read(BinaryReader reader) {
        DirectoryHeader g = new DirectoryHeader();
        g.setLeft(reader.readInt16());
        g.setTop(reader.readInt16());
        g.setRight(reader.readInt16());
        g.setBottom(reader.readInt16());

        return g;
    }
}
