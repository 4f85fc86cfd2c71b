/*
 * Supplies an ISCII encoding that passes 57008 to IsciiEncodingBase and gives the same byte, 72,
 * to both its decoder and encoder.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.encoding.Encoder;

// Kannada
public class IsciiKannadaEncoding extends IsciiEncodingBase {
  public IsciiKannadaEncoding() {
    super(57008);
  }

  @Override
  public Decoder getDecoder() {
    return new IsciiDecoder((byte) 72);
  }

  @Override
  public Encoder getEncoder() {
    return new IsciiEncoder((byte) 72);
  }
}
