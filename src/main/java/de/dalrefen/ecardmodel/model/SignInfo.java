package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code SignInfoImp} implements. */
public interface SignInfo extends HasInternalValues {

  SignatureAlgorithm getSignatureAlgorithm();
  void setSignatureAlgorithm(SignatureAlgorithm value);
  SignQualifier getSignQualifier();
  void setSignQualifier(SignQualifier value);

}
