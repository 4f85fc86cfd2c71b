package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code ConnectionHandleTypeImp} implements. */
public interface ConnectionHandleType extends HasInternalValues {

  SlotHandleType getSlotHandle();
  void setSlotHandle(SlotHandleType value);
  RecognitionInfo getRecognitionInfo();
  void setRecognitionInfo(RecognitionInfo value);

}
