/*
 * Builds a security suitability policy object that lists hash algorithms, then main prints it as
 * formatted XML. Each algorithm entry has one evaluation, and that evaluation's validity has only
 * an end instant. create sets the policy header and calls one private builder per algorithm. Each
 * builder pairs the name and OID from AlgorithmId with an end value from createValidityUntil.
 * createValidityUntil and toXmlCalendar turn a year, month and day into an XMLGregorianCalendar in
 * the zone held by TIMEZONE_GERMANY. Each create call builds a new object tree.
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

public class DsscGermany2018_10_11 {

  /**
   * Zone for every validity end built here, so each XML end value carries the Berlin offset in
   * force on its own date: +01:00 for a December end and +02:00 for a June end.
   */
  public static final TimeZone TIMEZONE_GERMANY = TimeZone.getTimeZone("Europe/Berlin");

  /**
   * Writes the policy to standard output; any JAXB failure propagates as JAXBException.
   */
  public static void main(String[] args) throws JAXBException {
    SecuritySuitabilityPolicyType policy = new DsscGermany2018_10_11().create();
    // The context is built from the policy type alone and reaches the nested algorithm, evaluation
    // and validity types through that type's properties.
    JAXBContext context = JAXBContext.newInstance(SecuritySuitabilityPolicyType.class);
    Marshaller marshaller = context.createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    // The policy object is wrapped in the JAXBElement made by the generated ObjectFactory, which
    // supplies the root element name the marshaller writes it under.
    marshaller.marshal(new ObjectFactory().createSecuritySuitabilityPolicy(policy), System.out);
  }

  /**
   * Returns a fresh policy with name, publisher, issue date, nine algorithm entries, a version and
   * a language set.
   */
  public SecuritySuitabilityPolicyType create() {
    SecuritySuitabilityPolicyType policy = new SecuritySuitabilityPolicyType();

    PolicyNameType name = new PolicyNameType();
    name.setName("Gültigkeit kryptographischer Algorithmen");
    policy.setPolicyName(name);

    PublisherType publisher = new PublisherType();
    publisher.setName("Example Trust Services");
    policy.setPublisher(publisher);

    // The issue date is the moment create runs, so two runs give different XML even when the
    // algorithm data is unchanged.
    policy.setPolicyIssueDate(new Date());

    // Algorithm entries are marshalled in list order, so the order of these adds fixes their order
    // in the output.
    policy.getAlgorithm().add(sha1());
    policy.getAlgorithm().add(sha224());
    policy.getAlgorithm().add(sha256());
    policy.getAlgorithm().add(sha384());
    policy.getAlgorithm().add(sha512());
    policy.getAlgorithm().add(sha3_256());
    policy.getAlgorithm().add(sha3_384());
    policy.getAlgorithm().add(sha3_512());
    policy.getAlgorithm().add(ripeMd160());

    policy.setVersion("1");
    policy.setLang("de");

    return policy;
  }

  /**
   * Holds a single evaluation with only an end and no start. Every builder below follows the same
   * pattern. SHA-1 has the earliest end, this entry the next, and SHA-224 ends a year before the
   * remaining SHA-2 and SHA-3 entries, which all share one end.
   */
  private static AlgorithmType ripeMd160() {
    AlgorithmType algorithm = new AlgorithmType();

    AlgorithmIdentifierType id = new AlgorithmIdentifierType();
    id.setName(AlgorithmId.RIPEMD160.getName());
    id.getObjectIdentifier().add(AlgorithmId.RIPEMD160.getOid());
    algorithm.setAlgorithmIdentifier(id);

    EvaluationType evaluation = new EvaluationType();
    evaluation.setValidity(createValidityUntil(2010, Month.DECEMBER, 31));
    algorithm.getEvaluation().add(evaluation);

    return algorithm;
  }

  private static AlgorithmType sha3_512() {
    AlgorithmType algorithm = new AlgorithmType();

    AlgorithmIdentifierType id = new AlgorithmIdentifierType();
    id.setName(AlgorithmId.SHA3_512.getName());
    id.getObjectIdentifier().add(AlgorithmId.SHA3_512.getOid());
    algorithm.setAlgorithmIdentifier(id);

    EvaluationType evaluation = new EvaluationType();
    evaluation.setValidity(createValidityUntil(2023, Month.DECEMBER, 31));
    algorithm.getEvaluation().add(evaluation);

    return algorithm;
  }

  private static AlgorithmType sha3_384() {
    AlgorithmType algorithm = new AlgorithmType();

    AlgorithmIdentifierType id = new AlgorithmIdentifierType();
    id.setName(AlgorithmId.SHA3_384.getName());
    id.getObjectIdentifier().add(AlgorithmId.SHA3_384.getOid());
    algorithm.setAlgorithmIdentifier(id);

    EvaluationType evaluation = new EvaluationType();
    evaluation.setValidity(createValidityUntil(2023, Month.DECEMBER, 31));
    algorithm.getEvaluation().add(evaluation);

    return algorithm;
  }

  private static AlgorithmType sha3_256() {
    AlgorithmType algorithm = new AlgorithmType();

    AlgorithmIdentifierType id = new AlgorithmIdentifierType();
    id.setName(AlgorithmId.SHA3_256.getName());
    id.getObjectIdentifier().add(AlgorithmId.SHA3_256.getOid());
    algorithm.setAlgorithmIdentifier(id);

    EvaluationType evaluation = new EvaluationType();
    evaluation.setValidity(createValidityUntil(2023, Month.DECEMBER, 31));
    algorithm.getEvaluation().add(evaluation);

    return algorithm;
  }

  private static AlgorithmType sha512() {
    final AlgorithmType algorithm = new AlgorithmType();

    final AlgorithmIdentifierType id = new AlgorithmIdentifierType();
    id.setName(AlgorithmId.SHA512.getName());
    id.getObjectIdentifier().add(AlgorithmId.SHA512.getOid());
    algorithm.setAlgorithmIdentifier(id);

    final EvaluationType evaluation = new EvaluationType();
    evaluation.setValidity(createValidityUntil(2023, Month.DECEMBER, 31));
    algorithm.getEvaluation().add(evaluation);

    return algorithm;
  }

  private static AlgorithmType sha384() {
    final AlgorithmType algorithm = new AlgorithmType();

    final AlgorithmIdentifierType id = new AlgorithmIdentifierType();
    id.setName(AlgorithmId.SHA384.getName());
    id.getObjectIdentifier().add(AlgorithmId.SHA384.getOid());
    algorithm.setAlgorithmIdentifier(id);

    final EvaluationType evaluation = new EvaluationType();
    evaluation.setValidity(createValidityUntil(2023, Month.DECEMBER, 31));
    algorithm.getEvaluation().add(evaluation);

    return algorithm;
  }

  private static AlgorithmType sha256() {
    final AlgorithmType algorithm = new AlgorithmType();

    final AlgorithmIdentifierType id = new AlgorithmIdentifierType();
    id.setName(AlgorithmId.SHA256.getName());
    id.getObjectIdentifier().add(AlgorithmId.SHA256.getOid());
    algorithm.setAlgorithmIdentifier(id);

    final EvaluationType evaluation = new EvaluationType();
    evaluation.setValidity(createValidityUntil(2023, Month.DECEMBER, 31));
    algorithm.getEvaluation().add(evaluation);

    return algorithm;
  }

  private static AlgorithmType sha224() {
    final AlgorithmType algorithm = new AlgorithmType();

    final AlgorithmIdentifierType id = new AlgorithmIdentifierType();
    id.setName(AlgorithmId.SHA224.getName());
    id.getObjectIdentifier().add(AlgorithmId.SHA224.getOid());
    algorithm.setAlgorithmIdentifier(id);

    final EvaluationType evaluation = new EvaluationType();
    evaluation.setValidity(createValidityUntil(2022, Month.DECEMBER, 31));
    algorithm.getEvaluation().add(evaluation);

    return algorithm;
  }

  private static AlgorithmType sha1() {
    final AlgorithmType algorithm = new AlgorithmType();

    final AlgorithmIdentifierType id = new AlgorithmIdentifierType();
    id.setName(AlgorithmId.SHA1.getName());
    id.getObjectIdentifier().add(AlgorithmId.SHA1.getOid());
    algorithm.setAlgorithmIdentifier(id);

    final EvaluationType evaluation = new EvaluationType();
    evaluation.setValidity(createValidityUntil(2008, Month.JUNE, 30));
    algorithm.getEvaluation().add(evaluation);

    return algorithm;
  }

  /**
   * The calendar starts at the current instant in the Berlin zone, and set(year, month, day)
   * changes only the date fields. The hour, minute, second and millisecond of the end value are
   * therefore those of the moment this runs. The month goes through getCalendarValue because
   * Calendar.set takes Calendar's own month numbering, where January is 0.
   */
  private static ValidityType createValidityUntil(int year, Month month, int day) {
    final GregorianCalendar calendar = new GregorianCalendar(TIMEZONE_GERMANY);
    calendar.set(year, month.getCalendarValue(), day);

    ValidityType validity = new ValidityType();
    validity.setEnd(toXmlCalendar(calendar));
    return validity;
  }

  /**
   * A new DatatypeFactory is created on each call. DatatypeConfigurationException means no factory
   * implementation could be made, and it is rethrown unchecked so callers need no throws clause.
   */
  private static XMLGregorianCalendar toXmlCalendar(GregorianCalendar calendar) {
    try {
      return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
    } catch (DatatypeConfigurationException e) {
      throw new RuntimeException(e);
    }
  }

}
