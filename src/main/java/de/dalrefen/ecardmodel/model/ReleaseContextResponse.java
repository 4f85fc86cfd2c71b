package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;

/** The eCard model type that {@code ReleaseContextResponseImp} implements. */
public interface ReleaseContextResponse extends HasInternalValues, Response {

  Result getResult();
  void setResult(Result value);

}
