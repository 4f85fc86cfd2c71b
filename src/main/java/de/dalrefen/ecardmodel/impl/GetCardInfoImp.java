/*
 * Base card-info request with no fields of its own. It supplies the cached lToString field that
 * its subclasses also write, and defines equality through that text. The text here is always
 * "GetCardInfo (\n)\n ", so any two instances of exactly this class are equal and share one hash
 * code.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.GetCardInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation for model class: GetCardInfo
 *
 */

public  class GetCardInfoImp 
implements GetCardInfo,HasInternalValues, Serializable {

private static final long serialVersionUID = -8467044249731513224L;

		
	/**
	 * Protected so subclasses can reset it when their own fields change.
	 */
	protected String lToString = null;

	public GetCardInfoImp()
{
  
  }
  
  
  private void internalToString () {
    StringBuilder result = new StringBuilder();
    result.append("GetCardInfo (\n");

    result.append(")\n ");
    lToString = result.toString();
  }

  public synchronized String toString() {
    if (lToString==null)
      internalToString();
    return lToString;
  }

  /**
   * Subclass instances never equal a plain instance, because getClass must match exactly before
   * any text is compared.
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
