/*
 * Adds a required PIN index and optional password attributes to the input-unit data this class
 * inherits. The text from toString starts with the parent's toString output and then lists both
 * fields. It is cached in the inherited lToString until a setter clears it. That text drives
 * equals and hashCode, so two instances are equal only when the parent text and both field texts
 * match.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>PIN input data</p>
 * 
 */
public class PinInputImp extends de.dalrefen.ecardmodel.impl.InputUnitImp
    implements de.dalrefen.ecardmodel.model.PinInput, HasInternalValues,
    Serializable {

  private static final long serialVersionUID = -8467044249731513224L;

  /**
   * <p>Current index in case of multiple PIN Input</p>
   * 
   */
  private java.lang.Integer lIndex;

  /**
   * <p>Information about expected input</p>
   * 
   */
  private de.dalrefen.ecardmodel.model.PasswordAttributes lPasswordAttributes;

  /**
   * Constructs a PinInputImp instance.
   */
  public PinInputImp(final java.lang.Integer _pIndex) {
    super();
    // The constructor rejects only null; unlike setIndex, it accepts a negative index.
    if (_pIndex == null) {
      throw new IllegalArgumentException(
          "Parameter \"Index\" of type \"java.lang.Integer\" is required");
    }
    lIndex = _pIndex;

  }

  /**
   * <p>Current index in case of multiple PIN Input</p>
   * 
   */
  @Override
  public java.lang.Integer getIndex() {
    return lIndex;
  }

  /**
   * <p>Current index in case of multiple PIN Input</p>
   * 
   */
  @Override
  public void setIndex(java.lang.Integer _value) {
    if (_value == null) {
      throw new IllegalArgumentException(
          "Parameter \"Index\" of type \"java.lang.Integer\" may not be null");
    }
    // The index must be zero or more here: -1 is rejected and 0 is accepted.
    if (_value != null && _value.intValue() < 0) {
      throw new IllegalArgumentException(
          "Parameter \"Index\" of type \"java.lang.Integer\" may not be negative");
    }
    lIndex = _value;
    // Resets the cached text held in the parent's field so that the next toString rebuilds it.
    lToString = null;
  }

  /**
   * <p>Information about expected input</p>
   * 
   */
  @Override
  public de.dalrefen.ecardmodel.model.PasswordAttributes getPasswordAttributes() {
    return lPasswordAttributes;
  }

  /**
   * <p>Information about expected input</p>
   * 
   */
  @Override
  public void setPasswordAttributes(
      de.dalrefen.ecardmodel.model.PasswordAttributes _value) {
    // Null is allowed; the text then shows "PasswordAttributes = null".
    lPasswordAttributes = _value;
    lToString = null;
  }

  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("PinInput (\n");

    // The parent text comes first, so changes to inherited fields also change equals and hashCode.
    result.append(super.toString() + "\n");

    result.append("Index = " + lIndex + "\n");
    result.append("PasswordAttributes = " + lPasswordAttributes + "\n");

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
    // Requires an exact class match, so a parent instance with the same text is not equal.
    if (_that.getClass() != this.getClass())
      return false;
    if (this == _that)
      return true;
    return this.toString().equals(_that.toString());
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  /**
   * This map is declared in this class, so values put here are kept in it; it is created on the
   * first put.
   */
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
