/*
 * Pairs a required Integer index with a required Boolean availability flag, validated in the
 * constructor and in each setter. Both go into a cached text that setters clear and that equals
 * and hashCode compare, so two statuses are equal when index and flag match. Extra key-value pairs
 * sit in a lazily created map outside that text.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.SimpleFUStatus;

import java.io.Serializable;

public class SimpleFUStatusImp implements SimpleFUStatus, HasInternalValues,
		Serializable {

	private static final long serialVersionUID = -8467044249731513224L;

	public SimpleFUStatusImp(Boolean _pAvailable, Integer _pIndex) {
		// The index is checked and stored before the flag, so with both null the exception names
		// Index. A throw here aborts construction, so the partial assignment is never visible.
		if (_pIndex == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"Index\" of type \"java.lang.Integer\" is required");
		}
		this.lIndex = _pIndex;
		if (_pAvailable == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"Available\" of type \"java.lang.Boolean\" is required");
		}
		this.lAvailable = _pAvailable;
	}

	private java.lang.Integer lIndex;

	public java.lang.Integer getIndex() {
		return lIndex;
	}

	public void setIndex(java.lang.Integer _value) {
		if (_value == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"Index\" of type \"java.lang.Integer\" may not be null");
		}
		// The null test above has already thrown for null, so only the sign matters here: 0 is
		// accepted, and -1 is rejected with the cache left untouched.
		if (_value != null && _value < 0) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"Index\" of type \"java.lang.Integer\" may not be negative");
		}
		this.lIndex = _value;
		this.lToString = null;
	}

	private java.lang.Boolean lAvailable;

	public java.lang.Boolean getAvailable() {
		return lAvailable;
	}

	public void setAvailable(java.lang.Boolean _value) {
		if (_value == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"Available\" of type \"java.lang.Boolean\" may not be null");
		}
		this.lAvailable = _value;
		this.lToString = null;
	}

	private void internalToString() {
		StringBuilder result = new StringBuilder();
		result.append("SimpleFUStatus (\n");
		result.append("Index = " + lIndex + "\n");
		result.append("Available = " + lAvailable + "\n");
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

	/**
	 * For example, instances built as (true, 3) and (Boolean.TRUE, Integer.valueOf(3)) print the
	 * same text and are therefore equal.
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

	public void putInternalValue(String key, Object value) {
		if (internalValues == null) {
			internalValues = new java.util.HashMap<String, Object>();
		}
		internalValues.put(key, value);
	}

	public Object getInternalValue(String key) {
		if (internalValues == null) {
			return null;
		}
		return internalValues.get(key);
	}

}
