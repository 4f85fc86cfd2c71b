package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.utilities.Hex;
import java.io.Serializable;

/** A signature property whose value is given inline as bytes. */
public final class ByteProperty implements Property, Serializable {

  private static final long serialVersionUID = 1L;

  private final PropertyID identifier;

  private final byte[] value;

  public ByteProperty(PropertyID identifier, byte[] value) {
    this.identifier = identifier;
    this.value = value.clone();
  }

  @Override
  public PropertyID getIdentifier() {
    return identifier;
  }

  public byte[] getValue() {
    return value.clone();
  }

  @Override
  public String toString() {
    return "ByteProperty (\nIdentifier = " + identifier + "\nValue = " + Hex.toHex(value, null) + "\n)\n ";
  }
}
