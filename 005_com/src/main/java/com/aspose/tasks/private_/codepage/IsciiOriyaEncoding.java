/*
 * Supplies an ISCII encoding that passes 57007 to IsciiEncodingBase and gives the same byte, 71,
 * to both decoder and encoder.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.encoding.Encoder;

// Oriya
public class IsciiOriyaEncoding extends IsciiEncodingBase {
  public IsciiOriyaEncoding() {
    super(57007);
  }

  @Override
  public Decoder getDecoder() {
    return new IsciiDecoder((byte) 71);
  }

  @Override
  public Encoder getEncoder() {
    return new IsciiEncoder((byte) 71);
  }
}
