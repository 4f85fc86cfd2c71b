/*
 * Supplies an ISCII encoding that passes 57011 to IsciiEncodingBase and gives the same byte, 75,
 * to both its decoder and encoder.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.encoding.Encoder;

// Punjabi
public class IsciiPunjabiEncoding extends IsciiEncodingBase {
  public IsciiPunjabiEncoding() {
    super(57011);
  }

  @Override
  public Decoder getDecoder() {
    return new IsciiDecoder((byte) 75);
  }

  @Override
  public Encoder getEncoder() {
    return new IsciiEncoder((byte) 75);
  }
}
