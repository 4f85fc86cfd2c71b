package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code CryptographicServiceActionNameImp} implements. */
public interface CryptographicServiceActionName extends HasInternalValues {

  CryptographicServiceActionNameType getCryptographicServiceActionNameType();
  void setCryptographicServiceActionNameType(CryptographicServiceActionNameType value);

}
