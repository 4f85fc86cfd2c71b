/*
 * Holds an algorithm description bound to XML attributes: a type, a mode and an identifier, each
 * read and written directly through its field.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class Algorithm {
	@XmlAttribute
	private AlgorithmType type;

	@XmlAttribute
	private AlgorithmMode mode;

	/**
	 * Starts as an empty string, so an element without an id attribute yields "" rather than null;
	 * type and mode stay null when absent.
	 */
	@XmlAttribute
	private String id = "";

	public AlgorithmType getType() {
		return this.type;
	}

	public void setType(final AlgorithmType type) {
		this.type = type;
	}

	public AlgorithmMode getMode() {
		return this.mode;
	}

	public void setMode(final AlgorithmMode mode) {
		this.mode = mode;
	}

	public String getId() {
		return this.id;
	}

	public void setId(final String id) {
		this.id = id;
	}
}
