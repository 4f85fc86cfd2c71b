/*
 * Server-mode bundle of smartcard services; each accessor returns one static instance, so every
 * ServermodeFunctions object hands out the same four objects.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.servermode;

import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.CertificateWriter;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.Decrypter;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.PinChanger;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.Signer;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.common.SmartcardFunctions;

public class ServermodeFunctions implements SmartcardFunctions {

	/**
	 * Created once at class load. The certificate writer and PIN changer only throw, while the
	 * decrypter and signer delegate to the common implementations, so these shared instances are
	 * used from any thread that obtains them.
	 */
	private static final CertificateWriter certificateWriter = new ServermodeCertificateWriter();
	private static final Decrypter decrypter = new ServermodeDecrypter();
	private static final PinChanger pinChanger = new ServermodePinChanger();
	private static final Signer signer = new ServermodeSigner();

	@Override
	public CertificateWriter certificateWriter() {
		return certificateWriter;
	}

	@Override
	public Decrypter decrypter() {
		return decrypter;
	}

	@Override
	public PinChanger pinChanger() {
		return pinChanger;
	}

	@Override
	public Signer signer() {
		return signer;
	}

}
