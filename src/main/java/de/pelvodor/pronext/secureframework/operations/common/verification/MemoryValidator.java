/*
 * Estimates whether the JVM heap can hold a set of documents while they are processed. It sums the
 * lengths of the in-memory documents and compares that sum with the heap that can still be
 * obtained. Documents encoded as FILE_URL are skipped. Failing to read the size of any document
 * aborts with IllegalParameterException.
 */
package de.pelvodor.pronext.secureframework.operations.common.verification;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.model.DataContainer;
import de.pelvodor.pronext.secureframework.client.model.Document;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.RandomAccessProvider;

import java.io.IOException;
import java.util.Collection;

import org.apache.pdfbox.io.RandomAccessRead;

public class MemoryValidator {

    private static final OperationsLogger log = OperationsLogger.create(MemoryValidator.class);

    public void verify(Collection<Document> documents) throws IllegalParameterException {
        long sumBytes = 0L;
        for (Document document : documents) {
            if (document.dataEncoding() == DataContainer.EncodingType.FILE_URL) {
                // file based documents are not counted
                continue;
            }
            // Each reader is closed as soon as its length has been read, so only one document is
            // open at a time.
            try (RandomAccessRead data = RandomAccessProvider.of(document).randomAccessRead()) {
                sumBytes += data.length();
            } catch (IOException e) {
                throw new IllegalParameterException("failed to read size of " + document.getId(), e);
            }
        }
        // Obtainable heap is the maximum heap minus the part in use; for example, a 512 MB maximum
        // with 200 MB allocated, 50 MB of it free, gives 362 MB.
        long freeMemory = Runtime.getRuntime().maxMemory()
                - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory());

        log.finer("total documents size in bytes: " + sumBytes);
        log.finer("free memory:                   " + freeMemory);

        // require free memory of at least twice the total document size
        if (freeMemory < 2 * sumBytes) {
            // With 362 MB obtainable, documents totalling up to 181 MB pass, and 182 MB fails.
            throw new IllegalParameterException("No sufficient memory available for signing process");
        }

    }
}
