package de.dalrefen.ecardmodel.model;

/** The eCard model type that {@code PDFVisualSignatureOptionsImp} implements. */
public interface PDFVisualSignatureOptions extends PDFSignatureOptions {

  String getImageMIMEType();
  void setImageMIMEType(String value);
  byte[] getImage();
  void setImage(byte[] value);
  String getFont();
  void setFont(String value);
  Integer getFontSize();
  void setFontSize(Integer value);
  TextColor getTextColor();
  void setTextColor(TextColor value);
  TextFormatting getTextFormatting();
  void setTextFormatting(TextFormatting value);
  VisibleSignatureLayout getSignatureLayout();
  void setSignatureLayout(VisibleSignatureLayout value);
  String getSignerDisplayName();
  void setSignerDisplayName(String value);
  Boolean getUseSignerCommonName();
  void setUseSignerCommonName(Boolean value);
  Double getImgageToTextRatio();
  void setImgageToTextRatio(Double value);
  Boolean getDynamicTextSize();
  void setDynamicTextSize(Boolean value);
  Boolean getNoText();
  void setNoText(Boolean value);
  String getDateFormat();
  void setDateFormat(String value);
  Boolean getNoName();
  void setNoName(Boolean value);
  Boolean getNoDate();
  void setNoDate(Boolean value);
  Boolean getPDFASignatureAppearance();
  void setPDFASignatureAppearance(Boolean value);

}
