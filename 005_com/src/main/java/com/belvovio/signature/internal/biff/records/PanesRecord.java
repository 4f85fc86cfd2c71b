/*
 * Holds pane settings as record 0x98; writePanes sizes data to 20 bytes plus 16 per range and
 * stores the mode byte, split X, split Y and active row ahead of the ranges written from offset
 * 16.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.util.bytes.ByteConverter;

class PanesRecord extends RecordBase
{
    PanesRecord()
    {
        this.id = 0x98;
    }

    void writePanes(PaneData panes)
    {
        this.data = new byte[20 + 16 * panes.getRanges().size()];

        //set flag
        data[0] = panes.getMode();

        //write X
        System.arraycopy(ByteConverter.toBytes(panes.getSplitX()), 0, data, 4, 4);

        //write Y
        System.arraycopy(ByteConverter.toBytes(panes.getSplitY()), 0, data, 8, 4);

        //write top row
        System.arraycopy(ByteConverter.toBytes(panes.getActiveRow()), 0, data, 12, 4);

        //write ranges
        RecordHelper.writeRanges(panes.getRanges(), data, 16);
    }
}
