/*
 * Models a request that has no fields. Its text form is a fixed header and closing parenthesis,
 * built once and cached. Equality and hashing both come from that text, and a lazily created map
 * holds extra key-value pairs outside it.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.InitializeFramework;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InitializeFrameworkImp
    implements InitializeFramework, HasInternalValues, Serializable {

    private static final long serialVersionUID = -8467044249731513224L;

    
    public InitializeFrameworkImp() {
    }
    
    
    protected String lToString = null;

    /**
     * With no fields to print, the text is always "InitializeFramework (\n)\n ", so any two
     * instances compare equal and share one hash code.
     */
    private void internalToString() {
        StringBuilder result = new StringBuilder();
        result.append("InitializeFramework (\n");
        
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
     * The class test runs before the identity test, so only objects of exactly this class reach
     * the text comparison.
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

    private Map<String, Object> internalValues = null;

    /**
     * The map is created on the first put. It is not part of the text form, so stored values never
     * affect equality or the hash code.
     */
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
