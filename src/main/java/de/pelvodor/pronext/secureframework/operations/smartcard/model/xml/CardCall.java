/*
 * Describes one command sent to a card and the responses to check it against, bound to XML by
 * field. The command bytes travel as a hex string through HexBinaryAdapter. The checks are one
 * expected response plus two wrapped lists, anyOf and allOf, whose children are each named
 * expectedResponse.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class CardCall {

	/**
	 * Has no default, so it is null until set or read from XML.
	 */
	@XmlJavaTypeAdapter(HexBinaryAdapter.class)
	private byte[] commandApdu;

	/**
	 * Defaults to a fresh ExpectedResponse whose status word is 90 00, so a call without an
	 * expectedResponse element still has one.
	 */
	private ExpectedResponse expectedResponse = new ExpectedResponse();

	/**
	 * Both lists start empty rather than null, so callers can iterate them even when the XML has
	 * no wrapper element.
	 */
	@XmlElementWrapper(name = "anyOf")
	@XmlElement(name = "expectedResponse")
	private List<ExpectedResponse> anyOf = new ArrayList<ExpectedResponse>();

	@XmlElementWrapper(name = "allOf")
	@XmlElement(name = "expectedResponse")
	private List<ExpectedResponse> allOf = new ArrayList<ExpectedResponse>();

	public byte[] getCommandApdu() {
		return this.commandApdu;
	}

	public void setCommandApdu(final byte[] commandApdu) {
		this.commandApdu = commandApdu;
	}

	public ExpectedResponse getExpectedResponse() {
		return this.expectedResponse;
	}

	public void setExpectedResponse(final ExpectedResponse expectedResponse) {
		this.expectedResponse = expectedResponse;
	}

	public List<ExpectedResponse> getAnyOf() {
		return this.anyOf;
	}

	public void setAnyOf(final List<ExpectedResponse> anyOf) {
		this.anyOf = anyOf;
	}

	public List<ExpectedResponse> getAllOf() {
		return this.allOf;
	}

	public void setAllOf(final List<ExpectedResponse> allOf) {
		this.allOf = allOf;
	}
}
