package de.dalrefen.ecardmodel.model;

import java.util.List;

/** The eCard model type that {@code GetCardInfoByIDImp} implements. */
public interface GetCardInfoByID extends GetCardInfo {

  String getAction();
  void setAction(String value);
  List<String> getCardTypeIdentifier();
  void addCardTypeIdentifier(String value);
  void setCardTypeIdentifierList(List<String> value);

}
