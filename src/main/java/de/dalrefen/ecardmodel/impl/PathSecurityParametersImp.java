/*
 * Stores the pre-shared key of a protected PAOS channel. The constructor and the setter reject
 * null and copy the array in, and the getter copies it out. The cached text shows only a short hex
 * prefix, so equals and hashCode work on the key bytes instead.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.utilities.Hex;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Represents parameters required for establishing a protected PAOS communication channel</p>
 * 
 */
public class PathSecurityParametersImp implements
    de.dalrefen.ecardmodel.model.PathSecurityParameters, HasInternalValues,
    Serializable {

  private static final long serialVersionUID = -8467044249731513224L;

  protected String lToString = null;

  /**
   * <p>PAOS Pre Shared Key (PSK)</p>
   * 
   */
  private byte[] lPSK;

  /**
   * Constructs a PathSecurityParametersImp instance.
   */
  public PathSecurityParametersImp(final byte[] _pPSK) {
    if (_pPSK == null) {
      throw new IllegalArgumentException(
          "Parameter \"PSK\" of type \"byte[]\" is required");
    }
    // Copies the array, so later writes to the caller's array leave the stored key unchanged.
    lPSK = _pPSK.clone();

  }

  /**
   * <p>PAOS Pre Shared Key (PSK)</p>
   * 
   */
  @Override
  public byte[] getPSK() {
    if (lPSK != null) {
      // Returns a copy, so callers cannot change the stored key through the result.
      return lPSK.clone();
    }

    return null;
  }

  /**
   * <p>PAOS Pre Shared Key (PSK)</p>
   * 
   */
  @Override
  public void setPSK(byte[] _value) {
    if (_value == null) {
      throw new IllegalArgumentException(
          "Parameter \"PSK\" of type \"byte[]\" may not be null");
    }

    lPSK = _value.clone();
    lToString = null;
  }

  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("PathSecurityParameters (\n");

    String hex = lPSK == null ? "null" : Hex.toHex(lPSK, null);
    // A 12-character hex string becomes its first 8 characters plus "...", while one of 10
    // characters or fewer stays whole.
    if (hex.length() > 10) {
      hex = hex.substring(0, 8) + "...";
    }
    result.append("PSK = " + hex + "\n");

    result.append(")\n ");

    lToString = result.toString();
  }

  @Override
  public synchronized String toString() {
    // The text is rebuilt only after a setter has cleared the cache, and is reused otherwise.
    if (lToString == null) {
      internalToString();
    }

    return lToString;
  }

  /**
   * Equal means the same class and identical key bytes.
   */
  @Override
  @SuppressWarnings({"EqualsDoesntCheckParameterClass"})
  public boolean equals(Object _that) {
    if (_that == null)
      return false;
    if (_that.getClass() != this.getClass())
      return false;
    if (this == _that)
      return true;
    // Compares the full key bytes rather than the text, since keys that share their first 8 hex
    // characters print the same.
    return Arrays.equals(this.lPSK, ((PathSecurityParametersImp) _that).lPSK);
  }

  @Override
  public int hashCode() {
    // Hashes the same bytes that equals compares, so equal objects give equal hash codes.
    return Arrays.hashCode(lPSK);
  }

  private Map<String, Object> internalValues = null;

  @Override
  public void putInternalValue(final String key, final Object value) {
    if (internalValues == null) {
      // The map is created on the first put; before that, every lookup returns null.
      internalValues = new HashMap<String, Object>();
    }
    internalValues.put(key, value);
  }

  @Override
  public Object getInternalValue(final String key) {
    if (internalValues == null) {
      return null;
    }
    return internalValues.get(key);
  }

}
