/*
 * Holds five byte arrays on top of the protocol kept by the parent type: a required card security
 * array and four optional ones (token, nonce, ephemeral public key, challenge). Every array is
 * cloned on the way in and on the way out, so callers never share an array with this object. Each
 * setter clears the inherited cached text lToString, which toString rebuilds lazily. equals and
 * hashCode both read that text, so setters must keep clearing it. A separate, lazily created map
 * holds extra values that stay outside equality and text.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.utilities.Hex;
import de.dalrefen.ecardmodel.model.EAC2OutputType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of the EAC2OutputType.
 */
public class 
EAC2OutputTypeImp 
extends DIDAuthenticationDataTypeImp 
implements EAC2OutputType, HasInternalValues, Serializable
{

private static final long serialVersionUID = -8467044249731513224L;

/**
 * Required: set by the constructor and never allowed back to null by its setter, unlike the four
 * optional arrays below.
 */
private byte[] lEFCardSecurity;

/**
 * Optional arrays stay null until set; their getters then return null rather than an empty array.
 */
private byte[] lAuthenticationToken;

private byte[] lNonce;

private byte[] lEphemeralPublicKey;

private byte[] lChallenge;

/**
 * Constructor with required parameters
 */
public EAC2OutputTypeImp(
byte[] pEFCardSecurity,
java.lang.String pProtocol)
{
    super (pProtocol);
    if (pEFCardSecurity == null)
    {
        throw new IllegalArgumentException(
            "Parameter \"EFCardSecurity\" of type \"byte[]\" is required");
    }
    // Cloned so that later writes into the caller's array do not alter this object or its cached
    // text.
    lEFCardSecurity = pEFCardSecurity.clone();
}

public byte[] getEFCardSecurity()
{
    if (lEFCardSecurity != null)
    {
        // Returns a copy, so writing into the result leaves the stored bytes unchanged.
        return lEFCardSecurity.clone();
    }
    else
    {
        return null;
    }
}

public void setEFCardSecurity(byte[] value)
{
    if (value == null)
    {
        throw new IllegalArgumentException(
            "Parameter \"EFCardSecurity\" of type \"byte[]\" may not be null");
    }
    lEFCardSecurity = value.clone();
    // Clearing the cache makes the next toString, equals or hashCode see the new bytes.
    lToString = null;
}

public byte[] getAuthenticationToken()
{
    if (lAuthenticationToken != null)
    {
        return lAuthenticationToken.clone();
    }
    else
    {
        return null;
    }
}

public void setAuthenticationToken(byte[] value)
{
    // A null value clears the field instead of failing, since this array is optional.
    if (value != null)
    {
        lAuthenticationToken = value.clone();
    }
    else
    {
        lAuthenticationToken = null;
    }
    lToString = null;
}

public byte[] getNonce()
{
    if (lNonce != null)
    {
        return lNonce.clone();
    }
    else
    {
        return null;
    }
}

public void setNonce(byte[] value)
{
    if (value != null)
    {
        lNonce = value.clone();
    }
    else
    {
        lNonce = null;
    }
    lToString = null;
}

public byte[] getEphemeralPublicKey()
{
    if (lEphemeralPublicKey != null)
    {
        return lEphemeralPublicKey.clone();
    }
    else
    {
        return null;
    }
}

public void setEphemeralPublicKey(byte[] value)
{
    if (value != null)
    {
        lEphemeralPublicKey = value.clone();
    }
    else
    {
        lEphemeralPublicKey = null;
    }
    lToString = null;
}

public byte[] getChallenge()
{
    if (lChallenge != null)
    {
        return lChallenge.clone();
    }
    else
    {
        return null;
    }
}

public void setChallenge(byte[] value)
{
    if (value != null)
    {
        lChallenge = value.clone();
    }
    else
    {
        lChallenge = null;
    }
    lToString = null;
}

/**
 * Builds the text from the parent's text plus each array in hex, shortened for display; toString
 * calls it only when the cache is empty.
 */
private void internalToString()
{
    StringBuilder result = new StringBuilder();
    result.append("EAC2OutputType (\n");
    result.append(super.toString() + "\n");
    String hex = (lEFCardSecurity == null) ? "null"
        : Hex.toHex(lEFCardSecurity, null);
    // Long hex text is cut to its first eight characters plus "...". A 12-character text becomes
    // 11 characters, while a 10-character text or "null" stays whole.
    if (hex.length() > 10)
    {
        hex = hex.substring(0, 8) + "...";
    }
    result.append("EFCardSecurity = " + hex);
    hex = (lAuthenticationToken == null) ? "null"
        : Hex.toHex(lAuthenticationToken, null);
    if (hex.length() > 10)
    {
        hex = hex.substring(0, 8) + "...";
    }
    result.append("AuthenticationToken = " + hex);
    hex = (lNonce == null) ? "null"
        : Hex.toHex(lNonce, null);
    if (hex.length() > 10)
    {
        hex = hex.substring(0, 8) + "...";
    }
    result.append("Nonce = " + hex);
    hex = (lEphemeralPublicKey == null) ? "null"
        : Hex.toHex(lEphemeralPublicKey, null);
    if (hex.length() > 10)
    {
        hex = hex.substring(0, 8) + "...";
    }
    result.append("EphemeralPublicKey = " + hex);
    hex = (lChallenge == null) ? "null"
        : Hex.toHex(lChallenge, null);
    if (hex.length() > 10)
    {
        hex = hex.substring(0, 8) + "...";
    }
    result.append("Challenge = " + hex);
    result.append(")\n ");
    lToString = result.toString();
}

/**
 * Synchronized so that concurrent first calls build the cached text under this object's lock;
 * later calls reuse it until a setter clears it.
 */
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
    // Equality compares the cached text and every full byte field, and hashCode rests on the cached
    // text, so both change whenever a setter changes a field.
    EAC2OutputTypeImp other = (EAC2OutputTypeImp) that;
    // The text alone can match for different bytes, because each hex value is shortened, so the
    // full arrays decide.
    return this.toString().equals(that.toString())
        && Arrays.equals(lEFCardSecurity, other.lEFCardSecurity)
        && Arrays.equals(lAuthenticationToken, other.lAuthenticationToken)
        && Arrays.equals(lNonce, other.lNonce)
        && Arrays.equals(lEphemeralPublicKey, other.lEphemeralPublicKey)
        && Arrays.equals(lChallenge, other.lChallenge);
}

public int hashCode()
{
    // Equal objects have equal text, so they get equal hashes; the text is built at most once per
    // change.
    return this.toString().hashCode();
}

/**
 * Created only on the first put, so objects that never store extra values carry no map.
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
    // Returns null when nothing was ever stored, when the key is absent, or when the key maps to
    // null.
    if (internalValues == null) return null;
    return internalValues.get(key);
}

}
