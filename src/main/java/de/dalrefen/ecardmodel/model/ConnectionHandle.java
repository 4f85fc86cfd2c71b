package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code ConnectionHandleImp} implements. */
public interface ConnectionHandle extends HasInternalValues {

  CardApplicationPath getCardApplicationPath();
  void setCardApplicationPath(CardApplicationPath value);
  SlotHandle getSlotHandle();
  void setSlotHandle(SlotHandle value);
  RecognitionInfo getRecognitionInfo();
  void setRecognitionInfo(RecognitionInfo value);

}
