package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import java.util.List;

/** The eCard model type that {@code GetCardInfoListResponseImp} implements. */
public interface GetCardInfoListResponse extends HasInternalValues, Response {

  Result getResult();
  void setResult(Result value);
  List<CardInfo> getCardInfo();
  void addCardInfo(CardInfo value);
  void setCardInfoList(List<CardInfo> value);

}
