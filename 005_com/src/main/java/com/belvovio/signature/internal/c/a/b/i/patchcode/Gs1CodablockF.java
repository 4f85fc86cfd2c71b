package com.belvovio.signature.internal.c.a.b.i.patchcode;

import com.belvovio.signature.internal.barcode.BarCodeBuilder;
import com.belvovio.signature.internal.barcode.CodablockFEncoder;
import com.belvovio.signature.internal.core.api.barcode.impl.gs1.Gs1ParseResult;
import com.belvovio.signature.internal.core.api.barcode.impl.gs1.Gs1Parser;

/**
 * Encoder for GS1 Codablock F encoding.
 */
public class Gs1CodablockF extends CodablockFEncoder {

  /**
   * @param builder BarCodeBuilder
   */
  public Gs1CodablockF(BarCodeBuilder builder) {
    super(builder);
  }

  /**
   * Encode string in GS1 Codablock F barcode.
   * @param codeText The text for encoding.
   * @return Encoded string in Codablock F encodes.
   */
  @Override
  public String encode(String codeText) {
    // The parser gets 'Ï' and the message for input it rejects.
    Gs1ParseResult res = Gs1Parser.parse(codeText, 'Ï', "Wrong format of GS1 Codablock F input string");
    // The display text is set before encoding, so it is already updated if super.encode fails.
    setEncodedText(res.getDisplayText());

    // The parent encodes the parsed data, not the raw codeText.
    return super.encode(res.getData());
  }
}
