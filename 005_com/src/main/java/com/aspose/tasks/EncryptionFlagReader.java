/*
 * Supplies key ids 6, 7 and 8 to the worksheet loader, and marks the sheet password-protected when
 * the getBits value of extraData[8] has bit 8 set.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;

class EncryptionFlagReader extends WorksheetLoader {

    @Override
    protected int tertiaryKeyId() {
        return 8;
    }

    @Override
    protected int secondaryKeyId() {
        return 7;
    }

    @Override
    protected int primaryKeyId() {
        return 6;
    }

    @Override
    protected void readExtraData(byte[] extraData) {
        getSheet().setPasswordProtected((ArrayConverter.getBits(extraData[8], 6) & 8) != 0);
    }
}
