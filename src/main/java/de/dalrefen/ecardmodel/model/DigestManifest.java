package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** A digest manifest, named by its reference, held as text. */
public final class DigestManifest implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public DigestManifest(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
