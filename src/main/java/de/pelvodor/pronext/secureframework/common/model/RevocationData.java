/*
 * Collects OCSP responses and CRLs as strings. Sets remove duplicate entries.
 */
package de.pelvodor.pronext.secureframework.common.model;

import java.util.HashSet;
import java.util.Set;

public class RevocationData {
    private Set<String> ocspResponses = new HashSet<>();
    private Set<String> crls = new HashSet<>();

    public Set<String> getOcspResponses() {
        // Returns the live set, so callers can add to it directly. A setter call replaces the set
        // entirely.
        return this.ocspResponses;
    }

    public void setOcspResponses(Set<String> ocspResponses) {
        this.ocspResponses = ocspResponses;
    }

    public Set<String> getCrls() {
        return this.crls;
    }

    public void setCrls(Set<String> crls) {
        this.crls = crls;
    }
}
