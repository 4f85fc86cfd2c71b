/*
 * Supplies an ISCII encoding that passes 57005 to IsciiEncodingBase and gives the same byte, 69,
 * to both decoder and encoder.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.encoding.Encoder;

// Telugu
public class IsciiTeluguEncoding extends IsciiEncodingBase {
  public IsciiTeluguEncoding() {
    super(57005);
  }

  @Override
  public Decoder getDecoder() {
    return new IsciiDecoder((byte) 69);
  }

  @Override
  public Encoder getEncoder() {
    return new IsciiEncoder((byte) 69);
  }
}
