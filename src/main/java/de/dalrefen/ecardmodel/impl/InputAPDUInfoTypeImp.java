/*
 * Wraps an APDU with the list of status codes accepted in reply. The APDU array is copied on the
 * way in and on the way out. The status-code list is handed out live, and its arrays are stored as
 * given. The cached text shortens the APDU as hex, and toString also compares the list with a
 * snapshot from the last build, so edits made through the returned list still trigger a rebuild.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.utilities.Hex;
import de.dalrefen.ecardmodel.model.InputAPDUInfoType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class InputAPDUInfoTypeImp
    implements InputAPDUInfoType, HasInternalValues, Serializable {

    private static final long serialVersionUID = -8467044249731513224L;

    
    public InputAPDUInfoTypeImp(byte[] pInputAPDU) {
        if(pInputAPDU == null) {
            throw new IllegalArgumentException("Parameter \"InputAPDU\" of type \"byte[]\" is required");
        }
        lInputAPDU = pInputAPDU.clone();
    }
    
    
    protected String lToString = null;
    /**
     * Copy of the status-code list as it was when lToString was last built. It is transient, so
     * after deserialization it is null, the list never equals it, and the first toString rebuilds.
     */
    private transient List<byte[]> lToStringCodes = null;
    private byte[] lInputAPDU;

    @Override
    public byte[] getInputAPDU() {
        return (lInputAPDU != null) ? lInputAPDU.clone() : null;
    }

    @Override
    public void setInputAPDU(byte[] pValue) {
        if (pValue == null) {
            throw new IllegalArgumentException("Parameter \"InputAPDU\" of type \"byte[]\" may not be null");
        }
        lInputAPDU = pValue.clone();
        lToString = null;
    }
    /**
     * Returned directly by the getter, so callers can change it without clearing lToString. The
     * snapshot check in toString covers that case.
     */
    private List<byte[]> lAcceptableStatusCode = new LinkedList<byte[]>();

    @Override
    public List<byte[]> getAcceptableStatusCode() {
        return lAcceptableStatusCode;
    }

    /**
     * A null code is dropped, yet the cache is still cleared.
     */
    @Override
    public void addAcceptableStatusCode(byte[] pValue) {
        if (pValue != null) {
            lAcceptableStatusCode.add(pValue);
        }
        lToString = null;
    }

    /**
     * Contents are replaced in place, so a list obtained earlier from the getter sees the new
     * codes. A null argument makes addAll throw after the list has already been cleared.
     */
    @Override
    public void setAcceptableStatusCodeList(List<byte[]> pValue) {
        lAcceptableStatusCode.clear();
        lAcceptableStatusCode.addAll(pValue);
        lToString = null;
    }

    private void internalToString() {
        StringBuilder result = new StringBuilder();
        result.append("InputAPDUInfoType (\n");
        {
            String hex;
            
            // long APDUs are shortened to their first bytes
            hex = (lInputAPDU == null) ? "null" : Hex.toHex(lInputAPDU, null);
            // Example: a 12-character hex string becomes its first 8 characters plus "...", 11 in
            // all. Strings of up to 10 characters stay whole. Equality also compares the full
            // APDU.
            if (hex.length() > 10) {
                hex = hex.substring(0,8) + "...";
            }            
            result.append("InputAPDU = " + hex + "\n");
            
        }
        // Each byte[] element prints by Object.toString, showing its type and identity hash rather
        // than its bytes.
        result.append("AcceptableStatusCode = " + lAcceptableStatusCode + "\n");
        result.append(")\n ");
        lToString = result.toString();
        lToStringCodes = new LinkedList<byte[]>(lAcceptableStatusCode);
    }

    
    @Override
    public synchronized String toString() {
        // List.equals compares byte[] elements by reference, so the snapshot notices arrays that
        // were added, removed or swapped.
        if (lToString == null || !lAcceptableStatusCode.equals(lToStringCodes)) {
            internalToString();
        }
        return lToString;
    }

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
        
        return toString().equals(_that.toString())
            && Arrays.equals(lInputAPDU, ((InputAPDUInfoTypeImp) _that).lInputAPDU);
    }

    /**
     * Uses only the text, which stays consistent with equals because equal objects must have equal
     * text.
     */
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

    @Override
    public Object getInternalValue(String key) {
        if (internalValues == null) {
            return null;
        }
        return internalValues.get(key);
    }

}
