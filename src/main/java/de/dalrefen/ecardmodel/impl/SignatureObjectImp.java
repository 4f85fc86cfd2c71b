/*
 * Abstract parent that stores an optional signature type and schema reference string, both
 * nullable, and caches their text form. Subclasses share the protected lToString field, so the
 * setters here clear a subclass's cache too. Subclass toString builds on the text produced by this
 * class.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.SignatureObject;

import java.io.Serializable;

/**
 * base class for different kinds of signatures
 */
public abstract class SignatureObjectImp implements SignatureObject,
		HasInternalValues, Serializable {

	private static final long serialVersionUID = -8467044249731513224L;

	public SignatureObjectImp() {
	}

	private de.dalrefen.ecardmodel.model.SignatureType lType;

	public de.dalrefen.ecardmodel.model.SignatureType getType() {
		return lType;
	}

	public void setType(
			de.dalrefen.ecardmodel.model.SignatureType _value) {
		this.lType = _value;
		this.lToString = null;
	}

	private String lSchemaRefs;

	public String getSchemaRefs() {
		return lSchemaRefs;
	}

	public void setSchemaRefs(String _value) {
		this.lSchemaRefs = _value;
		this.lToString = null;
	}

	private void internalToString() {
		StringBuilder result = new StringBuilder();
		result.append("SignatureObject (\n");
		result.append("Type = " + lType + "\n");
		result.append("SchemaRefs = " + lSchemaRefs + "\n");
		result.append(")\n ");
		this.lToString = result.toString();
	}

	/**
	 * Null means the text must be rebuilt. Each setter in this class writes null here after
	 * changing a field.
	 */
	protected String lToString = null;

	public synchronized String toString() {
		if (this.lToString == null) {
			this.internalToString();
		}
		return this.lToString;
	}

	public boolean equals(Object _that) {
		if (_that == null) {
			return false;
		}
		if (_that.getClass() != this.getClass()) {
			return false;
		}
		if (this == _that) {
			return true;
		}
		// Equality rests only on the text, so internal values play no part in it.
		return this.toString().equals(_that.toString());
	}

	public int hashCode() {
		return this.toString().hashCode();
	}

	/**
	 * Created on the first put and never removed. It is a non-transient field and is serialized
	 * with the object, so stored values must themselves be serializable or serialization fails.
	 */
	private java.util.Map<String, Object> internalValues = null;

	/* (non-Javadoc)
	 * @see de.dalrefen.ecard.HasInternalValues#putInternalValue(java.lang.String, java.lang.Object)
	 */
	public void putInternalValue(String key, Object value) {
		if (internalValues == null) {
			internalValues = new java.util.HashMap<String, Object>();
		}
		internalValues.put(key, value);
	}

	/* (non-Javadoc)
	 * @see de.dalrefen.ecard.HasInternalValues#getInternalValue(java.lang.String)
	 */
	public Object getInternalValue(String key) {
		if (internalValues == null) {
			return null;
		}
		return internalValues.get(key);
	}

}
