/*
 * Builds a record body for an embedded or linked OLE object: display, auto-update, formula and
 * flag fields in a 14-byte header, then the ProgID string, then either the link moniker bytes or
 * the source name string.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.cells.biff.records.common.util.ByteConverter;

class OleObjectRecord extends RecordBase {
    OleObjectRecord(OleData oleData) throws Exception {
        type = 0x27f;

        byte[] moniker = null;
        if (oleData.oleObject.isLink()) {
            moniker = oleData.oleObject.getMoniker();
        }

        // The header is 14 bytes, then the ProgID or a 4-byte empty count, then the moniker or the
        // source name; e.g. ProgID "Pkg" with embedded source "ab" gives 14 + 10 + 8 = 32 bytes.
        int len = 14;
        if (oleData.oleObject.getProgID() != null && oleData.oleObject.getProgID().length() > 0) {
            len += 4 + (oleData.oleObject.getProgID().length() * 2);
        } else {
            len += 4;
        }

        if (oleData.oleObject.isLink()) {
            len += moniker.length;
        } else {
            len += 4 + (oleData.sourceName.length() * 2);
        }

        data = new byte[len];

        // 4 when shown as an icon, 1 otherwise
        data[0] = (byte) (oleData.oleObject.getDisplayAsIcon() ? 0x04 : 0x01);

        // Auto-update flag
        if (oleData.oleObject.getAutoUpdate()) {
            data[4] = 0x01;
        }

        System.arraycopy(
                ByteConverter.getBytes(ColumnHelper.toInt32(oleData.formula)),
                0, data, 8, 4);

        // bit-mask
        byte mdata = 0;
        // Bit 0x01 marks a link and bit 0x02 auto-load; byte 13 stays zero.
        if (oleData.oleObject.isLink()) {
            mdata = (byte) (mdata | 0x01);
        }
        if (oleData.oleObject.getAutoLoad()) {
            mdata = (byte) (mdata | 0x02);
        }
        data[12] = mdata;

        // Serialize class name
        int clsStart = 14;
        if (oleData.oleObject.getProgID() != null && oleData.oleObject.getProgID().length() > 0) {
            clsStart = RecordHelper.writeString(data, clsStart, oleData.oleObject.getProgID());
        } else {
            // Four zero bytes remain, which read back as an empty string, not null.
            clsStart += 4;
        }

        // Object data
        if (oleData.oleObject.isLink()) {
            System.arraycopy(moniker, 0, data, clsStart, moniker.length);
        } else {
            RecordHelper.writeString(data, clsStart, oleData.sourceName);
        }
    }
}
