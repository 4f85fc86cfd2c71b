/*
 * Wraps a single required Result, and checkResult turns a non-OK outcome into an ECardException.
 * The text form is built once, cached, and cleared by setResult. Equals and hashCode compare that
 * text, so two responses are equal when their Results print the same. Extra key-value pairs live
 * in a lazily created map outside the text.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import de.dalrefen.ecard.core.ECardException;
import de.dalrefen.ecardmodel.model.Result;
import de.dalrefen.ecardmodel.model.ResultMajor;
import de.dalrefen.ecardmodel.model.SignalEventResponse;

import java.io.Serializable;

public class SignalEventResponseImp implements SignalEventResponse, Response,
		HasInternalValues, Serializable {

	private static final long serialVersionUID = -8467044249731513224L;

	public SignalEventResponseImp(
			de.dalrefen.ecardmodel.model.Result _pResult) {
		if (_pResult == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"Result\" of type \"Result\" is required");
		}
		this.lResult = _pResult;
	}

	private de.dalrefen.ecardmodel.model.Result lResult;

	public de.dalrefen.ecardmodel.model.Result getResult() {
		return lResult;
	}

	public void setResult(de.dalrefen.ecardmodel.model.Result _value) {
		if (_value == null) {
			throw new java.lang.IllegalArgumentException(
					"Parameter \"Result\" of type \"Result\" may not be null");
		}
		this.lResult = _value;
		this.lToString = null;
	}

	private void internalToString() {
		StringBuilder result = new StringBuilder();
		result.append("SignalEventResponse (\n");
		result.append("Result = " + lResult + "\n");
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
		// The class check runs before the identity check, so a subclass instance never equals this
		// class. Past those checks, equality means equal toString output.
		return this.toString().equals(_that.toString());
	}

	public int hashCode() {
		return this.toString().hashCode();
	}

	public void checkResult() throws ECardException {
		Result r = getResult();
		// Any major value other than ResultMajor.OK, compared by reference, raises an exception
		// carrying the whole Result. The Result is never null here, because the constructor and
		// setter reject null.
		if (r.getResultMajor() != ResultMajor.OK) {
			throw new ECardException(r);
		}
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
