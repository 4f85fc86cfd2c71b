/*
 * Supplies an ISCII encoding that passes 57003 to IsciiEncodingBase and gives the same byte, 67,
 * to both its decoder and encoder.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.encoding.Encoder;

// Bengali
public class IsciiBengaliEncoding extends IsciiEncodingBase {
  public IsciiBengaliEncoding() {
    super(57003);
  }

  @Override
  public Decoder getDecoder() {
    return new IsciiDecoder((byte) 67);
  }

  @Override
  public Encoder getEncoder() {
    return new IsciiEncoder((byte) 67);
  }
}
