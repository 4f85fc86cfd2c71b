/*
 * Exception for a file that cannot be found, optionally carrying the file name and a cause. When
 * no message was given, getMessage builds one from the file name. toString assembles a multi-line
 * report from the message, the file name, the cause's message and the stack frames.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.io;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.annotations.NodeContainer;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.globalization.DefaultEncoding;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.system.Cell2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.text.TextBuilder;

/**
 * The exception that is thrown when an attempt to access a file that does not exist on disk fails.
 */
@NodeContainer
public class MissingFileException extends IoFailureException {
    /**
     * Filename.
     */
    private String fileName;

    public MissingFileException() {
        super("Unable to find the specified file.");
    }

    /**
     * Initializes a new instance of the "MissingFileException" class with a specified error message.
     *
     * @param message The message that describes the error.
     */
    public MissingFileException(String message) {
        super(message);
    }

    public MissingFileException(String message, String fileName) {
        super(message);
        this.fileName = fileName;
    }

    public MissingFileException(String message, String fileName, Throwable innerException) {
        super(message, innerException);
        this.fileName = fileName;
    }

    @Override
    public String getMessage() {
        // The substitute message is used only when the base message is null and a file name is
        // set. For example, a null message with file name "a.dat" puts "a.dat" into the {0} slot.
        if (super.getMessage() == null && this.fileName != null) {
            return StringUtil.format(DefaultEncoding.getCulture(),
                    StringUtil.concat(new String[]{"Could not load file or assembly '{0}' or one of",
                            " its dependencies. The system cannot find the",
                            " file specified."}),
                    new Object[]{fileName});
        } else {
            return super.getMessage();
        }
    }

    @Override
    public String toString() {
        // The report starts with a fixed type name string, followed by ": " and the result of
        // getMessage.
        TextBuilder result = new TextBuilder(
                "com.belvovio.signature.internal.c.a.cad.internal.imaging.internal.ms.System.IO.FileNotFoundException");
        result.appendFormat(": {0}", getMessage());

        // An empty file name is treated like a null one and adds no line.
        if (this.fileName != null && this.fileName.length() > 0) {
            result.appendLine(Cell2.NEW_LINE);
            result.appendFormat("File name: '{0}'", this.fileName);
        }

        if (getCause() != null) {
            // Only the cause's message is appended here, not its stack trace.
            result.appendFormat(" ---> {0}", getCause().getMessage());
        }

        if (getStackTrace() != null) {
            for (StackTraceElement stackTraceElement : getStackTrace()) {
                // Each stack frame is preceded by an extra NEW_LINE line, which separates the
                // frames.
                result.appendLine(Cell2.NEW_LINE);
                result.appendLine(stackTraceElement.toString());
            }
        }

        return result.toString();
    }
}
