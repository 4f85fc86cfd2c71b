/*
 * Extends the placement base with a required XPath string under which the signature goes as first
 * child. The combined text, parent part first, is cached in the inherited lToString field and
 * drives equals and hashCode. Setters at either level clear it.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.SignaturePlacementXPathFirstChildOf;

import java.io.Serializable;

/**
 * defines placement of the signature element with the XPath
 */
public class SignaturePlacementXPathFirstChildOfImp extends
		SignaturePlacementImp implements SignaturePlacementXPathFirstChildOf,
		HasInternalValues, Serializable {

	private static final long serialVersionUID = -8467044249731513224L;

	public SignaturePlacementXPathFirstChildOfImp(String _pWhichDocument,
			String _pXPathFirstChildOf) {
		// Parent validation runs first, so a null document name fails before the XPath is checked.
		super(_pWhichDocument);
		if (_pXPathFirstChildOf == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"XPathFirstChildOf\" of type \"java.lang.String\" is required");
		}
		this.lXPathFirstChildOf = _pXPathFirstChildOf;
	}

	private String lXPathFirstChildOf;

	public String getXPathFirstChildOf() {
		return lXPathFirstChildOf;
	}

	/**
	 * A null value throws without touching the field or the cache.
	 */
	public void setXPathFirstChildOf(String _value) {
		if (_value == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"XPathFirstChildOf\" of type \"java.lang.String\" may not be null");
		}
		this.lXPathFirstChildOf = _value;
		this.lToString = null;
	}

	private void internalToString() {
		StringBuilder result = new StringBuilder();
		result.append("SignaturePlacementXPathFirstChildOf (\n");
		// Relies on the shared cache being null here. super.toString() then builds and stores the
		// parent text, which the final assignment overwrites with the full text.
		result.append(super.toString() + "\n");
		result.append("XPathFirstChildOf = " + lXPathFirstChildOf + "\n");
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
		// Hashing the text keeps hashCode consistent with equals. Any setter call changes both, so
		// an instance used as a hash key must not be modified while it is stored.
		return this.toString().hashCode();
	}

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
