/*
 * Checks the signature of every verify report and, only if all pass, builds one PDF from them and
 * returns it Base64-encoded.
 */
package de.pelvodor.pronext.secureframework.operations.digest.transform;

import de.pelvodor.pronext.secureframework.client.exception.CorruptVerifyReportException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.TransformException;
import de.pelvodor.pronext.secureframework.client.model.VerifyReport;
import de.pelvodor.pronext.secureframework.operations.digest.validation.VerifyReportValidator;

import java.util.Base64;
import java.util.Collection;

public class ReportTransformer {

    private final VerifyReportValidator validator;

    public ReportTransformer( VerifyReportValidator validator ) {

        this.validator = validator;

    }

    public String transformVerifyReportsToPDF( Collection<VerifyReport> verifyReports ) throws TransformException, IllegalParameterException {

        try {

            // All reports are checked before any PDF work, so one report that fails its check
            // aborts the whole call with no output.
            for ( VerifyReport verifyReport : verifyReports ) {
                
                if ( !validator.reportIsValid( verifyReport ) ) {
                    
                    throw new IllegalParameterException( "Signature verification failed" );
                    
                }
                
            }
    
            byte[] pdf = ReportPdfCreator.createPdf( verifyReports );
            return Base64.getEncoder().encodeToString( pdf );

        } catch( CorruptVerifyReportException e ) {

            // A report whose signature could not even be parsed reaches the caller as an illegal
            // parameter carrying the same message.
            throw new IllegalParameterException( e.getMessage(), e );

        }

    }
    
}
