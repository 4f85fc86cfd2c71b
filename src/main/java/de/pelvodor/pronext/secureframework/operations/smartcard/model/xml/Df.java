package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import lombok.Data;

@XmlAccessorType(XmlAccessType.FIELD)
@Data
public class Df {

	@XmlAttribute
	@XmlJavaTypeAdapter(HexBinaryAdapter.class)
	private byte[] id;

	@XmlElement(name = "key")
	private List<Key> keys = new ArrayList<>();

	@XmlElement(name = "certificate")
	private List<Certificate> certificates = new ArrayList<>();

	@XmlElement(name = "pin")
	private List<Pin> pins = new ArrayList<>();
}
