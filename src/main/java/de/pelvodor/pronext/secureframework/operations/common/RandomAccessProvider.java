/*
 * Provides PDFBox random-access readers and plain InputStreams over document data held in a
 * DataContainer. of() returns a file-backed provider when the data is a file URL. Otherwise it
 * Base64-decodes the data into an in-memory provider, and it rejects blank data. Each call to
 * randomAccessRead or ioStream creates a new reader, which the caller must close.
 */
package de.pelvodor.pronext.secureframework.operations.common;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkRuntimeException;
import de.pelvodor.pronext.secureframework.client.model.DataContainer;
import de.pelvodor.pronext.secureframework.common.ByteUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;
import org.apache.pdfbox.io.RandomAccessBuffer;
import org.apache.pdfbox.io.RandomAccessBufferedFileInputStream;
import org.apache.pdfbox.io.RandomAccessRead;

public interface RandomAccessProvider {

    RandomAccessRead randomAccessRead();

    InputStream ioStream();

    static RandomAccessProvider of(DataContainer dataContainer) {
        try {
            // Blank data, like any IllegalParameterException from decoding below, ends up wrapped
            // in the unchecked SecureFrameworkRuntimeException by the catch.
            if (StringUtils.isBlank(dataContainer.data())) {
                throw new IllegalParameterException("empty data input");
            }

            if (dataContainer.dataEncoding() == DataContainer.EncodingType.FILE_URL) {
                // The data must be a well-formed file URI such as file:/tmp/a.pdf. A malformed one
                // makes URI.create throw IllegalArgumentException, which this method does not
                // catch.
                var file = new File(URI.create(dataContainer.data()));
                return new RandomFileAccessProvider(file);
            }

            var bytes = ByteUtils.INSTANCE.safeConvertBase64ToBytes(dataContainer.data());
            return new RandomMemoryAccessProvider(bytes);
        } catch (IllegalParameterException e) {
            throw new SecureFrameworkRuntimeException(e);
        }

    }

    @RequiredArgsConstructor
    class RandomMemoryAccessProvider implements RandomAccessProvider {

        private final byte[] bytes;

        public static RandomAccessProvider ofStream(InputStream data) throws IOException {
            // Reads the whole stream into memory; the stream is not closed here.
            return new RandomMemoryAccessProvider(data.readAllBytes());
        }

        @Override
        public RandomAccessRead randomAccessRead() {
            // Each call returns a new buffer with its own read position over these bytes.
            return new RandomAccessBuffer(bytes);
        }

        @Override
        public InputStream ioStream() {
            return new ByteArrayInputStream(bytes);
        }
    }

    @RequiredArgsConstructor
    class RandomFileAccessProvider implements RandomAccessProvider {

        private final File file;

        @Override
        public RandomAccessBufferedFileInputStream randomAccessRead() {
            try {
                return new RandomAccessBufferedFileInputStream(file);
            } catch (IOException e) {
                throw new SecureFrameworkRuntimeException(new IllegalParameterException("file not found", e));
            }
        }

        @Override
        public InputStream ioStream() {
            // The returned reader is also an InputStream, so each call opens the file again.
            return randomAccessRead();
        }
    }

}
