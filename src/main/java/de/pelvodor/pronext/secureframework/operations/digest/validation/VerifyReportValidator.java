/*
 * Checks that a verify report is signed by the management certificate given at construction. The
 * report's data is passed as the document and its signature as the signature to SignatureParser.
 * The first container's first signer is then bound to that certificate, and
 * MathematicalValidator's first result decides the answer.
 */
package de.pelvodor.pronext.secureframework.operations.digest.validation;

import de.pelvodor.pronext.secureframework.client.exception.CorruptVerifyReportException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.MathematicValidationException;
import de.pelvodor.pronext.secureframework.client.exception.MissingDocumentException;
import de.pelvodor.pronext.secureframework.client.model.Document;
import de.pelvodor.pronext.secureframework.client.model.Signature;
import de.pelvodor.pronext.secureframework.client.model.VerifyReport;
import de.pelvodor.pronext.secureframework.client.model.VerifySignatureParameter;
import de.pelvodor.pronext.secureframework.common.model.SignatureContainer;
import de.pelvodor.pronext.secureframework.common.model.SignerInfo;
import de.pelvodor.pronext.secureframework.common.model.VerifySignatureCertificateParameter;
import de.pelvodor.pronext.secureframework.common.signature.MathematicalValidator;
import de.pelvodor.pronext.secureframework.operations.digest.signature.SignatureParser;

import java.util.Collection;
import java.util.List;

import org.bouncycastle.asn1.x509.Certificate;

public class VerifyReportValidator {

    private final SignatureParser        signatureParser;
    private final MathematicalValidator  mathematicalValidator;
    /**
     * Set as the signer certificate of every report checked, so each check is made against this
     * one certificate.
     */
    private final Certificate            managementCertificate;

    public VerifyReportValidator( SignatureParser signatureParser, MathematicalValidator mathematicalValidator, Certificate managementCertificate ) {

        this.signatureParser       = signatureParser;
        this.mathematicalValidator = mathematicalValidator;
        this.managementCertificate = managementCertificate;

    }

    /**
     * Returns false for a signature that parses but fails the mathematical check, while parse or
     * validation errors throw CorruptVerifyReportException, so callers can tell a wrong signature
     * from an unreadable one.
     */
    public boolean reportIsValid( VerifyReport verifyReport ) throws CorruptVerifyReportException {

        try {

            VerifySignatureParameter  verifySignatureParameter = createSignatureParameter( verifyReport );

            List<SignatureContainer>  signatureContainers      = signatureParser.parse( verifySignatureParameter );
            // Only the first container and its first signer are checked; further containers or
            // signers are ignored.
            SignatureContainer        signatureContainer       = signatureContainers.iterator().next();
            SignerInfo                reportSignerInfo         = signatureContainer.getSignerInfos().get( 0 );
            reportSignerInfo.setSigningCertificate( managementCertificate );

            Collection<VerifySignatureCertificateParameter>  validationResult = mathematicalValidator.validate( signatureContainer );
            VerifySignatureCertificateParameter              reportValidation = validationResult.iterator().next();
            return reportValidation.isMathematicalCheckOK();

        } catch( IllegalParameterException | MathematicValidationException | MissingDocumentException e ) {

            throw new CorruptVerifyReportException( e );

        }

    }

    /**
     * Wraps the report string as the document and the signature string as the signature, both
     * passed on unchanged without decoding, giving the parser a signature with a separately
     * supplied document.
     */
    private VerifySignatureParameter createSignatureParameter( VerifyReport verifyReport ) {

        Document document = new Document();
        document.setData( verifyReport.getReport() );

        VerifySignatureParameter  verifySignatureParameter = new VerifySignatureParameter();
        verifySignatureParameter.setSignature( new Signature( verifyReport.getSignature() ) );
        verifySignatureParameter.setDocument( document );
        return verifySignatureParameter;

    }

}
