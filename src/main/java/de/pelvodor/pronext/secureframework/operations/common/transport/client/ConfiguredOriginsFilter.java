/*
 * Collects the origins announced in X-SecureFramework-Origins response headers into one static set
 * shared by every instance. Entries accumulate across responses and are never removed here.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport.client;

import com.sun.jersey.api.client.ClientRequest;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.filter.ClientFilter;

import de.pelvodor.pronext.secureframework.operations.common.transport.OriginInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ConfiguredOriginsFilter extends ClientFilter {

    private static final Set<OriginInfo> ALLOWED_ORIGINS;

    static {
        ALLOWED_ORIGINS = new HashSet<>();
    }

    @Override
    public ClientResponse handle(ClientRequest cr) {
        ClientResponse response = getNext().handle(cr);
        response.getHeaders()
                .getOrDefault("X-SecureFramework-Origins", Collections.emptyList())
                .stream()
                .map(OriginInfo::fromUrl)
                .forEach(ALLOWED_ORIGINS::add);
        return response;
    }

    public static Set<OriginInfo> allowedOrigins() {
        // Callers get a read-only view, not a copy, so later responses still show up in a set they
        // obtained earlier.
        return Collections.unmodifiableSet(ALLOWED_ORIGINS);
    }

}
