/*
 * Encodes and decodes Base64 through java.util.Base64 when it is usable and falls back to JAXB's
 * DatatypeConverter otherwise. The choice is probed once, when the class loads.
 */
package de.pelvodor.pronext.secureframework.client;

import java.util.Base64;

import javax.xml.bind.DatatypeConverter;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class DelegatedBase64 {

  private static final boolean WITH_JAVA8;
  private static final boolean WITH_JAXB;

  static {
    boolean withJava8 = true;
    boolean withJaxb = true;
    byte[] empty = new byte[0];

    try {
      // Throwable is caught so that a missing class, which is reported as an Error rather than an
      // Exception, only marks that codec as unavailable.
      Base64.getEncoder().encodeToString(empty);
    } catch (Throwable t) {
      withJava8 = false;
    }

    try {
      DatatypeConverter.printBase64Binary(empty);
    } catch (Throwable t) {
      withJaxb = false;
    }

    WITH_JAVA8 = withJava8;
    WITH_JAXB = withJaxb;
  }

  public static String printBase64(byte[] data) {
    if (WITH_JAVA8) {
      return Base64.getEncoder().encodeToString(data);
    } else if (WITH_JAXB) {
      return DatatypeConverter.printBase64Binary(data);
    }

    // Reached only when both probes in the static block failed.
    throw new UnsupportedOperationException("either java.util.Base64 or JAXB needed for Base64 handling.");
  }

  public static byte[] parseBase64(String data) {
    if (WITH_JAVA8) {
      return Base64.getDecoder().decode(data);
    } else if (WITH_JAXB) {
      return DatatypeConverter.parseBase64Binary(data);
    }

    throw new UnsupportedOperationException("either java.util.Base64 or JAXB needed for Base64 handling.");
  }
}
