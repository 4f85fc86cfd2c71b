/*
 * Builds a 24-byte page-setup record containing four 4-byte print values, an optional first page
 * number, a 2-byte option word and four trailing bytes. Each option bit is set only by its
 * matching setting.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.common.system.ByteConverter;

class PageSetupRecord2 extends RecordBase
{
    PageSetupRecord2(PageSetup ps)
    {
        recordId = 0x028c;
        this.recordData = new byte[0x0018];

        int options = 0x0000;

        // Without print settings, the first 16 bytes stay zero and the orientation bit is never
        // set.
        if (ps.hasPrintSettings())
        {
            if (ps.getOrientation() == 0x0000)
            {
                // Only orientation 0 sets bit 0x0001.
                options |= 0x0001;
            }

            System.arraycopy(ByteConverter.toBytes(ps.getPaperSize()), 0x0000, recordData, 0x0000, 0x0004);
            System.arraycopy(ByteConverter.toBytes(ps.getScale()), 0x0000, recordData, 0x0004, 0x0004);
            System.arraycopy(ByteConverter.toBytes(ps.getVerticalResolution()), 0x0000, recordData, 0x0008, 0x0004);
            System.arraycopy(ByteConverter.toBytes(ps.getPrintCopies()), 0x0000, recordData, 0x000c, 0x0004);
        }

        if (!ps.isAutoFirstPageNumber())
        {
            // A fixed first page number is written at offset 16 and marked with bit 0x0010.
            // Automatic numbering leaves both of these zero.
            System.arraycopy(ByteConverter.toBytes(ps.getFirstPageNumber()), 0x0000, recordData, 0x0010, 0x0002);
            options |= 0x0010;
        }

        if (ps.getBlackAndWhite())
        {
            options |= 0x0004;
        }

        if (ps.getPrintDraft())
        {
            options |= 0x0020;
        }

        System.arraycopy(ByteConverter.toBytes(options), 0x0000, recordData, 0x0012, 0x0002);

        byte[] resolutions =
                {
                    (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff
                };

        System.arraycopy(resolutions, 0x0000, recordData, 0x0014, 0x0004);
    }
}
