package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code InsertNetSignerImp} implements. */
public interface InsertNetSigner extends HasInternalValues {

  String getIFDName();
  void setIFDName(String value);
  NetSignerDescriptor getNetSignerDescriptor();
  void setNetSignerDescriptor(NetSignerDescriptor value);

}
