/*
 * Answers an IsNetSignerOnline request with a required result and an optional online flag. The
 * result cannot be null after construction or after setResult, but the flag may be set to null at
 * any time. Both setters clear the cached text, which is rebuilt by toString and decides equality
 * and hashing. checkResult looks only at the result's major code, and a lazily created map keeps
 * extra values outside the text.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import de.dalrefen.ecard.core.ECardException;
import de.dalrefen.ecardmodel.model.IsNetSignerOnlineResponse;
import de.dalrefen.ecardmodel.model.Result;
import de.dalrefen.ecardmodel.model.ResultMajor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class IsNetSignerOnlineResponseImp
    implements IsNetSignerOnlineResponse, Response, HasInternalValues,
        Serializable {

    private static final long serialVersionUID = -8467044249731513224L;

    
    /**
     * Only the result is required here, and the online flag starts out null.
     */
    public IsNetSignerOnlineResponseImp(Result pResult) {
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
     * Boxed so it can hold three states: true, false and not set.
     */
    private Boolean lOnline;

    @Override
    public Boolean getOnline() {
        return lOnline;
    }

    /**
     * Accepts null, which resets the flag to not set, and the cache is cleared either way.
     */
    @Override
    public void setOnline(Boolean pValue) {
        lOnline = pValue;
        lToString = null;
    }

    private void internalToString() {
        StringBuilder result = new StringBuilder();
        result.append("IsNetSignerOnlineResponse (\n");
        
        result.append("Result = " + lResult + "\n");
        // A missing flag prints as "Online = null", so an unset flag and a set one never give
        // equal text.
        result.append("Online = " + lOnline + "\n");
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
     * The online flag plays no part here, so a response with a null flag still passes when the
     * major code is OK.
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

    @Override
    public Object getInternalValue(String key) {
        if (internalValues == null) {
            return null;
        }
        return internalValues.get(key);
    }

}
