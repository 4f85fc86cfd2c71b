/*
 * Fills a 29-byte record body with the row height and column width as 8-byte doubles, the two
 * outline levels as 4-byte integers at 16 and 20, a flags byte at 24 and standard-size bits at 28;
 * bytes 25 to 27 stay zero.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.cells.biff.records.common.util.ByteConverter;

class SheetPropertiesRecord extends RecordBase {
    SheetPropertiesRecord() {
        type = 0x97;
    }

    // Fill the content
    void fill(SheetProperties props, boolean isStandardHeight, boolean isStandardWidth) {
        data = new byte[29];
        System.arraycopy(ByteConverter.getBytes((double) (props.getRowHeight())), 0, data, 0, 8);
        System.arraycopy(ByteConverter.getBytes((double) (props.getColumnWidth())), 0, data, 8, 8);
        System.arraycopy(ByteConverter.getBytes(props.getRowOutlineLevel()), 0, data, 16, 4);
        System.arraycopy(ByteConverter.getBytes(props.getColumnOutlineLevel()), 0, data, 20, 4);
        data[24] = props.getFlags();
        if (isStandardHeight) {
            // E.g. standard height with custom width gives 0x03.
            data[28] |= 0x01;

            // The width flag is only written together with the height flag.
            if (!isStandardWidth) {
                data[28] |= 0x02;
            }
        }
    }
}
