/*
 * Packs the six page margins, in inches, into a 48-byte record body as consecutive 8-byte values:
 * left, right, top, bottom, header and footer at offsets 0, 8, 16, 24, 32 and 40, each taken from
 * ByteConverter's encoding of the getter's value.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.cells.biff.records.common.util.ByteConverter;

class PageMarginsRecord extends RecordBase {
    PageMarginsRecord(PageSetup pageSetup) {
        type = 0x1DC;
        data = new byte[48];
        System.arraycopy(ByteConverter.getBytes(pageSetup.getLeftMarginInch()), 0, data, 0, 8);
        System.arraycopy(ByteConverter.getBytes(pageSetup.getRightMarginInch()), 0, data, 8, 8);
        System.arraycopy(ByteConverter.getBytes(pageSetup.getTopMarginInch()), 0, data, 16, 8);
        System.arraycopy(ByteConverter.getBytes(pageSetup.getBottomMarginInch()), 0, data, 24, 8);
        System.arraycopy(ByteConverter.getBytes(pageSetup.getHeaderMarginInch()), 0, data, 32, 8);
        System.arraycopy(ByteConverter.getBytes(pageSetup.getFooterMarginInch()), 0, data, 40, 8);
    }
}
