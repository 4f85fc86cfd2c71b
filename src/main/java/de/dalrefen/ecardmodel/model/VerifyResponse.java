package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** The response data of a previous verify request, shown by the trusted viewer, held as text. */
public final class VerifyResponse implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public VerifyResponse(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
