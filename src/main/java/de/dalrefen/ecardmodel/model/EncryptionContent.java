package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code EncryptionContentImp} implements. */
public interface EncryptionContent extends HasInternalValues {

  String getWhichDocument();
  void setWhichDocument(String value);
  EncryptionSyntax getEncryptionSyntax();
  void setEncryptionSyntax(EncryptionSyntax value);

}
