package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.framework.streams.MemoryStream;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections.SerializerContext;

public class ObjectCloner {
    /**
     * Deep copy made by serializing and then deserializing, so the object graph must be
     * serializable by SerializerContext.
     */
    public static Object deepClone(Object cloningObject) {
        Preconditions.checkNotNull(cloningObject, "cloningObject");
        SerializerContext serailizerContext = new SerializerContext();
        MemoryStream stream = new MemoryStream();
        try {
            serailizerContext.serialize(stream, cloningObject);
            // Rewinds to the start, because after serializing the position is at the end.
            stream.seek(0L, 0);
            Object clone = serailizerContext.deserialize(stream);
            return clone;
        } finally {
            stream.dispose();
        }
    }
}
