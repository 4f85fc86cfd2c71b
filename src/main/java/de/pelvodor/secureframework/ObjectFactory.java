package de.pelvodor.secureframework;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificatePathValidityType;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the de.pelvodor.secureframework package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _IndividualCertificatePathReport_QNAME = new QName(
            "http://pelvodor.de/secureframework", "IndividualCertificatePathReport");
    private final static QName _CertificateType_QNAME = new QName("http://pelvodor.de/secureframework",
            "certificateType");
    private final static QName _RefTime_QNAME = new QName("http://pelvodor.de/secureframework", "refTime");
    private final static QName _DetachedFileName_QNAME = new QName("http://pelvodor.de/secureframework",
            "detachedFileName");
    private final static QName _FileName_QNAME = new QName("http://pelvodor.de/secureframework", "fileName");
    private final static QName _Accredited_QNAME = new QName("http://pelvodor.de/secureframework", "accredited");
    private final static QName _AlgorithmCatalogCountry_QNAME = new QName("http://pelvodor.de/secureframework",
            "algorithmCatalogCountry");
    private final static QName _Country_QNAME = new QName("http://pelvodor.de/secureframework", "country");
    private final static QName _PathValidationStrategy_QNAME = new QName("http://pelvodor.de/secureframework",
            "pathValidationStrategy");
    private final static QName _Content_QNAME = new QName("http://pelvodor.de/secureframework", "content");

    /**
     * Create content data for a given byte[] object content.
     *
     * @param value Byte array containing the data to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "http://pelvodor.de/secureframework", name = "content")
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    public JAXBElement<byte[]> createContent(byte[] value) {
        // The adapter on this declaration writes the bytes as hexBinary text, two uppercase hex
        // digits per byte: {0x0A, (byte) 0xFF} becomes "0AFF" instead of the default base64. A
        // null scope registers the element as global. A null value marks the element as nil.
        return new JAXBElement<byte[]>(_Content_QNAME, byte[].class, null, value);
    }

    /**
     * Create an {@link JAXBElement}<{@link String}> from a {@link String} node.
     *
     * @param value The String to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "http://pelvodor.de/secureframework", name = "pathValidationStrategy")
    public JAXBElement<String> createPathValidationStrategy(String value) {
        // The string is wrapped as is. Nothing here checks it against a list of allowed
        // strategies.
        return new JAXBElement<String>(_PathValidationStrategy_QNAME, String.class, null, value);
    }

    /**
     * Create an {@link JAXBElement}<{@link String}> from a {@link String} node.
     *
     * @param value The String to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "http://pelvodor.de/secureframework", name = "country")
    public JAXBElement<String> createCountry(String value) {
        // Plain string wrapper. No country code format is checked.
        return new JAXBElement<String>(_Country_QNAME, String.class, null, value);
    }

    /**
     * Create an {@link JAXBElement}<{@link String}> from a {@link String} node.
     *
     * @param value The String to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "http://pelvodor.de/secureframework", name = "algorithmCatalogCountry")
    public JAXBElement<String> createAlgorithmCatalogCountry(String value) {
        // Kept separate from the country element so both can appear with different values.
        return new JAXBElement<String>(_AlgorithmCatalogCountry_QNAME, String.class, null, value);
    }

    /**
     * Create an {@link JAXBElement}<{@link String}> from a {@link String} node.
     *
     * @param value The String to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "http://pelvodor.de/secureframework", name = "accredited")
    public JAXBElement<String> createAccredited(String value) {
        // Carried as a String, not a boolean, so any text passes through unchanged.
        return new JAXBElement<String>(_Accredited_QNAME, String.class, null, value);
    }

    /**
     * Create an {@link JAXBElement}<{@link String}> from a {@link String} node.
     *
     * @param value The String to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "http://pelvodor.de/secureframework", name = "fileName")
    public JAXBElement<String> createFileName(String value) {
        // No path or name validation happens when wrapping.
        return new JAXBElement<String>(_FileName_QNAME, String.class, null, value);
    }

    /**
     * Create an {@link JAXBElement}<{@link String}> from a {@link String} node.
     *
     * @param value The String to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "http://pelvodor.de/secureframework", name = "detachedFileName")
    public JAXBElement<String> createDetachedFileName(String value) {
        // Same wrapping as fileName, registered under its own element name.
        return new JAXBElement<String>(_DetachedFileName_QNAME, String.class, null, value);
    }

    /**
     * Create an {@link JAXBElement}<{@link String}> from a {@link String} node.
     *
     * @param value The String to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "http://pelvodor.de/secureframework", name = "refTime")
    public JAXBElement<String> createRefTime(String value) {
        // The reference time stays plain text here. No date parsing or format check takes place
        // when the element is built.
        return new JAXBElement<String>(_RefTime_QNAME, String.class, null, value);
    }

    /**
     * Create an {@link JAXBElement}<{@link String}> from a {@link String} node.
     *
     * @param value The String to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "http://pelvodor.de/secureframework", name = "certificateType")
    public JAXBElement<String> createCertificateType(String value) {
        // Any string is accepted. The schema type of the element decides what is valid, not this
        // method.
        return new JAXBElement<String>(_CertificateType_QNAME, String.class, null, value);
    }

    /**
     * Create an available {@link JAXBElement}<{@link CertificatePathValidityType}> from a {@link CertificatePathValidityType} object.
     *
     * @param value The Certificate path info to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "http://pelvodor.de/secureframework", name = "IndividualCertificatePathReport")
    public JAXBElement<CertificatePathValidityType> createIndividualCertificatePathReport(
            CertificatePathValidityType value) {
        // The element name belongs to this package's namespace, while the value's type comes from
        // the verification report schema. The declared type passed here controls how the content
        // is written.
        return new JAXBElement<CertificatePathValidityType>(_IndividualCertificatePathReport_QNAME,
                CertificatePathValidityType.class, null, value);
    }

}
