/*
 * Holds the one required context handle of a release request. The constructor and the setter both
 * reject null, so the field is never null after construction. The text, equality and hash code all
 * come from the handle's own toString, which is cached until the setter replaces the handle.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.ContextHandle;
import de.dalrefen.ecardmodel.model.ReleaseContext;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Request to release a ContextHandle
 *
 */
 public class ReleaseContextImp implements ReleaseContext,HasInternalValues,Serializable {
 
  private static final long serialVersionUID = -8467044249731513224L;
  
  protected String lToString = null;

  private ContextHandle lContextHandle;


  public ReleaseContextImp(ContextHandle _pContextHandle) {

    if (_pContextHandle == null)
      throw new IllegalArgumentException("Parameter \"ContextHandle\" of type \"ContextHandle\" is required");
    // The handle is stored by reference; changes inside the handle object do not clear the cached
    // text.
    lContextHandle = _pContextHandle;
  }
    
	public ContextHandle getContextHandle() {
          return lContextHandle;
	}
  
  	public void setContextHandle(ContextHandle _value) {
          if (_value == null) {
            throw new IllegalArgumentException("Parameter \"ContextHandle\" of type \"ContextHandle\" may not be null");
          }
          lContextHandle = _value;
		  lToString=null;
	}

  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("ReleaseContext (\n");
    result.append("ContextHandle = " + lContextHandle + "\n");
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
     * Created on the first put only, so an instance that never stores extra values carries no map.
     * Because it is a normal field, it is serialized with the object, and any value it holds must
     * itself be serializable for that to succeed.
     */
    private Map<String, Object> internalValues=null;

    public void putInternalValue(String key, Object value) {
        if(this.internalValues==null){
            internalValues=new HashMap<String, Object>();
        }
        internalValues.put(key, value);
    }

    /**
     * A null result means either that there is no such key or that the key was stored with null.
     */
    public Object getInternalValue(String key) {
        if(internalValues==null) return null;
        return internalValues.get(key);
    }
}
