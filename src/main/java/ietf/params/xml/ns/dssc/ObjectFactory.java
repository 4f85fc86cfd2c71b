package ietf.params.xml.ns.dssc;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the ietf.params.xml.ns.dssc package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ObjectIdentifier_QNAME = new QName("urn:ietf:params:xml:ns:dssc", "ObjectIdentifier");
    private final static QName _AlgorithmIdentifier_QNAME = new QName("urn:ietf:params:xml:ns:dssc",
            "AlgorithmIdentifier");
    private final static QName _Name_QNAME = new QName("urn:ietf:params:xml:ns:dssc", "Name");
    private final static QName _URI_QNAME = new QName("urn:ietf:params:xml:ns:dssc", "URI");
    private final static QName _Information_QNAME = new QName("urn:ietf:params:xml:ns:dssc", "Information");
    private final static QName _PolicyName_QNAME = new QName("urn:ietf:params:xml:ns:dssc", "PolicyName");
    private final static QName _Validity_QNAME = new QName("urn:ietf:params:xml:ns:dssc", "Validity");
    private final static QName _Parameter_QNAME = new QName("urn:ietf:params:xml:ns:dssc", "Parameter");
    private final static QName _Evaluation_QNAME = new QName("urn:ietf:params:xml:ns:dssc", "Evaluation");
    private final static QName _Algorithm_QNAME = new QName("urn:ietf:params:xml:ns:dssc", "Algorithm");
    private final static QName _SecuritySuitabilityPolicy_QNAME = new QName("urn:ietf:params:xml:ns:dssc",
            "SecuritySuitabilityPolicy");
    private final static QName _Publisher_QNAME = new QName("urn:ietf:params:xml:ns:dssc", "Publisher");

    /**
     * Instantiates a new {@link ValidityType}.
     *
     * @return ValidityType: Validity period for algorithm evaluation.
     */
    public ValidityType createValidityType() {
        // The no-argument create methods let a JAXBContext built from this package discover the
        // bound types. Each returns a fresh object with every field null.
        return new ValidityType();
    }

    /**
     * Instantiates a new {@link EvaluationType}.
     *
     * @return EvaluationType: Evaluation xml node.
     */
    public EvaluationType createEvaluationType() {
        // The returned object has no Validity set, although the schema requires one, so callers
        // set it before marshalling.
        return new EvaluationType();
    }

    /**
     * Instantiates a new {@link PolicyNameType}.
     *
     * @return PolicyNameType: Identifier for a policy's name in both human readable and machine-readable format
     */
    public PolicyNameType createPolicyNameType() {
        // Only Name is required in PolicyNameType. ObjectIdentifier and URI may stay null.
        return new PolicyNameType();
    }

    /**
     * Instantiates a new {@link ParameterType}.
     *
     * @return ParameterType: Parameter fields for XML node Parameter.
     */
    public ParameterType createParameterType() {
        // The required name attribute starts out null and has to be set by the caller.
        return new ParameterType();
    }

    /**
     * Instantiates a new {@link PublisherType}.
     *
     * @return PublisherType: Entity which has published the policy.
     */
    public PublisherType createPublisherType() {
        return new PublisherType();
    }

    /**
     * Instantiates a new {@link InformationType}.
     *
     * @return InformationType: refers to a public document where the policy and algorithms have been defined.
     */
    public InformationType createInformationType() {
        return new InformationType();
    }

    /**
     * Instantiates a new {@link SecuritySuitabilityPolicyType}.
     *
     * @return SecuritySuitabilityPolicyType: The Security Suitability Policy parsed from DSSC.
     */
    public SecuritySuitabilityPolicyType createSecuritySuitabilityPolicyType() {
        // Returns an empty policy. Its content is filled by the caller or by unmarshalling.
        return new SecuritySuitabilityPolicyType();
    }

    /**
     * Instantiates a new {@link AlgorithmType}.
     *
     * @return AlgorithmType: Information about evaluation type and algorithm details.
     */
    public AlgorithmType createAlgorithmType() {
        // The Evaluation list inside is created lazily on first getEvaluation call.
        return new AlgorithmType();
    }

    /**
     * Instantiates a new {@link AlgorithmIdentifierType}.
     *
     * @return AlgorithmIdentifierType: Algorithm name and identifier specifying an algorithm or parameter set.
     */
    public AlgorithmIdentifierType createAlgorithmIdentifierType() {
        // Both lists inside are created lazily, so the new object carries no list instances yet.
        return new AlgorithmIdentifierType();
    }

    /**
     * Create an {@link JAXBElement}<{@link String}> from a {@link String} node.
     *
     * @param value The String to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "urn:ietf:params:xml:ns:dssc", name = "ObjectIdentifier")
    public JAXBElement<String> createObjectIdentifier(String value) {
        // A null scope registers the element as global. That lets the wrapped value be marshalled
        // on its own, as a root element.
        return new JAXBElement<String>(_ObjectIdentifier_QNAME, String.class, null, value);
    }

    /**
     * Create an available {@link JAXBElement}.
     * of {@link AlgorithmIdentifierType} from a {@link AlgorithmIdentifierType} object.
     *
     * @param value The type to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "urn:ietf:params:xml:ns:dssc", name = "AlgorithmIdentifier")
    public JAXBElement<AlgorithmIdentifierType> createAlgorithmIdentifier(AlgorithmIdentifierType value) {
        // Wrapping lets an AlgorithmIdentifierType, which has no root element annotation of its
        // own, be marshalled as a standalone element.
        return new JAXBElement<AlgorithmIdentifierType>(_AlgorithmIdentifier_QNAME, AlgorithmIdentifierType.class,
                null, value);
    }

    /**
     * Create an {@link JAXBElement}<{@link String}> from a {@link String} node.
     *
     * @param value The String to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "urn:ietf:params:xml:ns:dssc", name = "Name")
    public JAXBElement<String> createName(String value) {
        // The string is wrapped unchecked. Null marks the element as nil.
        return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
    }

    /**
     * Create an {@link JAXBElement}<{@link String}> from a {@link String} node.
     *
     * @param value The String to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "urn:ietf:params:xml:ns:dssc", name = "URI")
    public JAXBElement<String> createURI(String value) {
        // Stored as text. No URI syntax check takes place when the element is built.
        return new JAXBElement<String>(_URI_QNAME, String.class, null, value);
    }

    /**
     * Create an available {@link JAXBElement}.
     * of {@link InformationType} from a {@link InformationType} object.
     *
     * @param value The type to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "urn:ietf:params:xml:ns:dssc", name = "Information")
    public JAXBElement<InformationType> createInformation(InformationType value) {
        // Global wrapper for the Information element.
        return new JAXBElement<InformationType>(_Information_QNAME, InformationType.class, null, value);
    }

    /**
     * Create an available {@link JAXBElement}.
     * of {@link PolicyNameType} from a {@link PolicyNameType} object.
     *
     * @param value The type to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "urn:ietf:params:xml:ns:dssc", name = "PolicyName")
    public JAXBElement<PolicyNameType> createPolicyName(PolicyNameType value) {
        // Wraps a policy name so it can be written as its own element.
        return new JAXBElement<PolicyNameType>(_PolicyName_QNAME, PolicyNameType.class, null, value);
    }

    /**
     * Create an available {@link JAXBElement}.
     * of {@link ValidityType} from a {@link ValidityType} object.
     *
     * @param value The type to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "urn:ietf:params:xml:ns:dssc", name = "Validity")
    public JAXBElement<ValidityType> createValidity(ValidityType value) {
        // Wraps a validity period for standalone marshalling.
        return new JAXBElement<ValidityType>(_Validity_QNAME, ValidityType.class, null, value);
    }

    /**
     * Create an available {@link JAXBElement}.
     * of {@link ParameterType} from a {@link ParameterType} object.
     *
     * @param value The type to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "urn:ietf:params:xml:ns:dssc", name = "Parameter")
    public JAXBElement<ParameterType> createParameter(ParameterType value) {
        // The name attribute of the wrapped value is not checked here.
        return new JAXBElement<ParameterType>(_Parameter_QNAME, ParameterType.class, null, value);
    }

    /**
     * Create an available {@link JAXBElement}.
     * of {@link EvaluationType} from a {@link EvaluationType} object.
     *
     * @param value The type to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "urn:ietf:params:xml:ns:dssc", name = "Evaluation")
    public JAXBElement<EvaluationType> createEvaluation(EvaluationType value) {
        // Wraps an evaluation for standalone marshalling.
        return new JAXBElement<EvaluationType>(_Evaluation_QNAME, EvaluationType.class, null, value);
    }

    /**
     * Create an available {@link JAXBElement}.
     * of {@link AlgorithmType} from a {@link AlgorithmType} object.
     *
     * @param value The type to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "urn:ietf:params:xml:ns:dssc", name = "Algorithm")
    public JAXBElement<AlgorithmType> createAlgorithm(AlgorithmType value) {
        // Wraps a single algorithm entry as an Algorithm element.
        return new JAXBElement<AlgorithmType>(_Algorithm_QNAME, AlgorithmType.class, null, value);
    }

    /**
     * Create an available {@link JAXBElement}.
     * of {@link SecuritySuitabilityPolicyType} from a {@link SecuritySuitabilityPolicyType} object.
     *
     * @param value The type to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "urn:ietf:params:xml:ns:dssc", name = "SecuritySuitabilityPolicy")
    public JAXBElement<SecuritySuitabilityPolicyType> createSecuritySuitabilityPolicy(
            SecuritySuitabilityPolicyType value) {
        // Wraps the whole policy, so the marshaller can write a complete policy document from one
        // object.
        return new JAXBElement<SecuritySuitabilityPolicyType>(_SecuritySuitabilityPolicy_QNAME,
                SecuritySuitabilityPolicyType.class, null, value);
    }

    /**
     * Create an available {@link JAXBElement}.
     * of {@link PublisherType} from a {@link PublisherType} object.
     *
     * @param value The type to embed.
     * @return JAXB Representation of the XML node.
     */
    @XmlElementDecl(namespace = "urn:ietf:params:xml:ns:dssc", name = "Publisher")
    public JAXBElement<PublisherType> createPublisher(PublisherType value) {
        // Wraps the publisher for standalone marshalling.
        return new JAXBElement<PublisherType>(_Publisher_QNAME, PublisherType.class, null, value);
    }

}
