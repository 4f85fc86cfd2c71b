/*
 * Deep-copies an object by serializing it with ObjectSerializer into a MemoryStream and
 * deserializing the result. A null argument is rejected by ArgumentValidator before any stream is
 * made.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.external.imaging.core.internal.serialization.ObjectSerializer;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class SerializationCloner {

    public static Object deepClone(Object cloningObject) {
        ArgumentValidator.checkNotNull(cloningObject, "cloningObject");

        ObjectSerializer formatter = new ObjectSerializer();
        MemoryStream stream = new MemoryStream();
        try {
            formatter.serialize(stream, cloningObject);
            // Rewinds to offset 0 so deserialize reads the bytes just written.
            stream.seek(0, 0);
            return formatter.deserialize(stream);
        } finally {
            // Runs even when serialization throws.
            stream.dispose();
        }
    }

}
