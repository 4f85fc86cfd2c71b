/*
 * Chooses which routine searches a card for keys for a provider XML file. Each enum constant wraps
 * a method reference as a KeyLocatorApi, and findKeys on the constant passes the device and the
 * certificate classifier straight to that routine.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

import de.pelvodor.pronext.secureframework.client.model.CertificateType;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.detection.DefaultKeyLocator;
import de.pelvodor.pronext.secureframework.operations.smartcard.detection.SmartcardHSMKeyLocator;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfo;

import java.util.List;
import java.util.function.Function;

import javax.smartcardio.CardException;

import lombok.RequiredArgsConstructor;

/**
 * The key locator algorithm that is used to find the keys on the smart card
 * described in the provider XML file.
 */
@RequiredArgsConstructor
public enum KeyLocator {

	/**
	 * The constant name is the value written in the keyLocator XML attribute.
	 */
	DEFAULT(DefaultKeyLocator::findKeys),
	SC_HSM(SmartcardHSMKeyLocator::findKeys);

	@FunctionalInterface
	public static interface KeyLocatorApi {

		List<KeyInfo> findKeys(final PcscDevice device, final Function<byte[], CertificateType> certificateQualifier) throws CardException;
	}

	private final KeyLocatorApi api;

	/**
	 * Throws whatever CardException the chosen routine throws.
	 */
	public List<KeyInfo> findKeys(final PcscDevice device, final Function<byte[], CertificateType> certificateQualifier) throws CardException {
		return this.api.findKeys(device, certificateQualifier);
	}
}
