/*
 * Schema-validation exception whose whole text is built once, at construction, by formatMessage
 * and passed to SystemException. The text always starts with "XmlSchema error: ", gains an XML
 * location part only for a positive line number, and gains a related-item part when a schema
 * object is given. The constructors differ in where the line, column and URI come from: explicit
 * numbers, an XmlLocation passed as Object, or the schema object itself. getMessage adds nothing
 * later.
 */
package com.belvovio.signature.internal.animation.exceptions;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.runtime.base.ms.System.StringUtils;
import com.belvovio.signature.internal.core.runtime.base.ms.System.Xml.XmlLocation;
import com.belvovio.signature.internal.core.runtime.base.ms.System.Xml.XmlSchemaObject;

public class XmlSchemaException extends SystemException {

    private int lineNumber;
    private int linePosition;
    private XmlSchemaObject sourceSchemaObject;
    private String sourceUri;

    public XmlSchemaException() {
        this("A schema error occurred.");
    }

    /**
     * The cast picks the (String, BaseException) overload; that one passes zero line data and no
     * schema object, so only the prefix and message appear.
     */
    public XmlSchemaException(String message) {
        this(message, (BaseException)null);
    }

    /**
     * Every location value goes into both the formatted text and the fields, so the two agree.
     */
    public XmlSchemaException(String message, int lineNumber, int linePosition, XmlSchemaObject sourceSchemaObject, String sourceUri, BaseException inner) {
        super(formatMessage(message, sourceUri, lineNumber, linePosition, sourceSchemaObject), inner);
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
        this.sourceSchemaObject = sourceSchemaObject;
        this.sourceUri = sourceUri;
    }

    public XmlSchemaException(String message, Object position, String sourceUri, XmlSchemaObject sourceSchemaObject, BaseException inner) {
        super(formatMessage(message, sourceUri, position, sourceSchemaObject), inner);
        XmlLocation xmlLocation = position instanceof XmlLocation ? (XmlLocation)position : null;
        if ((xmlLocation != null) && (xmlLocation.hasLineInfo())) {
            this.lineNumber = xmlLocation.getLineNumber();
            this.linePosition = xmlLocation.getLinePosition();
        }
        this.sourceSchemaObject = sourceSchemaObject;
    }

    /**
     * sourceSchemaObject is dereferenced, so it must not be null here. Zero is passed for the XML
     * line, so the text holds only the related-item part, while the fields copy the object's own
     * line, column and URI.
     */
    public XmlSchemaException(String message, XmlSchemaObject sourceSchemaObject, BaseException inner) {
        super(formatMessage(message, null, 0, 0, sourceSchemaObject), inner);
        this.lineNumber = sourceSchemaObject.getLineNumber();
        this.linePosition = sourceSchemaObject.getLinePosition();
        this.sourceSchemaObject = sourceSchemaObject;
        this.sourceUri = sourceSchemaObject.getSourceUri();
    }

    public XmlSchemaException(String message, BaseException inner) {
        super(formatMessage(message, null, 0, 0, null), inner);
    }

    private static String formatMessage(String baseMessage, String sourceUri, Object position, XmlSchemaObject sourceSchemaObject) {
        XmlLocation xmlLocation = position instanceof XmlLocation ? (XmlLocation)position : null;
        if (xmlLocation == null) {
            return formatMessage(baseMessage, sourceUri, 0, 0, sourceSchemaObject);
        }
        return formatMessage(baseMessage, sourceUri, xmlLocation.getLineNumber(), xmlLocation.getLinePosition(), sourceSchemaObject);
    }

    private static String formatMessage(String baseMessage, String sourceUri, int lineNumber, int linePosition, XmlSchemaObject sourceSchemaObject) {
        java.lang.String msg = StringUtils.concatAll("XmlSchema error: ", baseMessage);
        if (lineNumber > 0) {
            msg = StringUtils.concat(msg, StringUtils.formatWith(Culture.getDefault(), " XML {0} Line {1}, Position {2}.", (sourceUri == null) || ("".equals(sourceUri)) ? "" : StringUtils.concatAll("URI: ", sourceUri, " ."), lineNumber, linePosition));
        }
        // This part uses the schema object's own source URI and position, not the arguments.
        if (sourceSchemaObject != null) {
            msg = StringUtils.concat(msg, StringUtils.formatWith(Culture.getDefault(), " Related schema item SourceUri: {0}, Line {1}, Position {2}.", sourceSchemaObject.getSourceUri(), sourceSchemaObject.getLineNumber(), sourceSchemaObject.getLinePosition()));
        }
        return msg;
    }

    /**
     * The text is already complete from construction, so it is returned as stored.
     */
    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
