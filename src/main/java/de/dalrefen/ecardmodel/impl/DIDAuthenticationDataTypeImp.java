package de.dalrefen.ecardmodel.impl;

import java.io.Serializable;

/**
 * Base of the DIDAuthenticationDataType model classes. Subclasses embed this text in their own and keep
 * their text in the shared cache.
 */
public class DIDAuthenticationDataTypeImp implements Serializable {

  private static final long serialVersionUID = -8467044249731513224L;

  protected String lToString = null;

  private final String lProtocol;

  public DIDAuthenticationDataTypeImp(String pProtocol) {
    lProtocol = pProtocol;
  }

  private void internalToString() {
    lToString = "DIDAuthenticationDataType (\nProtocol = " + lProtocol + "\n)\n ";
  }

  @Override
  public synchronized String toString() {
    if (lToString == null) {
      internalToString();
    }
    return lToString;
  }
}
