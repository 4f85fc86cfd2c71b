/*
 * Checks a CMS signature against a signer certificate and an expected document hash.
 * isValidSignature writes the signature, and a detached document when one is given, to temporary
 * files and hands their file URIs to SignatureParser. It then passes the parsed containers to
 * validateSignatureContainers, which compares the last container's signed content digest with the
 * caller's hash and runs MathematicalValidator over each container. The temporary files are
 * removed in a finally block whatever the outcome, and full inputs are logged only when FINER
 * logging is on.
 */
package de.pelvodor.pronext.secureframework.operations.digest.validation;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidDocumentException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidSignatureException;
import de.pelvodor.pronext.secureframework.client.exception.MathematicValidationException;
import de.pelvodor.pronext.secureframework.client.exception.MissingDocumentException;
import de.pelvodor.pronext.secureframework.client.model.Document;
import de.pelvodor.pronext.secureframework.client.model.Signature;
import de.pelvodor.pronext.secureframework.client.model.VerifySignatureParameter;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.model.SignatureContainer;
import de.pelvodor.pronext.secureframework.common.model.SignerInfo;
import de.pelvodor.pronext.secureframework.common.model.VerifySignatureCertificateParameter;
import de.pelvodor.pronext.secureframework.common.signature.MathematicalValidator;
import de.pelvodor.pronext.secureframework.common.signature.SignedDataParser;
import de.pelvodor.pronext.secureframework.operations.common.RandomAccessProvider;
import de.pelvodor.pronext.secureframework.operations.digest.signature.SignatureParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

/**
 * Provides methods for signature validation.
 */
public class SignatureValidator {

    private static final Logger       log = Logger.getLogger( SignatureValidator.class.getName() );
    
    private final SignatureParser        signatureParser;
    private final SignedDataParser    signedDataParser;
    private final MathematicalValidator   mathematicalValidator;
    private final ByteUtils               byteUtils;

    public SignatureValidator( SignatureParser signatureParser, SignedDataParser signedDataParser, MathematicalValidator mathematicalValidator, ByteUtils byteUtils ) {

        this.signatureParser        = signatureParser;
        this.signedDataParser       = signedDataParser;
        this.mathematicalValidator  = mathematicalValidator;
        this.byteUtils              = byteUtils;

    }
    
    /**
     * general signature validation.
     *
     * @param    detachedDocument
     *            Provides the document for a detached signature.
     *            If this is {@code null} the signature must not be detached.
     * @param    signature
     *            Provides a CMS Signature.
     * @param    certificate
     *            The signer certificate.
     * @param    inMemoryHash
     *            The hash of the signed document. It must match the content digest of the last signature.
     * @throws    InvalidSignatureException
     * @throws    InvalidDocumentException
     */
    public boolean isValidSignature( RandomAccessProvider detachedDocument, RandomAccessProvider signature, org.bouncycastle.asn1.x509.Certificate certificate, byte[] inMemoryHash ) throws InvalidSignatureException, InvalidDocumentException {

        // Guarded because traceInputs reads whole streams and Base64-encodes them, work that is
        // wasted unless FINER output is logged.
        if ( log.isLoggable( Level.FINER ) ) {

            traceInputs( detachedDocument, signature, certificate, inMemoryHash );

        }

        try {
            // Created before the inner try, so if writing it fails there is nothing to delete; if
            // writing the document file then fails, the finally still removes this one.
            String tempFile = encodeAsFile( signature );
            String docFile  = null;
            try {
                
                Signature signatureWrapper = new Signature( tempFile );
                VerifySignatureParameter  verifySignatureParameter = new VerifySignatureParameter();
                verifySignatureParameter.setSignature( signatureWrapper );
                
                if ( detachedDocument != null ) {
    
                    Document doc = new Document();
                    // This file is deleted in the finally block below, together with the signature file.
                    docFile = encodeAsFile( detachedDocument );
                    doc.setData( docFile );
                    verifySignatureParameter.setDocument( doc );
                    
                }
                List<SignatureContainer> signatureContainers = signatureParser.parse( verifySignatureParameter );
                
                // A hash mismatch throws InvalidDocumentException, which propagates unwrapped,
                // while a failed mathematical check returns false.
                return validateSignatureContainers( certificate, inMemoryHash, signatureContainers );
                
            } finally {
                deleteTempFile( tempFile );
                if ( docFile != null ) {
                    deleteTempFile( docFile );
                }
    
            }
            
        } catch ( IllegalParameterException | MissingDocumentException | MathematicValidationException e ) {
            
            // Parsing and validation failures all reach the caller as InvalidSignatureException
            // with the original message and cause.
            throw new InvalidSignatureException( e.getMessage(), e );
            
        }

    }

    /**
     * Validates every container, even after one fails, and returns true only if each passed; an
     * empty list leaves allValid at true. For example, with three containers the hash check and
     * certificate apply to index 2 only, and results true, false, true give false.
     */
    private boolean validateSignatureContainers( org.bouncycastle.asn1.x509.Certificate certificate, byte[] inMemoryHash, List<SignatureContainer> signatureContainers ) throws InvalidDocumentException, MathematicValidationException {

        boolean allValid = true;
        for ( int i = 0; i < signatureContainers.size(); i++ ) {
            
            SignatureContainer signatureContainer = signatureContainers.get( i );
            // the last container carries the signer whose hash and certificate are checked
            if ( i == signatureContainers.size() - 1 ) {
                
                // Only the first signer of the last container is compared and given the caller's
                // certificate.
                SignerInfo signerInfo = signatureContainer.getSignerInfos().get( 0 );
                verifyInMemoryHashWithSignedHash( inMemoryHash, signerInfo.getSignedData() );
                signerInfo.setSigningCertificate( certificate );

            }

            Collection<VerifySignatureCertificateParameter> validationResult = mathematicalValidator.validate( signatureContainer );
            // Only the first result the validator returns decides the container's outcome.
            VerifySignatureCertificateParameter             reportValidation = validationResult.iterator().next();
            final boolean                                   isValid          = reportValidation.isMathematicalCheckOK();
            allValid = allValid && isValid;
            
        }
        return allValid;
        
    }
    
    /**
     * Copies the stream into a new temporary file and returns that file's URI as a string, the
     * form Signature and Document take as data and deleteTempFile turns back into a path. The
     * stream is closed by try-with-resources, and an I/O failure becomes
     * IllegalParameterException.
     */
    private String encodeAsFile( RandomAccessProvider data ) throws IllegalParameterException  {

        try ( InputStream in = data.ioStream() ) {

            // createTempFile already creates the file, so REPLACE_EXISTING is needed for
            // Files.copy to write into it instead of failing because the target exists.
            final Path filePath = Files.createTempFile( "secureFramework_", ".bin" );
            Files.copy( in, filePath, StandardCopyOption.REPLACE_EXISTING );

            return filePath.toUri().toString();

        } catch( IOException e ) {

            throw new IllegalParameterException( "failed to perform base64 encoding", e );

        }

    }

    /**
     * A failed delete is logged and swallowed, so cleanup never replaces the result or exception
     * of the validation in progress.
     */
    private void deleteTempFile( String file ) {
        try {
            Files.delete( Paths.get( URI.create( file ) ) );
        } catch ( IOException e ) {
            log.warning( "failed to delete temporary file " + file + ": " + e.getMessage() );
            log.log( Level.FINE, e.getMessage(), e );
        }
    }

    /**
     * Builds one FINER log entry with the signature, detached document and certificate as MIME
     * Base64 and the hash as hex. An input that cannot be read or encoded is logged with its own
     * message and replaced by a short placeholder text, and an absent input prints as null.
     */
    private void traceInputs( RandomAccessProvider detachedDocument, RandomAccessProvider signature, org.bouncycastle.asn1.x509.Certificate certificate, byte[] inMemoryHash ) {

        Base64.Encoder base64Encoder        = Base64.getMimeEncoder();
        String         encodedCertificate   = null;
        try {

            encodedCertificate = base64Encoder.encodeToString( certificate.getEncoded() );

        } catch( IOException e ) {

            log.log( Level.FINER, "failed to encode certificate", e );
            encodedCertificate = "failed to encode certificate";

        }

        String encodedDocument = null;
        if ( detachedDocument != null ) {

            try ( InputStream data = detachedDocument.ioStream() ) {

                encodedDocument = base64Encoder.encodeToString( data.readAllBytes() );

            } catch( IOException e ) {

                log.log( Level.FINER, "failed to encode document", e );
                encodedDocument = "failed to encode document";
                
            }

        }

        String encodedSignature = null;
        if ( signature != null ) {

            try ( InputStream data = signature.ioStream() ) {

                encodedSignature = base64Encoder.encodeToString( data.readAllBytes() );

            } catch( IOException e ) {

                log.log( Level.FINER, "failed to encode signature", e );
                encodedSignature = "failed to encode signature";
                
            }

        }

        String message = "signature: \n" + encodedSignature + "\n" + "detached document: \n" + encodedDocument + "\n" + "certificate: " + encodedCertificate + "\n" + "in-memory hash: " + ( inMemoryHash == null ? null : Hex.toHexString( inMemoryHash ) );
        log.finer( message );
            
    }
    
    /**
     * Extracts the content digest from the signed data and compares it to the expected hash with
     * Bouncy Castle's constant-time comparison, whose running time does not depend on where the
     * bytes first differ. Any mismatch throws instead of returning false.
     */
    private void verifyInMemoryHashWithSignedHash( byte[] inMemoryHash, byte[] signedData ) throws InvalidDocumentException {

        byte[] contentDigestValue = signedDataParser.fetchContentDigestValue( signedData );
        
        if ( !Arrays.constantTimeAreEqual( contentDigestValue, inMemoryHash ) ) {
            
            throw new InvalidDocumentException( "Signed hash does not match the in-memory hash" );
            
        }
        
    }

}
