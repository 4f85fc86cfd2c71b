/*
 * Checks one signer of a CMS ContentInfo for the structural pieces a basic CAdES signature needs,
 * and reports each missing piece as a ValidationError with a message. Only presence is tested: no
 * signature, hash or certificate is verified. A wrong outer content type ends the check at once
 * with that single error. Otherwise all four presence checks run, and an empty map means none
 * failed.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature.ades.profiles;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.Attributes;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.cms.SignerInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public class CAdESBasic implements CAdESProfile {

    @Override
    public Map<ValidationError, String> checkCompliance(final ContentInfo signature, final int signerIndex) {
        Objects.requireNonNull(signature, "signature shall not be null");
        // Content that is not signedData cannot be read as SignedData, so no further checks are
        // possible. The returned singleton map is immutable, unlike the EnumMap returned later.
        if (!PKCSObjectIdentifiers.signedData.equals(signature.getContentType())) {
            return Collections.singletonMap(ValidationError.INCORRECT_CONTENT_TYPE,
                    "content type should be " + PKCSObjectIdentifiers.signedData + " but was " + signature.getContentType());
        }

        final SignedData signedData = SignedData.getInstance(signature.getContent());
        final ASN1Set signerInfos = signedData.getSignerInfos();
        // The index is zero-based. For example, with two signerInfos, index 1 is the last valid
        // one and index 2 throws here instead of returning an error entry.
        if (signerInfos.size() <= signerIndex) {
            throw new IndexOutOfBoundsException("the provided index " + signerIndex + " exceeds the number of signerInfos: " + signerInfos.size());
        }
        final SignerInfo signerInfo = SignerInfo.getInstance(signerInfos.getObjectAt(signerIndex));
        // a signer info without signed attributes is treated as having none
        final Attributes authenticatedAttributes = Attributes.getInstance(signerInfo.getAuthenticatedAttributes());
        final Attribute[] attributes = authenticatedAttributes == null ? new Attribute[0] : authenticatedAttributes.getAttributes();
        // Grouping by attribute OID is used only for key lookups below. Repeated attributes
        // therefore count once, and attribute values are never inspected.
        final Map<ASN1ObjectIdentifier, List<Attribute>> signedAttributes = Arrays.asList(attributes).stream().collect(Collectors.groupingBy(Attribute::getAttrType));
        // The EnumMap iterates in the enum's declared order, not in the order errors are found.
        final Map<ValidationError, String> validationErrors = new EnumMap<>(ValidationError.class);

        // esps signature-structure-checks
        if (!signedAttributes.containsKey(PKCSObjectIdentifiers.pkcs_9_at_signingTime)) {
            validationErrors.put(ValidationError.MISSING_SIGNING_TIME, "signing time attribute missing");
        }
        if (!signedAttributes.containsKey(PKCSObjectIdentifiers.id_aa_signingCertificateV2)) {
            validationErrors.put(ValidationError.MISSING_SIGNING_CERTIFICATE_REF, "signing certificate attribute missing");
        }
        if (!signedAttributes.containsKey(PKCSObjectIdentifiers.pkcs_9_at_contentType)) {
            validationErrors.put(ValidationError.MISSING_CONTENT_TYPE_ATTRIBUTE, "content type attribute missing");
        }
        // Only checks that a certificates set exists in the SignedData, not that it holds the
        // signer's certificate.
        if (signedData.getCertificates() == null) {
            validationErrors.put(ValidationError.MISSING_SIGNING_CERTIFICATE, "certificates missing in CMS");
        }

        return validationErrors;
    }

}
