/*
 * Constructors preset the text to look for and, in one overload, the QR code encode type.
 * Everything else, including the fallback to checking all pages, comes from VerifyQRCodeOptions.
 */
package com.belvovio.signature.options.qrcodeverification;

import com.belvovio.signature.domain.qrcodes.QRCodeType;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.utils.common.Public;

/**
 * Slides verify QR code options.
 */
public class SlidesVerifyQRCodeOptions extends VerifyQRCodeOptions {

    @Public
    public SlidesVerifyQRCodeOptions() {
        super();
        // This reapplies ay.Empty, the same text the VerifyQRCodeOptions constructor has just set.
        setText(ay.Empty);
    }

    @Public
    public SlidesVerifyQRCodeOptions(String text) {
        super();
        setText(text);
    }

    @Public
    public SlidesVerifyQRCodeOptions(String text, QRCodeType type) {
        super();
        setText(text);
        // The type goes on after the text, so a later setText call leaves it as set here.
        setEncodeType(type);
    }

    @Override
    @Public
    public String toString() {
        return ay.format("SlidesVerifyQRCodeOptions: VerifyAllPages={0}, Text={1}, PageN = {2}", c.boxing(getVerifyAllPages()), getText(), c.boxing(getDocumentPageNumber()));
    }
}
