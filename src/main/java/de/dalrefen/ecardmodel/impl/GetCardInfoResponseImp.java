/*
 * Response holding a mandatory Result and a list of CardInfo entries for a card-info request. The
 * constructor and setResult keep the result non-null, which lets checkResult read it without a
 * guard. toString builds its text once and caches it in lToString, and equals and hashCode compare
 * that text. The result setter and both list mutators therefore reset the cache.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import de.dalrefen.ecard.core.ECardException;
import de.dalrefen.ecardmodel.model.CardInfo;
import de.dalrefen.ecardmodel.model.GetCardInfoResponse;
import de.dalrefen.ecardmodel.model.Result;
import de.dalrefen.ecardmodel.model.ResultMajor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implementation for model class: GetCardInfoResponse
 *
 */

public  class GetCardInfoResponseImp 
implements GetCardInfoResponse ,Response ,HasInternalValues, Serializable {

private static final long serialVersionUID = -8467044249731513224L;

		
	protected String lToString = null;
	/**
	 * Guaranteed non-null by the checks in the constructor and setResult.
	 */
	private  Result lResult;

	public GetCardInfoResponseImp(Result _pResult)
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
   * Created empty with the object; it is never replaced, only cleared and refilled.
   */
  private  List<CardInfo> lCardInfo = new LinkedList<CardInfo>();

  public List<CardInfo> getCardInfo() {
    // Callers receive the live list, not a snapshot.
    return lCardInfo;
  }
  
  public void addCardInfo(CardInfo _value) {
    // A null CardInfo is silently skipped; the cache is reset even then.
    if (_value != null)
      lCardInfo.add(_value);
    lToString = null;
  }
  
  public void setCardInfoList(List<CardInfo> _value) {
    lCardInfo.clear();
    // Replaces the contents with a copy of the argument's elements. A null argument makes addAll
    // throw NullPointerException, and null elements are copied in, unlike through addCardInfo.
    lCardInfo.addAll(_value);
    lToString = null;
  }
  
  private void internalToString () {
    StringBuilder result = new StringBuilder();
    result.append("GetCardInfoResponse (\n");
    result.append("Result = "+lResult+"\n");
    // The list prints as bracketed element texts, e.g. "[x, y]", or "[]" when empty, so an empty
    // response and one with entries never compare equal.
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
  
  /**
   * Throws ECardException carrying the Result whenever the major result is anything other than
   * ResultMajor.OK; otherwise it returns normally.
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
