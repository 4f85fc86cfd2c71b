/*
 * Represents a source document for signing, verification or search, given either as a GUID that an
 * IInputDataHandler resolves to a stream or as a caller-supplied DataStream. The DataStream
 * constructors mark the document stream based, which stops closeInputStream and rewindStream from
 * closing the stream. getInputStream opens the stream lazily through the handler, copies a
 * non-seekable source into memory and wraps the result in a LicenseStream. closeInputStream and
 * rewindStream drop the stream so that the next getInputStream call reopens it.
 */
package com.belvovio.signature.domain;

import com.belvovio.signature.config.SignatureConfig;
import com.belvovio.signature.handler.input.IInputDataHandler;
import com.belvovio.signature.internal.compat.runtime.ms.system.io.DisposableStream;
import com.belvovio.signature.internal.compat.runtime.ms.system.io.DataStream;
import com.belvovio.signature.internal.compat.runtime.ms.lang.TypeConverter;
import com.belvovio.signature.options.SearchOptionsCollection;
import com.belvovio.signature.options.SignatureOptionsCollection;
import com.belvovio.signature.options.VerifyOptionsCollection;
import com.belvovio.signature.options.loadoptions.LoadOptions;
import com.belvovio.signature.options.saveoptions.SaveOptions;
import com.belvovio.signature.utils.streams.wrappers.LicenseStream;

import java.io.InputStream;

public class InputDocument extends SigningContext
{
    public IInputDataHandler getInputDataHandler() {
        return inputDataHandler;
    }

    public void setInputDataHandler(IInputDataHandler inputDataHandler) {
        this.inputDataHandler = inputDataHandler;
    }

    private IInputDataHandler inputDataHandler;

    public InputDocument(String guid, IInputDataHandler inputDataHandler, SignatureConfig signatureConfig, SignatureOptionsCollection signatureOptions, LoadOptions loadOptions, SaveOptions saveOptions) {
        super(guid, signatureConfig, signatureOptions, loadOptions,
                saveOptions);
        this.setInputDataHandler(inputDataHandler);
    }

    /**
     * The stream is stored through setSourceStream while the super constructor runs, before the
     * handler is assigned; inputStream has no initializer, so that value survives.
     */
    public InputDocument(DataStream stream, IInputDataHandler inputDataHandler, SignatureConfig signatureConfig, SignatureOptionsCollection signatureOptions, LoadOptions loadOptions, SaveOptions saveOptions) {
        super(stream, signatureConfig, signatureOptions, loadOptions,
                saveOptions);
        this.setInputDataHandler(inputDataHandler);
        setStreamBased(true);
    }

    public InputDocument(String guid, IInputDataHandler inputDataHandler, SignatureConfig signatureConfig, VerifyOptionsCollection verifyOptions, LoadOptions loadOptions) {
        super(guid, signatureConfig, verifyOptions, loadOptions);
        this.setInputDataHandler(inputDataHandler);
    }

    public InputDocument(DataStream stream, IInputDataHandler inputDataHandler, SignatureConfig signatureConfig, VerifyOptionsCollection verifyOptions, LoadOptions loadOptions) {
        super(stream, signatureConfig, verifyOptions, loadOptions);
        this.setInputDataHandler(inputDataHandler);
        setStreamBased(true);
    }

    public InputDocument(String guid, IInputDataHandler inputDataHandler, SignatureConfig signatureConfig, SearchOptionsCollection searchOptions, LoadOptions loadOptions) {
        super(guid, signatureConfig, searchOptions, loadOptions);
        this.setInputDataHandler(inputDataHandler);
    }

    public InputDocument(DataStream stream, IInputDataHandler inputDataHandler, SignatureConfig signatureConfig, SearchOptionsCollection searchOptions, LoadOptions loadOptions) {
        super(stream, signatureConfig, searchOptions, loadOptions);
        this.setInputDataHandler(inputDataHandler);
        setStreamBased(true);
    }

    /**
     * Holds the unwrapped stream; null means it is not yet opened, or was dropped by
     * closeInputStream or rewindStream.
     */
    private DataStream inputStream;
    public DataStream getInputStream() {
        // Remembers whether the stream came from outside this call, so only a stream the handler
        // opened here is disposed after copying.
        boolean existingStream = inputStream != null;
        DataStream currentStream = null;
        try {
            {
                if (inputStream == null) {
                    inputStream = getInputDataHandler().openStream(getGuid());
                }
                // A stream that cannot seek is drained into a DisposableStream so that later
                // rewinds can seek. For example, if each read fills the buffer, a 70000-byte
                // source takes reads of 32768, 32768 and 4464 bytes before read returns 0 and the
                // loop ends.
                if (!this.inputStream.canSeek() && this.inputStream.canRead()) {
                    // A non-seekable readable stream has been provided.
                    // Copying to new memory stream.
                    DataStream memoryStream = new DisposableStream();
                    byte[] buffer = new byte[32768];
                    int read = inputStream.read(buffer, 0, buffer.length);
                    while (read > 0) {
                        memoryStream.write(buffer, 0, read);
                        read = inputStream.read(buffer, 0, buffer.length);
                    }
                    // A stream that existed before this call is not disposed here; one opened
                    // above by the handler is disposed in the finally block once copied.
                    currentStream = existingStream ? null : inputStream;
                    memoryStream.setPosition(0);
                    inputStream = memoryStream;
                }
            }
        } finally {
            if (currentStream != null) {
                currentStream.dispose();
            }
        }
        // The LicenseStream wrapper is created per call and not stored, so the field keeps the
        // plain stream and each call returns a new wrapper unless the stored stream already is
        // one.
        DataStream result = inputStream;
        if (result != null) {
            if (!TypeConverter.is(result, LicenseStream.class)) {
                result = new LicenseStream(result);
            }
        }
        return result;
    }

    public void setInputStream(InputStream value) {
        inputStream = DataStream.fromInputStream(value);
    }

    public void closeInputStream() {
        // Stream-based documents keep the caller's stream open; only streams opened through the
        // handler are closed and dropped.
        if (!isStreamBased()) {
            if (getInputStream() != null) {
                getInputStream().close();
                setInputStream(null);
            }
        }
    }

    public void rewindStream() {
        if (hasInputStream()) {
            if (getInputStream().canSeek()) {
                getInputStream().seek(0, 0);
            } else if (!isStreamBased()) {
                getInputStream().close();
                getInputStream().dispose();
                setInputStream(null);
            } else {
                getInputStream().seek(0, 0);
            }
        }
    }

    /**
     * The SigningContext constructor calls this with null, and the DataStream constructors call it
     * with the caller's stream; a non-null stream is rewound to position 0 before it is converted
     * and stored.
     */
    @Override
    protected void setSourceStream(DataStream stream) {
        if (stream == null) {
            setInputStream(null);
        } else {
            stream.setPosition(0);
            setInputStream(stream.toInputStream());
        }
    }

    /**
     * Reads the field directly, so unlike getInputStream it never opens a stream.
     */
    public boolean hasInputStream() {
        return this.inputStream != null;
    }
}
