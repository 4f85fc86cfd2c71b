package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.impl.gs1.Gs1Parser;
import com.belvovio.signature.internal.barcode.impl.gs1.ParsedInput;
import com.belvovio.signature.internal.barcode.impl.lang.IntBits;

public class GS1Code128Generator extends AbstractBarcode {

    /**
     * This separator is passed to Gs1Parser for Code 128 input and is computed once per class.
     */
    private static final char gs1Separator = IntBits.encodeChar(0xCF,0x09);

    /**
     * Initializes a new instance of the {@link GS1Code128Generator} class.
     * @param barCodeBuilder The bar code builder.
     */
    public GS1Code128Generator(BarCodeBuilder barCodeBuilder) {
        super(barCodeBuilder);
    }

    /**
     * Encodes the specified data.
     * @param data The data.
     * @return The encoded data.
     */
    @Override
    public String encode(String data) {
        // The parser splits the input into readable data, which becomes the encoded text, and the
        // code string, which is what actually gets encoded.
        ParsedInput pair = Gs1Parser.parse(data, gs1Separator, "Wrong format of GS1 Code128 input string");
        setEncodedText(pair.getData());
        return super.encode(pair.getCode());
    }
}
