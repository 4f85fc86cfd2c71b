/*
 * Holds a timestamp string and an evidence record string, both null until set.
 */
package de.pelvodor.pronext.secureframework.client.model;

public class TrustedTime {
	
	private String timestamp;
	
	private String evidenceRecord;

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getEvidenceRecord() {
		return evidenceRecord;
	}

	public void setEvidenceRecord(String evidenceRecord) {
		this.evidenceRecord = evidenceRecord;
	}

}
