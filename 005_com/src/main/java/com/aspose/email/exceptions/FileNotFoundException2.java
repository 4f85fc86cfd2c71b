/*
 * File-not-found I/O exception that can also carry the missing file's name. getMessage substitutes
 * a formatted "could not load file" text only when the message is null and a file name is set.
 * toString writes a header made of a fixed class-name string and the message, then the file name
 * line if it is non-empty, then the cause's message, then one line per stack frame.
 */
package com.aspose.email.exceptions;

import com.aspose.email.internal.text.CalendarProvider;
import com.aspose.email.internal.encoding.TextBuilder;
import com.aspose.email.internal.text2.DecimalSettings;
import com.aspose.email.internal.text2.StringUtil;

public class FileNotFoundException2 extends IoException {
    private String fileName;

    public FileNotFoundException2() {
        super("Unable to find the specified file.");
    }

    public FileNotFoundException2(String message) {
        super(message);
    }

    public FileNotFoundException2(String message, String fileName) {
        super(message);
        this.fileName = fileName;
    }

    public FileNotFoundException2(String message, String fileName, Throwable cause) {
        super(message, cause);
        this.fileName = fileName;
    }

    @Override
    public String getMessage() {
        // Only a constructor given a null message and a file name reaches this branch; new
        // FileNotFoundException2(null, "a.txt") yields the invariant-culture text naming 'a.txt'.
        if (super.getMessage() == null && this.fileName != null) {
            return StringUtil.formatWithProvider(CalendarProvider.getInvariantCulture(), StringUtil.concatAll(new String[]{"Could not load file or assembly '{0}' or one of", " its dependencies. The system cannot find the", " file specified."}), this.fileName);
        }

        return super.getMessage();
    }

    @Override
    public String toString() {
        // The header uses a fixed string rather than getClass(), so subclasses print the same
        // prefix.
        TextBuilder sb = new TextBuilder("com.aspose.email.system.exceptions.FileNotFoundException");
        sb.appendFormat(": {0}", new Object[]{this.getMessage()});
        if (this.fileName != null && this.fileName.length() > 0) {
            sb.append(DecimalSettings.defaultFormat);
            sb.appendFormat("File name: '{0}'", new Object[]{this.fileName});
        }

        if (this.getCause() != null) {
            // Unlike ExceptionBase.toString, this appends only the cause's message, not its full
            // trace.
            sb.appendFormat(" ---> {0}", new Object[]{this.getCause().getMessage()});
        }

        if (this.getStackTrace() != null) {
            StackTraceElement[] elements = this.getStackTrace();
            int count = elements.length;

            for (int i = 0; i < count; ++i) {
                StackTraceElement element = elements[i];
                sb.append(DecimalSettings.defaultFormat);
                sb.append(element.toString());
            }
        }

        return sb.toString();
    }
}
