package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import java.io.File;
import java.util.List;

/** The eCard model type that {@code EncryptResponseImp} implements. */
public interface EncryptResponse extends HasInternalValues, Response {

  Result getResult();
  void setResult(Result value);
  List<File> getOutputDocuments();
  void addOutputDocuments(File value);
  void setOutputDocumentsList(List<File> value);

}
