package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code ConnectImp} implements. */
public interface Connect extends HasInternalValues {

  ContextHandle getContextHandle();
  void setContextHandle(ContextHandle value);
  String getIFDName();
  void setIFDName(String value);
  Integer getSlot();
  void setSlot(Integer value);
  Boolean getExclusive();
  void setExclusive(Boolean value);

}
