package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code RSAAuthMarkerTypeImp} implements. */
public interface RSAAuthMarkerType extends HasInternalValues {

  KeyRefType getKeyRef();
  void setKeyRef(KeyRefType value);
  KeyRefType getRootRef();
  void setRootRef(KeyRefType value);

}
