package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;

/** The eCard model type that {@code IsNetSignerOnlineResponseImp} implements. */
public interface IsNetSignerOnlineResponse extends HasInternalValues, Response {

  Result getResult();
  void setResult(Result value);
  Boolean getOnline();
  void setOnline(Boolean value);

}
