/*
 * Points to a signature by a required file plus an optional XPath string, with the type and schema
 * references inherited from SignatureObjectImp. Its text nests the parent's output and then the
 * file and XPath. That text is cached in the shared lToString field, which setters in both classes
 * clear. Equality compares this text, so two pointers match when their file paths print
 * identically.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.SignaturePtr;

import java.io.File;
import java.io.Serializable;

/**
 * points to a signature inside a document
 */
public class SignaturePtrImp extends SignatureObjectImp implements
		SignaturePtr, HasInternalValues, Serializable {

	private static final long serialVersionUID = -8467044249731513224L;

	public SignaturePtrImp(File _pWhichDocument) {
		if (_pWhichDocument == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"WhichDocument\" of type \"java.io.File\" is required");
		}
		this.lWhichDocument = _pWhichDocument;
	}

	private File lWhichDocument;

	public File getWhichDocument() {
		return lWhichDocument;
	}

	public void setWhichDocument(File _value) {
		if (_value == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"WhichDocument\" of type \"java.io.File\" may not be null");
		}
		this.lWhichDocument = _value;
		this.lToString = null;
	}

	private String lXPath;

	public String getXPath() {
		return lXPath;
	}

	/**
	 * Null is allowed and prints as XPath = null.
	 */
	public void setXPath(String _value) {
		this.lXPath = _value;
		this.lToString = null;
	}

	private void internalToString() {
		StringBuilder result = new StringBuilder();
		result.append("SignaturePtr (\n");
		// The shared cache is null when this runs, so the parent computes and stores its text. The
		// assignment below then overwrites it with the full form.
		result.append(super.toString() + "\n");
		result.append("WhichDocument = " + lWhichDocument + "\n");
		result.append("XPath = " + lXPath + "\n");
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
	 * Separate from the parent's private map. The overrides below mean only this map is used for
	 * SignaturePtrImp instances.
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
