/*
 * Wraps a Jersey request adapter so every byte of the outgoing request body is also written into a
 * stream digest, and exposes the finished hash for the response check.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity;

import com.sun.jersey.api.client.AbstractClientRequestAdapter;
import com.sun.jersey.api.client.ClientRequest;
import com.sun.jersey.api.client.ClientRequestAdapter;

import de.pelvodor.pronext.secureframework.common.digest.StreamDigest;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.util.io.TeeOutputStream;

public class RequestDigestAdapter extends AbstractClientRequestAdapter{
    
    private final StreamDigest streamDigest;

    public RequestDigestAdapter(ClientRequestAdapter cra, StreamDigest streamDigest){
        super(cra);
        this.streamDigest = streamDigest;
    }

    // copies the written request body into the digest
    @Override
    public OutputStream adapt(ClientRequest cr, OutputStream out) throws IOException{
        return new TeeOutputStream(getAdapter().adapt(cr, out), streamDigest);
    }

    /**
     * Called by the validator after the response has arrived, so the hash covers the whole body
     * that was sent.
     */
    public byte[] doFinal(){
        return streamDigest.doFinal();
    }
}
