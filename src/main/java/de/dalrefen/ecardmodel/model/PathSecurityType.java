package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code PathSecurityTypeImp} implements. */
public interface PathSecurityType extends HasInternalValues {

  Protocol getProtocol();
  void setProtocol(Protocol value);

}
