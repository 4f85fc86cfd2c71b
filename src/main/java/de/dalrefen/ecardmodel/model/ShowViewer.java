package de.dalrefen.ecardmodel.model;

import de.dalrefen.ecard.HasInternalValues;
import java.io.File;
import java.util.List;

/** The eCard model type that {@code ShowViewerImp} implements. */
public interface ShowViewer extends HasInternalValues {

  ChannelHandle getChannelHandle();
  void setChannelHandle(ChannelHandle value);
  TrustedViewerId getTrustedViewerId();
  void setTrustedViewerId(TrustedViewerId value);
  List<InputDocument> getDocument();
  void addDocument(InputDocument value);
  void setDocumentList(List<InputDocument> value);
  List<InputDocument> getDocumentContentData();
  void addDocumentContentData(InputDocument value);
  void setDocumentContentDataList(List<InputDocument> value);
  File getStyleSheetContent();
  void setStyleSheetContent(File value);
  ViewerMessage getViewerMessage();
  void setViewerMessage(ViewerMessage value);
  Integer getTimeout();
  void setTimeout(Integer value);
  Boolean getContentIsSigned();
  void setContentIsSigned(Boolean value);
  VerifyResponse getVerifyResponse();
  void setVerifyResponse(VerifyResponse value);

}
