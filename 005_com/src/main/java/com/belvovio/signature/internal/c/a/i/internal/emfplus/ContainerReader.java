/*
 * Reads a container: an int point count, then that many points. A count of zero or below reads
 * nothing more and leaves the points unset.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.Container;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class ContainerReader {

    public static Container readContainer(BinaryReader reader) {
        Container container = new Container();

        int pointCount = reader.readInt();
        if (pointCount > 0) {
            container.setPoints(PointRecordReader.readPoints(pointCount, reader));
        }
        return container;
    }
}
