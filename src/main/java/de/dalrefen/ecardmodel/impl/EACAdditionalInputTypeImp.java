/*
 * Holds a required signature byte array on top of the protocol kept by the parent type, copying
 * the array on every read and write. Its setter clears the inherited cached text, which toString
 * rebuilds lazily. equals and hashCode combine that text with the signature bytes. A lazily
 * created map keeps extra values apart from all three.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.utilities.Hex;
import de.dalrefen.ecardmodel.model.EACAdditionalInputType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of the EACAdditionalInputType.
 */
public class 
EACAdditionalInputTypeImp 
extends DIDAuthenticationDataTypeImp 
implements EACAdditionalInputType, HasInternalValues, Serializable
{

private static final long serialVersionUID = -8467044249731513224L;

private byte[] lSignature;

/**
 * Constructor with required parameters
 */
public EACAdditionalInputTypeImp(
String pProtocol,
byte[] pSignature)
{
    super (pProtocol);
    // Runs after the parent constructor, which Java requires to come first; a null signature fails
    // here and no object is created.
    if (pSignature == null)
    {
        throw new IllegalArgumentException(
            "Parameter \"Signature\" of type \"byte[]\" is required");
    }
    lSignature = pSignature.clone();
}

public byte[] getSignature()
{
    if (lSignature != null)
    {
        return lSignature.clone();
    }
    else
    {
        return null;
    }
}

public void setSignature(byte[] value)
{
    if (value == null)
    {
        throw new IllegalArgumentException(
            "Parameter \"Signature\" of type \"byte[]\" may not be null");
    }
    // Copied, and the cache cleared, so toString and hashCode reflect the new signature.
    lSignature = value.clone();
    lToString = null;
}

private void internalToString()
{
    StringBuilder result = new StringBuilder();
    result.append("EACAdditionalInputType (\n");
    result.append(super.toString() + "\n");
    String hex = (lSignature == null) ? "null"
        : Hex.toHex(lSignature, null);
    // A hex text longer than ten characters keeps eight characters plus "..."; the full bytes
    // still count in equals and hashCode.
    if (hex.length() > 10)
    {
        hex = hex.substring(0, 8) + "...";
    }
    result.append("Signature = " + hex);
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
    // Two objects are equal when their texts and signatures match. The class check keeps
    // subclasses and other types apart.
    return this.toString().equals(that.toString())
        && Arrays.equals(lSignature, ((EACAdditionalInputTypeImp) that).lSignature);
}

public int hashCode()
{
    // Mixes the text hash and the array hash as 31 * text + array, and int overflow simply wraps.
    // Equal objects match in both parts, so their hashes agree.
    return 31 * this.toString().hashCode() + Arrays.hashCode(lSignature);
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
