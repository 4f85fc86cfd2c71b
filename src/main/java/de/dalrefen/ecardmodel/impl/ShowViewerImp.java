package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.ChannelHandle;
import de.dalrefen.ecardmodel.model.InputDocument;
import de.dalrefen.ecardmodel.model.ShowViewer;
import de.dalrefen.ecardmodel.model.TrustedViewerId;
import de.dalrefen.ecardmodel.model.VerifyResponse;
import de.dalrefen.ecardmodel.model.ViewerMessage;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Mutable holder for a ShowViewer request. Every setter and adder clears lToString, and toString,
 * equals and hashCode are all built from that cached text. A new field must therefore be printed
 * in internalToString and clear the cache in its setter, or it will not count for equality.
 */
public class ShowViewerImp implements ShowViewer, HasInternalValues, Serializable {

  private static final long serialVersionUID = -8467044249731513224L;

  /**
   * Null means the text must be rebuilt. Only this class's setters and adders clear it, so editing
   * a list taken from a getter leaves the old text, equals result and hash in place.
   */
  protected String lToString = null;

  private ChannelHandle lChannelHandle;

  /**
   * Optional channel handle
   * 
   * @return
   */
  @Override
  public ChannelHandle getChannelHandle() {
    return lChannelHandle;
  }

  /**
   * Optional channel handle
   * 
   * @param _value
   */
  @Override
  public void setChannelHandle(ChannelHandle _value) {
    this.lChannelHandle = _value;

    lToString = null;
  }

  private TrustedViewerId lTrustedViewerId;

  /**
   * Identification of the trusted viewer
   * 
   * @return
   */
  @Override
  public TrustedViewerId getTrustedViewerId() {
    return lTrustedViewerId;
  }

  /**
   * Identification of the trusted viewer
   * 
   * @param _value
   */
  @Override
  public void setTrustedViewerId(TrustedViewerId _value) {
    this.lTrustedViewerId = _value;

    lToString = null;
  }

  private List<InputDocument> lDocument = new LinkedList<>();

  /**
   * Input Document
   * 
   * @return
   *         the reference to the internal <code>List&lt;InputDocument&gt;</code> is returned, please do not use the
   *         returned reference to access the internal data structures.<br>
   *         All manipulations to the <code>List&lt;InputDocument&gt;</code> have to be done trough the parent object.
   */
  @Override
  public List<InputDocument> getDocument() {
    return lDocument;
  }

  /**
   * Input Document
   * 
   * @param _value
   */
  @Override
  public void addDocument(InputDocument _value) {
    // A null document is dropped, but the cache is still cleared.
    if (_value != null) {
      this.lDocument.add(_value);
    }

    lToString = null;
  }

  /**
   * Input Document
   * 
   * @param _value
   */
  @Override
  public void setDocumentList(List<InputDocument> _value) {
    // The list is emptied before copying. Passing getDocument() itself therefore leaves it empty,
    // and a null argument throws NullPointerException from addAll after the old entries are
    // already gone. Null elements are copied as they are, unlike in addDocument.
    this.lDocument.clear();
    this.lDocument.addAll(_value);

    lToString = null;
  }

  private List<InputDocument> lDocumentContentData = new LinkedList<>();

  /**
   * One or more documentcontent which are signed
   * 
   * @return
   *         the reference to the internal <code>List&lt;InputDocument&gt;</code> is returned, please do not use the
   *         returned reference to access the internal data structures.<br>
   *         All manipulations to the <code>List&lt;InputDocument&gt;</code> have to be done trough the parent object.
   */
  @Override
  public List<InputDocument> getDocumentContentData() {
    return lDocumentContentData;
  }

  /**
   * One or more documentcontent which are signed
   * 
   * @param _value
   */
  @Override
  public void addDocumentContentData(InputDocument _value) {
    if (_value != null) {
      this.lDocumentContentData.add(_value);
    }

    lToString = null;
  }

  /**
   * One or more documentcontent which are signed
   * 
   * @param _value
   */
  @Override
  public void setDocumentContentDataList(List<InputDocument> _value) {
    // Same clear-then-copy order: passing getDocumentContentData() empties the list.
    this.lDocumentContentData.clear();
    this.lDocumentContentData.addAll(_value);

    lToString = null;
  }

  private File lStyleSheetContent;

  /**
   * Style Sheet to display XML Data
   * 
   * @return
   */
  @Override
  public File getStyleSheetContent() {
    return lStyleSheetContent;
  }

  /**
   * Style Sheet to display XML Data
   * 
   * @param _value
   */
  @Override
  public void setStyleSheetContent(File _value) {
    this.lStyleSheetContent = _value;

    lToString = null;
  }

  private ViewerMessage lViewerMessage;

  /**
   * Message which is shown within the viewer window.
   * 
   * @return
   */
  @Override
  public ViewerMessage getViewerMessage() {
    return lViewerMessage;
  }

  /**
   * Message which is shown within the viewer window.
   * 
   * @param _value
   */
  @Override
  public void setViewerMessage(ViewerMessage _value) {
    this.lViewerMessage = _value;

    lToString = null;
  }

  private Integer lTimeout;

  /**
   * If this parameter is set, the window will be closed automatically by the signature card application.
   * 
   * @return
   */
  @Override
  public Integer getTimeout() {
    return lTimeout;
  }

  /**
   * If this parameter is set, the window will be closed automatically by the signature card application.
   * 
   * @param _value
   */
  @Override
  public void setTimeout(Integer _value) {
    this.lTimeout = _value;

    lToString = null;
  }

  /**
   * Null and false print differently, so an unset flag and an explicit false make two otherwise
   * identical objects unequal.
   */
  private Boolean lContentIsSigned;

  /**
   * Indicates, if the document is signed or is only the bare content to be signed
   * 
   * @return
   */
  @Override
  public Boolean getContentIsSigned() {
    return lContentIsSigned;
  }

  /**
   * Indicates, if the document is signed or is only the bare content to be signed
   * 
   * @param _value
   */
  @Override
  public void setContentIsSigned(Boolean _value) {
    this.lContentIsSigned = _value;

    lToString = null;
  }

  private VerifyResponse lVerifyResponse;

  /**
   * Container, which may include all response data of a previous VerifyRequest and will be shown in the status bar of
   * the trusted viewer.
   * 
   * @return
   */
  @Override
  public VerifyResponse getVerifyResponse() {
    return lVerifyResponse;
  }

  /**
   * Container, which may include all response data of a previous VerifyRequest and will be shown in the status bar of
   * the trusted viewer.
   * 
   * @param _value
   */
  @Override
  public void setVerifyResponse(VerifyResponse _value) {
    this.lVerifyResponse = _value;

    lToString = null;
  }

  /**
   * This field order fixes the text compared by equals. Lists print through their elements'
   * toString, so two lists match only when their elements print alike in the same order.
   */
  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("ShowViewer (" + "\n");
    result.append("ChannelHandle = " + this.lChannelHandle + "\n");
    result.append("TrustedViewerId = " + this.lTrustedViewerId + "\n");
    result.append("Document = " + this.lDocument + "\n");
    result.append("DocumentContentData = " + this.lDocumentContentData + "\n");
    result.append("StyleSheetContent = " + this.lStyleSheetContent + "\n");
    result.append("ViewerMessage = " + this.lViewerMessage + "\n");
    result.append("Timeout = " + this.lTimeout + "\n");
    result.append("ContentIsSigned = " + this.lContentIsSigned + "\n");
    result.append("VerifyResponse = " + this.lVerifyResponse + "\n");
    result.append(")\n ");

    lToString = result.toString();
  }

  /**
   * The lock covers checking and rebuilding the cache; the setters do not take it.
   */
  @Override
  public synchronized String toString() {
    if (lToString == null) {
      internalToString();
    }

    return lToString;
  }

  @Override
  public boolean equals(Object _that) {
    if (_that == null) {
      return false;
    }

    if (_that.getClass() != this.getClass()) {
      return false;
    }

    if (this == _that) {
      return true;
    }

    return this.toString().equals(_that.toString());
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  /**
   * Created on the first put. It is never printed, so it has no effect on equals or hashCode.
   */
  private Map<String, Object> internalValues = null;

  @Override
  public void putInternalValue(String key, Object value) {
    if (internalValues == null) {
      internalValues = new HashMap<>();
    }

    internalValues.put(key, value);
  }

  @Override
  public Object getInternalValue(String key) {
    // Null means either the key was never stored or it was stored with a null value.
    if (internalValues == null) {
      return null;
    }

    return internalValues.get(key);
  }

}
