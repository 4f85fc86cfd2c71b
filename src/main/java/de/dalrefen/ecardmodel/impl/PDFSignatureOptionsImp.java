package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Valid for PDFSignature and VisibleSignature</p>
 * 
 */
public abstract class PDFSignatureOptionsImp implements
    de.dalrefen.ecardmodel.model.PDFSignatureOptions, HasInternalValues,
    Serializable {

  private static final long serialVersionUID = -8467044249731513224L;

  /**
   * Cached result of toString. Every setter resets it to null so the next toString rebuilds it.
   * Subclasses share this field and reset it the same way.
   */
  protected String lToString = null;

  /**
   * <p>Page number</p>
   * 
   */
  private java.lang.Integer lPage;

  /**
   * <p>Positions left upper edge of the signature rectangle at PositionX % from left page border (for landscape and portrait)</p>
   * 
   */
  private java.lang.Double lPositionX;

  /**
   * <p>measured at PositionY % from top page border (for landscape and portrait)</p>
   * 
   */
  private java.lang.Double lPositionY;

  /**
   * <p>Positions left upper edge of the signature rectangle at AbsolutePositionX mm from left page border</p>
   * 
   */
  private java.lang.Double lAbsolutePositionX;

  /**
   * <p>measured at AbsolutePositionY mm from page bottom</p>
   * 
   */
  private java.lang.Double lAbsolutePositionY;

  /**
   * <p>Width of the signature rectangle (in mm)</p>
   * 
   */
  private java.lang.Double lSignatureWidth;

  /**
   * <p>Height of the signature rectangle (in mm)</p>
   * 
   */
  private java.lang.Double lSignatureHeight;

  /**
   * <p>Page number</p>
   * 
   */
  @Override
  public java.lang.Integer getPage() {
    return lPage;
  }

  /**
   * <p>Page number</p>
   * 
   */
  @Override
  public void setPage(java.lang.Integer _value) {
    lPage = _value;
    lToString = null;
  }

  /**
   * <p>Positions left upper edge of the signature rectangle at PositionX % from left page border (for landscape and portrait)</p>
   * 
   */
  @Override
  public java.lang.Double getPositionX() {
    return lPositionX;
  }

  /**
   * <p>Positions left upper edge of the signature rectangle at PositionX % from left page border (for landscape and portrait)</p>
   * 
   */
  @Override
  public void setPositionX(java.lang.Double _value) {
    lPositionX = _value;
    lToString = null;
  }

  /**
   * <p>measured at PositionY % from top page border (for landscape and portrait)</p>
   * 
   */
  @Override
  public java.lang.Double getPositionY() {
    return lPositionY;
  }

  /**
   * <p>measured at PositionY % from top page border (for landscape and portrait)</p>
   * 
   */
  @Override
  public void setPositionY(java.lang.Double _value) {
    lPositionY = _value;
    lToString = null;
  }

  /**
   * <p>Positions left upper edge of the signature rectangle at AbsolutePositionX mm from left page border</p>
   * 
   */
  @Override
  public java.lang.Double getAbsolutePositionX() {
    return lAbsolutePositionX;
  }

  /**
   * <p>Positions left upper edge of the signature rectangle at AbsolutePositionX mm from left page border</p>
   * 
   */
  @Override
  public void setAbsolutePositionX(java.lang.Double _value) {
    lAbsolutePositionX = _value;
    lToString = null;
  }

  /**
   * <p>measured at AbsolutePositionY mm from page bottom</p>
   * 
   */
  @Override
  public java.lang.Double getAbsolutePositionY() {
    return lAbsolutePositionY;
  }

  /**
   * <p>measured at AbsolutePositionY mm from page bottom</p>
   * 
   */
  @Override
  public void setAbsolutePositionY(java.lang.Double _value) {
    lAbsolutePositionY = _value;
    lToString = null;
  }

  /**
   * <p>Width of the signature rectangle (in mm)</p>
   * 
   */
  @Override
  public java.lang.Double getSignatureWidth() {
    return lSignatureWidth;
  }

  /**
   * <p>Width of the signature rectangle (in mm)</p>
   * 
   */
  @Override
  public void setSignatureWidth(java.lang.Double _value) {
    lSignatureWidth = _value;
    lToString = null;
  }

  /**
   * <p>Height of the signature rectangle (in mm)</p>
   * 
   */
  @Override
  public java.lang.Double getSignatureHeight() {
    return lSignatureHeight;
  }

  /**
   * <p>Height of the signature rectangle (in mm)</p>
   * 
   */
  @Override
  public void setSignatureHeight(java.lang.Double _value) {
    lSignatureHeight = _value;
    lToString = null;
  }

  /**
   * Builds the cached text from all fields; a null field appears as "null". The text ends with
   * ")\n ", including the trailing space, and subclasses embed it in their own output.
   */
  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("PDFSignatureOptions (\n");

    result.append("Page = " + lPage + "\n");
    result.append("PositionX = " + lPositionX + "\n");
    result.append("PositionY = " + lPositionY + "\n");
    result.append("AbsolutePositionX = " + lAbsolutePositionX + "\n");
    result.append("AbsolutePositionY = " + lAbsolutePositionY + "\n");
    result.append("SignatureWidth = " + lSignatureWidth + "\n");
    result.append("SignatureHeight = " + lSignatureHeight + "\n");

    result.append(")\n ");

    lToString = result.toString();
  }

  /**
   * Builds the text on the first call after a change and reuses it until a setter clears the
   * cache.
   */
  @Override
  public synchronized String toString() {
    if (lToString == null) {
      internalToString();
    }

    return lToString;
  }

  /**
   * Equal means the same runtime class and identical toString text, so every field printed by
   * internalToString takes part. The null check must come first because getClass cannot be called
   * on null.
   */
  @Override
  @SuppressWarnings({"EqualsDoesntCheckParameterClass"})
  public boolean equals(Object _that) {
    if (_that == null)
      return false;
    if (_that.getClass() != this.getClass())
      return false;
    if (this == _that)
      return true;
    return this.toString().equals(_that.toString());
  }

  /**
   * Derived from the same text as equals, so equal objects always get equal hash codes.
   */
  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  /**
   * Created on the first put. Values stored here are not part of toString, equals or hashCode.
   */
  private Map<String, Object> internalValues = null;

  @Override
  public void putInternalValue(final String key, final Object value) {
    if (internalValues == null) {
      internalValues = new HashMap<String, Object>();
    }
    internalValues.put(key, value);
  }

  /**
   * Returns null for a missing key, for a key stored with a null value, and before any value was
   * put.
   */
  @Override
  public Object getInternalValue(final String key) {
    if (internalValues == null) {
      return null;
    }
    return internalValues.get(key);
  }

}
