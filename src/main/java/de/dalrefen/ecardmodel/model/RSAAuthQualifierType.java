package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import java.util.List;

/** The eCard model type that {@code RSAAuthQualifierTypeImp} implements. */
public interface RSAAuthQualifierType extends HasInternalValues {

  List<CertificateRefType> getCertificateRef();
  void addCertificateRef(CertificateRefType value);
  void setCertificateRefList(List<CertificateRefType> value);

}
