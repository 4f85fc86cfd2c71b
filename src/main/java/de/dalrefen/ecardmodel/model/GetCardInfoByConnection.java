package de.dalrefen.ecardmodel.model;

/** The eCard model type that {@code GetCardInfoByConnectionImp} implements. */
public interface GetCardInfoByConnection extends GetCardInfo {

  ConnectionHandle getConnectionHandle();
  void setConnectionHandle(ConnectionHandle value);

}
