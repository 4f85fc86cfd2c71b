/*
 * Record that carries a Node reference and two byte arrays, offset and length, on top of the
 * RecordBase state passed to its constructor.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.core.common.graphics.imaging.structures.Node;

public class BytesPairRecord extends RecordBase {
    private Node nodeRef;
    private byte[] offset;
    private byte[] length;

    public BytesPairRecord(RecordBase src) {
        super(src);
    }

    public final Node getNodeRef() {
        return this.nodeRef;
    }

    public final void setNodeRef(Node value) {
        this.nodeRef = value;
    }

    /**
     * Keeps the array object it is given, so any later writes to its elements by the caller show
     * up in this record.
     */
    public final void setOffset(byte[] value) {
        this.offset = value;
    }

    public final void setLength(byte[] value) {
        this.length = value;
    }
}
