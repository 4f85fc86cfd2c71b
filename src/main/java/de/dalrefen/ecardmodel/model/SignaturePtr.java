package de.dalrefen.ecardmodel.model;

import java.io.File;

/** The eCard model type that {@code SignaturePtrImp} implements. */
public interface SignaturePtr extends SignatureObject {

  File getWhichDocument();
  void setWhichDocument(File value);
  String getXPath();
  void setXPath(String value);

}
