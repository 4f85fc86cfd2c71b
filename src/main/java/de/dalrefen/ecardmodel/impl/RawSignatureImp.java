/*
 * Holds a required signature as a byte array that is copied on the way in and on the way out, so
 * no caller shares the stored array. The cached text shows only a shortened hex form. For that
 * reason equality and hash code work on the bytes themselves through Arrays, not on the text.
 * Extra values go into a map that is created lazily and that equality ignores.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.utilities.Hex;
import de.dalrefen.ecardmodel.model.RawSignature;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A raw signature
 *
 */
 public class RawSignatureImp implements RawSignature,HasInternalValues,Serializable {
 
  private static final long serialVersionUID = -8467044249731513224L;
  
  protected String lToString = null;

  private byte[] lData;


  public RawSignatureImp(byte[] _pData) {

    if (_pData == null)
      throw new IllegalArgumentException("Parameter \"Data\" of type \"byte[]\" is required");
    // Because the array is cloned, later changes to the caller's array leave the stored signature
    // unchanged.
    lData = _pData.clone();
  }
    
	public byte[] getData() {
          // Each call returns a fresh copy, so callers may change it freely.
          if (lData!=null) return lData.clone();
          return null;
	}
  
  	public void setData(byte[] _value) {
          if (_value == null) {
            throw new IllegalArgumentException("Parameter \"Data\" of type \"byte[]\" may not be null");
          }
          lData = _value.clone();
		  lToString=null;
	}

  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("RawSignature (\n");
    String hex=lData==null ? "null" : Hex.toHex(lData,null);
    // Hex of 10 characters or fewer is shown whole; hex of 12 characters is cut to its first 8
    // followed by three dots, 11 characters in all.
    if (hex.length()>10) {
        hex=hex.substring(0,8)+"...";
    }
    result.append("Data = " + hex);
    result.append(")\n ");
    lToString=result.toString();
  }
        
  public synchronized String toString() {
	if (lToString==null) {
		internalToString();
	}
	return lToString;
  }
  
  /**
   * Equal only for the same class and the same data bytes.
   */
  public boolean equals(Object _that) {
    if (_that==null) return false;
    if (_that.getClass()!=this.getClass()) return false;
    if (this==_that) return true;
    // Signatures that share their leading hex would have the same shortened text, so the full
    // arrays are compared instead.
    return Arrays.equals(lData, ((RawSignatureImp)_that).lData);
  }
  
  public int hashCode() {
	// Agrees with equals: arrays holding the same bytes give the same hash.
	return Arrays.hashCode(lData);
  }

    private Map<String, Object> internalValues=null;

    public void putInternalValue(String key, Object value) {
        if(this.internalValues==null){
            internalValues=new HashMap<String, Object>();
        }
        internalValues.put(key, value);
    }

    public Object getInternalValue(String key) {
        if(internalValues==null) return null;
        return internalValues.get(key);
    }
}
