/*
 * Abstract base for input units that holds no fields of its own. Its text form is a fixed header
 * and closing parenthesis, cached once, and it drives equality and hashing. A lazily created map
 * keeps extra values outside that text.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.InputUnit;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class InputUnitImp
    implements InputUnit, HasInternalValues, Serializable {

    private static final long serialVersionUID = -8467044249731513224L;

    
    public InputUnitImp() {
    }
    
    
    protected String lToString = null;

    private void internalToString() {
        StringBuilder result = new StringBuilder();
        result.append("InputUnit (\n");
        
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
     * The class test uses the concrete class, so units of different subclasses never compare
     * equal. Two units of the same subclass compare by their toString output.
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
     * Not part of the text form, so values stored here never change equality.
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
