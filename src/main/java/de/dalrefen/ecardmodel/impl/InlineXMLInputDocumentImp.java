/*
 * Describes an input document given as an in-memory DOM tree, adding that tree to what the
 * DocumentBaseImp superclass holds. The tree is required at construction and in the setter. Its
 * text form nests the superclass's text, is cached until the setter clears it, and decides both
 * equality and hashing. Extra values go into a lazily made map outside that text.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.InlineXMLInputDocument;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;

public class InlineXMLInputDocumentImp
    extends DocumentBaseImp
    implements InlineXMLInputDocument, HasInternalValues, Serializable {

    private static final long serialVersionUID = -8467044249731513224L;

    
    public InlineXMLInputDocumentImp(Document pInlineXML) {
        if(pInlineXML == null) {
            throw new IllegalArgumentException("Parameter \"InlineXML\" of type \"org.w3c.dom.Document\" is required");
        }
        lInlineXML = pInlineXML;
    }
    
    
    
    private Document lInlineXML;

    @Override
    public Document getInlineXML() {
        return lInlineXML;
    }

    /**
     * Clearing the cache makes the next toString rebuild with the new tree.
     */
    @Override
    public void setInlineXML(Document pValue) {
        if (pValue == null) {
            throw new IllegalArgumentException("Parameter \"InlineXML\" of type \"org.w3c.dom.Document\" may not be null");
        }
        lInlineXML = pValue;
        lToString = null;
    }

    
    /**
     * The tree prints through its own Document.toString, so equality depends on how that DOM
     * implementation renders itself rather than on a node-by-node comparison.
     */
    private void internalToString() {
        StringBuilder result = new StringBuilder();
        result.append("InlineXMLInputDocument (\n");
        result.append(super.toString() + "\n");
        result.append("InlineXML = " + lInlineXML + "\n");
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
     * The class test rules out other DocumentBaseImp subclasses even when their text happens to
     * match.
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
     * Not part of the text form, so values stored here never change equality or the hash code.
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
