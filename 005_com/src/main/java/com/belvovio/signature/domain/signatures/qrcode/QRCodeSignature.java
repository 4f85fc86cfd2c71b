/*
 * Abstract base for QR code signatures that holds an encode type and a text payload. The text also
 * carries serialized data: getData passes it to SerializationHelper to rebuild an object of the
 * requested class.
 */
package com.belvovio.signature.domain.signatures.qrcode;

import com.belvovio.signature.domain.qrcodes.QRCodeType;
import com.belvovio.signature.domain.qrcodes.QRCodeTypes;
import com.belvovio.signature.domain.serialization.SerializationHelper;
import com.belvovio.signature.domain.signatures.BaseSignature;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.utils.common.Public;

public abstract class QRCodeSignature extends BaseSignature {

    private QRCodeType encodeType;
    private String text;

    @Public
    public QRCodeType getEncodeType() {
        return encodeType;
    }

    @Public
    public void setEncodeType(QRCodeType encodeType) {
        this.encodeType = encodeType;
    }

    @Public
    public String getText() {
        return text;
    }

    @Public
    public void setText(String text) {
        this.text = text;
    }

    @Public
    public QRCodeSignature() {
        super();
        setEncodeType(QRCodeTypes.QR);
        setText(ay.Empty);
    }

    /**
     * Unlike the no-argument constructor, the values are stored as given, with no fallback to
     * QRCodeTypes.QR or ay.Empty when they are null.
     */
    @Public
    public QRCodeSignature(QRCodeType encodeType, String text) {
        setEncodeType(encodeType);
        setText(text);
    }

    /**
     * The text is passed unchanged, so it must hold what SerializationHelper can read back as cls.
     */
    @Public
    public <T> T getData(Class<T> cls) {
        return SerializationHelper.deserialize(getText(), cls);
    }
}
