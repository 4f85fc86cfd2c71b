package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code RawSignatureImp} implements. */
public interface RawSignature extends HasInternalValues {

  byte[] getData();
  void setData(byte[] value);

}
