/*
 * XML error that can carry a line, a column and a source URI. The constructors that take position
 * data chain to the message-and-cause constructor and then record that position. getMessage
 * returns the plain message while line is 0; otherwise it formats the message, source URI, line
 * and column under the current culture.
 */
package com.aspose.email.exceptions;

import com.aspose.email.internal.text.CalendarProvider;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.internal.xml.XmlLineInfo;

public class XmlException extends SystemException {
    private int line;
    private int column;
    private String sourceUri;
    private String messageFormat;
    private String[] messageArgs;

    /**
     * No message reaches SystemException here, so getMessage returns SystemException's default
     * text rather than messageFormat.
     */
    public XmlException() {
        this.messageFormat = "An XML error has occurred";
        this.messageArgs = new String[1];
    }

    public XmlException(String message, ExceptionBase cause) {
        super(message, cause);
        this.messageFormat = "{0}";
        this.messageArgs = new String[]{message};
    }

    public XmlException(String message) {
        super(message);
        this.messageFormat = "{0}";
        this.messageArgs = new String[]{message};
    }

    public XmlException(XmlLineInfo lineInfo, String sourceUri, String message) {
        this(lineInfo, null, sourceUri, message);
    }

    public XmlException(XmlLineInfo lineInfo, ExceptionBase cause, String sourceUri, String message) {
        this(message, cause);
        // A null lineInfo leaves line at 0, so getMessage then shows no position.
        if (lineInfo != null) {
            this.line = lineInfo.getLine();
            this.column = lineInfo.getColumn();
        }
        this.sourceUri = sourceUri;
    }

    public XmlException(String message, ExceptionBase cause, int lineNumber, int linePosition) {
        this(message, cause);
        this.line = lineNumber;
        this.column = linePosition;
    }

    @Override
    public String getMessage() {
        // Zero means no position was recorded, so the bare message is returned.
        if (this.line == 0) {
            return super.getMessage();
        } else {
            return StringUtil.formatWithProvider(CalendarProvider.getCurrentCulture(), "{0} {3} Line {1}, position {2}.", super.getMessage(), this.line, this.column, this.sourceUri);
        }
    }
}
