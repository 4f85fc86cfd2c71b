package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;

/** The eCard model type that {@code RemoveNetSignerResponseImp} implements. */
public interface RemoveNetSignerResponse extends HasInternalValues, Response {

  Result getResult();
  void setResult(Result value);

}
