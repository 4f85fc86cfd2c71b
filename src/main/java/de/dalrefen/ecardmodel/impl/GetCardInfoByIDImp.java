/*
 * Card-info request identified by an optional action string and a list of card type identifiers,
 * built on GetCardInfoImp. With no constructor of its own, a fresh instance has a null action and
 * an empty list. The description includes the parent's text and both fields. Setters and list
 * changes reset the shared lToString cache.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.GetCardInfoByID;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implementation for model class: GetCardInfoByID
 *
 */

public  class GetCardInfoByIDImp 
extends GetCardInfoImp
implements GetCardInfoByID ,HasInternalValues, Serializable {

private static final long serialVersionUID = -8467044249731513224L;

		
	private  String lAction;

 public String getAction() {
    return lAction;
  }
  
  public void setAction(String _value) {
    // Null is accepted and later rendered as "Action = null".
    lAction=_value;
    lToString = null;
  }

  private  List<String> lCardTypeIdentifier = new LinkedList<String>();

  public List<String> getCardTypeIdentifier() {
    return lCardTypeIdentifier;
  }
  
  public void addCardTypeIdentifier(String _value) {
    // Null identifiers are skipped; duplicates are kept.
    if (_value != null)
      lCardTypeIdentifier.add(_value);
    lToString = null;
  }
  
  public void setCardTypeIdentifierList(List<String> _value) {
    lCardTypeIdentifier.clear();
    // A null list makes addAll throw NullPointerException, while null entries inside the argument
    // are copied as they are.
    lCardTypeIdentifier.addAll(_value);
    lToString = null;
  }
  
  private void internalToString () {
    StringBuilder result = new StringBuilder();
    result.append("GetCardInfoByID (\n");
    // The parent's text is built into the shared field during this call, then replaced by this
    // method's final assignment.
    result.append(super.toString()+"\n");
     result.append("Action = "+lAction+"\n");
     result.append("CardTypeIdentifier = "+lCardTypeIdentifier+"\n");

    result.append(")\n ");
    lToString = result.toString();
  }

  public synchronized String toString() {
    if (lToString==null)
      internalToString();
    return lToString;
  }

  /**
   * For example, two instances with action "x" and identifiers [a, b] are equal. With [b, a] they
   * are not, because list order shows in the text.
   */
  public boolean equals(Object _that) {
    if (_that==null) return false;
    if (_that.getClass() != this.getClass()) return false;
    if (this==_that) return true;
    return (this.toString().equals(_that.toString()));
  }
  
  public int hashCode() {
    return (this.toString().hashCode());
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
