/*
 * JAXB model of a card file system element: repeated key, pin and df children bind to lists, and
 * Lombok @Data generates accessors, equals and hashCode.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

import lombok.Data;

@XmlAccessorType(XmlAccessType.FIELD)
@Data
public class FileSystem {

	/**
	 * Stays DEFAULT when the XML omits the attribute.
	 */
	@XmlAttribute
	private KeyLocator keyLocator = KeyLocator.DEFAULT;

	@XmlElement(name = "key")
	private List<Key> keys = new ArrayList<>();

	@XmlElement(name = "pin")
	private List<Pin> pins = new ArrayList<>();

	@XmlElement(name = "df")
	private List<Df> dfs = new ArrayList<>();
}
