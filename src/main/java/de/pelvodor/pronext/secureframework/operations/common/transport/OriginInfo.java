package de.pelvodor.pronext.secureframework.operations.common.transport;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

import lombok.Data;

@Data
public class OriginInfo {

    public final String rootDomain;
    public final String tld;
    public final String protocol;

    private OriginInfo(String protocol, String rootDomain, String tld) {
        this.protocol = protocol;
        this.rootDomain = rootDomain;
        this.tld = tld;
    }

    public String asHost() {
        return rootDomain + "." + tld;
    }

    public static OriginInfo fromUrl(String url) {
        if (url != null && !url.trim().isEmpty()) {
            try {
                URI uri = URI.create(url);
                String host = uri.getHost();
                // The labels are reversed so that pop() returns the top-level domain first and
                // then the root domain. A host with a single label makes the second pop throw, and
                // a URL with no host makes getHost return null. Both land in the catch below.
                LinkedList<String> domainParts = new LinkedList<>(Arrays.asList(host.split("\\.")));
                Collections.reverse(domainParts);
                String tld = domainParts.pop();
                String rootDomain = domainParts.pop();
                return new OriginInfo(uri.getScheme(), rootDomain, tld);
            } catch (Exception e) {
                Logger.getLogger(OriginInfo.class.getName()).log(Level.WARNING,
                        "failed to parse origin " + url, e);
                // Parse failures give a placeholder origin with protocol "noop" instead of null,
                // so callers only see null for blank input.
                return new OriginInfo("noop", "invalid-", "none.");
            }
        }
        return null;
    }

}
