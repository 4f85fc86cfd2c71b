/*
 * Request holder that pairs a ConnectionHandle with an alias string, both mandatory, and keeps a
 * lazily built description on which equality and hashing rest. Each setter checks its argument and
 * clears lToString so the description stays in step with the fields. toString is synchronized
 * around the check-and-build of that cache. Extra per-instance data can be attached through
 * putInternalValue without affecting equality.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.ConnectionHandle;
import de.dalrefen.ecardmodel.model.GetAttributeCertificates;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation for model class: GetAttributeCertificates
 *
 */

public class GetAttributeCertificatesImp 
implements GetAttributeCertificates,HasInternalValues, Serializable {

private static final long serialVersionUID = -8467044249731513224L;

		
	/**
	 * Cached description; null means it must be rebuilt on the next toString call.
	 */
	protected String lToString = null;
	private  ConnectionHandle lConnectionHandle;

	private  String lAlias;

	public GetAttributeCertificatesImp(String _pAlias,ConnectionHandle _pConnectionHandle)
{
    
      // The handle is checked before the alias, so when both are null the exception names
      // ConnectionHandle.
      if (_pConnectionHandle == null)
      throw new IllegalArgumentException("Parameter \"ConnectionHandle\" of type \"ConnectionHandle\" is required");
    	lConnectionHandle = _pConnectionHandle;
  
     
     
      if (_pAlias == null)
      throw new IllegalArgumentException("Parameter \"Alias\" of type \"java.lang.String\" is required");
    	lAlias = _pAlias;
  
  }

 public ConnectionHandle getConnectionHandle() {
    return lConnectionHandle;
  }
  
  public void setConnectionHandle(ConnectionHandle _value) {
    if (_value == null)
      throw new IllegalArgumentException("Parameter \"ConnectionHandle\" of type \"ConnectionHandle\" may not be null");
    lConnectionHandle=_value;
    lToString = null;
  }

 public String getAlias() {
    return lAlias;
  }
  
  public void setAlias(String _value) {
    if (_value == null)
      throw new IllegalArgumentException("Parameter \"Alias\" of type \"java.lang.String\" may not be null");
    lAlias=_value;
    lToString = null;
  }

  private void internalToString () {
    StringBuilder result = new StringBuilder();
    result.append("GetAttributeCertificates (\n");
     // Concatenation calls the handle's own toString, so whether two requests are equal depends on
     // how ConnectionHandle renders itself.
     result.append("ConnectionHandle = "+lConnectionHandle+"\n");
    result.append("Alias = "+lAlias+"\n");
    result.append(")\n ");
    lToString = result.toString();
  }

  public synchronized String toString() {
    if (lToString==null)
      internalToString();
    return lToString;
  }

  /**
   * Only the class and the rendered text are compared. Two requests with alias "a" and handles
   * that print the same are therefore equal, even when they hold distinct handle objects.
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
   * Created on the first put; until then every lookup returns null. A key stored with a null value
   * also reads back as null.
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
