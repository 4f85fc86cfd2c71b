/*
 * XML error exception that can carry a line, a column and a source URI alongside its message. The
 * location-based constructors first delegate to the message/inner constructor and then fill in the
 * position fields. getMessage appends the location only when a non-zero line number is set, so
 * exceptions built from a message alone report just that message.
 */
package com.belvovio.signature.internal.animation.exceptions;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.runtime.base.ms.System.StringUtils;
import com.belvovio.signature.internal.core.runtime.base.ms.System.Xml.XmlLocation;

public class XmlException extends SystemException {

    private int lineNumber;
    private int linePosition;
    private String sourceUri;
    private String messageFormat;
    private String[] messageArgs;

    public XmlException() {
        this.messageFormat = "An XML error has occurred";
        // This form stores no message in the parent; the one-slot argument array is left with a
        // null entry.
        this.messageArgs = new String[1];
    }

    public XmlException(String message, BaseException inner) {
        super(message, inner);
        this.messageFormat = "{0}";
        // The message is kept both as the parent's text and as the single argument of the "{0}"
        // format.
        this.messageArgs = new String[]{message};
    }

    public XmlException(String message) {
        super(message);
        this.messageFormat = "{0}";
        this.messageArgs = new String[]{message};
    }

    public XmlException(XmlLocation position, String sourceUri, String res) {
        this(position, null, sourceUri, res);
    }

    /**
     * A null position leaves lineNumber at 0, which getMessage reads as having no location.
     */
    public XmlException(XmlLocation position, BaseException inner, String sourceUri, String res) {
        this(res, inner);
        if (position != null) {
            this.lineNumber = position.getLineNumber();
            this.linePosition = position.getLinePosition();
        }
        this.sourceUri = sourceUri;
    }

    public XmlException(String res, BaseException inner, int lineNumber, int linePosition) {
        this(res, inner);
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
    }

    @Override
    public String getMessage() {
        if (lineNumber == 0) {
            return super.getMessage();
        } else {
            return StringUtils.formatWith(Culture.getDefault(), "{0} {3} Line {1}, position {2}.",
                    super.getMessage(), lineNumber, linePosition,
                    sourceUri);
        }
    }
}
