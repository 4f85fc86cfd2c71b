package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import java.io.File;

/** The eCard model type that {@code InputDocumentImp} implements. */
public interface InputDocument extends DocumentBase, HasInternalValues {

  File getFile();
  void setFile(File value);
  DigestInfo getDigestInfo();
  void setDigestInfo(DigestInfo value);

}
