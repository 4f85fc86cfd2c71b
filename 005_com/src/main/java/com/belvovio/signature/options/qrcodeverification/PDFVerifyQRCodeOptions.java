/*
 * Sets up verification options: the constructors preset the expected text and, optionally, the
 * encode type over the VerifyQRCodeOptions defaults. Page choice comes from the inherited
 * getSpecifiedPages, which checks all pages when nothing narrows the search.
 */
package com.belvovio.signature.options.qrcodeverification;

import com.belvovio.signature.domain.qrcodes.QRCodeType;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.utils.common.Public;

/**
 * PDF verify QR code options.
 */
public class PDFVerifyQRCodeOptions extends VerifyQRCodeOptions {

    @Public
    public PDFVerifyQRCodeOptions() {
        super();
        setText(ay.Empty);
    }

    @Public
    public PDFVerifyQRCodeOptions(String text) {
        super();
        setText(text);
    }

    @Public
    public PDFVerifyQRCodeOptions(String text, QRCodeType type) {
        super();
        setText(text);
        // Left unset by the other two constructors, so their encode type stays the null the base
        // gives, and match type stays 0.
        setEncodeType(type);
    }

    @Override
    @Public
    public String toString(){
        return ay.format("PDFVerifyQRCodeOptions: VerifyAllPages={0}, Text={1}, PageN = {2}", c.boxing(getVerifyAllPages()), getText(), c.boxing(getDocumentPageNumber()));
    }
}
