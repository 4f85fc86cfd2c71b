package de.dalrefen.ecard.utilities;

/** Hex text of bytes. */
public final class Hex {

  private Hex() {
  }

  /** Two upper-case digits a byte, the separator (none if null) between bytes. */
  public static String toHex(byte[] data, String separator) {
    StringBuilder hex = new StringBuilder();
    for (int i = 0; i < data.length; i++) {
      if (i > 0 && separator != null) {
        hex.append(separator);
      }
      hex.append(String.format("%02X", data[i] & 0xff));
    }
    return hex.toString();
  }
}
