package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.CipherAlgorithm;
import de.dalrefen.ecardmodel.model.ConnectionHandle;

/**
 * Both fields are required and never null. Equality and hashing compare the toString dump, so
 * nested values count only through their own toString.
 */
public class CipherAlgorithmImp implements CipherAlgorithm, HasInternalValues, java.io.Serializable {

/**
     * 
     * 
     * The serial Version UID. 
     */
    private static final long serialVersionUID = -8467044249731513224L;

/**
     * Cached result of toString(); cleared whenever a value changes.
     */
    protected String lToString = null;

    private ConnectionHandle lConnectionHandle;

    private String lAlias;

/**
     * A constructor that takes values for all required values for the _instance.
     */
public CipherAlgorithmImp ( final String _pAlias  , final ConnectionHandle _pConnectionHandle  ){if(_pConnectionHandle==null)throw new IllegalArgumentException("Parameter \"ConnectionHandle\" of type \"ConnectionHandle\" is required");
this.lConnectionHandle=_pConnectionHandle;
// Checked after ConnectionHandle, so when both arguments are null the exception names
// ConnectionHandle.
if(_pAlias==null)throw new IllegalArgumentException("Parameter \"Alias\" of type \"java.lang.String\" is required");
this.lAlias=_pAlias;
}

@Override
public ConnectionHandle getConnectionHandle (){
return lConnectionHandle;
}

@Override
public void setConnectionHandle ( final ConnectionHandle _value ){if(_value==null)throw new IllegalArgumentException("Parameter \"ConnectionHandle\" of type \"ConnectionHandle\" may not be null");
this.lConnectionHandle = _value;
// Clearing the cache lets the next toString, equals and hashCode see the new value.
this.lToString = null;
}

@Override
public String getAlias (){
return lAlias;
}

@Override
public void setAlias ( final String _value ){if(_value==null)throw new IllegalArgumentException("Parameter \"Alias\" of type \"java.lang.String\" may not be null");
this.lAlias = _value;
this.lToString = null;
}

    
    /**
	 * Compile the contents of the object into a readable form, a bit like an
	 * xml dump.
	 * If the object tree contains cycles, this function might cause an endless recursion!
	 */
	private void internalToString() {
		StringBuilder result = new StringBuilder();
		result.append("CipherAlgorithm (\n");
		result.append("ConnectionHandle = " + this.lConnectionHandle + "\n");
		result.append("Alias = " + this.lAlias + "\n");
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
			return false;
		}
		if (this == _that) {
			return true;
		}
		return this.toString().equals(_that.toString());
	}
	
	@Override
	public int hashCode() {
		// Derived from the dump, so any setter changes the hash; keep the fields fixed while the
		// object is a hash key.
		return this.toString().hashCode();
	}
	/**
	 * Created on first put; never part of toString, equals or hashCode.
	 */
	private java.util.Map<String, Object> internalValues = null;

@Override
public void putInternalValue(final String key, final Object value) {
	if (this.internalValues == null) {
		this.internalValues = new java.util.HashMap<String, Object>();
	}
	this.internalValues.put(key, value);
}

@Override
public Object getInternalValue(final String key) {
	if (this.internalValues == null) {
		return null;
	}
	// Null means either no entry or an entry stored as null.
	return this.internalValues.get(key);
}

}
