/*
 * Holds a required key reference and an optional root reference, with a text form that is built on
 * demand and cached in lToString. Each setter stores its value and clears that cache, so the next
 * toString call rebuilds the text from the current fields. Equality and hash code both come from
 * the text, which is made from the toString of the two references. Two markers are therefore equal
 * exactly when those texts match. A separate map, created lazily, holds extra values that take no
 * part in the text, equality or hash code.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.KeyRefType;
import de.dalrefen.ecardmodel.model.RSAAuthMarkerType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * RSA authentication marker with a key reference and an optional root reference
 *
 */
 public class RSAAuthMarkerTypeImp implements RSAAuthMarkerType,HasInternalValues,Serializable {
 
  private static final long serialVersionUID = -8467044249731513224L;
  
  /**
   * Cached text form; null means the next toString call must rebuild it from the fields.
   */
  protected String lToString = null;

  private KeyRefType lKeyRef;

  private KeyRefType lRootRef;


  public RSAAuthMarkerTypeImp(KeyRefType _pKeyRef) {

    // Only the root reference may stay null, and it then prints as null in the text.
    if (_pKeyRef == null)
      throw new IllegalArgumentException("Parameter \"KeyRef\" of type \"KeyRefType\" is required");
    lKeyRef = _pKeyRef;
  }
    
	public KeyRefType getKeyRef() {
          return lKeyRef;
	}
  
  	public void setKeyRef(KeyRefType _value) {
          if (_value == null) {
            throw new IllegalArgumentException("Parameter \"KeyRef\" of type \"KeyRefType\" may not be null");
          }
          lKeyRef = _value;
		  lToString=null;
	}
	    
	public KeyRefType getRootRef() {
          return lRootRef;
	}
  
  	public void setRootRef(KeyRefType _value) {
          lRootRef = _value;
		  lToString=null;
	}

  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("RSAAuthMarkerType (\n");
    result.append("KeyRef = " + lKeyRef + "\n");
    result.append("RootRef = " + lRootRef + "\n");
    result.append(")\n ");
    lToString=result.toString();
  }
        
  /**
   * Synchronized on this object, so callers that find the cache empty build it one after the
   * other.
   */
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
    // Compares text, so the result depends on how the nested references print themselves.
    return toString().equals(_that.toString());
  }
  
  public int hashCode() {
	return toString().hashCode();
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
