package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import de.dalrefen.ecard.core.ECardException;
import de.dalrefen.ecardmodel.model.ConnectResponse;
import de.dalrefen.ecardmodel.model.Result;
import de.dalrefen.ecardmodel.model.ResultMajor;
import de.dalrefen.ecardmodel.model.SlotHandle;

/**
 * Response holding a required Result and an optional slot handle that starts null.
 */
public class ConnectResponseImp implements ConnectResponse, Response, HasInternalValues, java.io.Serializable {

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

    private SlotHandle lSlotHandle;

/**
     * A constructor that takes values for all required values for the _instance.
     */
public ConnectResponseImp ( final Result _pResult  ){if(_pResult==null)throw new IllegalArgumentException("Parameter \"Result\" of type \"Result\" is required");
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
public SlotHandle getSlotHandle (){
return lSlotHandle;
}

@Override
public void setSlotHandle ( final SlotHandle _value ){
// Null is accepted and clears the handle.
this.lSlotHandle = _value;
this.lToString = null;
}

    
    /**
	 * Compile the contents of the object into a readable form, a bit like an
	 * xml dump.
	 * If the object tree contains cycles, this function might cause an endless recursion!
	 */
	private void internalToString() {
		StringBuilder result = new StringBuilder();
		result.append("ConnectResponse (\n");
		result.append("Result = " + this.lResult + "\n");
		// The slot handle appears through its own toString, so equality depends on that type's
		// dump.
		result.append("SlotHandle = " + this.lSlotHandle + "\n");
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
		// Reached only for distinct objects of the same class.
		return this.toString().equals(_that.toString());
	}
	
	@Override
	public int hashCode() {
		return this.toString().hashCode();
	}
	
	@Override
	public void checkResult() throws ECardException {
		Result r = getResult();
		// Compares by reference, so only the ResultMajor.OK constant itself counts as success.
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
	this.internalValues.put(key, value);
}

@Override
public Object getInternalValue(final String key) {
	// There is no map until the first put, so every key reads as null.
	if (this.internalValues == null) {
		return null;
	}
	return this.internalValues.get(key);
}

}
