package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import java.util.List;

/** The eCard model type that {@code EncryptOptionalInputsImp} implements. */
public interface EncryptOptionalInputs extends HasInternalValues {

  ConnectionHandle getConnectionHandle();
  void setConnectionHandle(ConnectionHandle value);
  List<EncryptionKeySelectorType> getEncryptionKey();
  void addEncryptionKey(EncryptionKeySelectorType value);
  void setEncryptionKeyList(List<EncryptionKeySelectorType> value);
  EncryptionMethod getContentEncryptionMethod();
  void setContentEncryptionMethod(EncryptionMethod value);
  EncryptionContent getEncryptionContent();
  void setEncryptionContent(EncryptionContent value);

}
