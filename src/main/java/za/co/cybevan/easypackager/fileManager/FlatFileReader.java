/*
 * Turns input descriptions into content-management requests and passes each one to Packager, which
 * builds the receive-new-document request XML. There are three entry points: a key=value
 * properties file read from the configured watched folder, an XML file, and an XML string. The two
 * XML routes are checked against xsd/Input.xsd, unmarshalled into a Content, and sent to
 * processInputData. That method checks every listed file in one pass before it packages any of
 * them in a second pass. The properties route builds each request field by field, checking lengths
 * and case numbers, and packages each listed file as it goes; caught failures are passed to
 * ExceptionHandler.
 */
package za.co.cybevan.easypackager.fileManager;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.soap.SOAPException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Properties;

import javax.crypto.NoSuchPaddingException;

import za.co.cybevan.easypackager.bean.ContentManagementRequest;
import za.co.cybevan.easypackager.bean.Identifier;
import za.co.cybevan.easypackager.bean.RequestOperation;
import za.co.cybevan.easypackager.bean.SoapHeader;
import za.co.cybevan.easypackager.bean.SpecialUserGroup;
import za.co.cybevan.easypackager.exception.EasyPackagerException;
import za.co.cybevan.easypackager.exception.ExceptionHandler;
import za.co.cybevan.easypackager.jaxb.Content;
import za.co.cybevan.easypackager.packager.Packager;
import za.co.cybevan.easypackager.resources.ResourceReader;
import za.co.cybevan.easypackager.validator.Validator;

/**
* FlatFileReader is responsible for reading the flat files sent into the
* Watched Folder.
*
*/
public class FlatFileReader {
    
    /**
     * Shared by the entry points for schema checks, PDF title extraction and the e@syScan origin
     * check; processInputData creates its own local Validator, which shadows this field.
     */
    private final Validator validator = new Validator();

    public FlatFileReader() {
    }
    
    /**
     * 
     * @param fileName
     * @param destinationPath
     * @param logFilePath
     * @throws EasyPackagerException
     * @throws IOException
     * @throws FileNotFoundException 
     */
    public void readDataFile(String fileName, String destinationPath, String logFilePath) throws EasyPackagerException, IOException, FileNotFoundException {
        
        // Holds every key of the data file, such as file, caseNumber, mrnNumber and the optional
        // request and header fields; all requests built below read from this one object.
        Properties properties = new Properties();
        FileInputStream fin;

        try {
            // The directory structure is created before the logger is first used, and the same
            // FileManager is handed to ExceptionHandler for the validation errors below.
            FileManager fm = new FileManager(logFilePath);
            fm.createDirectoryStructure();
            fm.getLogger().info("Processing File: " + fileName);
            // The path is plain string concatenation, so EASYPACKAGER_FOLDER must end with a
            // separator: for example, "/in/" plus "a.txt" gives "/in/a.txt".
            fin = new FileInputStream(ResourceReader.getPropertyByKey("EASYPACKAGER_FOLDER") + fileName);
            properties.load(fin);
            // The properties are fully in memory after load, so the stream is closed before any
            // request is built.
            fin.close();
                        
            if (properties.get("file") != null ) {
                // The file value is a comma-separated list, and each entry becomes its own
                // request; for example, two entries produce two packaged requests.
                String[] fileInstances = properties.get("file").toString().split(",");
                for (int fileCount = 0; fileCount < fileInstances.length; fileCount++) {
                    // Quotes and every space are removed, so a space inside a path is removed too:
                    // "C:/x y.pdf" becomes C:/xy.pdf.
                    File file = new File(fileInstances[fileCount].replaceAll("\"", "").replaceAll(" ", ""));
                    // These lists are created again on each pass so that values never carry over
                    // from one file's request to the next.
                    ArrayList<String> contentCategory1s = new ArrayList<>();
                    ArrayList<String> caseNumbers = new ArrayList<>();
                    ArrayList<String> contentCategory2s = new ArrayList<>();
                    ArrayList<Identifier> entityIdentifierList = new ArrayList<>();
                    ArrayList<SpecialUserGroup> specialUsersGroup = new ArrayList<>();
                    ArrayList<String> products = new ArrayList<>();
                    // The header is rebuilt from the same properties for every file, so all
                    // requests from one data file share the same header values.
                    SoapHeader soapHeader = setSoapHeaders(properties);
                    ContentManagementRequest request = new ContentManagementRequest();
                    request.setFormat("pdf");
                    request.setFormID("CD1");
                    request.setTransferMode("BASE64");
                    // Each file is treated as one page of a single document: with three entries,
                    // the requests carry pages 1, 2 and 3, each with an expected count of 3.
                    request.setExpectedPageCount(fileInstances.length);
                    request.setActualPageList(fileCount + 1);
                    request.setRequestOperation(RequestOperation.RECEIVE_NEW_DOCUMENT);
                    // caseNumber has no null check, so a data file without it fails here with a
                    // NullPointerException that the outer catch handles.
                    String[] caseNumbersArr = properties.get("caseNumber").toString().split(",");

                    for (String caseNumber : caseNumbersArr) {
                        // Only quotes are stripped here; unlike the file entries, spaces are kept.
                        caseNumber = caseNumber.replaceAll("\"", "");
                        // A case number may be at most 15 characters, so a value of length 16 is
                        // reported through ExceptionHandler with this file's FileManager.
                        if(caseNumber.length() > 15) {
                           ExceptionHandler.handleException(new EasyPackagerException("Invalid input: Case Number cannot be longer than 15 Characters. Please correct file: "+fileName), fm);
                        }
                        try {
                            // The parsed value is discarded; the call only tests that the text is
                            // numeric, and Double.parseDouble also accepts forms such as "12.5" or
                            // "1e5".
                            Double.parseDouble(caseNumber);
                        } catch (NumberFormatException nfe) {
                            ExceptionHandler.handleException(new EasyPackagerException("Invalid input: Case Number cannot be longer than 15 Characters. Please correct file: "+fileName), fm);
                        }
                        caseNumbers.add(caseNumber);
                    }
                    request.setCaseNumber(caseNumbers);
                    if(properties.get("contentCategory1") != null) {
                        // Entries are split on commas without stripping quotes or spaces, and each
                        // entry may be at most 70 characters; the field stays unset when the key
                        // is absent.
                        String[] contentCategory1sArr = properties.get("contentCategory1").toString().split(",");
                        for (String contentCategory1 : contentCategory1sArr) {
                            if(contentCategory1.length() > 70) {
                                ExceptionHandler.handleException(new EasyPackagerException("Invalid input: ContentCategory cannot be longer than 70 Characters. Please correct file: "+fileName), fm);
                            }
                           contentCategory1s.add(contentCategory1);
                        }
                        request.setContentCategory1(contentCategory1s);
                    }
                    if(properties.get("contentCategory2")!=null) {
                        // Same rule as contentCategory1: comma-separated, at most 70 characters
                        // per entry, and set only when the key is present.
                        String[] contentCategory2sArr = properties.get("contentCategory2").toString().split(",");
                        for (String contentCategory2 : contentCategory2sArr) {
                            if(contentCategory2.length() > 70) {
                               ExceptionHandler.handleException(new EasyPackagerException("Invalid input: ContentCategory cannot be longer than 70 Characters. Please correct file: "+fileName), fm);
                            }
                            contentCategory2s.add(contentCategory2);
                        }
                        request.setContentCategory2(contentCategory2s);
                    }
                    request.setContentLocation(properties.getProperty("contentLocation"));
                    // The content type comes from the PDF itself through the validator's title
                    // lookup, not from the data file.
                    ArrayList<String> contentTypes = validator.getTitle(file);
                    request.setContentType(contentTypes);
                    if(properties.get("dateOfReceipt") != null) {
                        request.setDateOfReceipt(properties.get("dateOfReceipt").toString());
                    }
                    // mrnNumber is mandatory; this exception ends processing of this file and any
                    // files listed after it, and the outer catch handles it.
                    if(properties.get("mrnNumber") == null) {
                       throw new EasyPackagerException("Invalid Document Identifier: Document Identifier cannot be empty");
                    }
                    Identifier documentIdentifier = new Identifier();
                    String[] documentIdentifierArr = properties.get("mrnNumber").toString().split(",");

                    documentIdentifier.setType("MRN Number");
                    // Only the first comma-separated value is used, and its type is always "MRN
                    // Number".
                    documentIdentifier.setValue(documentIdentifierArr[0]);
                    request.setDocumentIdentifier(documentIdentifier);

                    if(properties.get("entityIdentifier")!=null) {
                        // Each entry is a type#value pair: "TIN#123,ID#456" gives the identifiers
                        // (TIN, 123) and (ID, 456). An entry without '#' fails with
                        // ArrayIndexOutOfBoundsException, which the outer catch handles.
                        String[] entityIdentifierArr = properties.get("entityIdentifier").toString().split(",");
                        for (String typeAndValue : entityIdentifierArr) {
                            String[] typeAndValueArr = typeAndValue.split("#");
                            Identifier entityIdentifier = new Identifier();
                            entityIdentifier.setType(typeAndValueArr[0]);
                            entityIdentifier.setValue(typeAndValueArr[1]);
                            entityIdentifierList.add(entityIdentifier);
                        }
                    }
                    // Set even when entityIdentifier is absent, in which case the request carries
                    // an empty list.
                    request.setEntityIdentifier(entityIdentifierList);
                    
                    // set file for request
                    if (!validator.isValidEasyScanCreatedDoc(file)) {
                        // Throwing here stops the loop, so files listed after this one are not
                        // packaged, while earlier ones have already been written.
                        throw new EasyPackagerException("e@syPackager has detected that the input PDF was not created by e@syScan and therefore will not be processed");
                    }
                 
                    request.setFile(file);
                    request.setFormat("pdf");
                    request.setFormID("CD1");
                    // Taken from the data file's CHANNELID and defaulting to "EDI"; it is used
                    // only in the object name and the repository path, not as the request's source
                    // channel.
                    String sourceChannel;
                    if(properties.getProperty("CHANNELID") != null) {
                        sourceChannel = properties.getProperty("CHANNELID");
                    }
                    else {
                        sourceChannel = "EDI";
                    }                   
                    if(properties.get("geoLocation")!= null) {
                        request.setGeoLocation(properties.get("geoLocation").toString());
                    }
                    if(properties.get("informationSubClass")!=null) {
                        request.setInformationSubClass(properties.get("informationSubClass").toString());
                    }
                    if(properties.getProperty("informationSubClass2")!=null) {
                        request.setInformationSubClass2(properties.getProperty("informationSubClass2"));
                    }
                    if(properties.get("informationSubClass3")!=null) {
                        request.setInformationSubClass3(properties.get("informationSubClass3").toString());
                    }
                    // The presence of objectName only switches naming on, and its own value is
                    // ignored. For example, channel EDI, first case number 12345 and
                    // uniqueIdentifier U1 give SupDoc_DEC_EDI_12345_U1.
                    if(properties.get("objectName") != null){
                       if(caseNumbers.get(0) != null) {
                           request.setObjectName("SupDoc_DEC_"+sourceChannel+"_"+caseNumbers.get(0)+ "_" + properties.getProperty("uniqueIdentifier"));
                       }
                       else {
                          request.setObjectName("SupDoc_DEC_"+sourceChannel+"_"+properties.getProperty("uniqueIdentifier"));
                       }
                   }
                   if(properties.get("objectType")!=null){
                       request.setObjectType(properties.get("objectType").toString());
                   }
                   if(properties.get("originatingLocation")!=null){
                       request.setOriginatingLocation(properties.get("originatingLocation").toString());
                   }
                   if(properties.get("password")!=null){
                       request.setPassword(properties.get("password").toString());
                   }              
                   if(sourceChannel != null) {
                       Calendar calendar = Calendar.getInstance();
                       // Builds /SARS Customs Documents/<channel>/YYYY/MM/DD from the clock at
                       // processing time. Calendar.MONTH is zero-based, so a month index of 2
                       // becomes "03", and %02d pads day 5 to "05".
                       String path = "/SARS Customs Documents/" +  sourceChannel + "/" + 
                       calendar.get(Calendar.YEAR) + "/" + String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "/" + 
                       String.format("%02d" , calendar.get(Calendar.DAY_OF_MONTH));
                       request.setPath(path);
                   }
                   
                   if(properties.get("procedureCategoryCode")!=null){
                       request.setProcedureCategoryCode(properties.get("procedureCategoryCode").toString());
                   }
                   
                   if(properties.get("processStatus")!=null){
                       request.setProcessStatus(properties.get("processStatus").toString());
                   }
                   if(properties.get("product")!=null) {
                       // Product entries are kept as written, including any quotes or spaces
                       // around the commas.
                       String[] prod = properties.get("product").toString().split(",");
                       products.addAll(Arrays.asList(prod));
                       request.setProduct(products);
                   }
                   // The request's source channel comes from the application configuration, not
                   // from the data file's CHANNELID read above.
                   if(ResourceReader.getPropertyByKey("CHANNELID") != null) {
                       request.setSourceChannel(ResourceReader.getPropertyByKey("CHANNELID"));
                   } 
                   if(properties.get("specialUsersGroup")!=null){
                       String[] specialUserGroupArr = properties.get("specialUsersGroup").toString().split(",");
                       // currentGroup is declared outside the loop, so a name that matches none of
                       // the four keeps the previous entry's value, starting from NONE. For
                       // example, "VIP,foo" gives [VIP, VIP], and "foo" alone gives [NONE].
                       SpecialUserGroup currentGroup = SpecialUserGroup.NONE;
                       for(String groupName : specialUserGroupArr) {
                           if(groupName.equalsIgnoreCase("NONE")) {
                               currentGroup = SpecialUserGroup.NONE;
                           }
                           if(groupName.equalsIgnoreCase("VIP")) {
                               currentGroup = SpecialUserGroup.VIP;
                           }
                           if(groupName.equalsIgnoreCase("LBC")) {
                               currentGroup = SpecialUserGroup.LBC;
                           }
                           if(groupName.equalsIgnoreCase("PARLIMENTARIAN")) {
                               currentGroup = SpecialUserGroup.PARLIMENTARIAN;
                           }
                          
                       specialUsersGroup.add(currentGroup);
                   }
                   
                   }
                   request.setSpecialUsersGroup(specialUsersGroup);
                   request.setTransferMode("BASE64");
                   if(properties.get("username") != null) {
                       request.setUsername(properties.get("username").toString());
                   }
                   if(properties.get("password") != null) {
                       request.setPassword(properties.get("password").toString());
                   }
                   // A new Packager is created for each file, and it writes that file's request
                   // XML under destinationPath.
                   Packager packager = new Packager();
                   packager.buildReceiveNewDocumentRequestXML(request, soapHeader, destinationPath, logFilePath);
                }
               
            }  
            else {
                // Without a file key nothing is packaged; the message goes only to standard
                // output, not to the log.
                System.out.println("Cannot find file properties");
            }
            
        } catch (Exception e) {
            // Every exception raised above, including the EasyPackagerExceptions thrown directly,
            // ends processing of the remaining files and is passed here.
            ExceptionHandler.handleException(e);
        }                 
    }
    
    /**
     * 
     * @param fileName
     * @param destinationPath 
     * @param logFilePath
     */
    public void readXMLDataFile(String fileName, String destinationPath, String logFilePath) {
        try {
            validator.validateXMLFile(new File(fileName), "xsd/Input.xsd");
            // The context is built from the JAXB-generated package, and its root element is cast
            // to Content.
            JAXBContext jaxb = JAXBContext.newInstance("za.co.cybevan.easypackager.jaxb");
            Unmarshaller um = jaxb.createUnmarshaller();
            Content content = (Content) um.unmarshal(new File(fileName));

            // The content type starts empty; processInputData overwrites it for each file from
            // that PDF's title.
            content.setContentType(new ArrayList<String>());

            // process unmarshalled data
            this.processInputData(content, destinationPath, logFilePath);
        } catch (Exception e) {
            // Catches all exceptions, including failures from processInputData, so callers see
            // none of them.
            ExceptionHandler.handleException(e);
        }
    }
    
    /**
     *
     * @param content
     * @param destinationPath 
     * @param logFilePath
     * @throws za.co.cybevan.easypackager.exception.EasyPackagerException 
     * @throws java.security.InvalidKeyException 
     * @throws java.security.NoSuchAlgorithmException 
     * @throws java.security.spec.InvalidKeySpecException 
     * @throws javax.crypto.NoSuchPaddingException 
     * @throws java.io.IOException 
     * @throws jakarta.xml.soap.SOAPException 
     */
    private void processInputData(Content content, String destinationPath, String logFilePath) throws EasyPackagerException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, IOException, SOAPException {
        
        // Running total in kilobytes across all files. Integer division truncates each file's
        // size, so 1500 bytes add 1 and a 900-byte file adds 0.
        long totalSizeRead = 0;   
        // A local Validator used for both passes; it shadows the field of the same name.
        Validator validator = new Validator();
               
        // validate all the files before any of them is packaged
        for (int i = 0; i < content.getFile().size(); i++) {

            File file = new File(content.getFile().get(i));
            // The content type is set on the shared content before each request is built from it. The
            // order matters because content is reused for every file.
            content.setContentType(validator.getTitle(file));
            ContentManagementRequest request = new ContentManagementRequest(content);
            
            // get the file and add it to the request object
            // validate that the file is valid
            if (!file.exists()) {
                // A missing file aborts the whole batch before anything is packaged, because this
                // first loop only validates.
                throw new EasyPackagerException("PDF path invalid (" + file.getAbsolutePath() + ") - check the path to the PDF file in your request xml and try again");
            } else {
                request.setFile(file);
                
                // check that the file is not too large
                totalSizeRead += request.getFile().length() / 1024;

                // run the file through the validator               
                validator.validateInputFile(request.getFile());
                
                // The running total is checked after each file is added, so the batch fails as
                // soon as the combined size passes the limit, even when each file alone is within
                // it.
                if (!validator.validateTotalPackageSize(request.getFile(), totalSizeRead)) {
                    throw new EasyPackagerException("Invalid data: Total Package size Exceeds the maximum allowed or PDF was not created by e@syScan");
                }
            }
        
            // The request from this pass is only used for checks, so its file reference is cleared
            // before the next iteration.
            request.setFile(null);
        }
                    
        // document has been validated and is not too large, process the document
        // now process each document
        for (int i = 0; i < content.getFile().size(); i++) {

            // Second pass: it runs only once every file has passed the checks above, and it
            // rebuilds each request from the shared content.
            File file = new File(content.getFile().get(i));
            content.setContentType(validator.getTitle(file));
            ContentManagementRequest request = new ContentManagementRequest(content);
            request.setFile(file);

            // Pages are numbered from 1 in list order, and the expected count is the number of
            // listed files.
            request.setActualPageList(i + 1);
            request.setExpectedPageCount(content.getFile().size());
            totalSizeRead += request.getFile().length() / 1024;
            // A fresh header is built from content for each file.
            SoapHeader soapHeader = new SoapHeader(content);

            // One Packager is created for each file, so each page produces its own request XML in
            // destinationPath.
            Packager packager = new Packager();
            packager.buildReceiveNewDocumentRequestXML(request, soapHeader, destinationPath, logFilePath);

            // clean up the file object
            request.setFile(null);
        }
    }
    
    /**
     *
     * @param strXML
     * @param destinationPath
     * @param logFilePath
     *
     * @throws Exception
     */
    public void readXMLDataString(String strXML, String destinationPath, String logFilePath) throws Exception {
        
        try {

            // Same schema as the file route, but applied to the raw string before unmarshalling.
            validator.validateXMLString(strXML, "xsd/Input.xsd");            
            JAXBContext jaxb = JAXBContext.newInstance("za.co.cybevan.easypackager.jaxb");
            Unmarshaller um = jaxb.createUnmarshaller();
            // The string is encoded as UTF-8 bytes for the unmarshaller.
            InputStream is = new ByteArrayInputStream(strXML.getBytes(StandardCharsets.UTF_8));
            Content content = (Content) um.unmarshal(is);
            content.setContentType(new ArrayList<String>());
            
           
            // process unmarshalled data
            this.processInputData(content, destinationPath, logFilePath);
            // The stream is closed only after processing returns; if an exception occurs first,
            // the close is skipped.
            is.close();
            
        }  catch(JAXBException | IOException | InvalidKeyException | NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | SOAPException e) {
            // Only the listed types are handled here; runtime exceptions and any others propagate
            // to the caller, as the method's throws clause allows.
            ExceptionHandler.handleException(e);
        }        
    }
    
    /**
     * 
     * @return SoapHeader
     */
    private SoapHeader setSoapHeaders(Properties properties) {
        
        // The application and channel IDs come from configuration, while the other header fields
        // come from the data file.
        SoapHeader soapHeader = new SoapHeader();
        
        soapHeader.setApplicationID(ResourceReader.getPropertyByKey("APPLICATIONID"));
        soapHeader.setChannelID(ResourceReader.getPropertyByKey("CHANNELID"));
        
        // Sequence number, external reference and timestamp are set only when present, so absent
        // keys leave the header's defaults untouched.
        if(properties.getProperty("messageSeqNo") != null) {
            soapHeader.setMessageSeqNo(properties.getProperty("messageSeqNo"));
        }
        if(properties.getProperty("externalReferenceID") != null) {
            soapHeader.setExternalReferenceID(properties.getProperty("externalReferenceID"));
        }
        if(properties.getProperty("messageTimeStamp") != null ) {
            soapHeader.setMessageTimeStamp(properties.getProperty("messageTimeStamp"));
        }
        // Set without a presence check, so a data file without uniqueIdentifier passes null here.
        soapHeader.setUniqueIdentifier(properties.getProperty("uniqueIdentifier"));
        return soapHeader;
    }
}
