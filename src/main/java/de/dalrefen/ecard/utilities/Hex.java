package de.dalrefen.ecard.utilities;

import java.util.HexFormat;

/** Hex text of bytes. */
public final class Hex {

  private Hex() {
  }

  /** Two upper-case digits a byte, the separator (none if null) between bytes. */
  public static String toHex(byte[] data, String separator) {
    return HexFormat.ofDelimiter(separator == null ? "" : separator).withUpperCase().formatHex(data);
  }
}
