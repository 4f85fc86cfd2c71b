/*
 * Maps each message constant to a key in the messages/SecPdfMessages resource bundle and renders
 * that key's text with MessageFormat, filling in the given parameters.
 */
package de.pelvodor.pronext.secureframework.operations.pdf.messages;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public enum SecPdfMessages {
 VALIDATION_PROTOCOL("validation.protocol"),
 SOFTWARE_NAME("software.name"),
 SIGNATURE("signature"),
 CERTIFICATE("certificate"),
 ;



 private String propertyName;
 private static final ResourceBundle _BUNDLE = ResourceBundle.getBundle("messages/SecPdfMessages");

 SecPdfMessages(String propertyName) {
  this.propertyName = propertyName;
 }

 public String getPropertyName() {
  return this.propertyName;
 }

 /**
  * Parameters fill the placeholders {0}, {1} and so on in order; a key missing from the bundle
  * makes getString throw MissingResourceException.
  */
 public String render(Object... parameters) {
  return MessageFormat.format(_BUNDLE.getString(propertyName), parameters);


 }
}
