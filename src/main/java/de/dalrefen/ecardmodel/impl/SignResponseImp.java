package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import de.dalrefen.ecard.core.ECardException;
import de.dalrefen.ecardmodel.model.Result;
import de.dalrefen.ecardmodel.model.ResultMajor;
import de.dalrefen.ecardmodel.model.SignResponse;
import de.dalrefen.ecardmodel.model.SignatureObject;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Response to a sign call: a mandatory Result, files with added signatures, and separate signature
 * objects. Both lists start empty and keep insertion order.
 */
public class SignResponseImp implements SignResponse, Response, HasInternalValues, Serializable {

  private static final long serialVersionUID = -8467044249731513224L;

  protected String lToString = null;

  private Result lResult;

  public SignResponseImp(Result _pResult) {
    if (_pResult == null) {
      throw new java.lang.IllegalArgumentException("Parameter \"Result\" of type \"Result\" is required");
    }

    this.lResult = _pResult;
  }

  /**
   * This parameter is used to transport the major and minor result codes and possibly some detail elements (notations).
   * 
   * @return
   */
  @Override
  public Result getResult() {
    return lResult;
  }

  /**
   * This parameter is used to transport the major and minor result codes and possibly some detail elements (notations).
   * 
   * @param _value
   */
  @Override
  public void setResult(Result _value) {
    // Refusing null here keeps checkResult from dereferencing a missing Result.
    if (_value == null) {
      throw new java.lang.IllegalArgumentException("Parameter \"Result\" of type \"Result\" may not be null");
    }

    this.lResult = _value;

    lToString = null;
  }

  /**
   * Files print as paths, so responses compare by path and order, not by content.
   */
  private List<File> lDocumentsWithSignature = new LinkedList<>();

  /**
   * One or more documents with the added signatures
   * 
   * @return
   *         the reference to the internal <code>List&lt;File&gt;</code> is returned, please do not use the
   *         returned reference to access the internal data structures.<br>
   *         All manipulations to the <code>List&lt;File&gt;</code> have to be done trough the parent
   *         object.
   */
  @Override
  public List<File> getDocumentsWithSignature() {
    return lDocumentsWithSignature;
  }

  /**
   * One or more documents with the added signatures
   * 
   * @param _value
   */
  @Override
  public void addDocumentsWithSignature(File _value) {
    // A null file is dropped, but the cache is still cleared.
    if (_value != null) {
      this.lDocumentsWithSignature.add(_value);
    }

    lToString = null;
  }

  /**
   * One or more documents with the added signatures
   * 
   * @param _value
   */
  @Override
  public void setDocumentsWithSignatureList(List<File> _value) {
    // The list is cleared before copying. Passing getDocumentsWithSignature() itself empties it,
    // and a null argument throws NullPointerException after the old files are gone.
    this.lDocumentsWithSignature.clear();
    this.lDocumentsWithSignature.addAll(_value);

    lToString = null;
  }

  private List<SignatureObject> lSignatureObject = new LinkedList<>();

  /**
   * Signatures to be integrated into existing documents
   * 
   * @return
   *         the reference to the internal <code>List&lt;SignatureObject&gt;</code> is returned, please do not use the
   *         returned reference to access the internal data structures.<br>
   *         All manipulations to the <code>List&lt;SignatureObject&gt;</code> have to be done trough the
   *         parent object.
   */
  @Override
  public List<SignatureObject> getSignatureObject() {
    return lSignatureObject;
  }

  /**
   * Signatures to be integrated into existing documents
   * 
   * @param _value
   */
  @Override
  public void addSignatureObject(SignatureObject _value) {
    if (_value != null) {
      this.lSignatureObject.add(_value);
    }

    lToString = null;
  }

  /**
   * Signatures to be integrated into existing documents
   * 
   * @param _value
   */
  @Override
  public void setSignatureObjectList(List<SignatureObject> _value) {
    // Same clear-then-copy order: passing getSignatureObject() empties the list.
    this.lSignatureObject.clear();
    this.lSignatureObject.addAll(_value);

    lToString = null;
  }

  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("SignResponse (" + "\n");
    // Field order fixes the text compared by equals. Changing it changes every hash code but not
    // which objects are equal.
    result.append("Result = " + this.lResult + "\n");
    result.append("DocumentsWithSignature = " + this.lDocumentsWithSignature + "\n");
    result.append("SignatureObject = " + this.lSignatureObject + "\n");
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

  @Override
  public void checkResult() throws ECardException {
    // Any major code other than OK, including null, throws ECardException with the full Result.
    // The signed documents are not examined.
    Result r = getResult();
    if (r.getResultMajor() != ResultMajor.OK) {
      throw new ECardException(r);
    }
  }

  /**
   * Created on the first put and left out of toString, so stored values never affect equality.
   */
  private Map<String, Object> internalValues = null;

  @Override
  public void putInternalValue(String key, Object value) {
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
