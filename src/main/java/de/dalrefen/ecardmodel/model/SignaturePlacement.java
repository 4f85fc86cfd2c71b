package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;

/** The eCard model type that {@code SignaturePlacementImp} implements. */
public interface SignaturePlacement extends HasInternalValues {

  String getWhichDocument();
  void setWhichDocument(String value);
  Boolean getCreateEnvelopedSignature();
  void setCreateEnvelopedSignature(Boolean value);

}
