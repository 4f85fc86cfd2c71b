package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import lombok.Data;

/**
 * A key on the card; limit is the number of signatures one PIN entry allows (0: no limit).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Data
public class Key {

	@XmlAttribute
	private String name;

	@XmlAttribute
	@XmlJavaTypeAdapter(HexBinaryAdapter.class)
	private byte[] id;

	@XmlAttribute
	@XmlList
	private List<KeyUsage> usage = new ArrayList<>();

	@XmlAttribute
	private int size;

	@XmlAttribute
	private int limit;

	@XmlAttribute
	private String pin;

	private Algorithm algorithm;

	@XmlElement(name = "certificateRef")
	private List<CertificateRef> certificateRefs = new ArrayList<>();
}
