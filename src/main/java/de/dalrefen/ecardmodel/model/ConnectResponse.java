package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;

/** The eCard model type that {@code ConnectResponseImp} implements. */
public interface ConnectResponse extends HasInternalValues, Response {

  Result getResult();
  void setResult(Result value);
  SlotHandle getSlotHandle();
  void setSlotHandle(SlotHandle value);

}
