package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import java.io.File;
import java.util.List;

/** The eCard model type that {@code SignResponseImp} implements. */
public interface SignResponse extends HasInternalValues, Response {

  Result getResult();
  void setResult(Result value);
  List<File> getDocumentsWithSignature();
  void addDocumentsWithSignature(File value);
  void setDocumentsWithSignatureList(List<File> value);
  List<SignatureObject> getSignatureObject();
  void addSignatureObject(SignatureObject value);
  void setSignatureObjectList(List<SignatureObject> value);

}
