package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import de.dalrefen.ecard.core.ECardException;
import de.dalrefen.ecardmodel.model.CipherAlgorithmResponse;
import de.dalrefen.ecardmodel.model.Result;
import de.dalrefen.ecardmodel.model.ResultMajor;

/**
 * Result is required and never null; the cipher algorithm may stay unset or be set back to null.
 */
public class CipherAlgorithmResponseImp implements CipherAlgorithmResponse, Response, HasInternalValues, java.io.Serializable {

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

    private Result lResult;

    private String lCipherAlgorithm;

/**
     * A constructor that takes values for all required values for the _instance.
     */
public CipherAlgorithmResponseImp ( final Result _pResult  ){if(_pResult==null)throw new IllegalArgumentException("Parameter \"Result\" of type \"Result\" is required");
this.lResult=_pResult;
}

@Override
public Result getResult (){
return lResult;
}

@Override
public void setResult ( final Result _value ){if(_value==null)throw new IllegalArgumentException("Parameter \"Result\" of type \"Result\" may not be null");
this.lResult = _value;
this.lToString = null;
}

@Override
public String getCipherAlgorithm (){
return lCipherAlgorithm;
}

@Override
public void setCipherAlgorithm ( final String _value ){
// No null check here: null clears the value and prints as "null" in the dump.
this.lCipherAlgorithm = _value;
this.lToString = null;
}

    
    /**
	 * Compile the contents of the object into a readable form, a bit like an
	 * xml dump.
	 * If the object tree contains cycles, this function might cause an endless recursion!
	 */
	private void internalToString() {
		StringBuilder result = new StringBuilder();
		result.append("CipherAlgorithmResponse (\n");
		result.append("Result = " + this.lResult + "\n");
		result.append("CipherAlgorithm = " + this.lCipherAlgorithm + "\n");
		// The trailing space after the closing line is part of the dump, and so of equality and
		// hashing.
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
		// Exact class match: an instance of a subclass never equals an instance of this class.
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
		return this.toString().hashCode();
	}
	
	@Override
	public void checkResult() throws ECardException {
		Result r = getResult();
		// Result cannot be null here, since the constructor and setter reject null. Any major
		// other than OK becomes an ECardException carrying that Result.
		if (r.getResultMajor() != ResultMajor.OK) {
			throw new ECardException(r);
		}
	}
	
	private java.util.Map<String, Object> internalValues = null;

@Override
public void putInternalValue(final String key, final Object value) {
	if (this.internalValues == null) {
		this.internalValues = new java.util.HashMap<String, Object>();
	}
	// HashMap accepts a null key or value, and an existing key is overwritten.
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
