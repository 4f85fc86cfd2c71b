package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code PathSecurityParametersImp} implements. */
public interface PathSecurityParameters extends HasInternalValues {

  byte[] getPSK();
  void setPSK(byte[] value);

}
