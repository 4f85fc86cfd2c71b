package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code RemoveNetSignerImp} implements. */
public interface RemoveNetSigner extends HasInternalValues {

  String getIFDName();
  void setIFDName(String value);

}
