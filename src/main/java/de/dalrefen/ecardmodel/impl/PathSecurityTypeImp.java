/*
 * Wraps the one Protocol that a protected PAOS channel uses, and that protocol must never be null:
 * both the constructor and the setter throw IllegalArgumentException on null. The text from
 * toString is cached in lToString until the setter clears it. Both equals and hashCode read that
 * text, so two instances whose protocols print the same are equal.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Path security type of a protected PAOS communication channel</p>
 * 
 */
public class PathSecurityTypeImp implements
    de.dalrefen.ecardmodel.model.PathSecurityType, HasInternalValues,
    Serializable {

  private static final long serialVersionUID = -8467044249731513224L;

  /**
   * Null means the text must be rebuilt on the next toString call.
   */
  protected String lToString = null;

  /**
   * <p>Protocol used to establish protected PAOS communication channel</p>
   * 
   */
  private de.dalrefen.ecardmodel.model.Protocol lProtocol;

  /**
   * Constructs a PathSecurityTypeImp instance.
   */
  public PathSecurityTypeImp(
      final de.dalrefen.ecardmodel.model.Protocol _pProtocol) {
    if (_pProtocol == null) {
      throw new IllegalArgumentException(
          "Parameter \"Protocol\" of type \"Protocol\" is required");
    }
    lProtocol = _pProtocol;

  }

  /**
   * <p>Protocol used to establish protected PAOS communication channel</p>
   * 
   */
  @Override
  public de.dalrefen.ecardmodel.model.Protocol getProtocol() {
    return lProtocol;
  }

  /**
   * <p>Protocol used to establish protected PAOS communication channel</p>
   * 
   */
  @Override
  public void setProtocol(
      de.dalrefen.ecardmodel.model.Protocol _value) {
    // The check runs before anything changes, so a rejected value leaves both the protocol and the
    // cached text as they were.
    if (_value == null) {
      throw new IllegalArgumentException(
          "Parameter \"Protocol\" of type \"Protocol\" may not be null");
    }

    lProtocol = _value;
    // Clears the cache so that toString, equals and hashCode see the new protocol.
    lToString = null;
  }

  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("PathSecurityType (\n");

    // Renders the protocol through its own toString.
    result.append("Protocol = " + lProtocol + "\n");

    result.append(")\n ");

    lToString = result.toString();
  }

  @Override
  public synchronized String toString() {
    if (lToString == null) {
      internalToString();
    }

    return lToString;
  }

  @Override
  @SuppressWarnings({"EqualsDoesntCheckParameterClass"})
  public boolean equals(Object _that) {
    if (_that == null)
      return false;
    // Requires an exact class match, so an instance of a subclass never equals this one.
    if (_that.getClass() != this.getClass())
      return false;
    if (this == _that)
      return true;
    return this.toString().equals(_that.toString());
  }

  @Override
  public int hashCode() {
    // Uses the same text as equals, which keeps hash codes consistent with equality.
    return toString().hashCode();
  }

  private Map<String, Object> internalValues = null;

  @Override
  public void putInternalValue(final String key, final Object value) {
    if (internalValues == null) {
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
