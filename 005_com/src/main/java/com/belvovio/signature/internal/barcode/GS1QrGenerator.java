package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.impl.collections.ObjectList;
import com.belvovio.signature.internal.components.barcode.core.impl.gs1.Gs1Element;
import com.belvovio.signature.internal.barcode.impl.gs1.Gs1Parser;
import com.belvovio.signature.internal.barcode.impl.text.TextBuilder;

/**
 * Turns GS1 input into a QR payload. The elements are parsed, joined after an "<FNC1>" prefix with
 * char 29 between elements where needed, and the string is encoded by QrCode in encodeMode 5. The
 * caller's original input is kept as the encoded text.
 */
class GS1QrGenerator extends QrCode {
    public GS1QrGenerator(BarCodeBuilder barCodeBuilder) {
        super(barCodeBuilder);
        encodeMode = 5;
    }

    @Override
    public String encode(String data) {
        ObjectList<Gs1Element> list =  Gs1Parser.parseElements(data, "Wrong format of GS1 QR input string");
        TextBuilder builder = new TextBuilder();
        builder.append("<FNC1>");

        for (int i = 0; i < list.size(); i++) {
            Gs1Element element = list.get(i);
            builder.append(StringUtils.join(new String[]{element.getCode(), element.getData()}));
            // For elements A (fixed), B (variable) and C, the output is "<FNC1>" + A + B + char 29
            // + C. The last element never gets a separator.
            if ((element.getApplicationIdentifier().variable || !element.getApplicationIdentifier().isFixed()) && i != list.size() - 1) {
                builder.appendChar((char) 29);
            }
        }

        String aiData = builder.toString();
        String formatedData = super.encode(aiData);
        // This runs after super.encode returns, so the stored text is the raw input and not the
        // FNC1 string.
        setEncodedText(data);
        return formatedData;
    }

}
