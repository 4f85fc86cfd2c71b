/*
 * Supplies an ISCII encoding that passes 57002 to IsciiEncodingBase and gives the same byte, 66,
 * to both its decoder and encoder.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.encoding.Encoder;

// Devanagari (Hindi)
public class IsciiDevanagariEncoding extends IsciiEncodingBase {
  public IsciiDevanagariEncoding() {
    super(57002);
  }

  @Override
  public Decoder getDecoder() {
    return new IsciiDecoder((byte) 66);
  }

  @Override
  public Encoder getEncoder() {
    return new IsciiEncoder((byte) 66);
  }
}
