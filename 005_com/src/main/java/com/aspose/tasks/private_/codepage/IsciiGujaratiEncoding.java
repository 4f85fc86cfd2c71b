/*
 * Supplies an ISCII encoding that passes 57010 to IsciiEncodingBase and gives the same byte, 74,
 * to both its decoder and encoder.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.encoding.Encoder;

// Gujarati
public class IsciiGujaratiEncoding extends IsciiEncodingBase {
  public IsciiGujaratiEncoding() {
    super(57010);
  }

  @Override
  public Decoder getDecoder() {
    return new IsciiDecoder((byte) 74);
  }

  @Override
  public Encoder getEncoder() {
    return new IsciiEncoder((byte) 74);
  }
}
