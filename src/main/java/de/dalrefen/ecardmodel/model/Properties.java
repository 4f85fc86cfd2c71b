package de.dalrefen.ecardmodel.model;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/** The signed properties a signature is to carry, in order. */
public final class Properties implements Serializable {

  private static final long serialVersionUID = 1L;

  private final List<Property> signedProperties = new LinkedList<>();

  public List<Property> getSignedProperties() {
    return signedProperties;
  }

  @Override
  public String toString() {
    return "Properties (SignedProperties = " + signedProperties + ")";
  }
}
