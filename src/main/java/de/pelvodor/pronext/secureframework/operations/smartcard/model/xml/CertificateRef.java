package de.pelvodor.pronext.secureframework.operations.smartcard.model.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

import lombok.Data;

@XmlAccessorType(XmlAccessType.FIELD)
@Data
public class CertificateRef {

	@XmlAttribute
	private String ref;
}
