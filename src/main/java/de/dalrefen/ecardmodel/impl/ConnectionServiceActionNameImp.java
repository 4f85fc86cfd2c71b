package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.ConnectionServiceActionName;
import de.dalrefen.ecardmodel.model.ConnectionServiceActionNameType;

/**
 * Adds a required action name type to ActionNameTypeImp; the toString cache field is inherited
 * from the parent.
 */
public class ConnectionServiceActionNameImp extends ActionNameTypeImp implements ConnectionServiceActionName, HasInternalValues, java.io.Serializable {

/**
     * 
     * 
     * The serial Version UID. 
     */
    private static final long serialVersionUID = -8467044249731513224L;

    private ConnectionServiceActionNameType lConnectionServiceActionNameType;

/**
     * A constructor that takes values for all required values for the _instance.
     */
public ConnectionServiceActionNameImp ( final ConnectionServiceActionNameType _pConnectionServiceActionNameType  ){if(_pConnectionServiceActionNameType==null)throw new IllegalArgumentException("Parameter \"ConnectionServiceActionNameType\" of type \"ConnectionServiceActionNameType\" is required");
// Reached only with a non-null argument; the parent's no-argument constructor has already run.
this.lConnectionServiceActionNameType=_pConnectionServiceActionNameType;
}

@Override
public ConnectionServiceActionNameType getConnectionServiceActionNameType (){
return lConnectionServiceActionNameType;
}

@Override
public void setConnectionServiceActionNameType ( final ConnectionServiceActionNameType _value ){if(_value==null)throw new IllegalArgumentException("Parameter \"ConnectionServiceActionNameType\" of type \"ConnectionServiceActionNameType\" may not be null");
this.lConnectionServiceActionNameType = _value;
// Clears the inherited cache so the next dump is rebuilt.
this.lToString = null;
}

    
    /**
	 * Compile the contents of the object into a readable form, a bit like an
	 * xml dump.
	 * If the object tree contains cycles, this function might cause an endless recursion!
	 */
	private void internalToString() {
		StringBuilder result = new StringBuilder();
		result.append("ConnectionServiceActionName (\n");
		// super.toString() runs the parent's version, not this override, so there is no
		// self-recursion. The parent's dump becomes part of equality and hashing.
		result.append(super.toString() + "\n");
		result.append("ConnectionServiceActionNameType = " + this.lConnectionServiceActionNameType + "\n");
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
			// Exact class match: this never equals a plain ActionNameTypeImp or a sibling
			// subclass.
			return false;
		}
		if (this == _that) {
			return true;
		}
		return this.toString().equals(_that.toString());
	}
	
	@Override
	public int hashCode() {
		// Covers parent and own fields through the dump, and changes after any setter.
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
	return this.internalValues.get(key);
}

}
