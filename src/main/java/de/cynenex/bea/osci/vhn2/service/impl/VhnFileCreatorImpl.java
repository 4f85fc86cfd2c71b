/*
 * Builds a version 2.0 VHN XML document and returns it as a formatted string. There are two cases:
 * an author who sends for themselves, and a representative who acts for a postbox owner. Each
 * public method first validates the identities and the producer list, then builds a
 * BusinessCardType sender. Both paths meet in generateVhnXmlContent, which adds the fixed EGVP
 * role, the secure-transmission flag, one document entry per hash and one producer entry per
 * producer, and then marshals the result with JAXB. All XML objects come from the one
 * ObjectFactory the instance holds, and no other state is kept between calls.
 */
package de.cynenex.bea.osci.vhn2.service.impl;

import de.cynenex.bea.osci.model.AuthorIdentity;
import de.cynenex.bea.osci.model.DocumentHash;
import de.cynenex.bea.osci.model.Producer;
import de.cynenex.bea.osci.model.RepresentationType;
import de.cynenex.bea.osci.vhn2.service.VhnFileCreator;
import de.cynenex.bea.osci.vhn2.xml.BusinessCardType;
import de.cynenex.bea.osci.vhn2.xml.DocumentType;
import de.cynenex.bea.osci.vhn2.xml.FunctionalType;
import de.cynenex.bea.osci.vhn2.xml.HashAlgorithm;
import de.cynenex.bea.osci.vhn2.xml.JaNeinType;
import de.cynenex.bea.osci.vhn2.xml.ObjectFactory;
import de.cynenex.bea.osci.vhn2.xml.ProducerType;
import de.cynenex.bea.osci.vhn2.xml.TechnicalType;
import de.cynenex.bea.osci.vhn2.xml.VHN;

import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import lombok.SneakyThrows;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class VhnFileCreatorImpl implements VhnFileCreator {

    /**
     * Written as the version of every VHN produced.
     */
    private static final String VHN_VERSION = "2.0";
    /**
     * The only EGVP role ever added to the functional part.
     */
    private static final String BEA_EGVP_ROLE = "egvp_bea";
    private static final String EMPTY_STRING = "";
    /**
     * Initial list capacity used when an input list is null or empty, which matches the single
     * placeholder entry added in that case.
     */
    private static final int SIZE_ONE = 1;
    /**
     * MessageFormat pattern with five arguments: {0} to {2} are the representative's surname,
     * first name and SAFE-ID, and {3} and {4} are the postbox owner's surname and SAFE-ID, so the
     * owner's first name is not shown.
     */
    private static final String VHN_AUTHORIZED_TEMPLATE
            = "VHN-Berechtigte/r: {0}, {1} mit der SAFE-ID {2} für {3} mit der SAFE-ID {4}";
    /**
     * The deputy and delivery-representative patterns share one six-argument layout, which adds
     * the postbox owner's first name at {4}.
     */
    private static final String DEPUTY_SO_TEMPLATE
            = "Vertretung: {0}, {1} mit der SAFE-ID {2} für {3}, {4} mit der SAFE-ID {5}";
    private static final String DELIVERY_REPRESENTATIVE_SO_TEMPLATE
            = "Zustellungsbevollmächtigte/r: {0}, {1} mit der SAFE-ID {2} für {3}, {4} mit der SAFE-ID {5}";

    /**
     * Created once in the constructor and shared by every builder method to create the JAXB types.
     */
    private final ObjectFactory objectFactory;

    public VhnFileCreatorImpl() {
        objectFactory = new ObjectFactory();
    }

    @Override
    @SneakyThrows
    public String createVhnFile(AuthorIdentity author, List<DocumentHash> documentHashList,
                                boolean isTransmissionSecure, List<Producer> producerList) {
        checkIdentityData(author);
        checkProducerData(producerList);
        BusinessCardType businessCard = createXmlBusinessCardObject(author);
        return generateVhnXmlContent(documentHashList, isTransmissionSecure, producerList, businessCard);
    }

    @Override
    @SneakyThrows
    public String createVhnFile(AuthorIdentity representativeIdentity, AuthorIdentity postboxOwner,
                                List<DocumentHash> documentHashList, boolean isTransmissionSecure,
                                List<Producer> producerList, RepresentationType representationType) {
        // All four inputs are checked before building; the representation type must be non-null
        // because the user-id text switches on it.
        checkIdentityData(representativeIdentity);
        checkIdentityData(postboxOwner);
        checkProducerData(producerList);
        checkRepresentationType(representationType);
        // The sender card carries the representative's own data except its user id, which is
        // replaced by a text naming both parties.
        BusinessCardType businessCard = createXmlBusinessCardObjectForRepresentative(
                representativeIdentity, postboxOwner, representationType);

        return generateVhnXmlContent(documentHashList, isTransmissionSecure, producerList, businessCard);
    }

    /**
     * Assembles the functional part (sender, role, secure flag, documents) and the technical part
     * (producers), wraps both in a VHN and marshals it. Callers must already have validated the
     * producer list and built the business card.
     */
    private String generateVhnXmlContent(List<DocumentHash> documentHashList, boolean isTransmissionSecure,
                                         List<Producer> producerList, BusinessCardType businessCard)
            throws JAXBException {
        FunctionalType functional = objectFactory.createFunctionalType();
        functional.setSender(businessCard);
        functional.getEgvpRoles().add(BEA_EGVP_ROLE);
        functional.setSecureTransmission(createXmlSecureTransmissionObject(isTransmissionSecure));
        functional.getDocument().addAll(createXmlDocumentObject(documentHashList));

        TechnicalType technical = objectFactory.createTechnicalType();
        technical.getProducerInformation().addAll(createXmlProducerObject(producerList));

        VHN vhn = objectFactory.createVHN();
        vhn.setFunctional(functional);
        vhn.setTechnical(technical);
        vhn.setVersion(VHN_VERSION);

        // A new JAXBContext is created from the generated package on each call, and formatted
        // output makes the returned XML indented across lines.
        JAXBContext jc = JAXBContext.newInstance("de.cynenex.bea.osci.vhn2.xml");
        Marshaller marshaller = jc.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        StringWriter writer = new StringWriter();
        marshaller.marshal(vhn, writer);
        return writer.toString();
    }

    /**
     * CollectionUtils.isEmpty treats null like an empty list, so both are rejected; the entries
     * themselves are not checked.
     */
    private void checkProducerData(List<Producer> producerList) {
        if (CollectionUtils.isEmpty(producerList)) {
            throw new IllegalArgumentException("At least one producer has to be provided!");
        }
    }

    private void checkRepresentationType(RepresentationType representationType) {
        if (representationType == null) {
            throw new IllegalArgumentException("Representation type can't be null!");
        }
    }

    /**
     * Copies the identity into a new business card. User id, surname and the address fields are
     * always set, even when null. Title, first name, organizations, external id and professional
     * are set only when non-null and are otherwise left unset.
     */
    private BusinessCardType createXmlBusinessCardObject(AuthorIdentity authorIdentity) {

        BusinessCardType businessCardXml = objectFactory.createBusinessCardType();

        // Validating here means this builder also rejects a null identity or a blank user id or
        // surname when reached through the representative path.
        checkIdentityData(authorIdentity);

        businessCardXml.setUserId(authorIdentity.getUserId());
        businessCardXml.setSurname(authorIdentity.getSurname());
        businessCardXml.setStreet(authorIdentity.getStreet());
        businessCardXml.setStreetNumber(authorIdentity.getStreetNumber());
        businessCardXml.setPostalCode(authorIdentity.getPostalCode());
        businessCardXml.setCity(authorIdentity.getCity());
        businessCardXml.setFederalState(authorIdentity.getFederalState());
        businessCardXml.setCountry(authorIdentity.getCountry());

        if (authorIdentity.getTitle() != null) {
            businessCardXml.setTitle(authorIdentity.getTitle());
        }
        if (authorIdentity.getFirstName() != null) {
            businessCardXml.setFirstName(authorIdentity.getFirstName());
        }
        if (authorIdentity.getOrganization() != null) {
            businessCardXml.setOrganization(authorIdentity.getOrganization());
        }
        if (authorIdentity.getAdditionalOrganization() != null) {
            businessCardXml.setAdditionalOrganization(authorIdentity.getAdditionalOrganization());
        }
        if (authorIdentity.getExternalID() != null) {
            businessCardXml.setExternalId(authorIdentity.getExternalID());
        }
        if (authorIdentity.getProfessional() != null) {
            businessCardXml.setProfessional(authorIdentity.getProfessional());
        }
        return businessCardXml;
    }

    /**
     * Reuses the plain business card for the representative, then overwrites its user id with the
     * formatted representation text; the postbox owner contributes only to that text.
     */
    private BusinessCardType createXmlBusinessCardObjectForRepresentative(
            AuthorIdentity representativeIdentity, AuthorIdentity postboxOwner,
            RepresentationType representationType) {

        BusinessCardType businessCardXml = createXmlBusinessCardObject(representativeIdentity);
        businessCardXml.setUserId(createUserIdTextForRepresentative(
                representativeIdentity, postboxOwner, representationType));

        return businessCardXml;
    }

    /**
     * Picks the pattern and argument array for the representation type and formats them with
     * MessageFormat. Example for VHN_BERECHTIGTER: representative surname Muster, no first name,
     * user id A1, and owner Beispiel with user id B2 give "VHN-Berechtigte/r: Muster,  mit der
     * SAFE-ID A1 für Beispiel mit der SAFE-ID B2".
     */
    private String createUserIdTextForRepresentative(AuthorIdentity representativeIdentity,
                                                     AuthorIdentity postboxOwner,
                                                     RepresentationType representationType) {
        Object[] params = new String[]{};
        String template = EMPTY_STRING;
        switch (representationType) {
            case VHN_BERECHTIGTER:
                params = prepareParametersForVhnAuthorizedTemplate(representativeIdentity, postboxOwner);
                template = VHN_AUTHORIZED_TEMPLATE;
                break;
            case VERTRETER_SB:
                params = prepareParametersForDeputyOrDeliverRepresentativeTemplate(
                        representativeIdentity, postboxOwner);
                template = DEPUTY_SO_TEMPLATE;
                break;
            case ZUSTELLUNGSBEVOLLMAECHTIGTER_SB:
                params = prepareParametersForDeputyOrDeliverRepresentativeTemplate(
                        representativeIdentity, postboxOwner);
                template = DELIVERY_REPRESENTATIVE_SO_TEMPLATE;
                break;
            // A type without its own case keeps the initial template and the empty argument array,
            // so formatting yields an empty user id.
            default:
                break;
        }
        return MessageFormat.format(template, params);
    }

    /**
     * A null or empty first name is replaced by EMPTY_STRING because MessageFormat would otherwise
     * print a null argument as the word null. Surname and user id need no such guard, since
     * checkIdentityData has already made them non-blank.
     */
    private String[] prepareParametersForVhnAuthorizedTemplate(AuthorIdentity vhnAuthorizedIdentity,
                                                               AuthorIdentity postboxOwner) {
        String[] params = new String[5];
        params[0] = vhnAuthorizedIdentity.getSurname();
        params[1] = StringUtils.isNotEmpty(vhnAuthorizedIdentity.getFirstName())
                ? vhnAuthorizedIdentity.getFirstName() : EMPTY_STRING;
        params[2] = vhnAuthorizedIdentity.getUserId();
        params[3] = postboxOwner.getSurname();
        params[4] = postboxOwner.getUserId();
        return params;
    }

    /**
     * Applies the same first-name guard to both parties; the deputy and delivery-representative
     * cases share this six-element layout.
     */
    private String[] prepareParametersForDeputyOrDeliverRepresentativeTemplate(
            AuthorIdentity representativeIdentity, AuthorIdentity postboxOwner) {
        String[] params = new String[6];
        params[0] = representativeIdentity.getSurname();
        params[1] = StringUtils.isNotEmpty(representativeIdentity.getFirstName())
                ? representativeIdentity.getFirstName() : EMPTY_STRING;
        params[2] = representativeIdentity.getUserId();
        params[3] = postboxOwner.getSurname();
        params[4] = StringUtils.isNotEmpty(postboxOwner.getFirstName())
                ? postboxOwner.getFirstName() : EMPTY_STRING;
        params[5] = postboxOwner.getUserId();

        return params;
    }

    /**
     * Preconditions for every identity: it must be non-null, with a user id and a surname that are
     * not null, empty or whitespace only. Other fields may be null.
     */
    private void checkIdentityData(AuthorIdentity identity) {
        if (null == identity) {
            throw new IllegalArgumentException("Identity object can't be null");
        }
        if (StringUtils.isBlank(identity.getUserId())) {
            throw new IllegalArgumentException("Identity id (safeId) can't be null or blank");
        }
        if (StringUtils.isBlank(identity.getSurname())) {
            throw new IllegalArgumentException("Identity surname can't be null or blank");
        }
    }

    /**
     * Maps true to JA and false to NEIN.
     */
    private JaNeinType createXmlSecureTransmissionObject(boolean isTransmissionSecure) {

        return isTransmissionSecure ? JaNeinType.JA : JaNeinType.NEIN;
    }

    /**
     * Builds one DocumentType per hash, keeping the input order.
     */
    private List<DocumentType> createXmlDocumentObject(List<DocumentHash> documentHashes) {
        int tableSize = CollectionUtils.isEmpty(documentHashes)
                ? SIZE_ONE : documentHashes.size();
        List<DocumentType> resultList = new ArrayList<>(tableSize);

        // Without document hashes a single placeholder document entry
        // with an empty SHA-256 hash value is added.
        if (CollectionUtils.isEmpty(documentHashes)) {
            DocumentType documentXml = objectFactory.createDocumentType();
            documentXml.setAlgorithm(HashAlgorithm.SHA_256);
            documentXml.setHashValue(EMPTY_STRING);
            resultList.add(documentXml);
            return resultList;
        }

        for (DocumentHash documentHash : documentHashes) {
            DocumentType documentXml = objectFactory.createDocumentType();
            // Converts between the model's and the XML's hash-algorithm types through their string
            // value. Each DocumentHash must therefore carry an algorithm whose value matches one
            // of the XML HashAlgorithm constants.
            documentXml.setAlgorithm(HashAlgorithm.fromValue(documentHash.getHashAlgorithm().value()));
            documentXml.setHashValue(documentHash.getHashValue());
            resultList.add(documentXml);
        }
        return resultList;
    }

    /**
     * Builds one ProducerType per producer in input order, copying the producer, the product and
     * version name, and the registration id as given.
     */
    private List<ProducerType> createXmlProducerObject(List<Producer> producerList) {
        int tableSize = CollectionUtils.isEmpty(producerList) ? SIZE_ONE : producerList.size();
        List<ProducerType> resultList = new ArrayList<>(tableSize);

        // The empty case is not reached by the public methods, since
        // checkProducerData requires at least one Producer beforehand.
        if (CollectionUtils.isEmpty(producerList)) {
            ProducerType emptyProducerXml = objectFactory.createProducerType();
            emptyProducerXml.setProductAndSofwareVersionName(EMPTY_STRING);
            emptyProducerXml.setProductProducer(EMPTY_STRING);
            emptyProducerXml.setRegistrationId(EMPTY_STRING);
            resultList.add(emptyProducerXml);
            return resultList;
        }

        for (Producer producer : producerList) {
            ProducerType producerXml = objectFactory.createProducerType();
            producerXml.setProductProducer(producer.getProductProducer());
            producerXml.setProductAndSofwareVersionName(producer.getProductNameAndSofwareVersion());
            producerXml.setRegistrationId(producer.getRegistrationId());
            resultList.add(producerXml);
        }
        return resultList;
    }
}
