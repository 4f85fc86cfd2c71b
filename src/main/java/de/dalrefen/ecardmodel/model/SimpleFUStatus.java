package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code SimpleFUStatusImp} implements. */
public interface SimpleFUStatus extends HasInternalValues {

  Integer getIndex();
  void setIndex(Integer value);
  Boolean getAvailable();
  void setAvailable(Boolean value);

}
