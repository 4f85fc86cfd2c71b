package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Password specific attributes</p>
 * 
 */
public class PasswordAttributesImp implements
    de.dalrefen.ecardmodel.model.PasswordAttributes, HasInternalValues,
    Serializable {

  private static final long serialVersionUID = -8467044249731513224L;

  /**
   * Cached toString text; every setter clears it.
   */
  protected String lToString = null;

  /**
   * <p>bit wise encoded flags</p>
   * 
   */
  private de.dalrefen.ecardmodel.model.PasswordFlags lpwdFlags;

  /**
   * <p>Password type provided by the passwordStore</p>
   * 
   */
  private de.dalrefen.ecardmodel.model.PasswordType lpwdType;

  /**
   * <p>Minimal size of the password given in octets</p>
   * 
   */
  private java.lang.Integer lminLength;

  /**
   * <p>Number of octets being used to store the password in the card</p>
   * 
   */
  private java.lang.Integer lstoredLength;

  /**
   * <p>Maximal size of the password given in octets</p>
   * 
   */
  private java.lang.Integer lmaxLength;

  /**
   * <p>Padding character needed to fill up passwords shorter than storedLength.</p>
   * 
   */
  private de.dalrefen.ecardmodel.model.PadChar lpadChar;

  /**
   * <p>Date and time of the last password change</p>
   * 
   */
  private javax.xml.datatype.XMLGregorianCalendar llastPasswordChange;

  /**
   * Constructs a PasswordAttributesImp instance.
   */
  public PasswordAttributesImp(final java.lang.Integer _pminLength,
      final de.dalrefen.ecardmodel.model.PasswordFlags _ppwdFlags,
      final de.dalrefen.ecardmodel.model.PasswordType _ppwdType,
      final java.lang.Integer _pstoredLength) {
    // pwdFlags, pwdType, minLength and storedLength are required; maxLength, padChar and
    // lastPasswordChange start as null. The checks run in this order, so the first missing
    // argument in this order is the one reported. The constructor rejects only null; the lengths
    // are checked for negative values only by their setters.
    if (_ppwdFlags == null) {
      throw new IllegalArgumentException(
          "Parameter \"pwdFlags\" of type \"PasswordFlags\" is required");
    }
    lpwdFlags = _ppwdFlags;

    if (_ppwdType == null) {
      throw new IllegalArgumentException(
          "Parameter \"pwdType\" of type \"PasswordType\" is required");
    }
    lpwdType = _ppwdType;

    if (_pminLength == null) {
      throw new IllegalArgumentException(
          "Parameter \"minLength\" of type \"java.lang.Integer\" is required");
    }
    lminLength = _pminLength;
    if (_pstoredLength == null) {
      throw new IllegalArgumentException(
          "Parameter \"storedLength\" of type \"java.lang.Integer\" is required");
    }
    lstoredLength = _pstoredLength;

  }

  /**
   * <p>bit wise encoded flags</p>
   * 
   */
  @Override
  public de.dalrefen.ecardmodel.model.PasswordFlags getpwdFlags() {
    return lpwdFlags;
  }

  /**
   * <p>bit wise encoded flags</p>
   * 
   */
  @Override
  public void setpwdFlags(
      de.dalrefen.ecardmodel.model.PasswordFlags _value) {
    // A required field cannot be cleared after construction; null is rejected before the cache is
    // touched.
    if (_value == null) {
      throw new IllegalArgumentException(
          "Parameter \"pwdFlags\" of type \"PasswordFlags\" may not be null");
    }

    lpwdFlags = _value;
    lToString = null;
  }

  /**
   * <p>Password type provided by the passwordStore</p>
   * 
   */
  @Override
  public de.dalrefen.ecardmodel.model.PasswordType getpwdType() {
    return lpwdType;
  }

  /**
   * <p>Password type provided by the passwordStore</p>
   * 
   */
  @Override
  public void setpwdType(
      de.dalrefen.ecardmodel.model.PasswordType _value) {
    // Required like pwdFlags; null is rejected.
    if (_value == null) {
      throw new IllegalArgumentException(
          "Parameter \"pwdType\" of type \"PasswordType\" may not be null");
    }

    lpwdType = _value;
    lToString = null;
  }

  /**
   * <p>Minimal size of the password given in octets</p>
   * 
   */
  @Override
  public java.lang.Integer getminLength() {
    return lminLength;
  }

  /**
   * <p>Minimal size of the password given in octets</p>
   * 
   */
  @Override
  public void setminLength(java.lang.Integer _value) {
    // Rejects null and values below 0; 0 is accepted.
    if (_value == null) {
      throw new IllegalArgumentException(
          "Parameter \"minLength\" of type \"java.lang.Integer\" may not be null");
    }
    if (_value != null && _value.intValue() < 0) {
      throw new IllegalArgumentException(
          "Parameter \"minLength\" of type \"java.lang.Integer\" may not be negative");
    }
    lminLength = _value;
    lToString = null;
  }

  /**
   * <p>Number of octets being used to store the password in the card</p>
   * 
   */
  @Override
  public java.lang.Integer getstoredLength() {
    return lstoredLength;
  }

  /**
   * <p>Number of octets being used to store the password in the card</p>
   * 
   */
  @Override
  public void setstoredLength(java.lang.Integer _value) {
    // Rejects null and values below 0; 0 is accepted.
    if (_value == null) {
      throw new IllegalArgumentException(
          "Parameter \"storedLength\" of type \"java.lang.Integer\" may not be null");
    }
    if (_value != null && _value.intValue() < 0) {
      throw new IllegalArgumentException(
          "Parameter \"storedLength\" of type \"java.lang.Integer\" may not be negative");
    }
    lstoredLength = _value;
    lToString = null;
  }

  /**
   * <p>Maximal size of the password given in octets</p>
   * 
   */
  @Override
  public java.lang.Integer getmaxLength() {
    return lmaxLength;
  }

  /**
   * <p>Maximal size of the password given in octets</p>
   * 
   */
  @Override
  public void setmaxLength(java.lang.Integer _value) {
    // Unlike minLength and storedLength, maxLength may be null (unset); only negative values are
    // rejected. No ordering against minLength or storedLength is checked.
    if (_value != null && _value.intValue() < 0) {
      throw new IllegalArgumentException(
          "Parameter \"maxLength\" of type \"java.lang.Integer\" may not be negative");
    }

    lmaxLength = _value;
    lToString = null;
  }

  /**
   * <p>Padding character needed to fill up passwords shorter than storedLength.</p>
   * 
   */
  @Override
  public de.dalrefen.ecardmodel.model.PadChar getpadChar() {
    return lpadChar;
  }

  /**
   * <p>Padding character needed to fill up passwords shorter than storedLength.</p>
   * 
   */
  @Override
  public void setpadChar(
      de.dalrefen.ecardmodel.model.PadChar _value) {
    // Optional; null is accepted.
    lpadChar = _value;
    lToString = null;
  }

  /**
   * <p>Date and time of the last password change</p>
   * 
   */
  @Override
  public javax.xml.datatype.XMLGregorianCalendar getlastPasswordChange() {
    return llastPasswordChange;
  }

  /**
   * <p>Date and time of the last password change</p>
   * 
   */
  @Override
  public void setlastPasswordChange(
      javax.xml.datatype.XMLGregorianCalendar _value) {
    // The calendar is kept by reference, not copied.
    llastPasswordChange = _value;
    lToString = null;
  }

  /**
   * Optional fields that are unset print as "null".
   */
  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("PasswordAttributes (\n");

    result.append("pwdFlags = " + lpwdFlags + "\n");
    result.append("pwdType = " + lpwdType + "\n");
    result.append("minLength = " + lminLength + "\n");
    result.append("storedLength = " + lstoredLength + "\n");
    result.append("maxLength = " + lmaxLength + "\n");
    result.append("padChar = " + lpadChar + "\n");
    result.append("lastPasswordChange = " + llastPasswordChange + "\n");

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

  /**
   * Equal means the same class and identical text, so all seven attributes take part.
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
    return this.toString().equals(_that.toString());
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  /**
   * Created on the first put; not part of equals or hashCode.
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
    // Returns null when no value was ever put.
    if (internalValues == null) {
      return null;
    }
    return internalValues.get(key);
  }

}
