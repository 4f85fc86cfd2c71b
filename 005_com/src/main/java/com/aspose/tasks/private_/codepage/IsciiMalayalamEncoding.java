/*
 * Supplies an ISCII encoding that passes 57009 to IsciiEncodingBase and gives the same byte, 73,
 * to both its decoder and encoder.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.encoding.Encoder;

// Malayalam
public class IsciiMalayalamEncoding extends IsciiEncodingBase {
  public IsciiMalayalamEncoding() {
    super(57009);
  }

  @Override
  public Decoder getDecoder() {
    return new IsciiDecoder((byte) 73);
  }

  @Override
  public Encoder getEncoder() {
    return new IsciiEncoder((byte) 73);
  }
}
