/*
 * Checks packager inputs. It validates XML against XSD resources, checks input PDFs for size and
 * extension, checks the package size and the PDF creator metadata, and checks date fields in the
 * request and header. XML validation picks its path by OS: Windows and macOS go through
 * XMLValidator, and other systems use a JDOM SAXBuilder with XSD validation. The file and
 * attribute checks report failures through ExceptionHandler.handleException and then carry on, so
 * later checks still run unless that call throws. PDF metadata is read with Aspose PdfFileInfo,
 * whose license is loaded in the constructor.
 */
package za.co.cybevan.easypackager.validator;

import com.aspose.pdf.License;
import com.aspose.pdf.facades.PdfFileInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaderXSDFactory;
import org.jdom2.input.sax.XMLReaders;

import za.co.cybevan.easypackager.bean.ContentManagementRequest;
import za.co.cybevan.easypackager.bean.SoapHeader;
import za.co.cybevan.easypackager.exception.EasyPackagerException;
import za.co.cybevan.easypackager.exception.ExceptionHandler;
import za.co.cybevan.easypackager.resources.ResourceReader;
import za.co.cybevan.easypackager.util.EasyPackagerUtil;

public class Validator {
    private final EasyPackagerUtil easyPackagerUtil = new EasyPackagerUtil();
    private final XMLValidator xmlValidator = new XMLValidator();

    //Constructor
    public Validator() {
        try {
            //Load the Aspose license from the resources next to this class
            License _pdfLic = new License();
            // The license resource is resolved relative to this class's package. A failure is only
            // printed, and the Validator is still constructed.
            _pdfLic.setLicense(this.getClass().getResourceAsStream("Aspose.Total.Product.Family.lic"));
        } catch (Exception ex) {
            System.out.println("Error loading license: " + ex.getMessage());
        }
    }

    /**
     * Validate XML Document
     *
     * @param xml
     * @param XSDName
     * @throws Exception
     */
    public void validateXMLDocument(String xml, String XSDName) throws Exception {
        validateXMLString(xml, XSDName);
    }

    /**
     * Validates a xml file
     *
     * @param xml
     * @param XSDName
     * @throws Exception
     */
    public void validateXMLFile(File xml, String XSDName) throws Exception {
        String os = easyPackagerUtil.getOS();
        // The schema URL comes from the system class path and is null if the name is missing. It
        // is only used on the non-Windows, non-macOS branch, where url.toURI() would then fail.
        URL url = ResourceReader.getResourceByName(XSDName);
        if ((os.contains("win") ||
                os.contains("mac"))) {
            //on Windows and macOS use our own validator
            String docAsXml = new String(easyPackagerUtil.convertInputStream(Files.newInputStream(xml.toPath())), StandardCharsets.UTF_8);
            // The returned message string is discarded, so invalid XML is signalled only by an
            // exception.
            xmlValidator.validateXML(docAsXml, XSDName);

        } else {
            SAXBuilder builder = new SAXBuilder();
            // Schema validation is switched on and any DOCTYPE is rejected. The no-namespace
            // location binds the XSD to documents whose elements have no namespace.
            builder.setFeature("http://apache.org/xml/features/validation/schema", true);
            builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            builder.setProperty(
                    "http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation",
                    url.toURI().toString());
            builder.setXMLReaderFactory(XMLReaders.XSDVALIDATING);
            // The built document is discarded. An invalid document surfaces as a thrown exception.
            builder.build(xml);
        }
    }

    /**
     * Validates a xml string
     *
     * @param xml
     * @param XSDName
     * @throws Exception
     */
    public void validateXMLString(String xml, String XSDName) throws Exception {
        ByteArrayInputStream arrayInputStream = null;

        String os = easyPackagerUtil.getOS();
        URL url = ResourceReader.getResourceByName(XSDName);

        if (os.contains("win") || os.contains("mac")) {
            //on Windows and macOS use our own validator
            xmlValidator.validateXML(xml, XSDName);

        } else {
            try {
                SAXBuilder builder = new SAXBuilder();
                builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                builder.setXMLReaderFactory(new XMLReaderXSDFactory(url));
                // getBytes uses the platform default charset, so non-ASCII text is parsed in that
                // encoding.
                builder.build(arrayInputStream = new ByteArrayInputStream(xml.getBytes()));
            } finally {
                if (arrayInputStream != null) {
                    arrayInputStream.close();
                }
            }
        }
    }


    /**
     * Validates input file
     *
     * @param file
     */
    public void validateInputFile(File file) {
        // The limit is in kilobytes and is re-read on every call. A non-numeric value throws
        // NumberFormatException.
        long maxFileSize = Long.parseLong(ResourceReader.getPropertyByKey("MAX_FILE_SIZE"));//in kilobytes
        if (file == null) {
            ExceptionHandler.handleException(new EasyPackagerException("Invalid file input"));
            return;
        }

        // File.length returns 0 for a file that does not exist, so a missing path is also reported
        // here.
        if (file.length() <= 0) {
            ExceptionHandler.handleException(new EasyPackagerException("The file size must be greater than 0bytes"));
        }
        // Integer division floors the size. With a limit of 2048, a file of 2,098,175 bytes is
        // 2048 kB and passes, while a file of 2,098,176 bytes is 2049 kB and fails.
        if (file.length() / 1024 > maxFileSize) {
            ExceptionHandler.handleException(new EasyPackagerException("The file size must not be greater than 2Mb"));
        }

        // The extension is checked only for regular files and compared case-insensitively, so
        // report.PDF passes. A name without a dot gives lastIndexOf -1, so the whole name is
        // compared.
        if (file.isFile()) {
            String fileName = file.getName();
            int startInd = fileName.lastIndexOf(".");
            String fileExtension = fileName.substring(startInd + 1);
            if (!fileExtension.equalsIgnoreCase("pdf")) {
                ExceptionHandler.handleException(new EasyPackagerException("Input file must be a pdf"));
            }
        }
    }

    /**
     * Validates total package size with input file size and total size read
     *
     * @param file
     * @param totalSizeRead
     * @return
     */
    public boolean validateTotalPackageSize(File file, long totalSizeRead) {
        long maxPackageSize = Long.parseLong(ResourceReader.getPropertyByKey("MAX_PACKAGE_SIZE"));
        long currentFileSize = file.length() / 1024;//in kilobytes
        // totalSizeRead is compared in whatever unit the caller supplies against MAX_PACKAGE_SIZE.
        // Because && short-circuits, the PDF creator is only inspected when the size is within the
        // limit.
        boolean result = totalSizeRead <= maxPackageSize;
        try {
            result = result && isValidEasyScanCreatedDoc(file);
        } catch (IOException exception) {
            // A PDF that cannot be read counts as invalid rather than propagating the error.
            result = false;
        }
        if (result) {
            System.out.println("Current File Size: " + currentFileSize + " kb AND Total Size Read : " + totalSizeRead + " kb ");
        }
        return result;
    }

    /**
     * Validate content management model attributes
     *
     * @param request
     * @param soapHeader
     */
    public void validateFileAttributes(ContentManagementRequest request, SoapHeader soapHeader) {
        // Null and whitespace-only values are both reported as empty.
        if (soapHeader.getMessageTimeStamp() == null || soapHeader.getMessageTimeStamp().trim().equals("")) {
            ExceptionHandler.handleException(new EasyPackagerException("Message Header error: MessageTimestamp cannot be empty"));
        }
        if (soapHeader.getUniqueIdentifier() == null || soapHeader.getUniqueIdentifier().trim().equals("")) {
            ExceptionHandler.handleException(new EasyPackagerException("Message Header error: UniqueIdentifier cannot be empty"));
        }

        // The date checks run even if the emptiness checks above have already reported a problem.
        validateDateString(request.getDateOfReceipt());
        validateDateString(soapHeader.getMessageTimeStamp());
    }

    /**
     * Validate input date string format
     *
     * @param date
     */
    private void validateDateString(String date) {
        // The separator class accepts T, whitespace or a literal '|'. The digits are not
        // range-checked, so a month of 99 passes.
        Pattern ptn = Pattern.compile("\\d\\d\\d\\d-\\d\\d-\\d\\d[T|\\s]\\d\\d:\\d\\d:\\d\\d");
        Matcher matcher = ptn.matcher(date);
        // find() accepts the pattern anywhere in the string, so extra text around it, such as
        // fractional seconds or a zone suffix, still passes.
        if (!matcher.find()) {
            ExceptionHandler.handleException(new EasyPackagerException("Invalid input: Date format must be yyyy-MM-ddTHH:mm:ss"));
        }
    }


    /**
     * Check if input file is easyScan Created
     *
     * @param pdfIn
     * @return
     * @throws IOException
     */
    public boolean isValidEasyScanCreatedDoc(File pdfIn) throws IOException {
        boolean isValid = false;

        try (PdfFileInfo fileInfo = new PdfFileInfo(pdfIn.getAbsolutePath())) {
            String application = fileInfo.getCreator();
            // The creator string must contain the marker exactly, with matching case.
            if (application.contains("e@syScan")) {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * Gets the document title.
     *
     * @param pdfIn
     * @return type
     */
    public ArrayList<String> getTitle(File pdfIn) {
        // The list always holds exactly one entry, the title as PdfFileInfo reports it.
        ArrayList<String> type = new ArrayList<>();
        try (PdfFileInfo fileInfo = new PdfFileInfo(pdfIn.getAbsolutePath())) {
            type.add(fileInfo.getTitle());
        }
        return type;
    }
}
