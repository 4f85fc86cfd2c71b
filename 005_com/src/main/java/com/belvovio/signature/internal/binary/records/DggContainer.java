/*
 * Container of type 0xf001 that writes its current child count into the header instance on every
 * write.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryWriter;

public class DggContainer extends EscherContainer {
    public DggContainer() {
        super(0xf001);
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        // The count is cast to short, so counts above 32767 wrap negative.
        super.getHeader().setInstance(((short) getChildren().size()));
        super.writeBody(writer);
    }
}
