/*
 * Gives a WorksheetLoader key ids 1 and 2 with no third key (-1), and ignores any extra data it is
 * handed.
 */
package com.aspose.tasks;

class FixedLengthCodec extends WorksheetLoader {
    @Override
    protected void readExtraData(byte[] data) {
    }

    @Override
    protected int tertiaryKeyId() {
        return -1;
    }

    @Override
    protected int secondaryKeyId() {
        return 2;
    }

    @Override
    protected int primaryKeyId() {
        return 1;
    }
}
