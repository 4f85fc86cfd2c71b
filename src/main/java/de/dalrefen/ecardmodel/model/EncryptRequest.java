package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import java.util.List;

/** The eCard model type that {@code EncryptRequestImp} implements. */
public interface EncryptRequest extends HasInternalValues {

  EncryptOptionalInputs getOptionalInputs();
  void setOptionalInputs(EncryptOptionalInputs value);
  List<InputDocument> getInputDocuments();
  void addInputDocuments(InputDocument value);
  void setInputDocumentsList(List<InputDocument> value);

}
