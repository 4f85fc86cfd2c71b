/*
 * Request to sign a single data string with a given key and hash algorithm; the key comes from
 * KeyObjectHolder.
 */
package de.pelvodor.pronext.secureframework.client.model;

public class SignDataParameter extends KeyObjectHolder {
	
	private String data;
	
	private Algorithm hashAlgorithm;

	public SignDataParameter() {
	}
	
	/**
	 * Passes the key up to KeyObjectHolder so getKeyObject returns it.
	 */
	public SignDataParameter(KeyObject keyObject, String data, Algorithm hashAlgorithm) {
		super(keyObject);
		this.data = data;
		this.hashAlgorithm = hashAlgorithm;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public Algorithm getHashAlgorithm() {
		return hashAlgorithm;
	}

	public void setHashAlgorithm(Algorithm hashAlgorithm) {
		this.hashAlgorithm = hashAlgorithm;
	}
	
}
