package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code EACAdditionalInputTypeImp} implements. */
public interface EACAdditionalInputType extends HasInternalValues {

  byte[] getSignature();
  void setSignature(byte[] value);

}
