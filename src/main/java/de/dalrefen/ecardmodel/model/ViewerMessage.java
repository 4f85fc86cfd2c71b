package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** A message shown within the viewer window, held as text. */
public final class ViewerMessage implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public ViewerMessage(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
