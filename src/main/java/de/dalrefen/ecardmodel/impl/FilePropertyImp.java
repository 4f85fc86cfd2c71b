/*
 * Holds one non-null File on top of the identifier handled by PropertyImp. Both are rendered into
 * a cached text, and equals and hashCode are built from that text. The setter clears the inherited
 * lToString cache so the next toString rebuilds it. The internalValues map sits beside the model
 * data and never enters the text.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.FileProperty;
import de.dalrefen.ecardmodel.model.PropertyID;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation for model class: FileProperty
 *
 */

public  class FilePropertyImp 
extends PropertyImp
implements FileProperty,HasInternalValues, Serializable {

private static final long serialVersionUID = -8467044249731513224L;

		
	/**
	 * Never null, because both the constructor and setValue reject null before assigning.
	 */
	private  File lValue;

public FilePropertyImp(PropertyID _pIdentifier,File _pValue)
{
    // The identifier goes to PropertyImp first, so super has already run when a null File is then
    // rejected.
    super( _pIdentifier);
    if (_pValue == null)
      throw new IllegalArgumentException("Parameter \"Value\" of type \"java.io.File\" is required");
    lValue=_pValue;
  
  }

 public File getValue() {
    return lValue;
  }
  
  public void setValue(File _value) {
    if (_value == null)
      throw new IllegalArgumentException("Parameter \"Value\" of type \"java.io.File\" may not be null");
    lValue=_value;
    // Clearing the inherited cache makes the next toString show the new path rather than the old
    // one.
    lToString = null;
  }
  
  private void internalToString () {
    StringBuilder result = new StringBuilder();
    result.append("FileProperty (\n");
    result.append(super.toString() +"\n");
     result.append("Value = "+lValue+"\n");

    result.append(")\n ");
    lToString = result.toString();
  }

  public synchronized String toString() {
    if (lToString==null)
      internalToString();
    return lToString;
  }

  /**
   * Equality is textual: two instances match when their rendered strings are equal, including the
   * parent's part and the File's own toString. Objects of another class are rejected before any
   * text is built.
   */
  public boolean equals(Object _that) {
    if (_that==null) return false;
    if (_that.getClass() != this.getClass()) return false;
    if (this==_that) return true;
    return (this.toString().equals(_that.toString()));
  }
  
  public int hashCode() {
    return (this.toString().hashCode());
  }
  
  private Map<String,Object> internalValues = null;
  public void putInternalValue(String key, Object value) {
      if (internalValues == null)
          internalValues = new HashMap<String,Object>();
      internalValues.put(key, value);
  }
  public Object getInternalValue(String key) {
      if (internalValues == null)
          return null;
      return internalValues.get(key);
  }
}
