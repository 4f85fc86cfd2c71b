/*
 * Finds the usable keys on a card by passing the device to the key locator configured in its file
 * system description. The caller's certificateQualifier maps raw certificate bytes to a
 * CertificateType. The class cannot be instantiated.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.common;

import de.pelvodor.pronext.secureframework.client.model.CertificateType;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;

import java.util.List;
import java.util.function.Function;

import javax.smartcardio.CardException;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class Detector {

	public static List<KeyInfo> detectKeyInfos(PcscDevice device, Function<byte[], CertificateType> certificateQualifier) throws CardException {
		return device.getCardInfo().getFileSystem().getKeyLocator().findKeys(device, certificateQualifier);
	}

}
