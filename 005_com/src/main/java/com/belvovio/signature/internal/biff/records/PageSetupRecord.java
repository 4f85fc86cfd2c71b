/*
 * Encodes page setup into one record body: printer fields at offsets 0 to 16, the first page
 * number at 20, fit-to-page counts at 24 and 28, a 16-bit flag word at 32 and the print range
 * string at 34. Each option either fills its field or sets a bit in the flag word.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.cells.biff.records.common.util.ByteConverter;

class PageSetupRecord extends RecordBase {
    PageSetupRecord(PageSetup setup, String printRange) throws Exception {
        type = 0x1DE;
        // The body is 34 fixed bytes plus a 4-byte count and 2 bytes per char; a null range still
        // fits, since writeString then writes four 0xff bytes into offsets 34 to 37.
        data = new byte[38 + (printRange == null ? 0 : printRange.length() * 2)];
        int flags = 0;

        if (setup.hasPrinterSettings()) {
            if (setup.getOrientation() == 0) {
                flags |= 0x0002;
            }
            System.arraycopy(ByteConverter.getBytes(setup.getPaperSize()), 0, data, 0, 4);
            System.arraycopy(ByteConverter.getBytes(setup.getZoom()), 0, data, 4, 4);
            System.arraycopy(ByteConverter.getBytes(setup.getHorizontalResolution()), 0, data, 8, 4);
            System.arraycopy(ByteConverter.getBytes(setup.getVerticalResolution()), 0, data, 12, 4);
            System.arraycopy(ByteConverter.getBytes(setup.getPrintCopies()), 0, data, 16, 4);
        } else {
            // Without printer settings the first five fields stay zero.
            flags |= 0x0004;
        }

        // Use user-defined start page number
        if (!setup.isAutoFirstPageNumber()) {
            System.arraycopy(ByteConverter.getBytes(setup.getFirstPageNumber()), 0, data, 20, 4);
            flags |= 0x80;
        }
        System.arraycopy(ByteConverter.getBytes(setup.getFitToPagesWide()), 0, data, 24, 4);
        System.arraycopy(ByteConverter.getBytes(setup.getFitToPagesTall()), 0, data, 28, 4);

        if (setup.getOrder() == 1) {
            flags |= 0x0001;
        }

        // Black and white printing
        if (setup.getBlackAndWhite()) {
            flags |= 0x0008;
        }

        if (setup.getPrintDraft()) {
            flags |= 0x0010;
        }

        // E.g. print comments 2 with print errors 1 gives 0x0020 | 0x0100 | 0x0200 = 0x0320.
        if (setup.getPrintComments() != 1) {
            flags |= 0x0020;
            if (setup.getPrintComments() == 2) {
                flags |= 0x0100;
            }
        }

        switch (setup.getPrintErrors()) {
            case 0:
                flags |= 0x0100;
                break;
            case 1:
                flags |= 0x0200;
                break;
            case 3:
                flags |= 0x0300;
                break;
            default:
                break;
        }
        // Only the low two bytes of flags are written; every bit set above fits in them.
        System.arraycopy(ByteConverter.getBytes(flags), 0, data, 32, 2);

        RecordHelper.writeString(data, 34, printRange);
    }
}
