package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code EAC2OutputTypeImp} implements. */
public interface EAC2OutputType extends HasInternalValues {

  byte[] getEFCardSecurity();
  void setEFCardSecurity(byte[] value);
  byte[] getAuthenticationToken();
  void setAuthenticationToken(byte[] value);
  byte[] getNonce();
  void setNonce(byte[] value);
  byte[] getEphemeralPublicKey();
  void setEphemeralPublicKey(byte[] value);
  byte[] getChallenge();
  void setChallenge(byte[] value);

}
