package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;

/** The eCard model type that {@code ReloadResponseImp} implements. */
public interface ReloadResponse extends HasInternalValues, Response {

  Result getResult();
  void setResult(Result value);

}
