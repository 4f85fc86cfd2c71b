/*
 * Card-info request that adds a mandatory ConnectionHandle to GetCardInfoImp. Its description
 * nests the parent's text. Both classes write the same protected lToString field, and the build
 * order in internalToString relies on that.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.ConnectionHandle;
import de.dalrefen.ecardmodel.model.GetCardInfoByConnection;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation for model class: GetCardInfoByConnection
 *
 */

public  class GetCardInfoByConnectionImp 
extends GetCardInfoImp
implements GetCardInfoByConnection ,HasInternalValues, Serializable {

private static final long serialVersionUID = -8467044249731513224L;

		
	private ConnectionHandle lConnectionHandle;

	public GetCardInfoByConnectionImp(ConnectionHandle _pConnectionHandle)
{
    
      if (_pConnectionHandle == null)
      throw new IllegalArgumentException("Parameter \"ConnectionHandle\" of type \"ConnectionHandle\" is required");
    lConnectionHandle = _pConnectionHandle;
  
  }

 public ConnectionHandle getConnectionHandle() {
    return lConnectionHandle;
  }
  
  public void setConnectionHandle(ConnectionHandle _value) {
    if (_value == null)
      throw new IllegalArgumentException("Parameter \"ConnectionHandle\" of type \"ConnectionHandle\" may not be null");
    lConnectionHandle=_value;
    // Clearing the shared cache forces both the parent part and this class's part to be rebuilt on
    // the next toString.
    lToString = null;
  }

  
  private void internalToString () {
    StringBuilder result = new StringBuilder();
    result.append("GetCardInfoByConnection (\n");
    // lToString is null while this runs, so the inherited toString builds "GetCardInfo (\n)\n "
    // into the shared field and returns it. The assignment at the end of this method then
    // overwrites the field with the full description.
    result.append(super.toString() +"\n");
    result.append("ConnectionHandle = "+lConnectionHandle+"\n");

    result.append(")\n ");
    lToString = result.toString();
  }

  public synchronized String toString() {
    if (lToString==null)
      internalToString();
    return lToString;
  }

  /**
   * The parent part of the text never varies, so equality comes down to the exact class and how
   * the handle renders.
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
