/*
 * Response pairing a mandatory Result with an ordered list of CardInfo entries. Callers use
 * checkResult to turn a non-OK major result into an ECardException. The result and the list are
 * written into the lazily cached lToString text, on which equals and hashCode rest, so each
 * mutator clears that cache.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import de.dalrefen.ecard.core.ECardException;
import de.dalrefen.ecardmodel.model.CardInfo;
import de.dalrefen.ecardmodel.model.GetCardInfoListResponse;
import de.dalrefen.ecardmodel.model.Result;
import de.dalrefen.ecardmodel.model.ResultMajor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implementation for model class: GetCardInfoListResponse
 *
 */

public  class GetCardInfoListResponseImp 
implements GetCardInfoListResponse ,Response ,HasInternalValues, Serializable {

private static final long serialVersionUID = -8467044249731513224L;

		
	protected String lToString = null;
	/**
	 * Never null after construction, since both the constructor and setResult throw
	 * IllegalArgumentException on null.
	 */
	private  Result lResult;

	public GetCardInfoListResponseImp(Result _pResult)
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
   * Starts empty, and keeps insertion order and duplicates.
   */
  private  List<CardInfo> lCardInfo = new LinkedList<CardInfo>();

  public List<CardInfo> getCardInfo() {
    // Returns the stored list itself rather than a copy.
    return lCardInfo;
  }
  
  public void addCardInfo(CardInfo _value) {
    // Null entries are ignored instead of raising an error.
    if (_value != null)
      lCardInfo.add(_value);
    lToString = null;
  }
  
  public void setCardInfoList(List<CardInfo> _value) {
    // The argument's elements are copied into the existing list. Passing null makes addAll throw
    // NullPointerException, while null elements inside a non-null list are kept.
    lCardInfo.clear();
    lCardInfo.addAll(_value);
    lToString = null;
  }
  
  private void internalToString () {
    StringBuilder result = new StringBuilder();
    result.append("GetCardInfoListResponse (\n");
    result.append("Result = "+lResult+"\n");
    // Each CardInfo contributes its own toString, so list order and element rendering decide
    // equality: [A, B] and [B, A] differ.
    result.append("CardInfo = "+lCardInfo+"\n");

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
  
  public void checkResult() throws ECardException{
  	Result r = getResult();
  	// Passes only when the major result is ResultMajor.OK; for any other value the whole Result
  	// travels inside the thrown ECardException.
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
