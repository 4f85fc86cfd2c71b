/*
 * Holds the outcome of a show-viewer call and turns a non-OK major result into an ECardException
 * through checkResult. A Result is required: the constructor and setResult both reject null, so
 * getResult cannot return null. The text built by internalToString is cached in lToString and
 * cleared by setResult, and equals and hashCode both rest on that text.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import de.dalrefen.ecard.core.ECardException;
import de.dalrefen.ecardmodel.model.Result;
import de.dalrefen.ecardmodel.model.ResultMajor;
import de.dalrefen.ecardmodel.model.ShowViewerResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ShowViewerResponseImp implements ShowViewerResponse, Response, HasInternalValues, Serializable {

  private static final long serialVersionUID = -8467044249731513224L;

  /**
   * Cached output of toString; null means the text must be rebuilt on the next call.
   */
  protected String lToString = null;

  private Result lResult;

  public ShowViewerResponseImp(Result _pResult) {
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
    if (_value == null) {
      throw new java.lang.IllegalArgumentException("Parameter \"Result\" of type \"Result\" may not be null");
    }

    this.lResult = _value;

    lToString = null;
  }

  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("ShowViewerResponse (" + "\n");
    result.append("Result = " + this.lResult + "\n");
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

    // Instances of this exact class are equal when their rendered texts match, so two responses
    // holding different Result objects with the same toString text count as equal.
    return this.toString().equals(_that.toString());
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  @Override
  public void checkResult() throws ECardException {
    // r is never null here because the constructor and setter both reject null; any major code
    // other than ResultMajor.OK, compared by reference, makes the call throw.
    Result r = getResult();
    if (r.getResultMajor() != ResultMajor.OK) {
      throw new ECardException(r);
    }
  }

  private Map<String, Object> internalValues = null;

  @Override
  public void putInternalValue(String key, Object value) {
    // The map is created on the first put, so until then every lookup returns null, the same
    // answer as for a missing or null-valued key; these values play no part in toString or
    // equality.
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
