package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import java.io.File;
import java.util.List;

/** The eCard model type that {@code SignOptionalInputsImp} implements. */
public interface SignOptionalInputs extends HasInternalValues {

  ConnectionHandle getConnectionHandle();
  void setConnectionHandle(ConnectionHandle value);
  KeySelector getKeySelector();
  void setKeySelector(KeySelector value);
  SignatureForm getSignatureForm();
  void setSignatureForm(SignatureForm value);
  SignatureType getSignatureType();
  void setSignatureType(SignatureType value);
  Properties getProperties();
  void setProperties(Properties value);
  Boolean getIncludeEContent();
  void setIncludeEContent(Boolean value);
  List<IncludeObject> getIncludeObject();
  void addIncludeObject(IncludeObject value);
  void setIncludeObjectList(List<IncludeObject> value);
  SignaturePlacement getSignaturePlacement();
  void setSignaturePlacement(SignaturePlacement value);
  List<File> getSchemas();
  void addSchemas(File value);
  void setSchemasList(List<File> value);
  TrustedViewerInfo getTrustedViewerInfo();
  void setTrustedViewerInfo(TrustedViewerInfo value);
  PDFOptions getPDFOptions();
  void setPDFOptions(PDFOptions value);
  List<DigestManifest> getDigestManifests();
  void addDigestManifests(DigestManifest value);
  void setDigestManifestsList(List<DigestManifest> value);

}
