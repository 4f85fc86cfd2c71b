package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import java.util.List;

/** The eCard model type that {@code InputAPDUInfoTypeImp} implements. */
public interface InputAPDUInfoType extends HasInternalValues {

  byte[] getInputAPDU();
  void setInputAPDU(byte[] value);
  List<byte[]> getAcceptableStatusCode();
  void addAcceptableStatusCode(byte[] value);
  void setAcceptableStatusCodeList(List<byte[]> value);

}
