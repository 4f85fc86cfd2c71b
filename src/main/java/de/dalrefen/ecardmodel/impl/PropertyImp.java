package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecardmodel.model.Property;
import de.dalrefen.ecardmodel.model.PropertyID;
import java.io.Serializable;

/**
 * Base of the Property model classes. Subclasses embed this text in their own and keep
 * their text in the shared cache.
 */
public class PropertyImp implements Property, Serializable {

  private static final long serialVersionUID = -8467044249731513224L;

  protected String lToString = null;

  private final PropertyID lIdentifier;

  public PropertyImp(PropertyID pIdentifier) {
    lIdentifier = pIdentifier;
  }

  @Override
  public PropertyID getIdentifier() {
    return lIdentifier;
  }

  private void internalToString() {
    lToString = "Property (\nIdentifier = " + lIdentifier + "\n)\n ";
  }

  @Override
  public synchronized String toString() {
    if (lToString == null) {
      internalToString();
    }
    return lToString;
  }
}
