/*
 * Records the management service's version from the X-SecureFramework-Version response header into
 * a static field of VersionManager.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport.client;

import com.sun.jersey.api.client.ClientRequest;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.filter.ClientFilter;

import de.pelvodor.pronext.secureframework.operations.common.VersionManager;

import org.apache.commons.lang3.StringUtils;

public class ManagementVersionFilter extends ClientFilter {

    @Override
    public ClientResponse handle(ClientRequest cr) {
        ClientResponse response = getNext().handle(cr);
        String managementVersion = response.getHeaders().getFirst("X-SecureFramework-Version");
        // Blank or missing headers are ignored, so the last non-blank version seen stays in place
        // instead of being cleared.
        if (StringUtils.isNotBlank(managementVersion)) {
            VersionManager.managementVersion = managementVersion;
        }
        return response;
    }
}
