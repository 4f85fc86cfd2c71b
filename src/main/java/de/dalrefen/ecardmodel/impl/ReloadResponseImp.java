/*
 * Response to a reload request, carrying one Result that may never be null. After the constructor
 * runs, getResult always returns a Result, and setResult keeps it that way. checkResult lets a
 * caller turn a failed major result into an ECardException. The cached text, which equality and
 * hash code both rely on, is rebuilt only after setResult.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import de.dalrefen.ecard.core.ECardException;
import de.dalrefen.ecardmodel.model.ReloadResponse;
import de.dalrefen.ecardmodel.model.Result;
import de.dalrefen.ecardmodel.model.ResultMajor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response type of a "reload" 
 *
 */
 public class ReloadResponseImp implements ReloadResponse,Response,HasInternalValues,Serializable {
 
  private static final long serialVersionUID = -8467044249731513224L;
  
  protected String lToString = null;

  private Result lResult;


  /**
   * Null is rejected here so that checkResult can call getResultMajor without first checking the
   * Result.
   */
  public ReloadResponseImp(Result _pResult) {

    if (_pResult == null)
      throw new IllegalArgumentException("Parameter \"Result\" of type \"Result\" is required");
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
		  // Clearing the cache makes the next toString, equals or hashCode call reflect the new
		  // Result.
		  lToString=null;
	}

  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("ReloadResponse (\n");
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
    return toString().equals(_that.toString());
  }
  
  public int hashCode() {
	return toString().hashCode();
  }
  /**
   * Any major result that is not the OK constant, including null, leads to an ECardException that
   * carries the whole Result.
   */
  public void checkResult() throws ECardException {
    Result r = getResult();
    if (r.getResultMajor() != ResultMajor.OK) {
      throw new ECardException(r);
    }
  }

    /**
     * Not part of the text, so extra values never change equality or hash code.
     */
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
