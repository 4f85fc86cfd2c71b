/*
 * Supplies an ISCII encoding that passes 57004 to IsciiEncodingBase and gives the same byte, 68,
 * to both decoder and encoder.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.encoding.Encoder;

// Tamil
public class IsciiTamilEncoding extends IsciiEncodingBase {
  public IsciiTamilEncoding() {
    super(57004);
  }

  @Override
  public Decoder getDecoder() {
    return new IsciiDecoder((byte) 68);
  }

  @Override
  public Encoder getEncoder() {
    return new IsciiEncoder((byte) 68);
  }
}
