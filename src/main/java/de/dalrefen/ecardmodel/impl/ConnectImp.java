/*
 * Holds a context handle, an IFD name and a slot, all three required by the constructor, plus an
 * optional exclusive flag. Each setter validates its value and clears the cached text dump.
 * toString builds that dump lazily, and equals and hashCode both work from it, so two instances
 * whose fields print the same are equal. A separate, lazily created map holds internal values that
 * stay outside that comparison.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.Connect;
import de.dalrefen.ecardmodel.model.ContextHandle;

public class ConnectImp implements Connect, HasInternalValues, java.io.Serializable {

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

    private ContextHandle lContextHandle;

    private String lIFDName;

    private Integer lSlot;

    private Boolean lExclusive;

/**
     * A constructor that takes values for all required values for the _instance.
     */
public ConnectImp ( final ContextHandle _pContextHandle  , final String _pIFDName  , final Integer _pSlot  ){if(_pContextHandle==null)throw new IllegalArgumentException("Parameter \"ContextHandle\" of type \"ContextHandle\" is required");
// The null checks run in parameter order, so a null context handle is reported before a null IFD
// name or slot.
this.lContextHandle=_pContextHandle;
if(_pIFDName==null)throw new IllegalArgumentException("Parameter \"IFDName\" of type \"java.lang.String\" is required");
this.lIFDName=_pIFDName;
if(_pSlot==null)throw new IllegalArgumentException("Parameter \"Slot\" of type \"java.lang.Integer\" is required");
this.lSlot=_pSlot;
}

@Override
public ContextHandle getContextHandle (){
return lContextHandle;
}

@Override
public void setContextHandle ( final ContextHandle _value ){if(_value==null)throw new IllegalArgumentException("Parameter \"ContextHandle\" of type \"ContextHandle\" may not be null");
this.lContextHandle = _value;
this.lToString = null;
}

@Override
public String getIFDName (){
return lIFDName;
}

@Override
public void setIFDName ( final String _value ){if(_value==null)throw new IllegalArgumentException("Parameter \"IFDName\" of type \"java.lang.String\" may not be null");
this.lIFDName = _value;
this.lToString = null;
}

@Override
public Integer getSlot (){
return lSlot;
}

@Override
public void setSlot ( final Integer _value ){if(_value==null)throw new IllegalArgumentException("Parameter \"Slot\" of type \"java.lang.Integer\" may not be null");
// This rejects negative slots: -1 throws, while 0 is accepted.
if(_value!=null&&(_value<0))throw new IllegalArgumentException("Parameter \"Slot\" of type \"java.lang.Integer\" may not be negative");
this.lSlot = _value;
// Clearing the cache makes the next toString rebuild the dump from the new slot.
this.lToString = null;
}

@Override
public Boolean getExclusive (){
return lExclusive;
}

@Override
public void setExclusive ( final Boolean _value ){
// Null is allowed here and prints as "Exclusive = null" in the dump.
this.lExclusive = _value;
this.lToString = null;
}

    
    /**
	 * Compile the contents of the object into a readable form, a bit like an
	 * xml dump.
	 * If the object tree contains cycles, this function might cause an endless recursion!
	 */
	private void internalToString() {
		StringBuilder result = new StringBuilder();
		result.append("Connect (\n");
		// String concatenation prints a null field as "null" and otherwise uses that object's own
		// toString.
		result.append("ContextHandle = " + this.lContextHandle + "\n");
		result.append("IFDName = " + this.lIFDName + "\n");
		result.append("Slot = " + this.lSlot + "\n");
		result.append("Exclusive = " + this.lExclusive + "\n");
		result.append(")\n ");
		this.lToString = result.toString();
	}
	
	/**
	 * Compile the contents of the object into a readable form, a bit like an xml dump. 
	 */
	@Override
	public synchronized String toString() {
		// The dump is built at most once per change; synchronized keeps two threads from building
		// it at the same time.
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
		// Exact class match, so a subclass instance never equals a ConnectImp.
		if (_that.getClass() != this.getClass()) {
			return false;
		}
		if (this == _that) {
			return true;
		}
		// Comparison is by text, so it depends on every field's toString being deterministic.
		return this.toString().equals(_that.toString());
	}
	
	@Override
	public int hashCode() {
		// Derived from the same text as equals, so equal objects hash alike; the hash changes
		// after any setter call.
		return this.toString().hashCode();
	}
	private java.util.Map<String, Object> internalValues = null;

@Override
public void putInternalValue(final String key, final Object value) {
	if (this.internalValues == null) {
		// The map is only created on the first put.
		this.internalValues = new java.util.HashMap<String, Object>();
	}
	this.internalValues.put(key, value);
}

@Override
public Object getInternalValue(final String key) {
	if (this.internalValues == null) {
		// Returns null both when nothing has been stored and when the key is absent.
		return null;
	}
	return this.internalValues.get(key);
}

}
