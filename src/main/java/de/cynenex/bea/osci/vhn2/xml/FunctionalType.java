package de.cynenex.bea.osci.vhn2.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import lombok.Getter;
import lombok.Setter;

/**
 * The sender, its EGVP roles, whether the transmission was secure, and the documents' hashes.
 */
@Getter
@Setter
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "sender", "egvpRoles", "secureTransmission", "document" })
public class FunctionalType {

    protected BusinessCardType sender;
    @XmlElement(name = "egvpRole")
    protected final List<String> egvpRoles = new ArrayList<>();
    protected JaNeinType secureTransmission;
    protected final List<DocumentType> document = new ArrayList<>();
}
