/*
 * Reads an object record: a metafile header, a stored count, then EMF+ objects until the count is
 * reached or the bytes used since the start reach dataSize. Each object is read whole before the
 * check, so the last one may run past dataSize. When the size limit is reached first, the list
 * holds fewer objects than the count says.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.EmfPlusObject;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.ObjectRecord;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.ObjectList;

public class ObjectListReader {

    public static ObjectRecord readObjectList(BinaryReader reader, int dataSize) {
        long beginPosition = reader.getStream().getPosition();

        ObjectRecord recordDataObject = new ObjectRecord();
        recordDataObject.setHeader(MetafileHeaderParser.readMetafileHeader(reader));

        int totalObjects = reader.readInt() + 1; // stored value is one less than the object count
        ObjectList objList = new ObjectList<>();

        int bytesRead = 0;
        for (int i = 0; i < totalObjects; i++) {
            EmfPlusObject obj = EmfPlusObjectReader.readObject(reader);
            objList.addItem(obj);

            // Measured from before the header, so the header and count bytes also count toward
            // dataSize.
            bytesRead = (int) (reader.getStream().getPosition() - beginPosition);
            if (bytesRead >= dataSize) {
                break;
            }
        }

        recordDataObject.setObjects((EmfPlusObject[]) objList.toArray(new EmfPlusObject[0]));
        return recordDataObject;
    }
}
