package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.CryptographicServiceActionName;
import de.dalrefen.ecardmodel.model.CryptographicServiceActionNameType;

/**
 * Subclass of ActionNameTypeImp with a required cryptographic action name type; it writes the
 * inherited toString cache.
 */
public class CryptographicServiceActionNameImp extends ActionNameTypeImp implements CryptographicServiceActionName, HasInternalValues, java.io.Serializable {

/**
     * 
     * 
     * The serial Version UID. 
     */
    private static final long serialVersionUID = -8467044249731513224L;

    private CryptographicServiceActionNameType lCryptographicServiceActionNameType;

/**
     * A constructor that takes values for all required values for the _instance.
     */
public CryptographicServiceActionNameImp ( final CryptographicServiceActionNameType _pCryptographicServiceActionNameType  ){if(_pCryptographicServiceActionNameType==null)throw new IllegalArgumentException("Parameter \"CryptographicServiceActionNameType\" of type \"CryptographicServiceActionNameType\" is required");
// Reached only with a non-null argument; the parent's no-argument constructor has already run.
this.lCryptographicServiceActionNameType=_pCryptographicServiceActionNameType;
}

@Override
public CryptographicServiceActionNameType getCryptographicServiceActionNameType (){
return lCryptographicServiceActionNameType;
}

@Override
public void setCryptographicServiceActionNameType ( final CryptographicServiceActionNameType _value ){if(_value==null)throw new IllegalArgumentException("Parameter \"CryptographicServiceActionNameType\" of type \"CryptographicServiceActionNameType\" may not be null");
this.lCryptographicServiceActionNameType = _value;
// Without this, toString would keep returning the dump from before the change.
this.lToString = null;
}

    
    /**
	 * Compile the contents of the object into a readable form, a bit like an
	 * xml dump.
	 * If the object tree contains cycles, this function might cause an endless recursion!
	 */
	private void internalToString() {
		StringBuilder result = new StringBuilder();
		result.append("CryptographicServiceActionName (\n");
		// Calls the parent's toString directly, so the parent's fields appear as one nested block
		// and count toward equals and hashCode.
		result.append(super.toString() + "\n");
		result.append("CryptographicServiceActionNameType = " + this.lCryptographicServiceActionNameType + "\n");
		result.append(")\n ");
		this.lToString = result.toString();
	}
	
	/**
	 * Compile the contents of the object into a readable form, a bit like an xml dump. 
	 */
	@Override
	public synchronized String toString() {
		if (this.lToString == null){
			this.internalToString();
		}
		return this.lToString;
	}
	
	@Override
	public boolean equals(final Object _that) {
		if (_that == null) {
			return false;
		}
		if (_that.getClass() != this.getClass()) {
			// Exact class match, so this never equals a ConnectionServiceActionNameImp, even with
			// identical parent fields.
			return false;
		}
		if (this == _that) {
			return true;
		}
		return this.toString().equals(_that.toString());
	}
	
	@Override
	public int hashCode() {
		// Any setter changes the hash; keep the fields fixed while the object is a hash key.
		return this.toString().hashCode();
	}
	private java.util.Map<String, Object> internalValues = null;

@Override
public void putInternalValue(final String key, final Object value) {
	if (this.internalValues == null) {
		// Created on first put; holds values kept out of the dump.
		this.internalValues = new java.util.HashMap<String, Object>();
	}
	this.internalValues.put(key, value);
}

@Override
public Object getInternalValue(final String key) {
	if (this.internalValues == null) {
		return null;
	}
	return this.internalValues.get(key);
}

}
