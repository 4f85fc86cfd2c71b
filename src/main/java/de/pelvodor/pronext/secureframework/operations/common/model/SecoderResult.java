/*
 * Mutable holder returned by SmartCardService.signDisplayMessage, bundling signature bytes,
 * visualization acknowledgement bytes and the card reader capabilities. The getters and setters
 * store and return the array references exactly as given, so caller and holder share the same
 * arrays.
 */
package de.pelvodor.pronext.secureframework.operations.common.model;

import de.pelvodor.pronext.secureframework.client.model.CardReaderCapabilities;

public class SecoderResult {

	private byte[] signature;

	private byte[] visualizationAcknowledgement;

	private CardReaderCapabilities cardReaderCapabilities;

	public byte[] getSignature() {
		return this.signature;
	}

	public void setSignature(final byte[] signature) {
		this.signature = signature;
	}

	public byte[] getVisualizationAcknowledgement() {
		return this.visualizationAcknowledgement;
	}

	public void setVisualizationAcknowledgement(final byte[] visualizationAcknowledgement) {
		this.visualizationAcknowledgement = visualizationAcknowledgement;
	}

	public CardReaderCapabilities getCardReaderCapabilities() {
		return this.cardReaderCapabilities;
	}

	public void setCardReaderCapabilities(final CardReaderCapabilities cardReaderCapabilities) {
		this.cardReaderCapabilities = cardReaderCapabilities;
	}

}
