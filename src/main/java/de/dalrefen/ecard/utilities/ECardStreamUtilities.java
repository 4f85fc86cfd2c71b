package de.dalrefen.ecard.utilities;

import java.io.IOException;
import java.io.InputStream;

/** Stream helpers. */
public final class ECardStreamUtilities {

  private ECardStreamUtilities() {
  }

  /** Reads the stream to its end and closes it. */
  public static byte[] toByteArray(InputStream in) throws IOException {
    try (InputStream stream = in) {
      return stream.readAllBytes();
    }
  }
}
