/*
 * Result holder for a signature container string and an optional file name. The container string
 * also serves as the DataContainer payload.
 */
package de.pelvodor.pronext.secureframework.client.model;

public class Signature implements DataContainer {
	
	private String signatureContainer;
	
	private String signatureFileName;

	public Signature() {
	}
	
	/**
	 * Leaves the file name null.
	 */
	public Signature(String signatureContainer) {
		this(signatureContainer, null);
	}

	public Signature(String signatureContainer, String signatureFileName) {
		this.signatureContainer = signatureContainer;
		this.signatureFileName = signatureFileName;
	}

	public String getSignatureContainer() {
		return signatureContainer;
	}

	public void setSignatureContainer(String signatureContainer) {
		this.signatureContainer = signatureContainer;
	}

	public String getSignatureFileName() {
		return signatureFileName;
	}

	public void setSignatureFileName(String signatureFileName) {
		this.signatureFileName = signatureFileName;
	}

	/**
	 * Returns the container itself, so data() and getSignatureContainer always agree.
	 */
	@Override
	public String data() {
		return signatureContainer;
	};

}
