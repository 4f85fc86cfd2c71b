/*
 * An exception type that keeps its own copy of the message and returns it from getMessage.
 * toString joins the error type name, the message, the inner exception's text and the stack trace.
 */
package com.aspose.email;

import com.aspose.email.internal.encoding.TextBuilder;
import com.aspose.email.internal.text2.StringUtil;

public class EmailException extends com.aspose.email.exceptions.ExceptionBase {

    private final String separator = StringDecryptor.decrypt(new byte[]{});
    private String message = StringUtil.Empty;

    /**
     * With this constructor getMessage returns StringUtil.Empty rather than null.
     */
    public EmailException(){}

    public EmailException(String message) {
        super(message);
        this.message = message;
    }
    public EmailException(Throwable cause) {
        // A null cause throws NullPointerException, because getMessage is called on it before the
        // super constructor runs.
        super(cause.getMessage(), cause);
        message = cause.getMessage();
    }

    /**
     * @return Message describing the exception cause.
     */
    @Override
    public String getMessage() {
        return message;
    }

    /**
     * @return String expression describing the exception cause and the stacktrace of nested exceptions if any.
     */
    @Override
    public String toString() {
        String message = this.getMessage();
        // The type name is used alone when the message is null or empty; otherwise the message
        // follows it after a separator.
        String typeName = this.getErrorType().getName();
        TextBuilder res =
                new TextBuilder(StringUtil.isNullOrEmpty(message)
                        ? typeName
                        : StringUtil.concatAll(new String[] {typeName, StringDecryptor.decrypt(new byte[]{}), message})
                );

        if (this.getInnerException() != null) {
            res.appendNewLine()
                    .append(StringDecryptor.decrypt(new byte[]{}))
                    .append(this.getInnerException().toString())
                    .appendNewLine()
                    .append(separator);
        }

        if (this.getStackTrace() != null) {
            res.appendNewLine().appendObject(this.getStackTrace());
        }

        return res.toString();
    }
}
