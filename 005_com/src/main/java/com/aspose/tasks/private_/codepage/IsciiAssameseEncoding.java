/*
 * Supplies an ISCII encoding that passes 57006 to IsciiEncodingBase and gives the same byte, 70,
 * to both its decoder and encoder.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.encoding.Encoder;

// Assamese
public class IsciiAssameseEncoding extends IsciiEncodingBase {
  public IsciiAssameseEncoding() {
    super(57006);
  }

  @Override
  public Decoder getDecoder() {
    return new IsciiDecoder((byte) 70);
  }

  @Override
  public Encoder getEncoder() {
    return new IsciiEncoder((byte) 70);
  }
}
