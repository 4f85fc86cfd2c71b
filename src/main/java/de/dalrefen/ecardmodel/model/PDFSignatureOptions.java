package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code PDFSignatureOptionsImp} implements. */
public interface PDFSignatureOptions extends PDFOptions, HasInternalValues {

  Integer getPage();
  void setPage(Integer value);
  Double getPositionX();
  void setPositionX(Double value);
  Double getPositionY();
  void setPositionY(Double value);
  Double getAbsolutePositionX();
  void setAbsolutePositionX(Double value);
  Double getAbsolutePositionY();
  void setAbsolutePositionY(Double value);
  Double getSignatureWidth();
  void setSignatureWidth(Double value);
  Double getSignatureHeight();
  void setSignatureHeight(Double value);

}
