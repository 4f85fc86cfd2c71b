/*
 * Keeps certificate references in one list object that is created empty with the instance and is
 * never replaced, so every change happens inside that list. Adding or replacing entries clears the
 * cached text. toString rebuilds the text from the list's own text form, and equality and hash
 * code both rest on that text.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.CertificateRefType;
import de.dalrefen.ecardmodel.model.RSAAuthQualifierType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * RSA authentication qualifier holding a list of certificate references
 *
 */
 public class RSAAuthQualifierTypeImp implements RSAAuthQualifierType,HasInternalValues,Serializable {
 
  private static final long serialVersionUID = -8467044249731513224L;
  
  protected String lToString = null;

  private List<CertificateRefType> lCertificateRef = new LinkedList<CertificateRefType>();


  public RSAAuthQualifierTypeImp() { }

	/**
	 * Returns the backing list itself, not a copy; changes made through it leave the cached text
	 * as it was, and only the two methods below clear it.
	 */
	public List<CertificateRefType> getCertificateRef() {
          return lCertificateRef;
	}

	public void addCertificateRef(CertificateRefType _value) {
	  // A null value is skipped, yet the cache is still cleared.
	  if (_value != null) lCertificateRef.add(_value);
	  lToString=null;
	} 

	public void setCertificateRefList(List<CertificateRefType> _value) {
	  // The clear runs first, so passing in the list returned by getCertificateRef empties it and
	  // then adds nothing back. Null elements in the given list are copied in, unlike in
	  // addCertificateRef.
	  lCertificateRef.clear();
	  lCertificateRef.addAll(_value);
	  lToString=null;
	} 
  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("RSAAuthQualifierType (\n");
    result.append("CertificateRef = " + lCertificateRef + "\n");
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
    // An empty list and a list with entries print differently, so they never compare equal.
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
