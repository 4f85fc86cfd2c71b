/*
 * Groups the four per-mode smartcard services: certificate writing, decryption, PIN handling and
 * signing.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.common;

public interface SmartcardFunctions {

	public CertificateWriter certificateWriter();

	public Decrypter decrypter();

	public PinChanger pinChanger();

	public Signer signer();

}
