package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code ConnectionServiceActionNameImp} implements. */
public interface ConnectionServiceActionName extends HasInternalValues {

  ConnectionServiceActionNameType getConnectionServiceActionNameType();
  void setConnectionServiceActionNameType(ConnectionServiceActionNameType value);

}
