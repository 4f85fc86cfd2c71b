/*
 * Renders a collection of signed verification reports into one PDF and returns its bytes. Each
 * report arrives Base64-encoded. It is decoded, unmarshalled with the shared JAXB context into a
 * VerificationReportType, and turned into PDF components by VerificationReportTransformer, and its
 * raw XML is attached to the PDF. A State shared by every transformer call feeds the page header
 * subtitle, and softwareName supplies the software and version text the transformer prints.
 */
package de.pelvodor.pronext.secureframework.operations.digest.transform;

import de.pelvodor.commons.pdf.PdfReport;
import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.State;
import de.pelvodor.commons.pdf.component.footer.PelvodorFooter;
import de.pelvodor.commons.pdf.component.image.Image;
import de.pelvodor.commons.pdf.component.text.Header;
import de.pelvodor.commons.pdf.entity.PdfAttachment;
import de.pelvodor.commons.pdf.entity.PdfMetadata;
import de.pelvodor.pronext.secureframework.client.exception.TransformException;
import de.pelvodor.pronext.secureframework.client.model.VerifyReport;
import de.pelvodor.pronext.secureframework.operations.common.VersionManager;
import de.pelvodor.pronext.secureframework.operations.pdf.messages.SecPdfMessages;
import de.pelvodor.schema.verificationreport.pdf.VerificationReportTransformer;
import de.pelvodor.secureframework.ObjectFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationReportType;

import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Lombok makes the constructor private, so the class is used only through its static createPdf.
 */
@NoArgsConstructor( access = AccessLevel.PRIVATE )
public class ReportPdfCreator {
    /**
     * Built once at class load and shared by every call. A JAXBContext may be shared across
     * threads, while each report gets its own unmarshaller below.
     */
    private static final JAXBContext jaxbContext;
    static {
        try {
            
            jaxbContext   = JAXBContext.newInstance( VerificationReportType.class, ObjectFactory.class );
            // Selects the Java 2D colour management module for the whole JVM, set once when the
            // class loads.
            System.setProperty( "sun.java2d.cmm", "sun.java2d.cmm.kcms.KcmsServiceProvider" );
            
        } catch ( JAXBException ex ) {
            throw new ExceptionInInitializerError( ex );
        }
    }
    
    public static byte[] createPdf( Collection<VerifyReport> reports ) throws TransformException {
        
        try {
            
            // The header is handed subTitle::current rather than a value, so it reads whatever the
            // transformers left in this State when it calls the supplier, not at construction.
            State<String>            subTitle       = new State<>(); 
            List<PdfComponent<?>>    pdfSegments    = new ArrayList<>();
            List<PdfAttachment>      attachments    = new ArrayList<>(); 
            
            int index = 1;
            for ( VerifyReport report : reports ) {
    
                // A malformed Base64 string throws IllegalArgumentException here, which the catch
                // below does not cover.
                byte[]                                                 reportBytes = Base64.getDecoder().decode( report.getReport() );
                @SuppressWarnings("unchecked") JAXBElement<VerificationReportType> jxbReport   = ( JAXBElement<VerificationReportType> ) jaxbContext.createUnmarshaller().unmarshal( new ByteArrayInputStream( reportBytes ) );
                
                // Page breaks go between reports only: with three reports, breaks precede the
                // second and third.
                if ( index > 1 ) pdfSegments.add( PdfComponent.PAGE_BREAK );
                // The transformer may add its own attachments through attachments::add, so they
                // land before this report's XML attachment.
                pdfSegments.addAll( new VerificationReportTransformer( subTitle, softwareName(), attachments::add ).transform( jxbReport.getValue() ) );
                // index is read and then incremented, naming the files report-1.xml, report-2.xml
                // and so on; the supplier reopens the decoded bytes each time it is called.
                attachments.add( new PdfAttachment( "report-" + index++ + ".xml", "text/xml", reportBytes.length, () -> new ByteArrayInputStream( reportBytes ) ) );
                
            }
            PdfMetadata    metadata   = new PdfMetadata( SecPdfMessages.VALIDATION_PROTOCOL.render(), "ExampleVendor", SecPdfMessages.SOFTWARE_NAME.render() );
            Header         header     = new Header( SecPdfMessages.VALIDATION_PROTOCOL.render(), subTitle::current, Image.proNextLogo().scaleToHeight( 30 ) );
            PdfReport      pdfReport  = new PdfReport( metadata, header, new PelvodorFooter(), pdfSegments, attachments );
            PDDocument     pdf        = pdfReport.render( PdfStyle.builder().build() );
            
            ByteArrayOutputStream  pdfData    = new ByteArrayOutputStream();
            pdf.save( pdfData );
            
            return pdfData.toByteArray();
            
        } catch ( JAXBException | IOException e ) {
            
            String msg = "The VerificationResultType object in the VerifyReport couldn't be unmarshalled to an object.";
            // Unmarshalling failures and PDF save failures both end up as a TransformException
            // with this same message.
            throw new TransformException( msg, e );
            
        }
        
    }

    /**
     * Yields the software name followed by two bulleted lines, for example "name\n• Operations:
     * X\n• Management: Y", using the two versions from VersionManager.
     */
    private static final String softwareName() {

        return SecPdfMessages.SOFTWARE_NAME.render() + "\n\u2022 Operations: " + VersionManager.OPERATIONS_VERSION + "\n\u2022 Management: " + VersionManager.managementVersion;
        
    }
    
}
