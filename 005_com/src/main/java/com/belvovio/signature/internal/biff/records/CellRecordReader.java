/*
 * Parses one cell from a byte buffer starting at pos: a flag byte, the value string, an optional
 * list of 4-byte formula entries whose string indexes are remapped through the shared strings
 * index map, and an optional shared-reference block made of a formula string plus 12-byte entries.
 * Which optional parts were present decides the type of the returned cell.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.util.bytes.ByteConverter;

class CellRecordReader
{
    static CellData readCellRecord(byte[] data, int pos, SharedStrings sst) throws Exception
    {
        int formulaLength = 0;
        int refLength = 0;

        CellData result = null;

        //byte 0: bit 0x01 - formula present, bit 0x02 - shared ref present
        boolean hasFormula = (data[pos] & 0xFF & 0x01) != 0;
        // Bit 0x01 enables the formula block and bit 0x02 the shared-reference block; both may be
        // set, and they are read in that order.
        boolean hasShareRef = (data[pos] & 0xFF & 0x02) != 0;
        pos++;

        //value string
        int[] posWrapper = new int[]{pos};
        // readString advances the cursor through the one-element array, which is copied back into
        // pos so the next block starts right after the string.
        String cellValue = RecordHelper.readString(data, posWrapper);
        pos = posWrapper[0];

        byte[] formulaData = null;
        SharedFormula sharedRef = null;
        String formulaString = null;

        if (hasFormula)
        {
            formulaLength = ByteConverter.readInt(data, pos);
            // The count must fit in the bytes left after its own 4-byte field: with data.length 30
            // and pos 10, at most (30 - 10 - 4) / 4 = 4 entries are accepted.
            if (formulaLength < 0 || formulaLength > (data.length - pos - 4) / 4)
                throw new IllegalArgumentException("Invalid formula length: " + formulaLength);
            formulaData = new byte[formulaLength * 4];
            pos += 4;

            for (int num = 0; num < formulaLength; num++)
            {
                //copy data
                System.arraycopy(data, pos, formulaData, num * 4, 4);

                //read string index, if referenced
                int sstPos = ByteConverter.readShort(data, pos + 2) & 0xFFFF;
                // Only indexes below the map size are replaced, using the first two bytes of the
                // mapped int; larger values stay as copied.
                if (sstPos < sst.getIndexMap().size())
                {
                    //replace sst pos with absolute table pos
                    System.arraycopy(ByteConverter.toBytes((int)sst.getIndexMap().get(sstPos)), 0, formulaData, num * 4 + 2, 2);
                }

                pos += 4;
            }
        }

        if (hasShareRef)
        {
            sharedRef = new SharedFormula();
            sharedRef.list = new ShareList();

            //reference formula string
            int[] posWrapper1 = new int[]{pos};
            formulaString = RecordHelper.readString(data, posWrapper1);
            pos = posWrapper1[0];

            refLength = ByteConverter.readInt(data, pos);
            pos += 4;

            for (int num = 0; num < refLength; num++)
            {
                //build ref
                SharedRef localRef = new SharedRef();

                //read string slice
                int sliceStart = ByteConverter.readShort(data, pos) & 0xFFFF;
                // An entry is treated as the last one when the next entry's offset at pos + 12
                // would lie at or beyond the buffer end.
                if (pos + 12 >= data.length)
                {
                    //get to the end, next slice start irrelevant
                    localRef.text = formulaString.substring(sliceStart);
                }
                else
                {
                    //get to the end of next slice length
                    int sliceLength = ByteConverter.readShort(data, pos + 12) & 0xFFFF;
                    // The end index simplifies to sliceLength + 1, so with sliceStart 3 and a next
                    // value of 7 the text is substring(3, 8).
                    localRef.text = formulaString.substring(sliceStart, (sliceStart + (sliceLength - sliceStart + 1)));
                }

                localRef.first = ByteConverter.readShort(data, pos + 2) & 0xFFFF;
                localRef.last = ByteConverter.readShort(data, pos + 4) & 0xFFFF;
                //first ref has sheet index & flags

                if (num == 0)
                {
                    // Only the first entry supplies the sheet index, remapped through the same
                    // index map when in range, and the flags byte at offset 8.
                    int sheetIndex = ByteConverter.readShort(data, pos + 6) & 0xFFFF;
                    if (sheetIndex < sst.getIndexMap().size())
                    {
                        //replace side index with absolute table index
                        sheetIndex = (int)sst.getIndexMap().get(sheetIndex);
                    }

                    sharedRef.sheetIndex = sheetIndex;
                    sharedRef.flags = data[pos + 8];
                }

                pos += 12;
            }
        }

        // A shared reference takes precedence over a formula, and a cell with neither becomes
        // plain CellData.
        if(sharedRef != null)
        {
            result = new SharedFormulaCell(cellValue, formulaData, sharedRef);
        }
        else if (formulaData != null)
        {
            result = new RichString(cellValue, formulaData, 0);
        }
        else
        {
            result = new CellData(cellValue, 0);
        }

        //return
        return result;
    }
}
