/*
 * Request that names one IFD by a required, non-null string. An empty string is accepted. The
 * text, equality and hash code come from that name alone, so two requests are equal exactly when
 * their names match character for character. The cached text is cleared when the name changes.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.RemoveNetSigner;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Request to remove the NetSigner with the given IFD name
 *
 */
 public class RemoveNetSignerImp implements RemoveNetSigner,HasInternalValues,Serializable {
 
  private static final long serialVersionUID = -8467044249731513224L;
  
  protected String lToString = null;

  private String lIFDName;


  public RemoveNetSignerImp(String _pIFDName) {

    if (_pIFDName == null)
      throw new IllegalArgumentException("Parameter \"IFDName\" of type \"java.lang.String\" is required");
    // The name is stored as given, with no trimming or case change; "A" and "a" make unequal
    // requests.
    lIFDName = _pIFDName;
  }
    
	public String getIFDName() {
          return lIFDName;
	}
  
  	/**
  	 * Rejects null so that the name is never null after construction.
  	 */
  	public void setIFDName(String _value) {
          if (_value == null) {
            throw new IllegalArgumentException("Parameter \"IFDName\" of type \"java.lang.String\" may not be null");
          }
          lIFDName = _value;
		  lToString=null;
	}

  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("RemoveNetSigner (\n");
    result.append("IFDName = " + lIFDName + "\n");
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
    // The line prefix and closing text are the same for every instance, so only the name decides
    // the result.
    return toString().equals(_that.toString());
  }
  
  public int hashCode() {
	return toString().hashCode();
  }

    private Map<String, Object> internalValues=null;

    /**
     * Extra values are created lazily and play no part in equality.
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
