package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.impl.gs1.Gs1Parser;
import com.belvovio.signature.internal.barcode.impl.gs1.ParsedInput;

class GS1DataMatrixGenerator extends CompositeGlyph {
    public GS1DataMatrixGenerator(BarCodeBuilder barCodeBuilder) {
        super(barCodeBuilder);
    }

    @Override
    public String encode(String data) {
        // This does the same split as the Code 128 variant but with its own separator. The
        // readable part goes to setGs1Data rather than the encoded text.
        ParsedInput pair = Gs1Parser.parse(data, '\u00E8', "Wrong format of GS1 DataMatrix input string");
        setGs1Data(pair.getData());
        return super.encode(pair.getCode());
    }
}
