package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code CipherAlgorithmImp} implements. */
public interface CipherAlgorithm extends HasInternalValues {

  ConnectionHandle getConnectionHandle();
  void setConnectionHandle(ConnectionHandle value);
  String getAlias();
  void setAlias(String value);

}
