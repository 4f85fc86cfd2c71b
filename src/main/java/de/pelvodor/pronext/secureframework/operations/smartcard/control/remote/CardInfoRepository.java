/*
 * Loads card descriptions from the remote APDU provider and parses each returned byte array as
 * CardInfo XML.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.control.remote;

import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.ApduProvider;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.CardInfo;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.bind.JAXB;

public class CardInfoRepository {

	private final ApduProvider apduProvider;

	public CardInfoRepository(ApduProvider apduProvider) {
		this.apduProvider = apduProvider;
	}

	public List<CardInfo> findAllCardInfos() throws SystemCommunicationException {
		// Each file yields one CardInfo in the order received; JAXB.unmarshal reports malformed
		// XML as an unchecked DataBindingException, which escapes this method.
		return apduProvider.findCardInformationFiles().stream()
				.map(ByteArrayInputStream::new)
				.map(bais -> JAXB.unmarshal(bais, CardInfo.class))
				.collect(Collectors.toList());
	}

}
