/*
 * Holds a session identifier and an ordered list of IFDStatus entries. Both are rendered into a
 * cached text, which also drives equals and hashCode. Every setter and addIFDEvent clear that
 * text, so the next toString call rebuilds it. A lazily created map stores extra key-value pairs
 * that never appear in the text and so never affect equality.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.SignalEvent;

import java.io.Serializable;

public class SignalEventImp implements SignalEvent, HasInternalValues,
		Serializable {

	private static final long serialVersionUID = -8467044249731513224L;

	/**
	 * Rejects a null identifier. The event list starts empty, so a new instance prints as IFDEvent
	 * = [].
	 */
	public SignalEventImp(String _pSessionIdentifier) {
		if (_pSessionIdentifier == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"SessionIdentifier\" of type \"java.lang.String\" is required");
		}
		this.lSessionIdentifier = _pSessionIdentifier;
	}

	private String lSessionIdentifier;

	public String getSessionIdentifier() {
		return lSessionIdentifier;
	}

	public void setSessionIdentifier(String _value) {
		if (_value == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"SessionIdentifier\" of type \"java.lang.String\" may not be null");
		}
		this.lSessionIdentifier = _value;
		this.lToString = null;
	}

	private java.util.List<de.dalrefen.ecardmodel.model.IFDStatus> lIFDEvent = new java.util.LinkedList<de.dalrefen.ecardmodel.model.IFDStatus>();

	/**
	 * Returns the object's own list rather than a copy, so callers can add to it directly.
	 */
	public java.util.List<de.dalrefen.ecardmodel.model.IFDStatus> getIFDEvent() {
		return this.lIFDEvent;
	}

	public void addIFDEvent(
			de.dalrefen.ecardmodel.model.IFDStatus _value) {
		// Null entries are dropped silently, but the cached text is cleared either way.
		if (_value != null) {
			this.lIFDEvent.add(_value);
		}
		this.lToString = null;
	}

	public void setIFDEventList(
			java.util.List<de.dalrefen.ecardmodel.model.IFDStatus> _value) {
		// Because the list is cleared first, passing this object's own list leaves it empty.
		// Unlike addIFDEvent, null elements in the given list are kept.
		this.lIFDEvent.clear();
		this.lIFDEvent.addAll(_value);
		this.lToString = null;
	}

	private void internalToString() {
		StringBuilder result = new StringBuilder();
		result.append("SignalEvent (\n");
		result.append("SessionIdentifier = " + lSessionIdentifier + "\n");
		result.append("IFDEvent = " + lIFDEvent + "\n");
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
