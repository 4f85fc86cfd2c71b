package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import java.util.List;

/** The eCard model type that {@code SignRequestImp} implements. */
public interface SignRequest extends HasInternalValues {

  SignOptionalInputs getOptionalInputs();
  void setOptionalInputs(SignOptionalInputs value);
  List<DocumentBase> getInputDocuments();
  void addInputDocuments(DocumentBase value);
  void setInputDocumentsList(List<DocumentBase> value);

}
