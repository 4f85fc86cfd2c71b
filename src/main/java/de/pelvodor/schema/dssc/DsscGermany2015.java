/*
 * Builds a DSS security suitability policy listing six hash algorithms, each with the day until
 * which it is judged suitable, and prints it as indented XML on standard output. create fills the
 * policy header and appends one AlgorithmType per algorithm. Each per-algorithm helper sets the
 * name and object identifier from AlgorithmId and adds one evaluation whose validity has only an
 * end. createValidityUntil and toXmlCalendar turn a Berlin calendar day into the XML date-time
 * used for that end.
 */
package de.pelvodor.schema.dssc;

import de.pelvodor.schema.algorithmcatalog.AlgorithmId;
import de.pelvodor.schema.algorithmcatalog.Month;

import ietf.params.xml.ns.dssc.AlgorithmIdentifierType;
import ietf.params.xml.ns.dssc.AlgorithmType;
import ietf.params.xml.ns.dssc.EvaluationType;
import ietf.params.xml.ns.dssc.ObjectFactory;
import ietf.params.xml.ns.dssc.PolicyNameType;
import ietf.params.xml.ns.dssc.PublisherType;
import ietf.params.xml.ns.dssc.SecuritySuitabilityPolicyType;
import ietf.params.xml.ns.dssc.ValidityType;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class DsscGermany2015 {

    /**
     * Used by every createValidityUntil call, so each end date carries the Berlin offset of its
     * day, +01:00 in winter or +02:00 in summer.
     */
    public static final TimeZone TIMEZONE_GERMANY = TimeZone.getTimeZone("Europe/Berlin");

    public static void main(String[] args) throws JAXBException {
        SecuritySuitabilityPolicyType policy = new DsscGermany2015().create();
        // The context is built from the policy class; JAXB also takes in the types that class
        // references, such as the algorithm and validity types.
        JAXBContext context = JAXBContext.newInstance(SecuritySuitabilityPolicyType.class);
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // The policy is marshalled inside the element created by the ObjectFactory, which gives
        // the output its root element.
        marshaller.marshal(new ObjectFactory().createSecuritySuitabilityPolicy(policy),
                System.out);
    }

    public SecuritySuitabilityPolicyType create() {
        SecuritySuitabilityPolicyType policy = new SecuritySuitabilityPolicyType();
        PolicyNameType name = new PolicyNameType();
        name.setName("Gültigkeit kryptographischer Algorithmen");
        policy.setPolicyName(name);
        PublisherType publisher = new PublisherType();
        publisher.setName("Acme Trust");
        policy.setPublisher(publisher);
        // The issue date is the moment create runs, so two runs give different output even though
        // the algorithm list is fixed.
        policy.setPolicyIssueDate(new Date());

        // The order of these calls is the order of the Algorithm elements in the XML.
        policy.getAlgorithm().add(sha1());
        policy.getAlgorithm().add(sha224());
        policy.getAlgorithm().add(sha256());
        policy.getAlgorithm().add(sha384());
        policy.getAlgorithm().add(sha512());
        policy.getAlgorithm().add(ripeMd160());

        policy.setVersion("1");
        // Language code matching the German policy name set above.
        policy.setLang("de");
        return policy;
    }

    private static AlgorithmType ripeMd160() {
        AlgorithmType algorithm = new AlgorithmType();

        AlgorithmIdentifierType id = new AlgorithmIdentifierType();
        id.setName(AlgorithmId.RIPEMD160.getName());
        id.getObjectIdentifier().add(AlgorithmId.RIPEMD160.getOid());
        algorithm.setAlgorithmIdentifier(id);

        // Each helper adds exactly one evaluation, so every algorithm ends up with a single end
        // date and no start date.
        EvaluationType evaluation = new EvaluationType();
        evaluation.setValidity(createValidityUntil(2010, Month.DECEMBER, 31));
        algorithm.getEvaluation().add(evaluation);

        return algorithm;
    }

    private static AlgorithmType sha512() {
        AlgorithmType algorithm = new AlgorithmType();

        AlgorithmIdentifierType id = new AlgorithmIdentifierType();
        id.setName(AlgorithmId.SHA512.getName());
        id.getObjectIdentifier().add(AlgorithmId.SHA512.getOid());
        algorithm.setAlgorithmIdentifier(id);

        EvaluationType evaluation = new EvaluationType();
        // sha512, sha384 and sha256 are given the same end date.
        evaluation.setValidity(createValidityUntil(2021, Month.DECEMBER, 31));
        algorithm.getEvaluation().add(evaluation);

        return algorithm;
    }

    private static AlgorithmType sha384() {
        AlgorithmType algorithm = new AlgorithmType();

        AlgorithmIdentifierType id = new AlgorithmIdentifierType();
        id.setName(AlgorithmId.SHA384.getName());
        id.getObjectIdentifier().add(AlgorithmId.SHA384.getOid());
        algorithm.setAlgorithmIdentifier(id);

        EvaluationType evaluation = new EvaluationType();
        evaluation.setValidity(createValidityUntil(2021, Month.DECEMBER, 31));
        algorithm.getEvaluation().add(evaluation);

        return algorithm;
    }

    private static AlgorithmType sha256() {
        AlgorithmType algorithm = new AlgorithmType();

        AlgorithmIdentifierType id = new AlgorithmIdentifierType();
        id.setName(AlgorithmId.SHA256.getName());
        id.getObjectIdentifier().add(AlgorithmId.SHA256.getOid());
        algorithm.setAlgorithmIdentifier(id);

        EvaluationType evaluation = new EvaluationType();
        evaluation.setValidity(createValidityUntil(2021, Month.DECEMBER, 31));
        algorithm.getEvaluation().add(evaluation);

        return algorithm;
    }

    private static AlgorithmType sha224() {
        AlgorithmType algorithm = new AlgorithmType();

        AlgorithmIdentifierType id = new AlgorithmIdentifierType();
        id.setName(AlgorithmId.SHA224.getName());
        id.getObjectIdentifier().add(AlgorithmId.SHA224.getOid());
        algorithm.setAlgorithmIdentifier(id);

        EvaluationType evaluation = new EvaluationType();
        evaluation.setValidity(createValidityUntil(2015, Month.DECEMBER, 31));
        algorithm.getEvaluation().add(evaluation);

        return algorithm;
    }

    private static AlgorithmType sha1() {
        AlgorithmType algorithm = new AlgorithmType();

        AlgorithmIdentifierType id = new AlgorithmIdentifierType();
        id.setName(AlgorithmId.SHA1.getName());
        id.getObjectIdentifier().add(AlgorithmId.SHA1.getOid());
        algorithm.setAlgorithmIdentifier(id);

        EvaluationType evaluation = new EvaluationType();
        // The only end date here that does not fall on the last day of a year.
        evaluation.setValidity(createValidityUntil(2008, Month.JUNE, 30));
        algorithm.getEvaluation().add(evaluation);

        return algorithm;
    }

    private static ValidityType createValidityUntil(int year, Month month, int day) {
        // set then replaces only year, month and day; Calendar.set expects a zero-based month, so
        // getCalendarValue must supply that form.
        GregorianCalendar calendar = new GregorianCalendar(TIMEZONE_GERMANY);
        calendar.set(year, month.getCalendarValue(), day);

        ValidityType validity = new ValidityType();
        validity.setEnd(toXmlCalendar(calendar));

        return validity;
    }

    private static XMLGregorianCalendar toXmlCalendar(GregorianCalendar calendar) {
        try {
            // A new DatatypeFactory is obtained on every conversion; the result keeps the zone
            // offset of the calendar.
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
        } catch (DatatypeConfigurationException e) {
            // The checked configuration exception is rethrown unchecked, so the helpers and create
            // need no throws clause; if no DatatypeFactory implementation can be found, create
            // fails with a RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
