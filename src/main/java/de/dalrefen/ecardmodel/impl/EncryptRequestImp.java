/*
 * Models an encryption request: an optional settings object plus a list of input documents.
 * Mutators clear the cached text lToString, which toString rebuilds lazily and which equals and
 * hashCode both compare. Equality therefore follows the printed form of the settings and
 * documents. Extra values go into a lazily created map that takes no part in that comparison.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.EncryptOptionalInputs;
import de.dalrefen.ecardmodel.model.EncryptRequest;
import de.dalrefen.ecardmodel.model.InputDocument;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implementation of the EncryptRequest.
 */
public class 
EncryptRequestImp 
implements EncryptRequest, HasInternalValues, Serializable
{

private static final long serialVersionUID = -8467044249731513224L;

protected String lToString = null;

private EncryptOptionalInputs lOptionalInputs;

public EncryptOptionalInputs getOptionalInputs()
{
    return lOptionalInputs;
}

public void setOptionalInputs(EncryptOptionalInputs value)
{
    lOptionalInputs = value;
    lToString = null;
}

/**
 * Never reassigned; the setter clears and refills it, and the getter hands out this same list.
 */
private List<InputDocument> lInputDocuments = new LinkedList();

public List<InputDocument> getInputDocuments()
{
    return lInputDocuments;
}

public void addInputDocuments(InputDocument value)
{
    // Null documents are ignored rather than stored.
    if (value != null)
    {
        lInputDocuments.add(value);
    }
    lToString = null;
}

public void setInputDocumentsList(List<InputDocument> value)
{
    // A null list makes addAll throw a NullPointerException after the existing entries are already
    // cleared.
    lInputDocuments.clear();
    lInputDocuments.addAll(value);
    lToString = null;
}

private void internalToString()
{
    StringBuilder result = new StringBuilder();
    result.append("EncryptRequest (\n");
    // Nested objects print through their own toString, so their text becomes part of this object's
    // equality.
    result.append("OptionalInputs = " + lOptionalInputs + "\n");
    result.append("InputDocuments = " + lInputDocuments + "\n");
    result.append(")\n ");
    lToString = result.toString();
}

public synchronized String toString()
{
    if (lToString == null)
    {
        internalToString();
    }
    return lToString;
}

public boolean equals(Object that)
{
    if (that == null) return false;
    if (that.getClass() != this.getClass()) return false;
    if (this == that) return true;
    return this.toString().equals(that.toString());
}

public int hashCode()
{
    return this.toString().hashCode();
}

private Map<String, Object> internalValues = null;

public void putInternalValue(String key, Object value)
{
    if (internalValues == null)
    {
        internalValues = new HashMap<String, Object>();
    }
    internalValues.put(key, value);
}

public Object getInternalValue(String key)
{
    if (internalValues == null) return null;
    return internalValues.get(key);
}

}
