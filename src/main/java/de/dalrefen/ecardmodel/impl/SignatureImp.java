/*
 * Adds a required XML signature to the type and schema references inherited from
 * SignatureObjectImp. It reuses the parent's lToString cache field, so parent setters such as
 * setType also clear this class's cached text. The text nests the parent's output and then the
 * signature's own toString, and equality and hashing compare that text.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.Signature;

import java.io.Serializable;

import javax.xml.crypto.dsig.XMLSignature;

/**
 * defines a XML signature
 */
public class SignatureImp extends SignatureObjectImp implements Signature,
		HasInternalValues, Serializable {

	private static final long serialVersionUID = -8467044249731513224L;

	public SignatureImp(XMLSignature _pSignature) {
		if (_pSignature == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"Signature\" of type \"javax.xml.crypto.dsig.XMLSignature\" is required");
		}
		this.lSignature = _pSignature;
	}

	private javax.xml.crypto.dsig.XMLSignature lSignature;

	public javax.xml.crypto.dsig.XMLSignature getSignature() {
		return lSignature;
	}

	public void setSignature(javax.xml.crypto.dsig.XMLSignature _value) {
		if (_value == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"Signature\" of type \"javax.xml.crypto.dsig.XMLSignature\" may not be null");
		}
		this.lSignature = _value;
		this.lToString = null;
	}

	private void internalToString() {
		StringBuilder result = new StringBuilder();
		result.append("Signature (\n");
		// The shared cache is null when this runs, so super.toString() builds and stores the
		// parent text, and the line below then overwrites the cache with the full text. Calling
		// super.toString() once the cache is filled would instead return the cached full text.
		result.append(super.toString() + "\n");
		result.append("Signature = " + lSignature + "\n");
		result.append(")\n ");
		this.lToString = result.toString();
	}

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
		return this.toString().equals(_that.toString());
	}

	public int hashCode() {
		return this.toString().hashCode();
	}

	/**
	 * This private map shadows the parent's. Both accessors are overridden, so values put on a
	 * SignatureImp land only here.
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
