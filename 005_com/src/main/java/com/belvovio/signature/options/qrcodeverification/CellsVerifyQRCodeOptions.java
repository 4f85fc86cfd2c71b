/*
 * Presets verification options on top of VerifyQRCodeOptions: each constructor fills in the
 * expected text and, optionally, the encode type. Page selection is inherited, so it checks every
 * page when no flag, page setup or page number is given.
 */
package com.belvovio.signature.options.qrcodeverification;

import com.belvovio.signature.domain.qrcodes.QRCodeType;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.utils.common.Public;

/**
 * Cells verify QR code options.
 */
public class CellsVerifyQRCodeOptions extends VerifyQRCodeOptions {

    @Public
    public CellsVerifyQRCodeOptions() {
        super();
        setText(ay.Empty);
    }

    @Public
    public CellsVerifyQRCodeOptions(String text) {
        super();
        setText(text);
    }

    /**
     * The encode type is applied after the text; passing null keeps the null type the base
     * constructor already set.
     */
    @Public
    public CellsVerifyQRCodeOptions(String text, QRCodeType type) {
        super();
        setText(text);
        setEncodeType(type);
    }

    @Override
    @Public
    public String toString() {
        // This is the only sibling whose string also reports isValid() alongside the page flag,
        // text and page number.
        return ay.format("CellsVerifyQRCodeOptions: IsValid={0}, VerifyAllPages={1}, Text={2}, PageN = {3}", c.boxing(isValid()), c.boxing(getVerifyAllPages()), getText(), c.boxing(getDocumentPageNumber()));
    }
}
