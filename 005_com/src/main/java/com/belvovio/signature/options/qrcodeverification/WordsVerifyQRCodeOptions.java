/*
 * Presets the expected text and, optionally, the encode type over VerifyQRCodeOptions defaults.
 * Page selection stays inherited: all pages unless a flag, page setup or page number narrows it.
 */
package com.belvovio.signature.options.qrcodeverification;

import com.belvovio.signature.domain.qrcodes.QRCodeType;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.utils.common.Public;

/**
 * Words verify QR code options.
 */
public class WordsVerifyQRCodeOptions extends VerifyQRCodeOptions {

    @Public
    public WordsVerifyQRCodeOptions() {
        super();
        setText(ay.Empty);
    }

    @Public
    public WordsVerifyQRCodeOptions(String text) {
        // Chains to the no-argument constructor rather than super(), so ay.Empty is applied first
        // and then replaced by the given text.
        this();
        setText(text);
    }

    @Public
    public WordsVerifyQRCodeOptions(String text, QRCodeType type) {
        super();
        setText(text);
        setEncodeType(type);
    }

    @Override
    @Public
    public String toString() {
        return ay.format("WordsVerifyQRCodeOptions: VerifyAllPages={0}, Text={1}, PageN = {2}", c.boxing(getVerifyAllPages()), getText(), c.boxing(getDocumentPageNumber()));
    }
}
