package com.belvovio.signature.internal.vendor.graphics.drawing.internal.png;

public class PngSignature {

  // Signature for Png file is always 8 byte length
  private final static byte[] signature = new byte[] { (byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A };

  /**
   * Returns the shared array itself, not a copy; callers must not modify it.
   */
  public static byte[] getSignature() {
    return signature;
  }
}
