/*
 * Packages a content-management request into XML by building it twice from the same request bean.
 * The first build uses the schema's ContMgt and globalMsgDic namespaces, capitalised element names
 * and today's date for DateOfDigitalization, and is only checked against the XSD. The second uses
 * q0, q1 and q2 prefixes, lower camel-case names and a trader-authentication block, and is
 * cleaned, written to disk, logged and returned. Each build renames the request's object name,
 * re-runs the file and attribute checks, and asks ElementBuilder for every field, dropping any it
 * returns null for. Failures go to ExceptionHandler together with the FileManager built from the
 * log path.
 */
package za.co.cybevan.easypackager.packager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.Namespace;
import org.jdom2.output.XMLOutputter;

import za.co.cybevan.easypackager.bean.ContentManagementRequest;
import za.co.cybevan.easypackager.bean.FileDetails;
import za.co.cybevan.easypackager.bean.Identifier;
import za.co.cybevan.easypackager.bean.SoapHeader;
import za.co.cybevan.easypackager.bean.SpecialUserGroup;
import za.co.cybevan.easypackager.exception.EasyPackagerException;
import za.co.cybevan.easypackager.exception.ExceptionHandler;
import za.co.cybevan.easypackager.fileManager.FileManager;
import za.co.cybevan.easypackager.resources.ResourceReader;
import za.co.cybevan.easypackager.validator.Validator;

/**
 * Its only state is the outputter, which every build it performs shares.
 */
public class Packager {

    /**
     * Built with JDOM's default format, whose XML declaration cleanXml strips by exact text.
     */
    private final XMLOutputter outputter = new XMLOutputter();

    /**
     * Takes a document request and packages it into an xml which is used to be
     * submitted via a web service.
     *
     *
     * @param request document request containing body of xml needed to be
     * submitted to SARS.
     * @param soapHeader containing unique information needed to package
     * document request.
     * @param destinationPath directory the packaged file is written to.
     * @param logFilePath location where log file will be written to.
     * @return The packaged document request body.
     * @throws EasyPackagerException thrown if error occurs in the validation
     * process.
     */
    public String buildReceiveNewDocumentRequestXML(ContentManagementRequest request, SoapHeader soapHeader,
            String destinationPath, String logFilePath) throws EasyPackagerException, IOException {

        // Fresh collaborators per call; the same validator and builder are handed to both builds
        // below.
        Validator validator = new Validator();
        // Both the SUCCESS and FAILED log entries go to logFilePath through this manager.
        FileManager fileManager = new FileManager(logFilePath);
        ElementBuilder elementBuilder = new ElementBuilder();

        FileDetails fileDetails = null;
        String resultToGoBack = null;

        // Name of the file written on success; for example, unique identifier "ABC", actual page
        // list "1" and expected page count "3" give "ABC_1_of_3". The same name is passed to
        // deleteFile on failure.
        String outPutFileName = soapHeader.getUniqueIdentifier() + "_" + request.getActualPageList()
                + "_of_" + request.getExpectedPageCount();

        // Every step from the first build to the SUCCESS log entry sits in one try, so any
        // exception, checked or not, reaches the handler.
        try {
            // The schema-conformant variant is only validated; the web service variant is what gets written and returned.
            String documentToBeValidated = generateBodyOfMessage(true, request, soapHeader,
                    destinationPath, logFilePath, validator, elementBuilder);
            
            // Throws if the schema-variant document breaks the XSD, which skips the service build
            // and the write and leaves resultToGoBack null.
            validator.validateXMLDocument(documentToBeValidated, "xsd/SARSContentManagementV1.2.xsd");

            // Calling generateBodyOfMessage again gives the request's object name a new UUID, so
            // it differs from the one just validated.
            resultToGoBack = generateBodyOfMessage(false, request, soapHeader,
                    destinationPath, logFilePath, validator, elementBuilder);
            
            // The file on disk holds the cleaned text; fileDetails becomes non-null only after
            // this write returns.
            fileDetails = fileManager.writeFileToDisk(cleanXml(resultToGoBack), outPutFileName, destinationPath);
            fileManager.writeLogEntry(fileDetails.getFileName(), fileDetails.getFileSize(), "T", "SUCCESS");
        } catch (Exception e) {
            // Because fileDetails is set only after a successful write, a FAILED entry is logged
            // only when the SUCCESS log entry itself threw.
            if (fileDetails != null) {
                fileManager.writeLogEntry(fileDetails.getFileName(), fileDetails.getFileSize(), "T", "FAILED");
            }
            ExceptionHandler.handleException(e, fileManager);
            // Removal runs only if handleException returns normally.
            FileManager.deleteFile(outPutFileName);
        }

        // The handler returns after a failure, possibly before resultToGoBack was set.
        return resultToGoBack == null ? null : cleanXml(resultToGoBack);
    }

    /**
     * Strips carriage-return character references, plain and escaped, CRLF pairs and the exact
     * UTF-8 XML declaration; e.g. "<a>x&#xD;\r\ny</a>" becomes "<a>xy</a>". Lone "\n" breaks and
     * other declarations stay.
     */
    protected String cleanXml(String xml) {
        xml = xml.replaceAll("&#xD;", "");
        xml = xml.replaceAll("&amp;#xD;", "");
        xml = xml.replaceAll("&amp;#xD;&#xD;", "");
        xml = xml.replaceAll("\r\n", "");

        // Literal replace, not a regex, matching only this declaration with double quotes and
        // UTF-8 encoding.
        xml = xml.replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "");
        return xml;
    }

    /**
     * Builds one variant as a string; isForValidation chooses namespaces, name casing, which
     * optional blocks appear and where RequestOperation goes. It mutates the request by setting
     * its object name, and requires getEntityIdentifier, getCaseNumber and getContentType to
     * return non-null lists, since they are sized or iterated without checks.
     */
    protected String generateBodyOfMessage(boolean isForValidation, ContentManagementRequest request, SoapHeader soapHeader, String destinationPath, String logFilePath,
                                           Validator validator, ElementBuilder elementBuilder) throws IOException {


       
        // At most one of these two gets set, because of the else-if below.
        String entityIdentifierValue = null;
        String firstCaseNumber = null;

        // Only the first identifier is considered; if the list is non-empty but that value is
        // null, case numbers are not consulted and the name falls back to the form without an id.
        if (request.getEntityIdentifier().size() > 0) {
            Identifier firstIdentifier = request.getEntityIdentifier().get(0);
            if (firstIdentifier.getValue() != null) {
                entityIdentifierValue = firstIdentifier.getValue();
            }

        } else if (request.getCaseNumber().size() > 0) {
            firstCaseNumber = request.getCaseNumber().get(0);
        }

        // E.g. category property "P", channel property "C" and identifier value "123" give
        // "P_C_123_" followed by a random UUID, so names differ on every call.
        if (entityIdentifierValue != null) {
            request.setObjectName(ResourceReader.getPropertyByKey("DOCUMENT_PROCESSING_CATEGORY") + "_" + ResourceReader.getPropertyByKey("CHANNELID") + "_" + entityIdentifierValue + "_" + UUID.randomUUID());
        } else if (firstCaseNumber != null) {
            request.setObjectName(ResourceReader.getPropertyByKey("DOCUMENT_PROCESSING_CATEGORY") + "_" + ResourceReader.getPropertyByKey("CHANNELID") + "_" + firstCaseNumber + "_" + UUID.randomUUID());
        } else {
            request.setObjectName(ResourceReader.getPropertyByKey("DOCUMENT_PROCESSING_CATEGORY") + "_" + ResourceReader.getPropertyByKey("CHANNELID") + "_" + UUID.randomUUID());
        }

        Document xmlDocument = new Document();
        // Date-only pattern, used just for the validation variant's DateOfDigitalization.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Both input checks run before any element is built, and again on the second build;
        // anything they throw escapes before the document exists.
        validator.validateInputFile(request.getFile());
        validator.validateFileAttributes(request, soapHeader);
        

        Namespace contMgtNamespace;

        // Validation uses the schema's own namespaces; the service variant swaps in the q0 and q1
        // prefixes and adds q2, which stays null when validating.
        if (isForValidation) {
            contMgtNamespace = Namespace.getNamespace("ContMgt", "http://www.sars.gov.za/enterpriseMessagingModel/ContentManagement/xml/schemas/version/1.2");
        } else {
            contMgtNamespace = Namespace.getNamespace("q0", "http://ws.cmb.offline.customs.co.za");
        }

        Namespace globalMsgDicNamespace;
        if (isForValidation) {
            globalMsgDicNamespace = Namespace.getNamespace("globalMsgDic", "http://www.sars.gov.za/enterpriseMessagingModel/GlobalMessagingDictionary/xml/schemas/version/10.0");
        } else {
            globalMsgDicNamespace = Namespace.getNamespace("q1", "http://customs.bean.ita.cybevan.co.za/xsd/");
        }

        Namespace q2Namespace = null;
        if (!isForValidation) {
            q2Namespace = Namespace.getNamespace("q2", "http://_10.version.schemas.xml.globalmessagingdictionary.enterprisemessagingmodel.sars.gov.za/xsd");
        }
        /* **************************************************Creating XML doc starts here****************************************************** */
        Element rootElement;
        if (isForValidation) {
            rootElement = new Element("ContentManagementRequest", contMgtNamespace);
        } else {
            rootElement = new Element("contentManagementRequest", contMgtNamespace);
        }

        // When validating, both calls name the root's own namespace; in the service variant they
        // declare q2 and q1 on the root, where the children's prefixes resolve.
        rootElement.addNamespaceDeclaration(isForValidation ? contMgtNamespace : q2Namespace);
        rootElement.addNamespaceDeclaration(isForValidation ? contMgtNamespace : globalMsgDicNamespace);

        // Validation takes ElementBuilder's null-data path, which yields an empty Content element
        // in the ContMgt namespace; the service variant builds content directly in q1.
        Element content;
        if (isForValidation) {
            content = elementBuilder.buildElement("Content", null, contMgtNamespace, isForValidation);
        } else {
            content = new Element("content", globalMsgDicNamespace);
        }

        // Service-only block: tradeAuthentication holds AACID, customsCode and name, each added
        // only when its value mapped to an element, and goes onto the root before content.
        if (!isForValidation) {
            Element traderAuthentication = elementBuilder.buildElement("tradeAuthentication", null, globalMsgDicNamespace, isForValidation);
            // Inside this block isForValidation is false, so every ternary here picks its second
            // name.
            Element aacid = elementBuilder.buildElement(isForValidation ? "AACID" : "AACID",request.getaACID() , globalMsgDicNamespace, isForValidation);
            Element customsCode = elementBuilder.buildElement(isForValidation ? "CustomsCode" : "customsCode", request.getCustomsCode(), globalMsgDicNamespace, isForValidation);
            Element name = elementBuilder.buildElement(isForValidation ? "Name" : "name", request.getName(), globalMsgDicNamespace, isForValidation);

            if (traderAuthentication != null) {
                if (aacid != null) {
                    traderAuthentication.addContent(aacid);
                }
                if (customsCode != null) {
                    traderAuthentication.addContent(customsCode);
                }
                if (name != null) {
                    traderAuthentication.addContent(name);
                }
                rootElement.addContent(traderAuthentication);
            }
        }

        // Built in both variants but attached to the root only when validating, near the end, just
        // before content.
        Element requestOperation = elementBuilder.buildElement(isForValidation ? "RequestOperation" : "requestOperation", request.getRequestOperation(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        Element childElement;

        // Each child below is appended only when non-null, so absent fields vanish instead of
        // producing empty tags; append order is the order the children appear in the document.
        childElement = elementBuilder.buildElement(isForValidation ? "RequestorIdentifier" : "requestorIdentifier", request.getRequestorIdentifier(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "YearOfAssessment" : "yearOfAssessment", request.getYearOfAssessment(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        for (String caseNumber : request.getCaseNumber()) {
            // One element per case number; the service variant names each one "caseNumbers".
            childElement = elementBuilder.buildElement(isForValidation ? "CaseNumber" : "caseNumbers", caseNumber, isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
            if (childElement != null) {
                content.addContent(childElement);
            }
        }
        // Unlike case numbers and content types, these lists may be null.
        if (request.getContentCategory1() != null) {
            for (String contentCategory1 : request.getContentCategory1()) {
                childElement = elementBuilder.buildElement(isForValidation ? "ContentCategory1" : "contentCategory1", contentCategory1, isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
                if (childElement != null) {
                    content.addContent(childElement);
                }
            }
        }
        if (request.getContentCategory2() != null) {
            for (String contentCategory2 : request.getContentCategory2()) {
                childElement = elementBuilder.buildElement(isForValidation ? "ContentCategory2" : "contentCategory2", contentCategory2, isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
                if (childElement != null) {
                    content.addContent(childElement);
                }
            }
        }

        for (String contentType : request.getContentType()) {
            childElement = elementBuilder.buildElement(isForValidation ? "ContentType" : "contentType", contentType, isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
            if (childElement != null) {
                content.addContent(childElement);
            }
        }

        // Each identifier becomes a parent with type and value children, cased per variant by
        // ElementBuilder.
        for (Identifier entityIdentifier : request.getEntityIdentifier()) {
            childElement = elementBuilder.buildElement(isForValidation ? "EntityIdentifier" : "entityIdentifier", entityIdentifier, isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
            if (childElement != null) {
                content.addContent(childElement);
            }
        }
        // Validation writes today's date as yyyy-MM-dd text; the service variant passes the
        // request's own value, which gets a time part if it is a Date.
        childElement = elementBuilder.buildElement(isForValidation ? "DateOfDigitalization" : "dateOfDigitalization", isForValidation ? dateFormat.format(new Date()) : request.getDateOfDigitalization(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "ContentLocation" : "contentLocation", request.getContentLocation(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "Product" : "product", request.getProduct(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "InformationSubClass" : "informationSubClass", request.getInformationSubClass(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "InformationSubClass2" : "informationSubClass2", request.getInformationSubClass2(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "InformationSubClass3" : "informationSubClass3", request.getInformationSubClass3(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        // Null-safe like the content categories; each group is written as its toString() text.
        if (request.getSpecialUsersGroup() != null) {
            for (SpecialUserGroup specialUserGroup : request.getSpecialUsersGroup()) {
                childElement = elementBuilder.buildElement(isForValidation ? "SpecialUsersGroup" : "specialUsersGroup", specialUserGroup, isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
                if (childElement != null) {
                    content.addContent(childElement);
                }
            }
        }
        childElement = elementBuilder.buildElement(isForValidation ? "SubjectArea" : "subjectArea", request.getSubjectArea(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "RestrictedContent" : "restrictedContent", request.getRestrictedContent(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "DateOfReceipt" : "dateOfReceipt", request.getDateOfReceipt(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        // The file checked above is read again here and embedded as Base64 text; a read failure
        // throws IOException.
        childElement = elementBuilder.buildElement(isForValidation ? "BinaryData" : "binaryData", request.getFile(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        // Carries the UUID-bearing name set at the top of this call.
        childElement = elementBuilder.buildElement(isForValidation ? "ObjectName" : "objectName", request.getObjectName(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "DocumentID" : "documentID", request.getDocumentId(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "BatchID" : "batchID", request.getBatchId(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "ClassificationMethod" : "classificationMethod", request.getClassificationMethod(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "DataExtractMethod" : "dataExtractMethod", request.getDataExtractMethod(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "ProcessStatus" : "processStatus", request.getProcessStatus(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        // These page values are the same ones used in the output file name.
        childElement = elementBuilder.buildElement(isForValidation ? "ActualPageList" : "actualPageList", request.getActualPageList(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }

        childElement = elementBuilder.buildElement(isForValidation ? "ExpectedPageCount" : "expectedPageCount", request.getExpectedPageCount(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "DocumentIdentifier" : "documentIdentifier", request.getDocumentIdentifier(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "OriginatingLocation" : "originatingLocation", request.getOriginatingLocation(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "GeoLocation" : "geoLocation", request.getGeoLocation(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "ProcedureCategoryCode" : "procedureCategoryCode", request.getProcedureCategoryCode(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "FormID" : "formID", request.getFormID(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "BoxNumber" : "boxNumber", request.getBoxNumber(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }
        childElement = elementBuilder.buildElement(isForValidation ? "SourceNumber" : "sourceNumber", request.getSourceNumber(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }

        childElement = elementBuilder.buildElement(isForValidation ? "DestinationNumber" : "destinationNumber", request.getDestinationNumber(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }

        // callDate appears only in the service variant, so the validation branches of the
        // ternaries inside are never taken.
        if (!isForValidation) {
            childElement = elementBuilder.buildElement(isForValidation ? "CallDate" : "callDate", request.getCallDate(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
            if (childElement != null) {
                content.addContent(childElement);
            }
        }

        childElement = elementBuilder.buildElement(isForValidation ? "CallDuration" : "callDuration", request.getCallDuration(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }

        childElement = elementBuilder.buildElement(isForValidation ? "Retain" : "retain", request.getRetain(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }

        childElement = elementBuilder.buildElement(isForValidation ? "CallReferenceNumber" : "callReferenceNumber", request.getCallReferenceNumber(), isForValidation ? contMgtNamespace : q2Namespace, isForValidation);
        if (childElement != null) {
            content.addContent(childElement);
        }

        // Root children end up as RequestOperation then Content when validating, and as
        // tradeAuthentication then content otherwise.
        if (isForValidation) {
            rootElement.addContent(requestOperation);
        }
        rootElement.addContent(content);

        xmlDocument.addContent(rootElement);
       
        // Serialises with the shared outputter; the validation copy is checked against the XSD
        // without going through cleanXml.
        return outputter.outputString(xmlDocument);
    }
    

}
