/*
 * Creates a SHA-512 stream digest on each call and wraps the given request adapter with it, giving
 * the filter a hashing adapter for each request it handles.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity;

import com.sun.jersey.api.client.ClientRequestAdapter;

import de.pelvodor.pronext.secureframework.common.digest.DigestFactory;
import de.pelvodor.pronext.secureframework.common.digest.StreamDigest;

public class RequestDigestAdapterFactory {
    private final DigestFactory digestFactory;

    public RequestDigestAdapterFactory(DigestFactory digestFactory){
        this.digestFactory = digestFactory;
    }

    public RequestDigestAdapter create(ClientRequestAdapter cra){
        StreamDigest streamDigest = digestFactory.createSha512StreamDigest();
        return new RequestDigestAdapter(cra, streamDigest);
    }
}
