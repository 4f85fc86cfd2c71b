package de.cynenex.bea.osci.vhn2.xml;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the VHN 2.0 types; JAXB finds the package's types through it.
 */
@XmlRegistry
public class ObjectFactory {

    public VHN createVHN() {
        return new VHN();
    }

    public FunctionalType createFunctionalType() {
        return new FunctionalType();
    }

    public TechnicalType createTechnicalType() {
        return new TechnicalType();
    }

    public BusinessCardType createBusinessCardType() {
        return new BusinessCardType();
    }

    public DocumentType createDocumentType() {
        return new DocumentType();
    }

    public ProducerType createProducerType() {
        return new ProducerType();
    }
}
