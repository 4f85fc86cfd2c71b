/*
 * Adds a required signature algorithm and an optional sign qualifier to the fields of its
 * superclass InfoImp. The algorithm cannot be null, because the constructor and
 * setSignatureAlgorithm both reject it. toString caches its text in lToString, a field declared in
 * the superclass. That text embeds super.toString(), so equals and hashCode also depend on
 * whatever the superclass prints.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.SignInfo;
import de.dalrefen.ecardmodel.model.SignQualifier;
import de.dalrefen.ecardmodel.model.SignatureAlgorithm;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SignInfoImp extends InfoImp implements SignInfo, HasInternalValues, Serializable {

  private static final long serialVersionUID = -8467044249731513224L;

  private SignatureAlgorithm lSignatureAlgorithm;

  public SignInfoImp(SignatureAlgorithm _pSignatureAlgorithm) {
    // The superclass part is built before the null check, so a rejected call still runs the
    // InfoImp constructor before it throws.
    super();

    if (_pSignatureAlgorithm == null) {
      throw new java.lang.IllegalArgumentException("Parameter \"SignatureAlgorithm\" of type \"SignatureAlgorithm\" is required");
    }

    this.lSignatureAlgorithm = _pSignatureAlgorithm;
  }

  /**
   * This parameter specifies the requested signature algorithm.
   * 
   * @return
   */
  @Override
  public SignatureAlgorithm getSignatureAlgorithm() {
    return lSignatureAlgorithm;
  }

  /**
   * This parameter specifies the requested signature algorithm.
   * 
   * @param _value
   */
  @Override
  public void setSignatureAlgorithm(SignatureAlgorithm _value) {
    if (_value == null) {
      throw new java.lang.IllegalArgumentException("Parameter \"SignatureAlgorithm\" of type \"SignatureAlgorithm\" may not be null");
    }

    this.lSignatureAlgorithm = _value;

    // Clearing the cache makes the next toString, equals or hashCode use the new algorithm.
    lToString = null;
  }

  private SignQualifier lSignQualifier;

  /**
   * This optional parameter specifies the certificate qualification of the certificate used for signing.
   * 
   * @return
   */
  @Override
  public SignQualifier getSignQualifier() {
    return lSignQualifier;
  }

  /**
   * This optional parameter specifies the certificate qualification of the certificate used for signing.
   * 
   * @param _value
   */
  @Override
  public void setSignQualifier(SignQualifier _value) {
    // Null is accepted here and appears in the text as "SignQualifier = null".
    this.lSignQualifier = _value;

    lToString = null;
  }

  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("SignInfo (" + "\n");
    // Embedding the superclass text is what lets the equality comparison cover fields that are not
    // declared in this class.
    result.append(super.toString() + "\n");
    result.append("SignatureAlgorithm = " + this.lSignatureAlgorithm + "\n");
    result.append("SignQualifier = " + this.lSignQualifier + "\n");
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
  public boolean equals(Object _that) {
    if (_that == null) {
      return false;
    }

    // An exact class match is required, so a SignInfoImp never equals an InfoImp or a subclass
    // instance, even when the texts are identical.
    if (_that.getClass() != this.getClass()) {
      return false;
    }

    if (this == _that) {
      return true;
    }

    return this.toString().equals(_that.toString());
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  private Map<String, Object> internalValues = null;

  @Override
  public void putInternalValue(String key, Object value) {
    // The map is created lazily on the first put; a key that was never stored and a key stored
    // with null both read back as null.
    if (internalValues == null) {
      internalValues = new HashMap<>();
    }

    internalValues.put(key, value);
  }

  @Override
  public Object getInternalValue(String key) {
    if (internalValues == null) {
      return null;
    }

    return internalValues.get(key);
  }

}
