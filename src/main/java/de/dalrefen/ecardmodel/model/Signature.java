package de.dalrefen.ecardmodel.model;

import javax.xml.crypto.dsig.XMLSignature;

/** The eCard model type that {@code SignatureImp} implements. */
public interface Signature extends SignatureObject {

  XMLSignature getSignature();
  void setSignature(XMLSignature value);

}
