/*
 * Request with no fields. Its text is always the same two lines, so every instance equals every
 * other instance and all of them share one hash code. The only state that differs between
 * instances is the lazily created map of extra values, which equality ignores.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.Reload;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Reload request without parameters
 *
 */
 public class ReloadImp implements Reload,HasInternalValues,Serializable {
 
  private static final long serialVersionUID = -8467044249731513224L;
  
  protected String lToString = null;


  public ReloadImp() { }

  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("Reload (\n");
    result.append(")\n ");
    lToString=result.toString();
  }
        
  /**
   * No setter clears the cache, so the text is built on the first call and then reused.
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
    // Always true once the class matches, because every instance has identical text.
    return toString().equals(_that.toString());
  }
  
  public int hashCode() {
	return toString().hashCode();
  }

    private Map<String, Object> internalValues=null;

    /**
     * Values stored here do not affect equality; two instances with different extra values still
     * compare equal.
     */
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
