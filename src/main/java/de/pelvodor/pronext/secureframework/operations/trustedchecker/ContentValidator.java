/*
 * Contract for one document format: checkMagicNumber tells whether content belongs to it, validate
 * returns violation messages and getContentType names the MIME type.
 */
package de.pelvodor.pronext.secureframework.operations.trustedchecker;

import de.pelvodor.pronext.secureframework.client.model.MimeType;

import java.io.IOException;
import java.util.List;

import org.apache.pdfbox.io.RandomAccessRead;

public interface ContentValidator {
    MimeType getContentType();

    List<String> validate(RandomAccessRead content) throws IOException;
    boolean checkMagicNumber(RandomAccessRead content) throws IOException;
}
