/*
 * PDF QR code signature that adds nothing to its base; each constructor forwards its arguments to
 * the matching base constructor.
 */
package com.belvovio.signature.domain.signatures.qrcode;

import com.belvovio.signature.domain.qrcodes.QRCodeType;
import com.belvovio.signature.utils.common.Public;

public class PdfQRCodeSignature extends QRCodeSignature {
    @Public
    public PdfQRCodeSignature() {
        super();
    }

    @Public
    public PdfQRCodeSignature(QRCodeType encodeType, String text) {
        super(encodeType, text);
    }
}
