package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecard.Response;
import java.util.List;

/** The eCard model type that {@code GetAttributeCertificatesResponseImp} implements. */
public interface GetAttributeCertificatesResponse extends HasInternalValues, Response {

  Result getResult();
  void setResult(Result value);
  List<byte[]> getCertificate();
  void addCertificate(byte[] value);
  void setCertificateList(List<byte[]> value);

}
