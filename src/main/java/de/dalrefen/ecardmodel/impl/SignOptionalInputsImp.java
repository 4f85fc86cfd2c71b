package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.ConnectionHandle;
import de.dalrefen.ecardmodel.model.DigestManifest;
import de.dalrefen.ecardmodel.model.IncludeObject;
import de.dalrefen.ecardmodel.model.KeySelector;
import de.dalrefen.ecardmodel.model.PDFOptions;
import de.dalrefen.ecardmodel.model.Properties;
import de.dalrefen.ecardmodel.model.SignOptionalInputs;
import de.dalrefen.ecardmodel.model.SignatureForm;
import de.dalrefen.ecardmodel.model.SignaturePlacement;
import de.dalrefen.ecardmodel.model.SignatureType;
import de.dalrefen.ecardmodel.model.TrustedViewerInfo;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Optional inputs of a sign request. Any field may stay null and any list may stay empty. Setters
 * clear the cached lToString, which drives toString, equals and hashCode.
 */
public class SignOptionalInputsImp implements SignOptionalInputs, HasInternalValues, Serializable {

  private static final long serialVersionUID = -8467044249731513224L;

  /**
   * Only this class's setters and adders clear it. Editing a list returned by getIncludeObject,
   * getSchemas or getDigestManifests keeps the old text and hash. That leaves the object misplaced
   * if it is already a key in a hash-based map or set.
   */
  protected String lToString = null;

  private ConnectionHandle lConnectionHandle;

  /**
   * Optional parameter to identify the card on which the application has to create the signature.
   * 
   * @return
   */
  @Override
  public ConnectionHandle getConnectionHandle() {
    return lConnectionHandle;
  }

  /**
   * Optional parameter to identify the card on which the application has to create the signature.
   * 
   * @param _value
   */
  @Override
  public void setConnectionHandle(ConnectionHandle _value) {
    this.lConnectionHandle = _value;

    lToString = null;
  }

  private KeySelector lKeySelector;

  /**
   * This optional parameter specifies the preferences for smart-card key selection,
   * either the index of the requested key or the requested certificate.
   * 
   * @return
   */
  @Override
  public KeySelector getKeySelector() {
    return lKeySelector;
  }

  /**
   * This optional parameter specifies the preferences for smart-card key selection,
   * either the index of the requested key or the requested certificate.
   * 
   * @param _value
   */
  @Override
  public void setKeySelector(KeySelector _value) {
    this.lKeySelector = _value;

    lToString = null;
  }

  private SignatureForm lSignatureForm;

  /**
   * This optional parameter indicates the requested signature format. In the current specification value for this
   * parameter is always the well-known String value “http://www.w3.org/2000/09/xmldsig#".
   * 
   * @return
   */
  @Override
  public SignatureForm getSignatureForm() {
    return lSignatureForm;
  }

  /**
   * This optional parameter indicates the requested signature format. In the current specification value for this
   * parameter is always the well-known String value “http://www.w3.org/2000/09/xmldsig#".
   * 
   * @param _value
   */
  @Override
  public void setSignatureForm(SignatureForm _value) {
    this.lSignatureForm = _value;

    lToString = null;
  }

  private SignatureType lSignatureType;

  /**
   * This optional parameter indicates the requested signature format.
   * This parameter MUST indicate one of the following options:
   * ● Detached signature
   * ● Enveloping signature
   * ● Enveloped signature
   * 
   * @return
   */
  @Override
  public SignatureType getSignatureType() {
    return lSignatureType;
  }

  /**
   * This optional parameter indicates the requested signature format.
   * This parameter MUST indicate one of the following options:
   * ● Detached signature
   * ● Enveloping signature
   * ● Enveloped signature
   * 
   * @param _value
   */
  @Override
  public void setSignatureType(SignatureType _value) {
    this.lSignatureType = _value;

    lToString = null;
  }

  private Properties lProperties;

  /**
   * To provide information to bY. How the PIN-code of the card should be requested has to be communicated within the
   * elements of Properties (e.g. PasswordType, SAD). These elements are specified in full detail within [XKMS20],
   * "Hashing of PINs" is based on the procedures described within this document.
   * 
   * @return
   */
  @Override
  public Properties getProperties() {
    return lProperties;
  }

  /**
   * To provide information to bY. How the PIN-code of the card should be requested has to be communicated within the
   * elements of Properties (e.g. PasswordType, SAD). These elements are specified in full detail within [XKMS20],
   * "Hashing of PINs" is based on the procedures described within this document.
   * 
   * @param _value
   */
  @Override
  public void setProperties(Properties _value) {
    this.lProperties = _value;

    lToString = null;
  }

  /**
   * Null and false print differently, so unset and explicitly false are not equal.
   */
  private Boolean lIncludeEContent;

  /**
   * indicates EContent has to be included within the Signature
   * 
   * @return
   */
  @Override
  public Boolean getIncludeEContent() {
    return lIncludeEContent;
  }

  /**
   * indicates EContent has to be included within the Signature
   * 
   * @param _value
   */
  @Override
  public void setIncludeEContent(Boolean _value) {
    this.lIncludeEContent = _value;

    lToString = null;
  }

  /**
   * Insertion order is kept and duplicates are allowed. Order counts for equality, so [a, b] and
   * [b, a] differ.
   */
  private List<IncludeObject> lIncludeObject = new LinkedList<>();

  /**
   * Identifies an object, which should be included directly into the SignatureObject element. This Element may be used
   * for time stamps (e.g. [RFC3161]) or the XKISS Response of a certificate e.g. when adding a Qualifying Properties
   * element.
   * 
   * @return
   *         the reference to the internal <code>List&lt;IncludeObject&gt;</code> is returned, please do not use the
   *         returned reference to access the internal data structures.<br>
   *         All manipulations to the <code>List&lt;IncludeObject&gt;</code> have to be done trough the parent object.
   */
  @Override
  public List<IncludeObject> getIncludeObject() {
    return lIncludeObject;
  }

  /**
   * Identifies an object, which should be included directly into the SignatureObject element. This Element may be used
   * for time stamps (e.g. [RFC3161]) or the XKISS Response of a certificate e.g. when adding a Qualifying Properties
   * element.
   * 
   * @param _value
   */
  @Override
  public void addIncludeObject(IncludeObject _value) {
    // A null object is dropped, but the cache is still cleared.
    if (_value != null) {
      this.lIncludeObject.add(_value);
    }

    lToString = null;
  }

  /**
   * Identifies an object, which should be included directly into the SignatureObject element. This Element may be used
   * for time stamps (e.g. [RFC3161]) or the XKISS Response of a certificate e.g. when adding a Qualifying Properties
   * element.
   * 
   * @param _value
   */
  @Override
  public void setIncludeObjectList(List<IncludeObject> _value) {
    // The list is cleared before copying. Passing getIncludeObject() itself empties it, and a null
    // argument throws NullPointerException after the old entries are gone. Null elements pass
    // through, unlike in addIncludeObject.
    this.lIncludeObject.clear();
    this.lIncludeObject.addAll(_value);

    lToString = null;
  }

  private SignaturePlacement lSignaturePlacement;

  /**
   * Specifies how and where the signature should be applied within an existing document.
   * 
   * @return
   */
  @Override
  public SignaturePlacement getSignaturePlacement() {
    return lSignaturePlacement;
  }

  /**
   * Specifies how and where the signature should be applied within an existing document.
   * 
   * @param _value
   */
  @Override
  public void setSignaturePlacement(SignaturePlacement _value) {
    this.lSignaturePlacement = _value;

    lToString = null;
  }

  /**
   * File.toString prints the path, so schema lists compare by path and order, never by file
   * content.
   */
  private List<File> lSchemas = new LinkedList<>();

  /**
   * File reference to an XML Schema which should be used to validate the document before it is signed. This parameter
   * is only allowed, if the document to be signed is an XML document and the signature card supports the validation
   * with schemas.
   * 
   * @return
   *         the reference to the internal <code>List&lt;File&gt;</code> is returned, please do not use the
   *         returned reference to access the internal data structures.<br>
   *         All manipulations to the <code>List&lt;File&gt;</code> have to be done trough the parent
   *         object.
   */
  @Override
  public List<File> getSchemas() {
    return lSchemas;
  }

  /**
   * File reference to an XML Schema which should be used to validate the document before it is signed. This parameter
   * is only allowed, if the document to be signed is an XML document and the signature card supports the validation
   * with schemas.
   * 
   * @param _value
   */
  @Override
  public void addSchemas(File _value) {
    if (_value != null) {
      this.lSchemas.add(_value);
    }

    lToString = null;
  }

  /**
   * File reference to an XML Schema which should be used to validate the document before it is signed. This parameter
   * is only allowed, if the document to be signed is an XML document and the signature card supports the validation
   * with schemas.
   * 
   * @param _value
   */
  @Override
  public void setSchemasList(List<File> _value) {
    // Same clear-then-copy order as setIncludeObjectList: passing getSchemas() empties the list,
    // and a null argument throws after clearing.
    this.lSchemas.clear();
    this.lSchemas.addAll(_value);

    lToString = null;
  }

  private TrustedViewerInfo lTrustedViewerInfo;

  /**
   * Display optional data to the user within a trusted viewer.
   * 
   * @return
   */
  @Override
  public TrustedViewerInfo getTrustedViewerInfo() {
    return lTrustedViewerInfo;
  }

  /**
   * Display optional data to the user within a trusted viewer.
   * 
   * @param _value
   */
  @Override
  public void setTrustedViewerInfo(TrustedViewerInfo _value) {
    this.lTrustedViewerInfo = _value;

    lToString = null;
  }

  private PDFOptions lPDFOptions;

  /**
   * Holds a PDF specific optional parameter.
   * 
   * @return
   */
  @Override
  public PDFOptions getPDFOptions() {
    return lPDFOptions;
  }

  /**
   * Holds a PDF specific optional parameter.
   * 
   * @param _value
   */
  @Override
  public void setPDFOptions(PDFOptions _value) {
    this.lPDFOptions = _value;

    lToString = null;
  }

  private List<DigestManifest> lDigestManifests = new LinkedList<>();

  /**
   * A DigestManifest allows a sender to include a set of pre-calculated digest values into a signature. To be able to
   * supply multiple Digests and Manifests, they are aggregated within lists.
   * 
   * @return
   *         the reference to the internal <code>List&lt;DigestManifest&gt;</code> is returned, please do not use the
   *         returned reference to access the internal data structures.<br>
   *         All manipulations to the <code>List&lt;DigestManifest&gt;</code> have to be done trough the
   *         parent object.
   */
  @Override
  public List<DigestManifest> getDigestManifests() {
    return lDigestManifests;
  }

  /**
   * A DigestManifest allows a sender to include a set of pre-calculated digest values into a signature. To be able to
   * supply multiple Digests and Manifests, they are aggregated within lists.
   * 
   * @param _value
   */
  @Override
  public void addDigestManifests(DigestManifest _value) {
    if (_value != null) {
      this.lDigestManifests.add(_value);
    }

    lToString = null;
  }

  /**
   * A DigestManifest allows a sender to include a set of pre-calculated digest values into a signature. To be able to
   * supply multiple Digests and Manifests, they are aggregated within lists.
   * 
   * @param _value
   */
  @Override
  public void setDigestManifestsList(List<DigestManifest> _value) {
    // Same clear-then-copy order: passing getDigestManifests() empties the list, and a null
    // argument throws after clearing.
    this.lDigestManifests.clear();
    this.lDigestManifests.addAll(_value);

    lToString = null;
  }

  /**
   * Nested objects are printed through their own toString. A change made through a nested object's
   * setters shows here only after this object's cache is cleared by one of its own setters.
   */
  private void internalToString() {
    StringBuilder result = new StringBuilder();
    result.append("SignOptionalInputs (" + "\n");
    result.append("ConnectionHandle = " + this.lConnectionHandle + "\n");
    result.append("KeySelector = " + this.lKeySelector + "\n");
    result.append("SignatureForm = " + this.lSignatureForm + "\n");
    result.append("SignatureType = " + this.lSignatureType + "\n");
    result.append("Properties = " + this.lProperties + "\n");
    result.append("IncludeEContent = " + this.lIncludeEContent + "\n");
    result.append("IncludeObject = " + this.lIncludeObject + "\n");
    result.append("SignaturePlacement = " + this.lSignaturePlacement + "\n");
    result.append("Schemas = " + this.lSchemas + "\n");
    result.append("TrustedViewerInfo = " + this.lTrustedViewerInfo + "\n");
    result.append("PDFOptions = " + this.lPDFOptions + "\n");
    result.append("DigestManifests = " + this.lDigestManifests + "\n");
    result.append(")\n ");

    lToString = result.toString();
  }

  @Override
  public synchronized String toString() {
    if (lToString == null) {
      internalToString();
    }

    return lToString;
  }

  /**
   * Equality is equality of the printed text, so it depends on how every field type prints itself.
   */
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
   * Created on the first put and never printed, so it has no effect on equals or hashCode.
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
    if (internalValues == null) {
      return null;
    }

    return internalValues.get(key);
  }

}
