/*
 * Describes an input document held as a file, with an optional digest, on top of the fields of the
 * DocumentBaseImp superclass. The file is required at construction and in its setter, while the
 * digest may be set to null. A text form that nests the superclass's text is cached until a setter
 * clears it, and it decides equality and hashing. A lazily built map stores extra values outside
 * that text.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.DigestInfo;
import de.dalrefen.ecardmodel.model.InputDocument;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InputDocumentImp
    extends DocumentBaseImp
    implements InputDocument, HasInternalValues, Serializable {

    private static final long serialVersionUID = -8467044249731513224L;

    
    public InputDocumentImp(File pFile) {
        if(pFile == null) {
            throw new IllegalArgumentException("Parameter \"File\" of type \"java.io.File\" is required");
        }
        lFile = pFile;
    }
    
    
    
    private File lFile;

    @Override
    public File getFile() {
        return lFile;
    }

    @Override
    public void setFile(File pValue) {
        if (pValue == null) {
            throw new IllegalArgumentException("Parameter \"File\" of type \"java.io.File\" may not be null");
        }
        lFile = pValue;
        lToString = null;
    }
    private DigestInfo lDigestInfo;

    @Override
    public DigestInfo getDigestInfo() {
        return lDigestInfo;
    }

    /**
     * Null is accepted and prints as "DigestInfo = null".
     */
    @Override
    public void setDigestInfo(DigestInfo pValue) {
        lDigestInfo = pValue;
        lToString = null;
    }

    
    private void internalToString() {
        StringBuilder result = new StringBuilder();
        result.append("InputDocument (\n");
        result.append(super.toString() + "\n");
        // File.toString gives the path as it was written, so the same file reached by two
        // different paths makes two unequal documents.
        result.append("File = " + lFile + "\n");
        result.append("DigestInfo = " + lDigestInfo + "\n");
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
     * Equal text is enough for equality, while the class test excludes other DocumentBaseImp
     * subclasses.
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

    @Override
    public void putInternalValue(String key, Object value) {
        if (internalValues == null) {
            internalValues = new HashMap<String, Object>();
        }
        internalValues.put(key, value);
    }

    /**
     * Returns null until a value has been stored, and for any absent key.
     */
    @Override
    public Object getInternalValue(String key) {
        if (internalValues == null) {
            return null;
        }
        return internalValues.get(key);
    }

}
