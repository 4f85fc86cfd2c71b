/*
 * Response to a request that removes a NetSigner, holding one required Result. Null is refused in
 * the constructor and in the setter, so the Result is always present. checkResult raises an
 * ECardException for any major result other than OK. The text form is cached until setResult
 * replaces the Result, and equality and hash code both derive from that text.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import de.dalrefen.ecard.core.ECardException;
import de.dalrefen.ecardmodel.model.RemoveNetSignerResponse;
import de.dalrefen.ecardmodel.model.Result;
import de.dalrefen.ecardmodel.model.ResultMajor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response type of "removeNetSigner" 
 *
 */
 public class RemoveNetSignerResponseImp implements RemoveNetSignerResponse,Response,HasInternalValues,Serializable {
 
  private static final long serialVersionUID = -8467044249731513224L;
  
  protected String lToString = null;

  private Result lResult;


  public RemoveNetSignerResponseImp(Result _pResult) {

    if (_pResult == null)
      throw new IllegalArgumentException("Parameter \"Result\" of type \"Result\" is required");
    // Stored by reference; the cached text does not track later changes inside the Result.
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
		  // The next toString call rebuilds the text from the new Result.
		  lToString=null;
	}

  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("RemoveNetSignerResponse (\n");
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
   * Returns normally only when getResultMajor gives ResultMajor.OK; anything else, null included,
   * throws with the Result attached.
   */
  public void checkResult() throws ECardException {
    Result r = getResult();
    if (r.getResultMajor() != ResultMajor.OK) {
      throw new ECardException(r);
    }
  }

    /**
     * Created on the first put; until then every lookup returns null.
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
