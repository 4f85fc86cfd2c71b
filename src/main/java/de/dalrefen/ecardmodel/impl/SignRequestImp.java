/*
 * Bundles optional sign inputs with an ordered list of documents to be signed. Documents enter the
 * list one at a time through addInputDocuments, which drops nulls, or all at once through
 * setInputDocumentsList, which replaces the contents. Each mutator clears the cached toString
 * text, and equals and hashCode compare that text.
 */
package de.dalrefen.ecardmodel.impl;

import de.dalrefen.ecard.HasInternalValues;
import de.dalrefen.ecardmodel.model.DocumentBase;
import de.dalrefen.ecardmodel.model.SignOptionalInputs;
import de.dalrefen.ecardmodel.model.SignRequest;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SignRequestImp implements SignRequest, HasInternalValues, Serializable {

  private static final long serialVersionUID = -8467044249731513224L;

  protected String lToString = null;

  private SignOptionalInputs lOptionalInputs;

  /**
   * Optional Input Parameters
   * 
   * @return
   */
  @Override
  public SignOptionalInputs getOptionalInputs() {
    return lOptionalInputs;
  }

  /**
   * Optional Input Parameters
   * 
   * @param _value
   */
  @Override
  public void setOptionalInputs(SignOptionalInputs _value) {
    this.lOptionalInputs = _value;

    lToString = null;
  }

  /**
   * The list object itself is never replaced; only its contents change. Changes made directly
   * through the reference returned by getInputDocuments do not clear lToString, so toString,
   * equals and hashCode keep showing the earlier contents.
   */
  private List<DocumentBase> lInputDocuments = new LinkedList<>();

  /**
   * Multiple Documents
   * 
   * @return
   *         the reference to the internal <code>List&lt;DocumentBase&gt;</code> is returned, please do not use the
   *         returned reference to access the internal data structures.<br>
   *         All manipulations to the <code>List&lt;DocumentBase&gt;</code> have to be done trough the parent
   *         object.
   */
  @Override
  public List<DocumentBase> getInputDocuments() {
    return lInputDocuments;
  }

  /**
   * Multiple Documents
   * 
   * @param _value
   */
  @Override
  public void addInputDocuments(DocumentBase _value) {
    if (_value != null) {
      this.lInputDocuments.add(_value);
    }

    // The cache is cleared even when a null argument was ignored.
    lToString = null;
  }

  /**
   * Multiple Documents
   * 
   * @param _value
   */
  @Override
  public void setInputDocumentsList(List<DocumentBase> _value) {
    // Elements are copied into the existing list, so later changes to the caller's list do not
    // reach this object. A null argument makes addAll throw NullPointerException after clear has
    // already emptied the list, and null elements inside _value are kept, unlike in
    // addInputDocuments.
    this.lInputDocuments.clear();
    this.lInputDocuments.addAll(_value);

    lToString = null;
  }

  private void internalToString() {
    // With no optional inputs and no documents, the text reads "SignRequest (", "OptionalInputs =
    // null", "InputDocuments = []" and ")", each on its own line.
    StringBuilder result = new StringBuilder();
    result.append("SignRequest (" + "\n");
    result.append("OptionalInputs = " + this.lOptionalInputs + "\n");
    result.append("InputDocuments = " + this.lInputDocuments + "\n");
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

    // Equality by text means two requests are equal when their inputs and documents render
    // identically, in the same order.
    return this.toString().equals(_that.toString());
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  private Map<String, Object> internalValues = null;

  @Override
  public void putInternalValue(String key, Object value) {
    // The map is created lazily on the first put; before that, and for any key that was never
    // stored, getInternalValue returns null.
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
