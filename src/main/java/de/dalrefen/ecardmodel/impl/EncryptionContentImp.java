/*
 * Names the document to encrypt and the syntax to use for it. The document name is required and is
 * checked in both the constructor and the setter. The syntax defaults to the constant named
 * XMLEncryption and may be set to null. Setters clear the cached text, which toString rebuilds
 * lazily and which equals and hashCode compare, so equality follows the printed name and syntax.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.EncryptionContent;
import de.dalrefen.ecardmodel.model.EncryptionSyntax;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of the EncryptionContent.
 */
public class 
EncryptionContentImp 
implements EncryptionContent, HasInternalValues, Serializable
{

private static final long serialVersionUID = -8467044249731513224L;

protected String lToString = null;

private String lWhichDocument;

private EncryptionSyntax lEncryptionSyntax;

/**
 * Constructor with required parameters
 */
public EncryptionContentImp(String pWhichDocument)
{
    super();
    if (pWhichDocument == null)
    {
        throw new IllegalArgumentException(
            "Parameter \"WhichDocument\" of type \"java.lang.String\" is required");
    }
    lWhichDocument = pWhichDocument;
    // Every new instance starts with the syntax named XMLEncryption; callers override it through
    // setEncryptionSyntax.
    lEncryptionSyntax = EncryptionSyntax
        .valueOf("XMLEncryption");
}

public String getWhichDocument()
{
    return lWhichDocument;
}

public void setWhichDocument(String value)
{
    if (value == null)
    {
        throw new IllegalArgumentException(
            "Parameter \"WhichDocument\" of type \"java.lang.String\" may not be null");
    }
    lWhichDocument = value;
    lToString = null;
}

public EncryptionSyntax getEncryptionSyntax()
{
    return lEncryptionSyntax;
}

public void setEncryptionSyntax(EncryptionSyntax value)
{
    // Unlike the document name, null is accepted here and prints as "null".
    lEncryptionSyntax = value;
    lToString = null;
}

private void internalToString()
{
    StringBuilder result = new StringBuilder();
    result.append("EncryptionContent (\n");
    result.append("WhichDocument = " + lWhichDocument + "\n");
    result.append("EncryptionSyntax = " + lEncryptionSyntax + "\n");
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
    // Two instances built separately with the same name and syntax text are equal.
    return this.toString().equals(that.toString());
}

public int hashCode()
{
    return this.toString().hashCode();
}

/**
 * Lazily created and kept out of equality; HashMap also accepts a null key here.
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
