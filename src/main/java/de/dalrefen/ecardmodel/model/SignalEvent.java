package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import java.util.List;

/** The eCard model type that {@code SignalEventImp} implements. */
public interface SignalEvent extends HasInternalValues {

  String getSessionIdentifier();
  void setSessionIdentifier(String value);
  List<IFDStatus> getIFDEvent();
  void addIFDEvent(IFDStatus value);
  void setIFDEventList(List<IFDStatus> value);

}
