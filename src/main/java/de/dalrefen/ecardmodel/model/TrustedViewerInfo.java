package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** Optional data to be shown to the user within a trusted viewer, held as text. */
public final class TrustedViewerInfo implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public TrustedViewerInfo(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
