/*
 * Pairs a signed-info identifier with its signed-info content string; the no-argument constructor
 * leaves both null for setter-based filling, while the other sets both together.
 */
package de.pelvodor.pronext.secureframework.client.model;

public class XMLInfo {

	private String signedInfoId;
	private String signedInfo;

	public XMLInfo() {
		super();
	}

	public XMLInfo(String signedInfoId, String signedInfo) {
		super();
		this.signedInfoId = signedInfoId;
		this.signedInfo = signedInfo;
	}

	public String getSignedInfoId() {
		return signedInfoId;
	}
	public void setSignedInfoId(String signedInfoId) {
		this.signedInfoId = signedInfoId;
	}

	public String getSignedInfo() {
		return signedInfo;
	}
	public void setSignedInfo(String signedInfo) {
		this.signedInfo = signedInfo;
	}

}
