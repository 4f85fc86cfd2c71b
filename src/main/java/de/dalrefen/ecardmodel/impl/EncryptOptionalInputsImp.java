/*
 * Gathers the optional settings for an encryption call: a connection handle, a list of key
 * selectors, a content encryption method and the content to encrypt. Every field may be null, and
 * the key list starts empty. Each mutator clears lToString, the cached text that toString rebuilds
 * on demand and that equals and hashCode compare. Two instances are therefore equal exactly when
 * their printed fields match. A lazily created map holds extra values outside that comparison.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.ConnectionHandle;
import de.dalrefen.ecardmodel.model.EncryptOptionalInputs;
import de.dalrefen.ecardmodel.model.EncryptionContent;
import de.dalrefen.ecardmodel.model.EncryptionKeySelectorType;
import de.dalrefen.ecardmodel.model.EncryptionMethod;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implementation of the EncryptOptionalInputs.
 */
public class 
EncryptOptionalInputsImp 
implements EncryptOptionalInputs, HasInternalValues, Serializable
{

private static final long serialVersionUID = -8467044249731513224L;

/**
 * Cached text; null means stale and forces a rebuild on the next toString.
 */
protected String lToString = null;

private ConnectionHandle lConnectionHandle;

public ConnectionHandle getConnectionHandle()
{
    return lConnectionHandle;
}

public void setConnectionHandle(ConnectionHandle value)
{
    lConnectionHandle = value;
    lToString = null;
}

/**
 * Starts empty and is never replaced, only cleared and refilled, so references obtained from the
 * getter stay attached to this object.
 */
private List<EncryptionKeySelectorType> lEncryptionKey = new LinkedList();

private EncryptionMethod lContentEncryptionMethod;

private EncryptionContent lEncryptionContent;

public List<EncryptionKeySelectorType> getEncryptionKey()
{
    // Returns the stored list itself, not a copy, so changes made through it reach this object
    // directly.
    return lEncryptionKey;
}

public void addEncryptionKey(EncryptionKeySelectorType value)
{
    // Null values are skipped, so this method never adds a null entry; the cache is cleared either
    // way.
    if (value != null)
    {
        lEncryptionKey.add(value);
    }
    lToString = null;
}

public void setEncryptionKeyList(List<EncryptionKeySelectorType> value)
{
    // Clearing before copying replaces the entries rather than appending. A null argument makes
    // addAll throw a NullPointerException after the list has already been emptied.
    lEncryptionKey.clear();
    lEncryptionKey.addAll(value);
    lToString = null;
}

public EncryptionMethod getContentEncryptionMethod()
{
    return lContentEncryptionMethod;
}

public void setContentEncryptionMethod(EncryptionMethod value)
{
    lContentEncryptionMethod = value;
    lToString = null;
}

public EncryptionContent getEncryptionContent()
{
    return lEncryptionContent;
}

public void setEncryptionContent(EncryptionContent value)
{
    lEncryptionContent = value;
    lToString = null;
}

/**
 * Each part prints through its own toString, so equality here depends on how the element types
 * print themselves.
 */
private void internalToString()
{
    StringBuilder result = new StringBuilder();
    result.append("EncryptOptionalInputs (\n");
    result.append("ConnectionHandle = " + lConnectionHandle + "\n");
    result.append("EncryptionKey = " + lEncryptionKey + "\n");
    result.append("ContentEncryptionMethod = " + lContentEncryptionMethod
        + "\n");
    result.append("EncryptionContent = " + lEncryptionContent + "\n");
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
    // Only the text is compared, so equality rests on the string forms of the field values.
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
