package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.CardApplicationPath;
import de.dalrefen.ecardmodel.model.ConnectionHandle;
import de.dalrefen.ecardmodel.model.RecognitionInfo;
import de.dalrefen.ecardmodel.model.SlotHandle;

/**
 * Card application path is required. Slot handle and recognition info are optional and start null.
 */
public class ConnectionHandleImp implements ConnectionHandle, HasInternalValues, java.io.Serializable {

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

    private CardApplicationPath lCardApplicationPath;

    private SlotHandle lSlotHandle;

    private RecognitionInfo lRecognitionInfo;

/**
     * A constructor that takes values for all required values for the _instance.
     */
public ConnectionHandleImp ( final CardApplicationPath _pCardApplicationPath  ){if(_pCardApplicationPath==null)throw new IllegalArgumentException("Parameter \"CardApplicationPath\" of type \"CardApplicationPath\" is required");
// Only the path is set here; the other two fields are filled through their setters.
this.lCardApplicationPath=_pCardApplicationPath;
}

@Override
public CardApplicationPath getCardApplicationPath (){
return lCardApplicationPath;
}

@Override
public void setCardApplicationPath ( final CardApplicationPath _value ){if(_value==null)throw new IllegalArgumentException("Parameter \"CardApplicationPath\" of type \"CardApplicationPath\" may not be null");
this.lCardApplicationPath = _value;
this.lToString = null;
}

@Override
public SlotHandle getSlotHandle (){
return lSlotHandle;
}

@Override
public void setSlotHandle ( final SlotHandle _value ){
// Null is accepted for the optional fields and clears them.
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
		result.append("ConnectionHandle (\n");
		result.append("CardApplicationPath = " + this.lCardApplicationPath + "\n");
		result.append("SlotHandle = " + this.lSlotHandle + "\n");
		// Field order in the dump is fixed; reordering these lines changes every hash this class
		// produces.
		result.append("RecognitionInfo = " + this.lRecognitionInfo + "\n");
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
		// Nested values compare only through their printed form, not through their own equals.
		return this.toString().equals(_that.toString());
	}
	
	@Override
	public int hashCode() {
		// Recomputed after any setter clears the cache; fields must not change while the object is
		// a hash key.
		return this.toString().hashCode();
	}
	private java.util.Map<String, Object> internalValues = null;

@Override
public void putInternalValue(final String key, final Object value) {
	if (this.internalValues == null) {
		this.internalValues = new java.util.HashMap<String, Object>();
	}
	// Putting an existing key replaces its value.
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
