package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code SignatureObjectImp} implements. */
public interface SignatureObject extends HasInternalValues {

  SignatureType getType();
  void setType(SignatureType value);
  String getSchemaRefs();
  void setSchemaRefs(String value);

}
