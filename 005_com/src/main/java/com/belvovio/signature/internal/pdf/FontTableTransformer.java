/*
 * Rebuilds an sfnt font whose hdmx, VDMX, cvt and glyf/loca tables are stored in a compact
 * transformed form, writing a standard table set. transform reads the head, maxp, hhea and hmtx
 * tables first, because the hdmx and glyf rebuilds need the glyph count, the loca format and the
 * advance widths. It then walks the table directory: transformed tables are decoded by the private
 * helpers, and every other table is copied unchanged. The head table is always written last from
 * the parsed HeadTable.
 */
package com.belvovio.signature.internal.pdf;

import java.util.Collection;

final class FontTableTransformer {
    /**
     * transform switches on a tag's position in this table, so the order must match its case
     * labels. The "cvt " tag includes its trailing space.
     */
    private static final ElementNameTable tableTags = new ElementNameTable("hdmx", "VDMX", "cvt ", "loca", "glyf", "head");

    static byte[] transform(byte[] fontData, byte[] locaTransformData, byte[] glyfTransformData) throws Exception {
        ByteArrayBuffer dataView = new ByteArrayBuffer(fontData);
        try {
            SfntReader reader = new SfntReader(dataView);
            reader.readHeader();

            // Each seekTable must come before the matching openTable call, which reads the table
            // just positioned to.
            reader.seekTable("head");
            HeadTable headTable = HeadTable.parse(reader.openTable());

            reader.seekTable("maxp");
            MaxProfileTable maxpTable = new MaxProfileTable(reader.openTable());

            reader.seekTable("hhea");
            HheaTable hheaTable = new HheaTable(reader.openTable());

            reader.seekTable("hmtx");
            // Both counts are masked with 0xFFFF so values above 32767 stay positive.
            FontTables t2dFonts = new FontTables(reader.openTable(), hheaTable.numberOfHMetrics & 0xFFFF, maxpTable.numGlyphs & 0xFFFF);

            TableWriter tableWriter = new TableWriter(reader.getHeader().version);
            for (TableRecord tableRecord : (Collection<TableRecord>) reader.getTableDirectory().getRecords()) {
                switch (tableTags.indexOf(tableRecord.tag)) {
                    case 0:
                        byte[] hdmxData = reader.readTable(tableRecord.tag);
                        byte[] transformedHdmx = rebuildHdmx(hdmxData, maxpTable.numGlyphs, headTable.indexToLocFormat, t2dFonts);
                        tableWriter.put(tableRecord.tag, transformedHdmx);
                        continue;
                    case 1:
                        byte[] vdmxData = reader.readTable(tableRecord.tag);
                        byte[] transformedVdmx = decodeVdmx(vdmxData);
                        tableWriter.put(tableRecord.tag, transformedVdmx);
                        continue;
                    case 2:
                        byte[] cvtData = reader.readTable(tableRecord.tag);
                        byte[] transformedCvt = decodeCvt(cvtData);
                        tableWriter.put(tableRecord.tag, transformedCvt);
                        continue;
                    // loca is not copied here because the glyf rebuild is given the writer and the
                    // loca transform data directly.
                    case 3:
                        continue;
                    case 4:
                        CmapUtils.rebuildGlyf(tableWriter, reader.readTable(tableRecord.tag), locaTransformData, glyfTransformData, headTable);
                        continue;
                    // head is skipped in the loop and written once after it, so the output
                    // reflects any change to headTable made during the glyf rebuild.
                    case 5:
                        continue;
                }
                // Tags not in tableTags fall out of the switch and are copied verbatim.
                byte[] defaultTableData = reader.readTable(tableRecord.tag);
                tableWriter.put(tableRecord.tag, defaultTableData);
            }
            tableWriter.put("head", headTable.toByteArray());

            return tableWriter.toByteArray();
        } finally {
            dataView.close();
        }
    }

    private static byte[] decodeCvt(byte[] data) throws Exception {
        ByteArrayBuffer inputData = new ByteArrayBuffer(data);
        try {
            FontReader fontReader = new FontReader(inputData);
            short cvtCount = fontReader.readUShort();
            // Output holds one 16-bit value per entry, so it is cvtCount × 2 bytes.
            ByteArrayBuffer targetBuffer = new ByteArrayBuffer((cvtCount & 0xFFFF) << 1);
            try {
                DataWriter dataWriter = new DataWriter(targetBuffer);
                short cvtCurrentValue = 0;

                // Each value is stored as a variable-length delta from the previous one
                for (int i = 0; i < (cvtCount & 0xFFFF); ++i) {
                    int cvtReadValue;
                    short cvtFirstByte = (short) (fontReader.readByte() & 0xFF);
                    // The first byte selects the delta form. Below 238, the byte is the delta
                    // itself. From 248 to 255, the delta is 238 × (b − 247) + next, so 248
                    // followed by 10 gives 248. From 239 to 247, the delta is −(238 × (b − 239) +
                    // next), so 239 followed by 5 gives −5. Exactly 238 reads a signed 16-bit word
                    // as the delta.
                    if (cvtFirstByte < 238) {
                        cvtReadValue = cvtCurrentValue + cvtFirstByte;
                    } else {
                        if (cvtFirstByte >= 248 && cvtFirstByte <= 255) {
                            short cvtSecondByte = (short) (fontReader.readByte() & 0xFF);
                            cvtReadValue = cvtCurrentValue + (238 * ((cvtFirstByte - 248 + 1)) + cvtSecondByte);
                        } else {
                            if (cvtFirstByte >= 239 && cvtFirstByte <= 247) {
                                short cvtSecondByte = (short) (fontReader.readByte() & 0xFF);
                                cvtReadValue = cvtCurrentValue + -((238 * ((cvtFirstByte - 239))) + cvtSecondByte);
                            } else {
                                short cvtWord = fontReader.readShort();
                                cvtReadValue = cvtCurrentValue + cvtWord;
                            }
                        }
                    }
                    // Wraps the sum back into the signed 16-bit range. For example, 32767 + 1
                    // becomes −32768, matching short arithmetic.
                    if (cvtReadValue < -32768) {
                        cvtReadValue += 65536;
                    } else if (cvtReadValue > 32767) {
                        cvtReadValue -= 65536;
                    }
                    dataWriter.writeShort(cvtReadValue);
                    cvtCurrentValue = (short) cvtReadValue;
                }

                return targetBuffer.toArray();
            } finally {
                targetBuffer.close();
            }
        } finally {
            inputData.close();
        }
    }

    private static byte[] rebuildHdmx(byte[] data, short numGlyphs, short indexToLocFormat, FontTables t2dFonts) throws Exception {
        ByteArrayBuffer dataView = new ByteArrayBuffer(data);
        try {
            FontReader fontReader = new FontReader(dataView);
            short version = fontReader.readUShort();
            // A version of 65535 means the table is passed to CmapUtils.copyTable with 0 instead
            // of being decoded.
            if ((version & 0xFFFF) == 65535) {
                byte[] hdmxCopiedData = CmapUtils.copyTable(data, (short) (65535 - (version & 0xFFFF)));
                return hdmxCopiedData;
            }

            HdmxTable hdmx = new HdmxTable();
            hdmx.Version = version;
            hdmx.numGlyphs = numGlyphs & 0xFFFF;
            short numRecords = fontReader.readUShort();
            // recordSize read here is replaced at the end by a value derived from the glyph count.
            hdmx.recordSize = fontReader.readInt();
            hdmx.records = new HdmxRecord[numRecords & 0xFFFF];

            for (int r = 0; r < (numRecords & 0xFFFF); ++r) {
                BytePair bp;
                {
                    FontReader reader = fontReader;
                    BytePair p = new BytePair();
                    // Each record header gives two bytes in the order second, then first.
                    p.second = reader.readByte();
                    p.first = reader.readByte();
                    bp = p;
                }
                HdmxRecord hdmxRecord;
                {
                    BytePair p = bp;
                    HdmxRecord rec = new HdmxRecord();
                    rec.first = p.first;
                    rec.second = p.second;
                    rec.widths = new byte[numGlyphs & 0xFFFF];
                    hdmxRecord = rec;
                }
                hdmx.records[r] = hdmxRecord;
            }

            // The run reader continues on the same buffer after the record headers, so it must be
            // created only once every header has been read.
            RunReader runReader = new RunReader(dataView);
            for (int r = 0; r < (numRecords & 0xFFFF); ++r) {
                for (int i = 0; i < (numGlyphs & 0xFFFF); ++i) {
                    int predictedWidth = CmapUtils.computeHdmxWidth(hdmx.records[r], t2dFonts.getWidth(i), indexToLocFormat);
                    short run = runReader.readRun();
                    // Each width is the predicted width plus the stored run, truncated to a byte.
                    hdmx.records[r].widths[i] = (byte) (predictedWidth + run);
                }
            }

            // The record size is recomputed from 2 + numGlyphs through
            // MathHelper.roundUpToMultiple with 4.
            hdmx.recordSize = MathHelper.roundUpToMultiple(2 + hdmx.numGlyphs, 4);
            byte[] array = hdmx.toByteArray();
            return array;
        } finally {
            dataView.close();
        }
    }

    private static byte[] decodeVdmx(byte[] data) throws Exception {
        ByteArrayBuffer dataView = new ByteArrayBuffer(data);
        try {
            FontReader fontReader = new FontReader(dataView);
            ByteArrayBuffer vdmxData = new ByteArrayBuffer();
            try {
                short version = fontReader.readUShort();
                // Version 65535 or 65534 passes the table to CmapUtils.copyTable with 0 or 1
                // instead of decoding it.
                if ((version & 0xFFFF) == 65535 || (version & 0xFFFF) == 65534) {
                    byte[] vdmxCopiedData = CmapUtils.copyTable(data, (short) (65535 - (version & 0xFFFF)));
                    return vdmxCopiedData;
                }

                DataWriter vdmxWriter = new DataWriter(vdmxData);
                short numGroups = fontReader.readUShort();
                short numRecords = fontReader.readUShort();
                vdmxWriter.writeUShort(version & 0xFFFF);
                vdmxWriter.writeUShort(numGroups & 0xFFFF);
                vdmxWriter.writeUShort(numRecords & 0xFFFF);

                // The ratio records, six bytes each, are copied through unchanged.
                byte[] readBytes = fontReader.readBytes((numRecords & 0xFFFF) * 6);
                vdmxWriter.writeBytes(readBytes);

                for (int g = 0; g < (numGroups & 0xFFFF); ++g) {
                    // The expected height starts at 8 for each group and rises by 1 per entry,
                    // whatever run was read. So runs 0 then 2 give pixel sizes 8 and then 9 + 2 =
                    // 11.
                    short heightPrev = 8;
                    short numEntries = fontReader.readUShort();
                    short maxSum = fontReader.readShort();
                    short minSum = fontReader.readShort();

                    VdmxRatioGroup vdmxGroup = new VdmxRatioGroup();
                    vdmxGroup.entries = new VdmxEntry[numEntries & 0xFFFF];
                    // A fresh run reader is made per group on the shared buffer, after that
                    // group's header has been read.
                    RunReader runReader = new RunReader(dataView);

                    for (int i = 0; i < (numEntries & 0xFFFF); ++i) {
                        vdmxGroup.entries[i] = new VdmxEntry();

                        short heightRun = runReader.readRun();
                        short widthMaxRun = runReader.readRun();
                        short widthMinRun = runReader.readRun();

                        vdmxGroup.entries[i].pixelSize = (short) ((heightPrev & 0xFFFF) + heightRun);

                        // The predicted extents scale maxSum and minSum by pixelSize / 2048 with
                        // rounding. For example, pixel size 8 with maxSum 2048 gives (16384 +
                        // 1024) / 2048 = 8. The stored runs then correct these values.
                        int yMax = ((vdmxGroup.entries[i].pixelSize & 0xFFFF) * maxSum + 1024) / 2048;
                        int yMin = -((vdmxGroup.entries[i].pixelSize & 0xFFFF) * minSum + 1024) / 2048;
                        vdmxGroup.entries[i].yMax = (short) (yMax + widthMaxRun);
                        vdmxGroup.entries[i].yMin = (short) (yMin + widthMinRun);
                        ++heightPrev;
                    }

                    vdmxWriter.writeUShort(vdmxGroup.entries.length);
                    // After the entry count come the first and last pixel sizes, each written as a
                    // single byte.
                    vdmxWriter.writeByte((byte) (vdmxGroup.entries[0].pixelSize & 0xFFFF));
                    vdmxWriter.writeByte((byte) (vdmxGroup.entries[vdmxGroup.entries.length - 1].pixelSize & 0xFFFF));

                    for (VdmxEntry vdmxEntry : vdmxGroup.entries) {
                        vdmxWriter.writeUShort(vdmxEntry.pixelSize & 0xFFFF);
                        vdmxWriter.writeShort(vdmxEntry.yMax);
                        vdmxWriter.writeShort(vdmxEntry.yMin);
                    }
                }

                return vdmxData.toArray();
            } finally {
                vdmxData.close();
            }
        } finally {
            dataView.close();
        }
    }
}
