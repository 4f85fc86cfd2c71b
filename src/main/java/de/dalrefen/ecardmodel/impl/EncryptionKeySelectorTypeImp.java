/*
 * Describes one key selector for encryption: the required key info, an optional key encryption
 * method and encrypted key id, a certificate validation setting, and two Boolean flags. The
 * constructor fills defaults for the validation string and both flags, and setters may later
 * change them, null included. Every setter clears the cached text, which toString rebuilds lazily
 * and which equals and hashCode compare. Two selectors are therefore equal when all six printed
 * fields match. Extra values live in a lazily created map outside that comparison.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.EncryptionKeySelectorType;
import de.dalrefen.ecardmodel.model.EncryptionMethod;
import de.dalrefen.ecardmodel.model.Key;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of the EncryptionKeySelectorType.
 */
public class 
EncryptionKeySelectorTypeImp 
implements EncryptionKeySelectorType, HasInternalValues, Serializable
{

private static final long serialVersionUID = -8467044249731513224L;

protected String lToString = null;

private Key lKeyInfo;

private EncryptionMethod lKeyEncryptionMethod;

private String lEncryptedKeyId;

private String lCertificateValidation;

/**
 * A boxed Boolean, so besides true and false it can hold null, which then prints as "null".
 */
private Boolean lIncludeEncryptedKey;

private Boolean lAddReferenceList;

/**
 * Constructor with required parameters
 */
public EncryptionKeySelectorTypeImp(Key pKeyInfo)
{
    super();
    if (pKeyInfo == null)
    {
        throw new IllegalArgumentException(
            "Parameter \"KeyInfo\" of type \"Key\" is required");
    }
    lKeyInfo = pKeyInfo;
    // Default validation string for every new selector; setCertificateValidation replaces it, null
    // included.
    lCertificateValidation = "urn:TODO:warn";
    // Boolean.valueOf on these literals yields TRUE and FALSE, so a fresh selector includes the
    // encrypted key and adds no reference list.
    lIncludeEncryptedKey = Boolean.valueOf("true");
    lAddReferenceList = Boolean.valueOf("false");
}

public Key getKeyInfo()
{
    return lKeyInfo;
}

public void setKeyInfo(Key value)
{
    // Key info stays non-null for the whole life of the object, as the constructor enforces the
    // same rule.
    if (value == null)
    {
        throw new IllegalArgumentException(
            "Parameter \"KeyInfo\" of type \"Key\" may not be null");
    }
    lKeyInfo = value;
    lToString = null;
}

public EncryptionMethod getKeyEncryptionMethod()
{
    return lKeyEncryptionMethod;
}

public void setKeyEncryptionMethod(EncryptionMethod value)
{
    // Optional: null is stored as given and prints as "null".
    lKeyEncryptionMethod = value;
    lToString = null;
}

public String getEncryptedKeyId()
{
    return lEncryptedKeyId;
}

public void setEncryptedKeyId(String value)
{
    lEncryptedKeyId = value;
    lToString = null;
}

public String getCertificateValidation()
{
    return lCertificateValidation;
}

public void setCertificateValidation(String value)
{
    lCertificateValidation = value;
    lToString = null;
}

public Boolean getIncludeEncryptedKey()
{
    return lIncludeEncryptedKey;
}

public void setIncludeEncryptedKey(Boolean value)
{
    lIncludeEncryptedKey = value;
    lToString = null;
}

public Boolean getAddReferenceList()
{
    return lAddReferenceList;
}

public void setAddReferenceList(Boolean value)
{
    lAddReferenceList = value;
    lToString = null;
}

private void internalToString()
{
    StringBuilder result = new StringBuilder();
    result.append("EncryptionKeySelectorType (\n");
    // Each field prints through its own toString or as "null", so key info equality rests on how
    // the Key type prints itself.
    result.append("KeyInfo = " + lKeyInfo + "\n");
    result.append("KeyEncryptionMethod = " + lKeyEncryptionMethod + "\n");
    result.append("EncryptedKeyId = " + lEncryptedKeyId + "\n");
    result.append("CertificateValidation = " + lCertificateValidation + "\n");
    result.append("IncludeEncryptedKey = " + lIncludeEncryptedKey + "\n");
    result.append("AddReferenceList = " + lAddReferenceList + "\n");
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
    // Equality is by printed text, so selectors built separately with the same values compare
    // equal and share a hash.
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
    // Returns null when nothing was stored, when the key is absent, or when its value is null.
    return internalValues.get(key);
}

}
