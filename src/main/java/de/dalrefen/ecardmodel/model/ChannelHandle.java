package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** The handle of a channel, named by its session identifier, held as text. */
public final class ChannelHandle implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public ChannelHandle(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
