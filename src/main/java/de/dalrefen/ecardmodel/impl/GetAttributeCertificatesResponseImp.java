/*
 * Response carrying a mandatory Result plus an ordered list of certificate byte arrays.
 * checkResult turns a non-OK major result into an ECardException, so callers can treat the
 * response as success or failure. The description cached in lToString covers both the result and
 * the list. Because equals and hashCode are derived from that description, every mutator resets
 * the cache.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import de.dalrefen.ecard.core.ECardException;
import de.dalrefen.ecardmodel.model.GetAttributeCertificatesResponse;
import de.dalrefen.ecardmodel.model.Result;
import de.dalrefen.ecardmodel.model.ResultMajor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implementation for model class: GetAttributeCertificatesResponse
 *
 */

public  class GetAttributeCertificatesResponseImp 
implements GetAttributeCertificatesResponse ,Response,HasInternalValues, Serializable {

private static final long serialVersionUID = -8467044249731513224L;

		
	protected String lToString = null;
	private  Result lResult;

	public GetAttributeCertificatesResponseImp(Result _pResult)
{
    
      if (_pResult == null)
      throw new IllegalArgumentException("Parameter \"Result\" of type \"Result\" is required");
    lResult = _pResult;
  
  }

 public Result getResult() {
    return lResult;
  }
  
  public void setResult(Result _value) {
    if (_value == null)
      throw new IllegalArgumentException("Parameter \"Result\" of type \"Result\" may not be null");
    lResult=_value;
    lToString = null;
  }

  /**
   * Starts empty rather than null; keeps insertion order and allows duplicates.
   */
  private  List<byte[]> lCertificate = new LinkedList<byte[]>();

  public List<byte[]> getCertificate() {
    // Hands out the stored list itself, not a copy.
    return lCertificate;
  }
  
  public void addCertificate(byte[] _value) {
    // Null arrays are dropped without error, and the cache is cleared either way.
    if (_value != null)
      lCertificate.add(_value);
    lToString = null;
  }
  
  public void setCertificateList(List<byte[]> _value) {
    // Elements are copied into the existing list, so later changes to the argument list do not
    // reach this object. A null argument makes addAll throw NullPointerException. Null elements
    // inside a non-null list are kept, unlike in addCertificate.
    lCertificate.clear();
    lCertificate.addAll(_value);
    lToString = null;
  }
  
  private void internalToString () {
    StringBuilder result = new StringBuilder();
    result.append("GetAttributeCertificatesResponse (\n");
    result.append("Result = "+lResult+"\n");
    // Each byte array prints through Object.toString as its type and identity hash. Two responses
    // holding the same certificate bytes in different arrays therefore render differently, and so
    // compare as unequal.
    result.append("Certificate = "+lCertificate+"\n");

    result.append(")\n ");
    lToString = result.toString();
  }

  public synchronized String toString() {
    if (lToString==null)
      internalToString();
    return lToString;
  }

  public boolean equals(Object _that) {
    if (_that==null) return false;
    if (_that.getClass() != this.getClass()) return false;
    if (this==_that) return true;
    return (this.toString().equals(_that.toString()));
  }
  
  public int hashCode() {
    return (this.toString().hashCode());
  }
  
  /**
   * getResult cannot return null here, because the constructor and setter refuse null. The method
   * returns normally only when the major result equals ResultMajor.OK.
   */
  public void checkResult() throws ECardException{
  	Result r = getResult();
  	if (r.getResultMajor() != ResultMajor.OK)
  		throw new ECardException(r);
  }
  
  private Map<String,Object> internalValues = null;
  public void putInternalValue(String key, Object value) {
      if (internalValues == null)
          internalValues = new HashMap<String,Object>();
      internalValues.put(key, value);
  }
  public Object getInternalValue(String key) {
      if (internalValues == null)
          return null;
      return internalValues.get(key);
  }
}
