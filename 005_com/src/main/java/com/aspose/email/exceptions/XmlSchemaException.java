/*
 * Schema error whose message is fixed at construction: every constructor sends its text through
 * buildDetailedMessage, either directly or through buildMessage. That method adds the prefix
 * "XmlSchema error: " and appends the instance-document position and the related schema item's
 * location when they are known. Depending on the constructor, the line, column, schema location
 * and source URI fields are then copied from the arguments, from an XmlLineInfo, or from the
 * SchemaLocation.
 */
package com.aspose.email.exceptions;

import com.aspose.email.internal.text.CalendarProvider;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.internal.xml.SchemaLocation;
import com.aspose.email.internal.xml.XmlLineInfo;

public class XmlSchemaException extends SystemException {
    private int line;
    private int column;
    private SchemaLocation schemaLocation;
    private String sourceUri;

    public XmlSchemaException() {
        this("A schema error occurred.");
    }

    public XmlSchemaException(String message) {
        // Delegates with a null cause, so even a plain message gets the schema-error prefix.
        this(message, (ExceptionBase) null);
    }

    public XmlSchemaException(String message, int line, int column, SchemaLocation schemaLocation, String sourceUri, ExceptionBase cause) {
        super(buildDetailedMessage(message, sourceUri, line, column, schemaLocation), cause);
        this.line = line;
        this.column = column;
        this.schemaLocation = schemaLocation;
        this.sourceUri = sourceUri;
    }

    public XmlSchemaException(String message, Object info, String sourceUri, SchemaLocation schemaLocation, ExceptionBase cause) {
        super(buildMessage(message, sourceUri, info, schemaLocation), cause);
        // Line and column are copied only when info is an XmlLineInfo that reports hasLineInfo;
        // otherwise both stay 0.
        XmlLineInfo i = (XmlLineInfo) ((info instanceof XmlLineInfo) ? info : null);
        if (i != null && i.hasLineInfo()) {
            this.line = i.getLine();
            this.column = i.getColumn();
        }

        this.schemaLocation = schemaLocation;
    }

    public XmlSchemaException(String message, SchemaLocation schemaLocation, ExceptionBase cause) {
        super(buildDetailedMessage(message, (String) null, 0, 0, schemaLocation), cause);
        this.line = schemaLocation.getLine();
        this.column = schemaLocation.getColumn();
        this.schemaLocation = schemaLocation;
        this.sourceUri = schemaLocation.getSourceUri();
    }

    public XmlSchemaException(String message, ExceptionBase cause) {
        super(buildDetailedMessage(message, (String) null, 0, 0, (SchemaLocation) null), cause);
    }

    private static String buildMessage(String message, String sourceUriString, Object info, SchemaLocation schemaLocation) {
        XmlLineInfo lineInfo = (XmlLineInfo) ((info instanceof XmlLineInfo) ? info : null);
        return lineInfo == null ? buildDetailedMessage(message, sourceUriString, 0, 0, schemaLocation) : buildDetailedMessage(message, sourceUriString, lineInfo.getLine(), lineInfo.getColumn(), schemaLocation);
    }

    private static String buildDetailedMessage(String message, String sourceUriString, int lineNumber, int linePosition, SchemaLocation schemaLocation) {
        String errStr = message;
        String errFormat = "XmlSchema error: ";
        errStr = StringUtil.concatAll(new String[]{errFormat, errStr});
        if (lineNumber > 0) {
            errFormat = " XML {0} Line {1}, Position {2}.";
            // A null or empty URI drops the URI text, leaving only the XML, line and position
            // words.
            String xmlRelUri = sourceUriString != null && !"".equals(sourceUriString) ? StringUtil.concatAll(new String[]{"URI: ", sourceUriString, " ."}) : "";
            errStr = StringUtil.concat(errStr, StringUtil.formatWithProvider(CalendarProvider.getCurrentCulture(), errFormat, xmlRelUri, lineNumber, linePosition));
        }

        // This clause does not depend on lineNumber, so a schema location is reported even when no
        // instance position is known.
        if (schemaLocation != null) {
            errFormat = " Related schema item SourceUri: {0}, Line {1}, Position {2}.";
            errStr = StringUtil.concat(errStr, StringUtil.formatWithProvider(CalendarProvider.getCurrentCulture(), errFormat, new Object[]{schemaLocation.getSourceUri(), schemaLocation.getLine(), schemaLocation.getColumn()}));
        }

        return errStr;
    }

    @Override
    public String getMessage() {
        // Returns the message fixed at construction unchanged.
        return super.getMessage();
    }
}
