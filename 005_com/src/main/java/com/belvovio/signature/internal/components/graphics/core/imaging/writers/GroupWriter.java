/*
 * Serializes a group: a packed version key, then the node count as an unsigned 32-bit value, then
 * each node through ItemWriter.
 */
package com.belvovio.signature.internal.components.graphics.core.imaging.writers;

import com.belvovio.signature.internal.components.graphics.core.imaging.io.BaseGraphics;
import com.belvovio.signature.internal.components.graphics.core.imaging.records.CompatibilitySettings;
import com.belvovio.signature.internal.components.graphics.core.imaging.records.FormatProvider;
import com.belvovio.signature.internal.components.graphics.core.imaging.records.ObjectEquality;

public class GroupWriter {

    public static void writeGroup(ObjectEquality group, BaseGraphics stream) {
        GroupWriter.writeKey(group.getVersion(), stream);
        stream.writeUInt32((long) group.getNodeCount());
        for (CompatibilitySettings compatibilitySettings : group.getNodes()) {
            ItemWriter.writeItem(compatibilitySettings, stream);
        }
    }

    /**
     * Shifts the signature above the low 12 bits and ORs in the graphics version; signature 1 with
     * version 2 gives 0x1002, which is 4098. RecordWriter writes its key the same way.
     */
    static void writeKey(FormatProvider key, BaseGraphics stream) {
        stream.writeInt32((key.getMetafileSignature() << 12) | key.getGraphicsVersion());
    }
}
