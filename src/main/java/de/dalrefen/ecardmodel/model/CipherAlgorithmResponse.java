package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;

/** The eCard model type that {@code CipherAlgorithmResponseImp} implements. */
public interface CipherAlgorithmResponse extends HasInternalValues, Response {

  Result getResult();
  void setResult(Result value);
  String getCipherAlgorithm();
  void setCipherAlgorithm(String value);

}
