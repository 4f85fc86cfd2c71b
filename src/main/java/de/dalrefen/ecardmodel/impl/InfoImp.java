package de.dalrefen.ecardmodel.impl;

import java.io.Serializable;

/**
 * Base of the Info model classes. Subclasses embed this text in their own and keep
 * their text in the shared cache.
 */
public class InfoImp implements Serializable {

  private static final long serialVersionUID = -8467044249731513224L;

  protected String lToString = null;

  private void internalToString() {
    lToString = "Info (\n)\n ";
  }

  @Override
  public synchronized String toString() {
    if (lToString == null) {
      internalToString();
    }
    return lToString;
  }
}
