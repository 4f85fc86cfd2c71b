/*
 * Contract for checking one signer of a CMS signature against a profile, mapping each found error
 * to a message.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature.ades.profiles;

import java.util.Map;

import org.bouncycastle.asn1.cms.ContentInfo;

public interface CAdESProfile {

    Map<ValidationError, String> checkCompliance(ContentInfo signature, int signerIndex);

}
