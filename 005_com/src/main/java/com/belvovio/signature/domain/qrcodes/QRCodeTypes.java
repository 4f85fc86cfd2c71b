/*
 * Holds the fixed registry of supported 2D code types, filled once in the static block. Each
 * register call builds a type and appends it, its name and its decode type to three lists, so one
 * type sits at the same position in each list. parse maps a name to the type at that position and
 * raises a parse error when none matches; tryParse returns null instead. The allTypes array is
 * taken from the type list after the last registration.
 */
package com.belvovio.signature.domain.qrcodes;

import com.belvovio.signature.exception.ErrorRaiser;
import com.belvovio.signature.internal.barcode2.d;
import com.belvovio.signature.internal.barcode2.i;
import com.belvovio.signature.internal.barcode.f;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.utils.common.Public;

@Public
public class QRCodeTypes {
    public static final QRCodeType AZTEC;
    public static final QRCodeType DATA_MATRIX;
    public static final QRCodeType QR;
    public static final QRCodeType GS_1_DATA_MATRIX;
    public static final QRCodeType GS_1_QR;

    private static QRCodeType[] allTypes;

    public static QRCodeType[] getAllTypes() {
        return allTypes;
    }

    private static void setAllTypes(QRCodeType[] value) {
        allTypes = value;
    }

    @Public
    public static QRCodeType parse(String name) {
        QRCodeType result = null;

        if (getTypeNames().containsItem(name)) {
            int index = getTypeNames().indexOf(name);
            if ((index >= 0) && (index < getTypeList().size())) {
                result = getTypeList().get_Item(index);
                if (!ay.equals(result.getTypeName(), name))
                    result = null;
            }
        }

        if (result == null)
            ErrorRaiser.raise("BELVOVIO.SIGNATURE.QRCODE.VALIDATION.PARSEERROR", name);
        return result;
    }

    @Public
    public static QRCodeType tryParse(String name) {
        QRCodeType result = null;
        try {
            result = parse(name);
        } catch (RuntimeException ex) {
        }
        return result;
    }

    private static n<QRCodeType> typeList;

    private static n<QRCodeType> getTypeList() {
        return typeList;
    }

    private static void setTypeList(n<QRCodeType> value) {
        typeList = value;
    }

    private static n<String> typeNames;

    private static n<String> getTypeNames() {
        return typeNames;
    }

    private static void setTypeNames(n<String> value) {
        typeNames = value;
    }

    private static n<d> decodeTypes;

    public static n<d> getDecodeTypes() {
        return decodeTypes;
    }

    static void setDecodeTypes(n<d> value) {
        decodeTypes = value;
    }

    static QRCodeType register(int typeIndex,
                               String typeName,
                               int classification,
                               com.belvovio.signature.internal.c.a.b.n encodingType,
                               i decodeType,
                               String defaultText,
                               QRCodeTextValidator validator) {
        // The three appends below must stay together and in this order for the list positions to
        // keep lining up with the type index.
        QRCodeType qrCodeType = QRCodeType.create(typeIndex, typeName, classification, encodingType, decodeType, defaultText, validator);

        getTypeList().addItem(qrCodeType);
        getTypeNames().addItem(typeName);
        getDecodeTypes().addItem(decodeType);

        return qrCodeType;
    }


    // Registers the supported 2D code types; their index is their position in the lists.
    static {
        // The lists must exist before the first register call below, because each call appends to
        // all three.
        setTypeList(new n<QRCodeType>());
        setTypeNames(new n<String>());
        setDecodeTypes(new n<d>());

        int i = 0;
        // Names follow registration order, so names[i] and index i stay in step. QR is declared
        // third but registered last, at index 4.
        String[] names = {"Aztec", "DataMatrix"
                , "GS1DataMatrix", "GS1QR", "QR"};

        // Every registered type gets the same classification, 2, and a validator with no length
        // bounds.
        int qrClass = 2;
        AZTEC = register(i, names[i], qrClass, f.itd, com.belvovio.signature.internal.c.a.b.a.f.iuL,
                "12345678AbcdefghKLMNOPqrst", new QRCodeTextValidator());
        i++;
        DATA_MATRIX = register(i, names[i], qrClass, f.itb, com.belvovio.signature.internal.c.a.b.a.f.iuI,
                "12345678AbcdefghKLMNOPqrst", new QRCodeTextValidator());
        i++;
        GS_1_DATA_MATRIX = register(i, names[i], qrClass, f.itg, com.belvovio.signature.internal.c.a.b.a.f.iuJ,
                "(01)04912345123459(15)970331(30)128(10)ABC123", new QRCodeTextValidator());
        i++;
        GS_1_QR = register(i, names[i], qrClass, f.iti, com.belvovio.signature.internal.c.a.b.a.f.ivl,
                "(01)04912345123459(15)970331(30)128(10)ABC123", new QRCodeTextValidator());
        i++;
        QR = register(i, names[i], qrClass, f.itc, com.belvovio.signature.internal.c.a.b.a.f.iuK,
                "12345678AbcdefghKLMNOPqrst", new QRCodeTextValidator());
        i++;

        // Run after all five registrations, so the array runs in index order from Aztec at 0 to QR
        // at 4.
        setAllTypes(getTypeList().toArray(new QRCodeType[0]));
    }

}
