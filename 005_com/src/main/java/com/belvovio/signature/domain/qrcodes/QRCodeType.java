/*
 * Describes one 2D code type: its index, name and int classification, the encoding and decode
 * types used with it, default text, and the validator for its text. Instances are built through
 * create, which fills every field, and the registry hands them out. Two types are equal when both
 * index and name match. hashCode uses only the name, so equal types always hash alike. validate
 * forwards the sign options to the stored validator.
 */
package com.belvovio.signature.domain.qrcodes;

import com.belvovio.signature.internal.barcode2.i;
import com.belvovio.signature.internal.barcode.n;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.qrcodesignature.QRCodeSignOptions;
import com.belvovio.signature.utils.common.Public;

public final class QRCodeType {
    private int typeIndex;

    @Public
    public int getTypeIndex() {
        return typeIndex;
    }

    private void setTypeIndex(int value) {
        typeIndex = value;
    }

    private String typeName;

    @Public
    public String getTypeName() {
        return typeName;
    }

    private void setTypeName(String value) {
        typeName = value;
    }

    @Public
    public boolean equals(QRCodeType other) {
        if (other == null) {
            return false;
        }
        return getTypeIndex() == other.getTypeIndex() && ay.equals(getTypeName(), other.getTypeName());
    }

    @Override
    @Public
    public boolean equals(Object obj) {
        // Delegates to the typed overload, which holds the comparison rules.
        return equals(c.as(obj, QRCodeType.class));
    }

    @Override
    @Public
    public int hashCode() {
        return getTypeName().hashCode();
    }

    @Public
    @Override
    public String toString() {
        // Also shows the classification, although equality ignores it.
        return ay.format("QRCode Type-{0}. {1} ({2})"
                , c.boxing(getTypeIndex())
                , getTypeName()
                , c.boxing(getClassification()));
    }


    /**
     * This constructor leaves the default text and validator unset, so a type meant for validation
     * must come from create or be given a validator afterwards.
     */
    QRCodeType(int typeIndex, String typeName, int classification, n encodingType, i decodeType) {

        setTypeIndex(typeIndex);
        setTypeName(typeName);

        setClassification(classification);
        setEncodingType(encodingType);
        setDecodeType(decodeType);
    }

    private int classification;

    int getClassification() {
        return classification;
    }

    private void setClassification(int value) {
        classification = value;
    }

    private n encodingType;

    public n getEncodingType() {
        return encodingType;
    }

    void setEncodingType(n value) {
        encodingType = value;
    }


    private i decodeType;

    public i getDecodeType() {
        return decodeType;
    }

    void setDecodeType(i value) {
        decodeType = value;
    }

    private String defaultText;

    void setDefaultText(String value) {
        defaultText = value;
    }


    private QRCodeTextValidator validator;

    QRCodeTextValidator getValidator() {
        return validator;
    }

    void setValidator(QRCodeTextValidator value) {
        validator = value;
    }


    public void validate(QRCodeSignOptions codeSignatureOptions) {
        // Precondition: a validator must be set, or getValidator() returns null and this call
        // throws NullPointerException.
        getValidator().validate(codeSignatureOptions);
    }

    static QRCodeType create(int typeIndex,
                             String typeName,
                             int classification,
                             n encodingType,
                             i decodeType,
                             String defaultText,
                             QRCodeTextValidator validator) {
        // The fields set by the constructor come first, then the two that only this factory
        // supplies.
        QRCodeType item = new QRCodeType(typeIndex, typeName, classification, encodingType, decodeType);

        item.setDefaultText(defaultText);
        item.setValidator(validator);

        return item;
    }
}
