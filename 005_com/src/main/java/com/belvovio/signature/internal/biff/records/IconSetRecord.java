/*
 * Builds an 8-byte record body only when writeIconData runs: the converted icon set type code at
 * offset 0 and the icon id at offset 4.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.cells.biff.records.common.util.ByteConverter;

class IconSetRecord extends RecordBase {
    IconSetRecord() {
        type = 0xa9;
    }

    void writeIconData(IconSetData isData) {
        data = new byte[8];

        System.arraycopy(ByteConverter.getBytes(ConvertHelper.toIconSetTypeCode(isData.getIconSetType())), 0, data, 0, 4);
        System.arraycopy(ByteConverter.getBytes(isData.getIconId()), 0, data, 4, 4);
    }
}
