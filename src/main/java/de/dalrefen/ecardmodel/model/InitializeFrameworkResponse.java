package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;

/** The eCard model type that {@code InitializeFrameworkResponseImp} implements. */
public interface InitializeFrameworkResponse extends HasInternalValues, Response {

  Result getResult();
  void setResult(Result value);
  Version getVersion();
  void setVersion(Version value);

}
