/*
 * Reads one EMF+ object, where a leading int type chooses the payload reader. Types 1 to 5 all use
 * RegionOperationReader, built with the type minus one. 268435456 gives an empty DefaultPayload
 * and reads nothing more, while 268435457 reads a custom object. Any other type reads nothing past
 * the type int and leaves the payload null. Callers must therefore accept a null payload, and for
 * that type the stream stays just after the type.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.DefaultPayload;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.EmfPlusObject;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.ObjectPayload;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class EmfPlusObjectReader {
    public static EmfPlusObject readObject(BinaryReader reader) {
        EmfPlusObject obj = new EmfPlusObject();
        obj.setType(reader.readInt());

        ObjectPayload payload = null;
        switch (obj.getType()) {
            case 1:
                payload = new RegionOperationReader(0).readRegionOperation(reader);
                break;

            case 2:
                payload = new RegionOperationReader(1).readRegionOperation(reader);
                break;

            case 3:
                payload = new RegionOperationReader(2).readRegionOperation(reader);
                break;

            case 4:
                payload = new RegionOperationReader(3).readRegionOperation(reader);
                break;

            case 5:
                payload = new RegionOperationReader(4).readRegionOperation(reader);
                break;

            case 268435456:
                payload = new DefaultPayload();
                break;

            case 268435457:
                payload = CustomObjectReader.readCustomObject(reader);
                break;

            default:
                break;
        }
        obj.setPayload(payload);

        return obj;
    }

}
