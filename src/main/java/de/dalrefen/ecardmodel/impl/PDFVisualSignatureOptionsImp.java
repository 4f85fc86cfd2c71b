package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.utilities.Hex;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>PDF visible signature options.</p>
 * 
 */
public class PDFVisualSignatureOptionsImp extends
    de.dalrefen.ecardmodel.impl.PDFSignatureOptionsImp implements
    de.dalrefen.ecardmodel.model.PDFVisualSignatureOptions, HasInternalValues,
    Serializable {

  private static final long serialVersionUID = -8467044249731513224L;

  /**
   * <p>Format of Image (or Logo)</p>
   * 
   */
  private java.lang.String lImageMIMEType;

  /**
   * <p>Image (or Logo) data</p>
   * 
   */
  private byte[] lImage;

  /**
   * <p>Name of font to be used in signature text.</p>
   * 
   */
  private java.lang.String lFont;

  /**
   * <p>Font size to be used in signature text</p>
   * 
   */
  private java.lang.Integer lFontSize;

  /**
   * <p>Color to be used in signature text</p>
   * 
   */
  private de.dalrefen.ecardmodel.model.TextColor lTextColor;

  /**
   * <p>Format of text block of signature text.</p>
   * 
   */
  private de.dalrefen.ecardmodel.model.TextFormatting lTextFormatting;

  /**
   * <p>The type of layout for the visible signature</p>
   * 
   */
  private de.dalrefen.ecardmodel.model.VisibleSignatureLayout lSignatureLayout;

  /**
   * <p>The name displayed in the visual signature (if no Common Name was provided in the signer certificate).</p>
   * 
   */
  private java.lang.String lSignerDisplayName;

  /**
   * <p>If True, try to use the Common Name from the signer certificate, fallback to the value in SignerDisplayName</p>
   * 
   */
  private java.lang.Boolean lUseSignerCommonName;

  /**
   * <p>Defines ratio between image and text block of signature.</p>
   * 
   */
  private java.lang.Double lImgageToTextRatio;

  /**
   * <p>Text size may be adaptive. Otherwise the font size will be constant.</p>
   * 
   */
  private java.lang.Boolean lDynamicTextSize;

  /**
   * <p>True overrules the inclusion of the text block in the predefined signature layout.</p>
   * 
   */
  private java.lang.Boolean lNoText;

  /**
   * <p>Format of DateTime value (e.g. "dd.MM.yyyy")</p>
   * 
   */
  private java.lang.String lDateFormat;

  /**
   * <p>True overrules the inclusion of the signer name in the predefined signature layout.</p>
   * 
   */
  private java.lang.Boolean lNoName;

  /**
   * <p>True overrules the inclusion of the time data in the predefined signature layout.</p>
   * 
   */
  private java.lang.Boolean lNoDate;

  /**
   * <p>PDF/A signature appearance flag</p>
   * 
   */
  private java.lang.Boolean lPDFASignatureAppearance;

  /**
   * <p>Format of Image (or Logo)</p>
   * 
   */
  @Override
  public java.lang.String getImageMIMEType() {
    return lImageMIMEType;
  }

  /**
   * <p>Format of Image (or Logo)</p>
   * 
   */
  @Override
  public void setImageMIMEType(java.lang.String _value) {
    lImageMIMEType = _value;
    lToString = null;
  }

  /**
   * <p>Image (or Logo) data</p>
   * 
   */
  @Override
  public byte[] getImage() {
    // Returns a copy so callers cannot change the stored image; a null image stays null.
    if (lImage != null) {
      return lImage.clone();
    }

    return null;
  }

  /**
   * <p>Image (or Logo) data</p>
   * 
   */
  @Override
  public void setImage(byte[] _value) {
    // Stores a copy, so later changes to the caller's array reach neither this object nor its
    // cached text.
    if (_value != null) {
      lImage = _value.clone();
    } else {
      lImage = null;
    }

    lToString = null;
  }

  /**
   * <p>Name of font to be used in signature text.</p>
   * 
   */
  @Override
  public java.lang.String getFont() {
    return lFont;
  }

  /**
   * <p>Name of font to be used in signature text.</p>
   * 
   */
  @Override
  public void setFont(java.lang.String _value) {
    lFont = _value;
    lToString = null;
  }

  /**
   * <p>Font size to be used in signature text</p>
   * 
   */
  @Override
  public java.lang.Integer getFontSize() {
    return lFontSize;
  }

  /**
   * <p>Font size to be used in signature text</p>
   * 
   */
  @Override
  public void setFontSize(java.lang.Integer _value) {
    lFontSize = _value;
    lToString = null;
  }

  /**
   * <p>Color to be used in signature text</p>
   * 
   */
  @Override
  public de.dalrefen.ecardmodel.model.TextColor getTextColor() {
    return lTextColor;
  }

  /**
   * <p>Color to be used in signature text</p>
   * 
   */
  @Override
  public void setTextColor(
      de.dalrefen.ecardmodel.model.TextColor _value) {
    lTextColor = _value;
    lToString = null;
  }

  /**
   * <p>Format of text block of signature text.</p>
   * 
   */
  @Override
  public de.dalrefen.ecardmodel.model.TextFormatting getTextFormatting() {
    return lTextFormatting;
  }

  /**
   * <p>Format of text block of signature text.</p>
   * 
   */
  @Override
  public void setTextFormatting(
      de.dalrefen.ecardmodel.model.TextFormatting _value) {
    lTextFormatting = _value;
    lToString = null;
  }

  /**
   * <p>The type of layout for the visible signature</p>
   * 
   */
  @Override
  public de.dalrefen.ecardmodel.model.VisibleSignatureLayout getSignatureLayout() {
    return lSignatureLayout;
  }

  /**
   * <p>The type of layout for the visible signature</p>
   * 
   */
  @Override
  public void setSignatureLayout(
      de.dalrefen.ecardmodel.model.VisibleSignatureLayout _value) {
    lSignatureLayout = _value;
    lToString = null;
  }

  /**
   * <p>The name displayed in the visual signature (if no Common Name was provided in the signer certificate).</p>
   * 
   */
  @Override
  public java.lang.String getSignerDisplayName() {
    return lSignerDisplayName;
  }

  /**
   * <p>The name displayed in the visual signature (if no Common Name was provided in the signer certificate).</p>
   * 
   */
  @Override
  public void setSignerDisplayName(java.lang.String _value) {
    lSignerDisplayName = _value;
    lToString = null;
  }

  /**
   * <p>If True, try to use the Common Name from the signer certificate, fallback to the value in SignerDisplayName</p>
   * 
   */
  @Override
  public java.lang.Boolean getUseSignerCommonName() {
    return lUseSignerCommonName;
  }

  /**
   * <p>If True, try to use the Common Name from the signer certificate, fallback to the value in SignerDisplayName</p>
   * 
   */
  @Override
  public void setUseSignerCommonName(java.lang.Boolean _value) {
    lUseSignerCommonName = _value;
    lToString = null;
  }

  /**
   * <p>Defines ratio between image and text block of signature.</p>
   * 
   */
  @Override
  public java.lang.Double getImgageToTextRatio() {
    return lImgageToTextRatio;
  }

  /**
   * <p>Defines ratio between image and text block of signature.</p>
   * 
   */
  @Override
  public void setImgageToTextRatio(java.lang.Double _value) {
    lImgageToTextRatio = _value;
    lToString = null;
  }

  /**
   * <p>Text size may be adaptive. Otherwise the font size will be constant.</p>
   * 
   */
  @Override
  public java.lang.Boolean getDynamicTextSize() {
    return lDynamicTextSize;
  }

  /**
   * <p>Text size may be adaptive. Otherwise the font size will be constant.</p>
   * 
   */
  @Override
  public void setDynamicTextSize(java.lang.Boolean _value) {
    lDynamicTextSize = _value;
    lToString = null;
  }

  /**
   * <p>True overrules the inclusion of the text block in the predefined signature layout.</p>
   * 
   */
  @Override
  public java.lang.Boolean getNoText() {
    return lNoText;
  }

  /**
   * <p>True overrules the inclusion of the text block in the predefined signature layout.</p>
   * 
   */
  @Override
  public void setNoText(java.lang.Boolean _value) {
    lNoText = _value;
    lToString = null;
  }

  /**
   * <p>Format of DateTime value (e.g. "dd.MM.yyyy")</p>
   * 
   */
  @Override
  public java.lang.String getDateFormat() {
    return lDateFormat;
  }

  /**
   * <p>Format of DateTime value (e.g. "dd.MM.yyyy")</p>
   * 
   */
  @Override
  public void setDateFormat(java.lang.String _value) {
    lDateFormat = _value;
    lToString = null;
  }

  /**
   * <p>True overrules the inclusion of the signer name in the predefined signature layout.</p>
   * 
   */
  @Override
  public java.lang.Boolean getNoName() {
    return lNoName;
  }

  /**
   * <p>True overrules the inclusion of the signer name in the predefined signature layout.</p>
   * 
   */
  @Override
  public void setNoName(java.lang.Boolean _value) {
    lNoName = _value;
    lToString = null;
  }

  /**
   * <p>True overrules the inclusion of the time data in the predefined signature layout.</p>
   * 
   */
  @Override
  public java.lang.Boolean getNoDate() {
    return lNoDate;
  }

  /**
   * <p>True overrules the inclusion of the time data in the predefined signature layout.</p>
   * 
   */
  @Override
  public void setNoDate(java.lang.Boolean _value) {
    lNoDate = _value;
    lToString = null;
  }

  /**
   * <p>PDF/A signature appearance flag</p>
   * 
   */
  @Override
  public java.lang.Boolean getPDFASignatureAppearance() {
    return lPDFASignatureAppearance;
  }

  /**
   * <p>PDF/A signature appearance flag</p>
   * 
   */
  @Override
  public void setPDFASignatureAppearance(java.lang.Boolean _value) {
    lPDFASignatureAppearance = _value;
    lToString = null;
  }

  /**
   * Builds the full text, with the parent's fields first and then the fields of this class.
   */
  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("PDFVisualSignatureOptions (\n");

    // This runs while lToString is still null, so the parent's toString rebuilds its own text into
    // the shared field. The assignment at the end then replaces it with the full text. Keep this
    // call before that assignment, or the parent would return the cached text instead.
    result.append(super.toString() + "\n");

    result.append("ImageMIMEType = " + lImageMIMEType + "\n");
    // Only a prefix of the image is printed. A hex string longer than 10 characters, e.g. one of
    // 12 characters, becomes its first 8 characters plus "..."; strings of up to 10 characters are
    // shown whole. A null image prints as "null".
    String hex = lImage == null ? "null" : Hex.toHex(lImage, null);
    if (hex.length() > 10) {
      hex = hex.substring(0, 8) + "...";
    }
    result.append("Image = " + hex + "\n");
    result.append("Font = " + lFont + "\n");
    result.append("FontSize = " + lFontSize + "\n");
    // Enum and object fields are printed through their own toString; null prints as "null".
    result.append("TextColor = " + lTextColor + "\n");
    result.append("TextFormatting = " + lTextFormatting + "\n");
    result.append("SignatureLayout = " + lSignatureLayout + "\n");
    result.append("SignerDisplayName = " + lSignerDisplayName + "\n");
    result.append("UseSignerCommonName = " + lUseSignerCommonName + "\n");
    result.append("ImgageToTextRatio = " + lImgageToTextRatio + "\n");
    result.append("DynamicTextSize = " + lDynamicTextSize + "\n");
    result.append("NoText = " + lNoText + "\n");
    result.append("DateFormat = " + lDateFormat + "\n");
    result.append("NoName = " + lNoName + "\n");
    result.append("NoDate = " + lNoDate + "\n");
    result.append("PDFASignatureAppearance = " + lPDFASignatureAppearance + "\n");

    result.append(")\n ");

    lToString = result.toString();
  }

  /**
   * Overridden because the parent's toString calls the parent's private internalToString, which
   * prints only the parent's fields. The caching works as in the parent.
   */
  @Override
  public synchronized String toString() {
    if (lToString == null) {
      internalToString();
    }

    return lToString;
  }

  /**
   * Equal means the same class, identical full text (including the embedded parent part) and
   * identical image data.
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
    return this.toString().equals(_that.toString())
        && Arrays.equals(lImage, ((PDFVisualSignatureOptionsImp) _that).lImage);
  }

  /**
   * Derived from the same text as equals, so it stays consistent with it.
   */
  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  /**
   * This map is separate from the private one in PDFSignatureOptionsImp. Both accessors are
   * overridden, so values for this class are kept only here, and they are not part of equals or
   * hashCode.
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
   * Returns null for a missing key, for a key stored with a null value, or when nothing was put
   * yet.
   */
  @Override
  public Object getInternalValue(final String key) {
    if (internalValues == null) {
      return null;
    }
    return internalValues.get(key);
  }

}
