package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.ConnectionHandleType;
import de.dalrefen.ecardmodel.model.RecognitionInfo;
import de.dalrefen.ecardmodel.model.SlotHandleType;

/**
 * No constructor is declared, so the default one leaves both fields null and every field is
 * optional.
 */
public class ConnectionHandleTypeImp implements ConnectionHandleType, HasInternalValues, java.io.Serializable {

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

    private SlotHandleType lSlotHandle;

    private RecognitionInfo lRecognitionInfo;

@Override
public SlotHandleType getSlotHandle (){
return lSlotHandle;
}

@Override
public void setSlotHandle ( final SlotHandleType _value ){
// Null is accepted and clears the value.
this.lSlotHandle = _value;
this.lToString = null;
}

@Override
public RecognitionInfo getRecognitionInfo (){
return lRecognitionInfo;
}

@Override
public void setRecognitionInfo ( final RecognitionInfo _value ){
this.lRecognitionInfo = _value;
this.lToString = null;
}

    
    /**
	 * Compile the contents of the object into a readable form, a bit like an
	 * xml dump.
	 * If the object tree contains cycles, this function might cause an endless recursion!
	 */
	private void internalToString() {
		StringBuilder result = new StringBuilder();
		result.append("ConnectionHandleType (\n");
		result.append("SlotHandle = " + this.lSlotHandle + "\n");
		result.append("RecognitionInfo = " + this.lRecognitionInfo + "\n");
		result.append(")\n ");
		// With both fields unset, the dump reads "SlotHandle = null" and "RecognitionInfo = null",
		// so two fresh instances are equal.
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
		// Equality therefore follows the dumps of SlotHandleType and RecognitionInfo.
		return this.toString().equals(_that.toString());
	}
	
	@Override
	public int hashCode() {
		// Changes whenever a setter runs; keep the fields fixed while the object is a hash key.
		return this.toString().hashCode();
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
	if (this.internalValues == null) {
		return null;
	}
	// Null for an absent key and for a key stored with null.
	return this.internalValues.get(key);
}

}
