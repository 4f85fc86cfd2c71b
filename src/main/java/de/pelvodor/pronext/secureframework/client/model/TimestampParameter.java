/*
 * Input for a timestamp request: a hash string plus the algorithm that produced it.
 */
package de.pelvodor.pronext.secureframework.client.model;

public class TimestampParameter {
	
	private String hash;

	private Algorithm hashAlgorithm;

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public Algorithm getHashAlgorithm() {
		return hashAlgorithm;
	}

	public void setHashAlgorithm(Algorithm hashAlgorithm) {
		this.hashAlgorithm = hashAlgorithm;
	}
}
