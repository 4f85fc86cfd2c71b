package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecardmodel.model.DocumentBase;
import java.io.Serializable;

/**
 * Base of the DocumentBase model classes. Subclasses embed this text in their own and keep
 * their text in the shared cache.
 */
public class DocumentBaseImp implements DocumentBase, Serializable {

  private static final long serialVersionUID = -8467044249731513224L;

  protected String lToString = null;

  private void internalToString() {
    lToString = "DocumentBase (\n)\n ";
  }

  @Override
  public synchronized String toString() {
    if (lToString == null) {
      internalToString();
    }
    return lToString;
  }
}
