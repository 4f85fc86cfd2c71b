package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code EncryptionKeySelectorTypeImp} implements. */
public interface EncryptionKeySelectorType extends HasInternalValues {

  Key getKeyInfo();
  void setKeyInfo(Key value);
  EncryptionMethod getKeyEncryptionMethod();
  void setKeyEncryptionMethod(EncryptionMethod value);
  String getEncryptedKeyId();
  void setEncryptedKeyId(String value);
  String getCertificateValidation();
  void setCertificateValidation(String value);
  Boolean getIncludeEncryptedKey();
  void setIncludeEncryptedKey(Boolean value);
  Boolean getAddReferenceList();
  void setAddReferenceList(Boolean value);

}
