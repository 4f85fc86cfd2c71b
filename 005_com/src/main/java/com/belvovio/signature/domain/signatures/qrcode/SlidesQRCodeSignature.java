package com.belvovio.signature.domain.signatures.qrcode;

import com.belvovio.signature.domain.qrcodes.QRCodeType;
import com.belvovio.signature.utils.common.Public;

/**
 * Marker subtype with no extra state. Both constructors pass straight through to QRCodeSignature.
 */
public class SlidesQRCodeSignature extends QRCodeSignature {

    @Public
    public SlidesQRCodeSignature() {
        super();
    }

    @Public
    public SlidesQRCodeSignature(QRCodeType encodeType, String text) {
        super(encodeType, text);
    }
}
