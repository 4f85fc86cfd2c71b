package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code GetCardInfoListImp} implements. */
public interface GetCardInfoList extends HasInternalValues {

  ChannelHandle getChannelHandle();
  void setChannelHandle(ChannelHandle value);

}
