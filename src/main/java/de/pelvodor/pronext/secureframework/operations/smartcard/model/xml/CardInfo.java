package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import lombok.Data;

/**
 * A card information file: how a card is recognized, its file system and the card operations it
 * declares.
 */
@XmlRootElement(name = "cardInfo")
@XmlAccessorType(XmlAccessType.FIELD)
@Data
public class CardInfo {

	@XmlAttribute
	private String id;

	@XmlAttribute
	private String name;

	private Recognition recognition;

	private FileSystem fileSystem;

	private Declarations declarations;

	@XmlElementWrapper(name = "digestAlgorithms")
	@XmlElement(name = "digestAlgorithm")
	private List<DigestAlgorithm> digestAlgorithms = new ArrayList<>();

	@XmlAccessorType(XmlAccessType.FIELD)
	@Data
	public static class DigestAlgorithm {

		@XmlAttribute
		private String oid;

		@XmlAttribute
		@XmlJavaTypeAdapter(HexBinaryAdapter.class)
		private byte[] id;
	}
}
