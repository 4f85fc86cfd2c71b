/*
 * Mutable bean that pairs an evidence record string with a list of DigestType entries.
 */
package de.pelvodor.pronext.secureframework.client.model;

import java.util.ArrayList;
import java.util.List;

public class EvidenceRecordParameter {
    private String evidenceRecord;
    /**
     * Starts empty, and getDigests() hands out this same list, so callers can fill it in place.
     */
    private List<DigestType> digests = new ArrayList<>();

    public String getEvidenceRecord() {
        return evidenceRecord;
    }

    public void setEvidenceRecord(String evidenceRecord) {
        this.evidenceRecord = evidenceRecord;
    }

    public List<DigestType> getDigests() {
        return digests;
    }

    public void setDigests(List<DigestType> digests) {
        this.digests = digests;
    }

}
