/*
 * Abstract parent for placement settings: a required document name, plus a
 * CreateEnvelopedSignature flag that the constructor sets to true. Both feed a cached text that
 * subclasses extend through super.toString(), and equality and hashing compare that text.
 * Subclasses share the protected lToString field, so setters here also clear the subclass cache.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.SignaturePlacement;

import java.io.Serializable;

/**
 * base class for different kinds of placements
 */
public abstract class SignaturePlacementImp implements SignaturePlacement,
		HasInternalValues, Serializable {

	private static final long serialVersionUID = -8467044249731513224L;

	public SignaturePlacementImp(String _pWhichDocument) {
		if (_pWhichDocument == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"WhichDocument\" of type \"java.lang.String\" is required");
		}
		this.lWhichDocument = _pWhichDocument;
		// Boolean.valueOf("true") yields Boolean.TRUE. The default is applied only here, so
		// subclasses get it through their super call.
		this.lCreateEnvelopedSignature = java.lang.Boolean.valueOf("true");
	}

	private String lWhichDocument;

	public String getWhichDocument() {
		return lWhichDocument;
	}

	/**
	 * Rejects null with an IllegalArgumentException before any state changes, leaving the old
	 * value and cache in place.
	 */
	public void setWhichDocument(String _value) {
		if (_value == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"WhichDocument\" of type \"java.lang.String\" may not be null");
		}
		this.lWhichDocument = _value;
		this.lToString = null;
	}

	/**
	 * true per default
	 */
	private java.lang.Boolean lCreateEnvelopedSignature;

	public java.lang.Boolean getCreateEnvelopedSignature() {
		return lCreateEnvelopedSignature;
	}

	/**
	 * Unlike WhichDocument, null is accepted here and then prints as CreateEnvelopedSignature =
	 * null.
	 */
	public void setCreateEnvelopedSignature(java.lang.Boolean _value) {
		this.lCreateEnvelopedSignature = _value;
		this.lToString = null;
	}

	private void internalToString() {
		StringBuilder result = new StringBuilder();
		result.append("SignaturePlacement (\n");
		result.append("WhichDocument = " + lWhichDocument + "\n");
		result.append("CreateEnvelopedSignature = "
				+ lCreateEnvelopedSignature + "\n");
		result.append(")\n ");
		this.lToString = result.toString();
	}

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
		// Created lazily, so instances that never store a value carry no map. A later put with an
		// existing key replaces the old value.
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
