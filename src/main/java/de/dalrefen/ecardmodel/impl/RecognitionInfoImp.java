/*
 * Carries four optional values: card type, capture time, ICCSN and the StapleSign flag. All of
 * them start as null and may be set back to null. Each setter clears the cached text, and toString
 * rebuilds it with one line per field in a fixed order. Equality and hash code both compare that
 * text. A lazily created map holds extra values that are left out of the text and out of equality.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.RecognitionInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

 public class RecognitionInfoImp implements RecognitionInfo,HasInternalValues,Serializable {
 
  private static final long serialVersionUID = -8467044249731513224L;
  
  protected String lToString = null;

  private String lCardType;

  /**
   * The time enters the text through XMLGregorianCalendar.toString, its XML lexical form. The same
   * instant written in two different time zones therefore prints differently and compares unequal.
   */
  private XMLGregorianCalendar lCaptureTime;

  private String lICCSN;

  /**
   * A Boolean object rather than a boolean, so an unset flag prints as null and stays distinct
   * from false in the text and in equality.
   */
  private Boolean lStapleSign;


  /**
   * No field is required, so an instance made here with nothing set is still valid and prints
   * every field as null.
   */
  public RecognitionInfoImp() { }

	public String getCardType() {
          return lCardType;
	}
  
  	public void setCardType(String _value) {
          lCardType = _value;
		  lToString=null;
	}
	    
	public XMLGregorianCalendar getCaptureTime() {
          return lCaptureTime;
	}
  
  	public void setCaptureTime(XMLGregorianCalendar _value) {
          lCaptureTime = _value;
		  lToString=null;
	}
	    
	public String getICCSN() {
          return lICCSN;
	}
  
  	public void setICCSN(String _value) {
          lICCSN = _value;
		  lToString=null;
	}
	    
	public Boolean getStapleSign() {
          return lStapleSign;
	}
  
  	public void setStapleSign(Boolean _value) {
          lStapleSign = _value;
		  lToString=null;
	}

  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("RecognitionInfo (\n");
    result.append("CardType = " + lCardType + "\n");
    result.append("CaptureTime = " + lCaptureTime + "\n");
    result.append("ICCSN = " + lICCSN + "\n");
    result.append("StapleSign = " + lStapleSign + "\n");
    result.append(")\n ");
    lToString=result.toString();
  }
        
  public synchronized String toString() {
	if (lToString==null) {
		internalToString();
	}
	return lToString;
  }
  
  public boolean equals(Object _that) {
    if (_that==null) return false;
    if (_that.getClass()!=this.getClass()) return false;
    if (this==_that) return true;
    // Two instances with the same four field texts are equal even if their extra values differ.
    return toString().equals(_that.toString());
  }
  
  public int hashCode() {
	return toString().hashCode();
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
