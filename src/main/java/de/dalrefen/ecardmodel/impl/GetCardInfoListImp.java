/*
 * Request carrying an optional ChannelHandle, with a lazily cached description used for equality
 * and hashing. With no constructor check, the handle starts null, and setChannelHandle accepts
 * null too.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.ChannelHandle;
import de.dalrefen.ecardmodel.model.GetCardInfoList;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation for model class: GetCardInfoList
 *
 */

public  class GetCardInfoListImp 
implements GetCardInfoList,HasInternalValues, Serializable {

private static final long serialVersionUID = -8467044249731513224L;

		
	protected String lToString = null;
	private  ChannelHandle lChannelHandle;

 public ChannelHandle getChannelHandle() {
    return lChannelHandle;
  }
  
  public void setChannelHandle(ChannelHandle _value) {
    // A null handle is allowed and prints as "ChannelHandle = null"; resetting the cache lets the
    // next toString show whatever was assigned.
    lChannelHandle=_value;
    lToString = null;
  }

  private void internalToString () {
    StringBuilder result = new StringBuilder();
    result.append("GetCardInfoList (\n");
     result.append("ChannelHandle = "+lChannelHandle+"\n");

    result.append(")\n ");
    lToString = result.toString();
  }

  public synchronized String toString() {
    if (lToString==null)
      internalToString();
    return lToString;
  }

  /**
   * Two requests without a handle render the same text and so are equal. Once handles are set,
   * equality follows the handles' own text.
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
  
  /**
   * Kept outside the description, so stored values never change equals or hashCode.
   */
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
