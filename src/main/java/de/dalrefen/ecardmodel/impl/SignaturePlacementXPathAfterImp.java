/*
 * Extends the placement base with a required XPath string, held next to the inherited document
 * name and enveloped flag. Its text wraps the parent's text followed by the XPath. That text is
 * cached in the inherited lToString field, so any setter in either class forces a rebuild.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.SignaturePlacementXPathAfter;

import java.io.Serializable;

/**
 * defines placement of the signature element with the XPath
 */
public class SignaturePlacementXPathAfterImp extends SignaturePlacementImp
		implements SignaturePlacementXPathAfter, HasInternalValues,
		Serializable {

	private static final long serialVersionUID = -8467044249731513224L;

	public SignaturePlacementXPathAfterImp(String _pWhichDocument,
			String _pXPathAfter) {
		// The parent checks the document name first, so when both arguments are null the error
		// names WhichDocument.
		super(_pWhichDocument);
		if (_pXPathAfter == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"XPathAfter\" of type \"java.lang.String\" is required");
		}
		this.lXPathAfter = _pXPathAfter;
	}

	private String lXPathAfter;

	public String getXPathAfter() {
		return lXPathAfter;
	}

	public void setXPathAfter(String _value) {
		if (_value == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"XPathAfter\" of type \"java.lang.String\" may not be null");
		}
		this.lXPathAfter = _value;
		this.lToString = null;
	}

	private void internalToString() {
		StringBuilder result = new StringBuilder();
		result.append("SignaturePlacementXPathAfter (\n");
		// The cache is null at this point, so the parent fills it with its own text and returns
		// it. The assignment below then replaces it with the combined text.
		result.append(super.toString() + "\n");
		result.append("XPathAfter = " + lXPathAfter + "\n");
		result.append(")\n ");
		this.lToString = result.toString();
	}

	public synchronized String toString() {
		if (this.lToString == null) {
			this.internalToString();
		}
		return this.lToString;
	}

	/**
	 * The exact class must match, so a FirstChildOf placement with the same field values is never
	 * equal to this one.
	 */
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
