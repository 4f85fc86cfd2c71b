/*
 * Models the response to an encryption call: a required Result and a list of output files.
 * checkResult turns a Result whose major value is not OK into an ECardException, so callers can
 * check the outcome with one call. Mutators clear the cached text, which toString rebuilds lazily
 * and which equals and hashCode compare. Extra values sit in a lazily created map outside that
 * comparison.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import de.dalrefen.ecard.core.ECardException;
import de.dalrefen.ecardmodel.model.EncryptResponse;
import de.dalrefen.ecardmodel.model.Result;
import de.dalrefen.ecardmodel.model.ResultMajor;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implementation of the EncryptResponse.
 */
public class 
EncryptResponseImp 
implements EncryptResponse, Response, HasInternalValues, Serializable
{

private static final long serialVersionUID = -8467044249731513224L;

protected String lToString = null;

private Result lResult;

/**
 * Constructor with required parameters
 */
public EncryptResponseImp(Result pResult)
{
    super();
    if (pResult == null)
    {
        throw new IllegalArgumentException(
            "Parameter \"Result\" of type \"Result\" is required");
    }
    // Stored by reference, not copied.
    lResult = pResult;
}

public Result getResult()
{
    return lResult;
}

public void setResult(Result value)
{
    // Result stays non-null after construction, which checkResult relies on when it calls
    // getResultMajor.
    if (value == null)
    {
        throw new IllegalArgumentException(
            "Parameter \"Result\" of type \"Result\" may not be null");
    }
    lResult = value;
    lToString = null;
}

/**
 * Never reassigned; the getter returns this list itself.
 */
private List<File> lOutputDocuments = new LinkedList();

public List<File> getOutputDocuments()
{
    return lOutputDocuments;
}

public void addOutputDocuments(File value)
{
    // Null files are skipped.
    if (value != null)
    {
        lOutputDocuments.add(value);
    }
    lToString = null;
}

public void setOutputDocumentsList(List<File> value)
{
    // Replaces the contents; a null list throws a NullPointerException once the old entries are
    // already gone.
    lOutputDocuments.clear();
    lOutputDocuments.addAll(value);
    lToString = null;
}

private void internalToString()
{
    StringBuilder result = new StringBuilder();
    result.append("EncryptResponse (\n");
    result.append("Result = " + lResult + "\n");
    result.append("OutputDocuments = " + lOutputDocuments + "\n");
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

public void checkResult()
    throws ECardException
{
    // Compared by identity with ResultMajor.OK; any other value, a null major included, throws an
    // ECardException built from this Result.
    Result r = getResult();
    if (r.getResultMajor() != ResultMajor.OK)
    {
        throw new ECardException(r);
    }
}

/**
 * The map is serialized with the object, so stored values must themselves be serializable for
 * serialization to succeed.
 */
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
