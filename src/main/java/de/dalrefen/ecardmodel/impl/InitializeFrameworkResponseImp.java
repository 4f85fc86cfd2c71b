/*
 * Holds the answer to an initialization request: a result and a version, both required by the
 * constructor and by the setters. A cached text form is rebuilt on demand after any setter clears
 * it, and it drives both equality and hashing. checkResult turns a result whose major code is not
 * OK into an ECardException. A lazily built map carries extra values that take no part in the text
 * or in equality.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import de.dalrefen.ecard.core.ECardException;
import de.dalrefen.ecardmodel.model.InitializeFrameworkResponse;
import de.dalrefen.ecardmodel.model.Result;
import de.dalrefen.ecardmodel.model.ResultMajor;
import de.dalrefen.ecardmodel.model.Version;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InitializeFrameworkResponseImp
    implements InitializeFrameworkResponse, Response, HasInternalValues,
        Serializable {

    private static final long serialVersionUID = -8467044249731513224L;

    
    /**
     * Result is checked before Version, so when both are null the exception names Result.
     */
    public InitializeFrameworkResponseImp(Result pResult, Version pVersion) {
        if(pResult == null) {
            throw new IllegalArgumentException("Parameter \"Result\" of type \"Result\" is required");
        }
        lResult = pResult;
        if(pVersion == null) {
            throw new IllegalArgumentException("Parameter \"Version\" of type \"Version\" is required");
        }
        lVersion = pVersion;
    }
    
        
    /**
     * Null means the text must be rebuilt, and each setter resets it so the next toString reflects
     * the new value.
     */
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
    private Version lVersion;

    @Override
    public Version getVersion() {
        return lVersion;
    }

    @Override
    public void setVersion(Version pValue) {
        if (pValue == null) {
            throw new IllegalArgumentException("Parameter \"Version\" of type \"Version\" may not be null");
        }
        lVersion = pValue;
        lToString = null;
    }

    /**
     * Embeds each field's own toString, so two responses are equal only when their result and
     * version print the same text.
     */
    private void internalToString() {
        StringBuilder result = new StringBuilder();
        result.append("InitializeFrameworkResponse (\n");
        
        result.append("Result = " + lResult + "\n");
        result.append("Version = " + lVersion + "\n");
        result.append(")\n ");
        lToString = result.toString();
    }

    
    /**
     * Synchronized so only one thread builds and stores the cached text at a time. The setters
     * clear the cache without taking this lock.
     */
    @Override
    public synchronized String toString() {
        if (lToString == null) {
            internalToString();
        }
        return lToString;
    }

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
     * Construction and the setters reject null, so getResult is never null here. Any major code
     * other than OK is thrown with the result attached.
     */
    @Override
    public void checkResult() throws ECardException {
        Result r = getResult();
        if (r.getResultMajor() != ResultMajor.OK) {
            throw new ECardException(r);
        }
    }

    private Map<String, Object> internalValues = null;

    @Override
    public void putInternalValue(String key, Object value) {
        if (internalValues == null) {
            internalValues = new HashMap<String, Object>();
        }
        internalValues.put(key, value);
    }

    /**
     * Returns null both for a key never stored and for a key stored with a null value.
     */
    @Override
    public Object getInternalValue(String key) {
        if (internalValues == null) {
            return null;
        }
        return internalValues.get(key);
    }

}
