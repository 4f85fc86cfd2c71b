/*
 * Strips PKCS #1 v1.5 encryption padding from a decrypted block. It requires a leading 00 02 and
 * returns the bytes after the first zero separator, throwing the same IllegalArgumentException for
 * every failure.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.tools;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class PKCS1 {
  public static byte[] decodeDecrypted(byte[] raw) {
    if (raw == null || raw.length < 11) {
      throw new IllegalArgumentException("decryption error");
    }

    int bad = (raw[0] & 0xff) | ((raw[1] & 0xff) ^ 0x02);
    int zeroIndex = 0;
    for (int i = 2; i < raw.length; i++) {
      // Works without branches: isZero is 1 only for a zero byte, and notFound is 1 until a
      // separator is recorded, so zeroIndex keeps the first zero at index 2 or later. For example,
      // 20 bytes with the first zero at index 10 give a 9-byte message.
      int isZero = ((raw[i] & 0xff) - 1) >>> 31;
      int notFound = (zeroIndex - 1) >>> 31;
      zeroIndex |= -(isZero & notFound) & i;
    }
    // separator must exist and be preceded by at least 8 padding bytes
    bad |= (zeroIndex - 10) >>> 31;

    if (bad != 0) {
      throw new IllegalArgumentException("decryption error");
    }

    int messageStart = zeroIndex + 1;
    byte[] decoded = new byte[raw.length - messageStart];
    System.arraycopy(raw, messageStart, decoded, 0, decoded.length);

    return decoded;
  }
}
