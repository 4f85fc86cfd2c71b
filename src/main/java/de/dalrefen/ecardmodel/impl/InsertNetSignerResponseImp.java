/*
 * Carries only the result of an insert request. The result is required at construction and in the
 * setter, so checkResult reads it without a null check and throws an ECardException for any major
 * code other than OK. A cached text form, cleared by the setter, drives equality and hashing. A
 * lazily created map holds extra values outside it.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import de.dalrefen.ecard.core.ECardException;
import de.dalrefen.ecardmodel.model.InsertNetSignerResponse;
import de.dalrefen.ecardmodel.model.Result;
import de.dalrefen.ecardmodel.model.ResultMajor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InsertNetSignerResponseImp
    implements InsertNetSignerResponse, Response, HasInternalValues,
        Serializable {

    private static final long serialVersionUID = -8467044249731513224L;

    
    public InsertNetSignerResponseImp(Result pResult) {
        if(pResult == null) {
            throw new IllegalArgumentException("Parameter \"Result\" of type \"Result\" is required");
        }
        lResult = pResult;
    }
    
        
    protected String lToString = null;
    private Result lResult;

    @Override
    public Result getResult() {
        return lResult;
    }

    @Override
    public void setResult(Result pValue) {
        if (pValue == null) {
            throw new IllegalArgumentException("Parameter \"Result\" of type \"Result\" may not be null");
        }
        lResult = pValue;
        lToString = null;
    }

    /**
     * The text is the header plus the result's own text, so two responses are equal exactly when
     * their results print the same.
     */
    private void internalToString() {
        StringBuilder result = new StringBuilder();
        result.append("InsertNetSignerResponse (\n");
        
        result.append("Result = " + lResult + "\n");
        result.append(")\n ");
        lToString = result.toString();
    }

    
    @Override
    public synchronized String toString() {
        if (lToString == null) {
            internalToString();
        }
        return lToString;
    }

    /**
     * The class test comes first, so an object of another type with the same text is still
     * unequal.
     */
    @Override
    public boolean equals(Object _that) {
        if (_that == null) {
            return false;
        }
        if (_that.getClass() != getClass()) {
            return false;
        }
        if (this == _that) {
            return true;
        }
        
        return toString().equals(_that.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * Example: a result whose major code is OK returns quietly, while any other major code leaves
     * as an exception carrying that result.
     */
    @Override
    public void checkResult() throws ECardException {
        Result r = getResult();
        if (r.getResultMajor() != ResultMajor.OK) {
            throw new ECardException(r);
        }
    }

    /**
     * Serialized with the object, so every stored value has to be serializable for serialization
     * to succeed.
     */
    private Map<String, Object> internalValues = null;

    @Override
    public void putInternalValue(String key, Object value) {
        if (internalValues == null) {
            internalValues = new HashMap<String, Object>();
        }
        internalValues.put(key, value);
    }

    @Override
    public Object getInternalValue(String key) {
        if (internalValues == null) {
            return null;
        }
        return internalValues.get(key);
    }

}
