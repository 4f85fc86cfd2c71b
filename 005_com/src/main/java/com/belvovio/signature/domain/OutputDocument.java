/*
 * Produces the signed result of an InputDocument. sign passes the source GUID and the input's
 * configuration and options to a DocumentSigner, then asks an IOutputDataHandler for a stream or a
 * file according to the save options' output type. getResult closes the input stream, and for
 * output type 1 also the output stream, then returns the GUID, so sign must run before it.
 */
package com.belvovio.signature.domain;

import com.belvovio.signature.domain.interfaces.DocumentSigner;
import com.belvovio.signature.handler.output.IOutputDataHandler;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.compat.runtime.ms.system.io.DataStream;
import com.belvovio.signature.internal.compat.runtime.ms.system.threading.Monitor;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.utils.streams.wrappers.OutputStreamAdapter;

import java.io.IOException;
import java.io.OutputStream;

public class OutputDocument extends SigningContext {
    public IOutputDataHandler getOutputDataHandler() {
        return outputDataHandler;
    }

    public void setOutputDataHandler(IOutputDataHandler outputDataHandler) {
        this.outputDataHandler = outputDataHandler;
    }

    private IOutputDataHandler outputDataHandler;

    private final InputDocument inputDocument;

    public OutputDocument(IOutputDataHandler outputDataHandler, InputDocument inputDocument,
            DocumentSigner documentSigner) {
        super(inputDocument.getGuid(), inputDocument.getSignatureConfig(),
                inputDocument.getSignatureOptions(), inputDocument.getLoadOptions(), inputDocument.getSaveOptions());
        setOutputDataHandler(outputDataHandler);
        this.inputDocument = inputDocument;
        signer = documentSigner;
        // A null or empty input GUID is kept as is; otherwise the GUID from the handler's file
        // description is the one handed to the signer.
        sourceGuid = Strings.isNullOrEmpty(inputDocument.getGuid()) ? inputDocument.getGuid()
                : inputDocument.getInputDataHandler().getFileDescription(inputDocument.getGuid()).getGUID();
        setStreamBased(false);
    }

    private final DocumentSigner signer;
    /**
     * Output type 1 holds the class-wide lock across the signer call and file creation, so file
     * outputs from any instances run one at a time; other output types take no lock.
     */
    public DataStream sign(String password) {
        try {

            // File output is serialized across all instances.
            if (getSaveOptions().getOutputType() == 1)
                Monitor.enter(lock);

            setGuid(this.signer.signDocument(sourceGuid, password, getSignatureConfig(), getSignatureOptions(),
                    getLoadOptions(), getSaveOptions()));

            FileDescription description = new FileDescription(getGuid());
            SignOptions signOptionsObj = this.getSignatureOptions().getFirst();
            // Type 0 keeps the signer's GUID and gets a stream; type 1 creates a file and replaces
            // the GUID with the description's; any other value stores no stream and also takes the
            // description's GUID.
            switch (getSaveOptions().getOutputType()) {
                case 0:
                    setStream(getOutputDataHandler().createStream(description, signOptionsObj, this.getSaveOptions()));
                    break;
                case 1:
                    setStream(getOutputDataHandler().createFile(description, signOptionsObj, this.getSaveOptions()));
                    setGuid(description.getGUID());
                    break;
                default:
                    setStream(null);
                    setGuid(description.getGUID());
            }

        } finally {
            // Releases the lock only for the output type that acquired it.
            if (this.getSaveOptions().getOutputType() == 1)
                Monitor.exit(lock);
        }

        return new OutputStreamAdapter(getStream());
    }
    /**
     * Static, so every OutputDocument shares it.
     */
    private static final Object lock = new Object();
    public void closeOutputStream() {
        // Type 0 streams are left open for the caller; for other types the stream is closed and
        // cleared, and an IOException is rethrown unchecked.
        if (getSaveOptions().getOutputType() != 0) {
            if (getStream() != null) {
                try {
                    getStream().close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                setStream(null);
            }
        }
    }

    @Override
    protected void setSourceStream(DataStream stream) {
        if (stream == null) {
            setStream(null);
        } else {
            stream.setPosition(0);
            setStream(stream.toOutputStream());
        }
    }

    /**
     * The cast to T is unchecked; every branch returns the GUID string.
     */
    public <T> T getResult() {
        if (inputDocument != null) {
            inputDocument.closeInputStream();
        }
        T resultObj = null;
        switch (getSaveOptions().getOutputType()) {
            case 1:
                closeOutputStream();

                resultObj = (T) getGuid();
                break;
            default:
                resultObj = (T) getGuid();
                break;
        }
        return resultObj;
    }

    /**
     * Set once in the constructor; sign passes it to the signer as the document to sign.
     */
    private final String sourceGuid;

    public OutputStream getStream() {
        return outputStream;
    }

    public void setStream(OutputStream value) {
        outputStream = value;
    }

    private OutputStream outputStream;
}
