/*
 * Holds an IFD name and a NetSignerDescriptor for an insert request. Both are required by the
 * constructor and by the setters, so neither is ever null once the object is built. The text form
 * lists both values, is cached until a setter clears it, and is the only input to equality and
 * hashing. Extra values sit in a lazily created map outside it.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.InsertNetSigner;
import de.dalrefen.ecardmodel.model.NetSignerDescriptor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InsertNetSignerImp
    implements InsertNetSigner, HasInternalValues, Serializable {

    private static final long serialVersionUID = -8467044249731513224L;

    
    /**
     * IFDName is validated first, so with both arguments null the exception names IFDName.
     */
    public InsertNetSignerImp(String pIFDName, NetSignerDescriptor pNetSignerDescriptor) {
        if(pIFDName == null) {
            throw new IllegalArgumentException("Parameter \"IFDName\" of type \"java.lang.String\" is required");
        }
        lIFDName = pIFDName;
        if(pNetSignerDescriptor == null) {
            throw new IllegalArgumentException("Parameter \"NetSignerDescriptor\" of type \"NetSignerDescriptor\" is required");
        }
        lNetSignerDescriptor = pNetSignerDescriptor;
    }
    
    
    /**
     * Cache for toString, where null forces a rebuild.
     */
    protected String lToString = null;
    private String lIFDName;

    @Override
    public String getIFDName() {
        return lIFDName;
    }

    @Override
    public void setIFDName(String pValue) {
        if (pValue == null) {
            throw new IllegalArgumentException("Parameter \"IFDName\" of type \"java.lang.String\" may not be null");
        }
        lIFDName = pValue;
        lToString = null;
    }
    private NetSignerDescriptor lNetSignerDescriptor;

    @Override
    public NetSignerDescriptor getNetSignerDescriptor() {
        return lNetSignerDescriptor;
    }

    @Override
    public void setNetSignerDescriptor(NetSignerDescriptor pValue) {
        if (pValue == null) {
            throw new IllegalArgumentException("Parameter \"NetSignerDescriptor\" of type \"NetSignerDescriptor\" may not be null");
        }
        lNetSignerDescriptor = pValue;
        lToString = null;
    }

    /**
     * Example: the name "X" gives "InsertNetSigner (\nIFDName = X\nNetSignerDescriptor = "
     * followed by the descriptor's own text. Equality therefore depends on the descriptor's
     * toString.
     */
    private void internalToString() {
        StringBuilder result = new StringBuilder();
        result.append("InsertNetSigner (\n");
        
        result.append("IFDName = " + lIFDName + "\n");
        result.append("NetSignerDescriptor = " + lNetSignerDescriptor + "\n");
        result.append(")\n ");
        lToString = result.toString();
    }

    
    /**
     * Synchronized so the null check and the rebuild happen as one step for concurrent callers.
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

    /**
     * Consistent with equals, because equal objects have identical text and so the same hash.
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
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
     * Returns null when nothing has been stored yet or the key is absent.
     */
    @Override
    public Object getInternalValue(String key) {
        if (internalValues == null) {
            return null;
        }
        return internalValues.get(key);
    }

}
