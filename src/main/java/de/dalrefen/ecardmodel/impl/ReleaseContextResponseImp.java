/*
 * Response to a release request, carrying one required Result. The constructor and the setter
 * reject null, so getResult never returns null. checkResult turns any major result other than OK
 * into an ECardException built from that Result, so callers can check success with a single call.
 * The text form is cached until the Result is replaced, and equality and hash code both derive
 * from it.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import de.dalrefen.ecard.core.ECardException;
import de.dalrefen.ecardmodel.model.ReleaseContextResponse;
import de.dalrefen.ecardmodel.model.Result;
import de.dalrefen.ecardmodel.model.ResultMajor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response type of a "releaseContext" 
 *
 */
 public class ReleaseContextResponseImp implements ReleaseContextResponse,Response,HasInternalValues,Serializable {
 
  private static final long serialVersionUID = -8467044249731513224L;
  
  protected String lToString = null;

  private Result lResult;


  public ReleaseContextResponseImp(Result _pResult) {

    if (_pResult == null)
      throw new IllegalArgumentException("Parameter \"Result\" of type \"Result\" is required");
    // The Result is stored by reference, so the cached text does not follow changes made inside
    // it.
    lResult = _pResult;
  }
    
	public Result getResult() {
          return lResult;
	}
  
  	public void setResult(Result _value) {
          if (_value == null) {
            throw new IllegalArgumentException("Parameter \"Result\" of type \"Result\" may not be null");
          }
          lResult = _value;
		  lToString=null;
	}

  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("ReleaseContextResponse (\n");
    result.append("Result = " + lResult + "\n");
    result.append(")\n ");
    lToString=result.toString();
  }
        
  public synchronized String toString() {
	if (lToString==null) {
		internalToString();
	}
	return lToString;
  }
  
  public boolean equals(Object _that) {
    if (_that==null) return false;
    if (_that.getClass()!=this.getClass()) return false;
    if (this==_that) return true;
    // Two responses are equal when their Results print the same text.
    return toString().equals(_that.toString());
  }
  
  public int hashCode() {
	return toString().hashCode();
  }
  /**
   * The major result is compared by reference with ResultMajor.OK, so a major value of null also
   * throws. A Result whose major is OK returns normally whatever its other content.
   */
  public void checkResult() throws ECardException {
    Result r = getResult();
    if (r.getResultMajor() != ResultMajor.OK) {
      throw new ECardException(r);
    }
  }

    private Map<String, Object> internalValues=null;

    public void putInternalValue(String key, Object value) {
        if(this.internalValues==null){
            internalValues=new HashMap<String, Object>();
        }
        internalValues.put(key, value);
    }

    public Object getInternalValue(String key) {
        if(internalValues==null) return null;
        return internalValues.get(key);
    }
}
