/*
 * Holds one content-management request: the fields needed to submit a document, filled from
 * configuration properties, from a parsed Content element, or through setters. Both constructors
 * read ResourceReader properties for object type, format, credentials and transfer mode, and build
 * a date-based storage path. The Content constructor also copies that element's values, rebuilds
 * entity and document identifiers as Identifier objects, maps special-user-group strings onto
 * SpecialUserGroup, and composes an object name with a random suffix. Path and name are fixed at
 * construction, so only the setters can change them afterwards. Four setters check their input
 * before assigning; all the others assign without checks.
 */
package za.co.cybevan.easypackager.bean;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

import za.co.cybevan.easypackager.exception.EasyPackagerException;
import za.co.cybevan.easypackager.exception.ExceptionHandler;
import za.co.cybevan.easypackager.jaxb.Content;
import za.co.cybevan.easypackager.resources.ResourceReader;

/**
 * Request bean built either from configuration alone or from a parsed Content element. Defaults
 * come from ResourceReader properties at construction time. The request operation is always
 * RECEIVE_NEW_DOCUMENT at first.
 */
public class ContentManagementRequest {

    /**
     * From the Content constructor this is the very list object Content returned, because a cast
     * does not copy. Its first element is the fallback for the object name's middle segment.
     */
    private ArrayList<String> caseNumber; //sars_cd_case_number
    private ArrayList<String> contentCategory1;
    private ArrayList<String> contentCategory2;
    private ArrayList<String> contentType;
    /**
     * Holds Identifier copies built in the Content constructor. Only the first element's value is
     * used for the object name.
     */
    private ArrayList<Identifier> entityIdentifier;
    /**
     * Holds one entry per input string in input order, with NONE standing in for unknown names.
     */
    private ArrayList<SpecialUserGroup> specialUsersGroup;
    private RequestOperation requestOperation;
    private String contentLocation;
    private ArrayList<String> product;
    private String informationSubClass;
    private String informationSubClass2;
    private String informationSubClass3;
    private String sourceChannel;
    private String dateOfReceipt;
    private String binaryData;
    private File file;
    private String objectType;
    private String objectName; // DOCUMENT_PROCESSING_CATEGORY+"_"+CHANNELID+"_"+(first entity identifier value or case number, if any)+"_"+UUID
    private String path; // /PATH_PREFIX/CHANNELID/yyyy/MM/dd
    private String format;
    private String username;
    private String password;
    private String transferMode;
    private String processStatus;
    private Identifier documentIdentifier;
    private String originatingLocation;
    private String geoLocation;
    private String procedureCategoryCode;
    private String formID;
    /**
     * Neither constructor sets this or ExpectedPageCount, so both read 0 until their setters are
     * called.
     */
    private int ActualPageList;
    private int ExpectedPageCount;
    private String requestorIdentifier;
    private String yearOfAssessment;
    private String dateOfDigitalization;
    private String subjectArea;
    private String restrictedContent;
    private String aclName;
    private String documentId;
    private String batchId;
    private String classificationMethod;
    private String dataExtractMethod;
    private String destinationNumber;
    private String boxNumber;
    private String sourceNumber;
    private String callDate;
    private String callDuration;
    private String retain;
    private String callReferenceNumber;
    private MetaData metaData;
    private String aACID;
    private String customsCode;
    private String name;

    /**
     * Configuration-only construction. objectName and all list fields stay null until set.
     */
    public ContentManagementRequest(){
        this.requestOperation = RequestOperation.RECEIVE_NEW_DOCUMENT;
        // Assigned straight from configuration, so the value does not go through the three-value
        // check in setObjectType.
        this.objectType = ResourceReader.getPropertyByKey("OBJECT_TYPE");
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. Month and day are zero-padded to two digits,
        // so March 5 becomes "03/05". The date comes from the JVM's default time zone when the
        // object is built.
        this.path = "/" + ResourceReader.getPropertyByKey("PATH_PREFIX")+  "/" + ResourceReader.getPropertyByKey("CHANNELID") + "/"+cal.get(Calendar.YEAR)+"/"+String.format("%02d", cal.get(Calendar.MONTH) + 1)+"/"+String.format("%02d", cal.get(Calendar.DATE));

        // FORMAT and TRANSFER_MODE are likewise taken as configured and skip the checks in
        // setFormat and setTransferMode.
        this.format = ResourceReader.getPropertyByKey("FORMAT");
        this.username = ResourceReader.getPropertyByKey("USERNAME");
        this.password = ResourceReader.getPropertyByKey("PASSWORD");
        this.transferMode = ResourceReader.getPropertyByKey("TRANSFER_MODE");
    }

    /**
     * Copies Content into this bean and adds the same configuration defaults as the no-argument
     * constructor. If getEntityIdentifier or getSpecialUsersGroup returns null, the for-each loops
     * below throw NullPointerException.
     */
    public ContentManagementRequest(Content request) throws EasyPackagerException{
        // These casts succeed only if the Content getters return ArrayList instances. Any other
        // List type throws ClassCastException here.
        this.caseNumber = (ArrayList<String>) request.getCaseNumber();
        this.contentCategory1 = (ArrayList<String>)request.getContentCategory1();
        this.contentCategory2 = (ArrayList<String>)request.getContentCategory2();
        this.contentType = (ArrayList<String>)request.getContentType();
        // Each entity identifier is copied into a new Identifier, type and value only, so this
        // list holds no Content.EntityIdentifier objects.
        this.entityIdentifier = new ArrayList<Identifier>();
        // Each iteration reads only type and value, so any other data on Content.EntityIdentifier
        // is dropped.
        for(Content.EntityIdentifier source : request.getEntityIdentifier()){
            Identifier identifier = new Identifier();
            identifier.setType(source.getType());
            identifier.setValue(source.getValue());
            this.entityIdentifier.add(identifier);
        }
        this.specialUsersGroup = new ArrayList<SpecialUserGroup>();
        // A null entry in this list throws NullPointerException at the first equalsIgnoreCase
        // call.
        for(String groupName : request.getSpecialUsersGroup()){
            // Matching is case-insensitive. Any unrecognised string falls back to NONE instead of
            // failing. Each input string adds one entry, so duplicates are kept.
            SpecialUserGroup group = SpecialUserGroup.NONE;

            // For example, "vip" maps to VIP, while "VIP " with a trailing space matches no branch
            // and stays NONE.
            if (groupName.equalsIgnoreCase("NONE")) {
                group = SpecialUserGroup.NONE;
            }
            else if (groupName.equalsIgnoreCase("LBC")) {
                group = SpecialUserGroup.LBC;
            }
            else if (groupName.equalsIgnoreCase("PARLIMENTARIAN")) {
                group = SpecialUserGroup.PARLIMENTARIAN;
            }
            else if (groupName.equalsIgnoreCase("VIP")) {
                group = SpecialUserGroup.VIP;
            }

            this.specialUsersGroup.add(group);
        }
        this.requestOperation = RequestOperation.RECEIVE_NEW_DOCUMENT;
        this.contentLocation = request.getContentLocation();
        // Same ArrayList cast as the lists above, and the reference is shared with Content rather
        // than copied.
        this.product = (ArrayList<String>)request.getProduct();
        this.informationSubClass = request.getInformationSubClass();
        this.informationSubClass2 = request.getInformationSubClass2();
        this.informationSubClass3 = request.getInformationSubClass3();
        this.sourceChannel = request.getSourceChannel();
        // Stored in its toString form only when present, otherwise left null.
        if(request.getDateOfReceipt() != null){
            this.dateOfReceipt = request.getDateOfReceipt().toString();
        }
        // Stored as the String that Content holds. No decoding or length check happens here.
        this.binaryData = request.getBinaryData();
        // The object type comes from configuration, not from Content, even on this path.
        this.objectType = ResourceReader.getPropertyByKey("OBJECT_TYPE");

        // Name priority is: the first entity identifier's value, else the first case number, else
        // no middle segment.
        String sars_cd_ent_id_val_1 = null;
        String sars_cd_case_number = null;
        // If the list is non-empty but the first identifier's value is null, the case number is
        // not consulted and the name has no middle segment.
        if (entityIdentifier.size() > 0) {
        	Identifier firstIdentifier = entityIdentifier.get(0);
    		if (firstIdentifier.getValue() != null) {
    			sars_cd_ent_id_val_1 = firstIdentifier.getValue();	
    		}
        }
        else if (caseNumber.size() > 0) {
        	sars_cd_case_number = caseNumber.get(0);
        }

        // For example, with DOCUMENT_PROCESSING_CATEGORY "CAT", CHANNELID "CH" and value "1234",
        // this gives "CAT_CH_1234_" followed by a random UUID. The UUID keeps names distinct
        // across calls with the same identifier.
        if (sars_cd_ent_id_val_1 != null) {
        	this.objectName = ResourceReader.getPropertyByKey("DOCUMENT_PROCESSING_CATEGORY")+"_"+ResourceReader.getPropertyByKey("CHANNELID")+"_"+sars_cd_ent_id_val_1+"_"+ UUID.randomUUID();
        }
        else if (sars_cd_case_number != null) {
        	this.objectName = ResourceReader.getPropertyByKey("DOCUMENT_PROCESSING_CATEGORY")+"_"+ResourceReader.getPropertyByKey("CHANNELID")+"_"+sars_cd_case_number+"_"+ UUID.randomUUID();
        }else{
        	// With neither source, the name has one segment fewer, for example "CAT_CH_" followed
        	// directly by the UUID.
        	this.objectName = ResourceReader.getPropertyByKey("DOCUMENT_PROCESSING_CATEGORY")+"_"+ResourceReader.getPropertyByKey("CHANNELID")+"_"+ UUID.randomUUID();
        }

        // Each construction reads the clock again, so two requests built either side of midnight
        // get different day folders.
        Calendar cal = Calendar.getInstance();
        // Same date-based path as the no-argument constructor, fixed when the object is built, not
        // when it is sent.
        this.path = "/" + ResourceReader.getPropertyByKey("PATH_PREFIX")+  "/" + ResourceReader.getPropertyByKey("CHANNELID") + "/"+cal.get(Calendar.YEAR)+"/"+String.format("%02d",(cal.get(Calendar.MONTH) + 1))+"/"+String.format("%02d", cal.get(Calendar.DATE));
        // These four values come from configuration as in the no-argument constructor. Nothing
        // from Content overrides them.
        this.format = ResourceReader.getPropertyByKey("FORMAT");
        this.username = ResourceReader.getPropertyByKey("USERNAME");
        this.password = ResourceReader.getPropertyByKey("PASSWORD");
        this.transferMode = ResourceReader.getPropertyByKey("TRANSFER_MODE");

        // The scalar strings from here on are copied as they are, with null values kept as null.
        this.processStatus = request.getProcessStatus();
        // Content must carry a document identifier; a null one throws NullPointerException here.
        // Type and value are copied into a fresh Identifier.
        this.documentIdentifier = new Identifier();
        this.documentIdentifier.setType(request.getDocumentIdentifier().getType());
        this.documentIdentifier.setValue(request.getDocumentIdentifier().getValue());
        this.originatingLocation = request.getOriginatingLocation();
        this.geoLocation = request.getGeoLocation();
        this.procedureCategoryCode = request.getProcedureCategoryCode();
        this.formID = request.getFormID();
        this.requestorIdentifier = request.getRequestorIdentifier();
        this.yearOfAssessment=request.getYearOfAssessment();
        this.dateOfDigitalization = request.getDateOfDigitalization();
        this.subjectArea = request.getSubjectArea();
        this.restrictedContent = request.getRestrictedContent();
        this.aclName = request.getAclName();
        this.documentId = request.getDocumentID();
        this.batchId = request.getBatchID();
        this.classificationMethod = request.getClassificationMethod();
        this.dataExtractMethod = request.getDataExtractMethod();
        this.destinationNumber = request.getDestinationNumber();
        this.boxNumber = request.getBoxNumber();
        this.sourceNumber = request.getSourceNumber();
        // Treated like dateOfReceipt: converted with toString when present, otherwise left null.
        if(request.getCallDate() !=null){
            this.callDate = request.getCallDate().toString();
        }
        this.callDuration = request.getCallDuration();
        this.retain = request.getRetain();
        this.callReferenceNumber = request.getCallReferenceNumber();
        // MetaData is built only when the request has metadata. Otherwise the field stays null.
        if (request.getMetadata() != null){
        	this.metaData = new MetaData(request.getMetadata());
        }
        // The last three fields are plain copies, with no default taken from configuration.
        this.aACID = request.getaACID();
        this.customsCode = request.getCustomsCode();
        this.name = request.getName();
    }

    public String getaACID() {
		return aACID;
	}

	public void setaACID(String aACID) {
		this.aACID = aACID;
	}

	public String getCustomsCode() {
		return customsCode;
	}

	public void setCustomsCode(String customsCode) {
		this.customsCode = customsCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored list itself, so changes made by a caller show up in this request.
	 */
	public ArrayList<String> getCaseNumber() {
        return caseNumber;
    }

    /**
     * Stores the caller's list reference. The object name is not recomputed, even though it was
     * derived from the first case number.
     */
    public void setCaseNumber(ArrayList<String> caseNumber) {
        this.caseNumber = caseNumber;
    }

    public ArrayList<String> getContentCategory1() {
        return contentCategory1;
    }

    public void setContentCategory1(ArrayList<String> contentCategory1) {
        this.contentCategory1 = contentCategory1;
    }

    public ArrayList<String> getContentCategory2() {
        return contentCategory2;
    }

    public void setContentCategory2(ArrayList<String> contentCategory2) {
        this.contentCategory2 = contentCategory2;
    }

    public ArrayList<String> getContentType() {
        return contentType;
    }

    public void setContentType(ArrayList<String> contentType) {
        this.contentType = contentType;
    }

    public String getContentLocation() {
        return contentLocation;
    }

    public void setContentLocation(String contentLocation) {
        this.contentLocation = contentLocation;
    }

    public ArrayList<String> getProduct() {
        return product;
    }

    public void setProduct(ArrayList<String> product) {
        this.product = product;
    }

    public String getInformationSubClass() {
        return informationSubClass;
    }

    public void setInformationSubClass(String informationSubClass) {
        this.informationSubClass = informationSubClass;
    }

    public String getInformationSubClass2() {
        return informationSubClass2;
    }

    public void setInformationSubClass2(String informationSubClass2) {
        this.informationSubClass2 = informationSubClass2;
    }

    public String getInformationSubClass3() {
        return informationSubClass3;
    }

    public void setInformationSubClass3(String informationSubClass3) {
        this.informationSubClass3 = informationSubClass3;
    }

    /**
     * Returns the live list, so callers can add groups after construction.
     */
    public ArrayList<SpecialUserGroup> getSpecialUsersGroup() {
        return specialUsersGroup;
    }

    public void setSpecialUsersGroup(ArrayList<SpecialUserGroup> specialUsersGroup) {
        this.specialUsersGroup = specialUsersGroup;
    }

    public String getSourceChannel() {
        return sourceChannel;
    }

    public void setSourceChannel(String sourceChannel) {
        this.sourceChannel = sourceChannel;
    }

    public String getDateOfReceipt() {
        return dateOfReceipt;
    }

    public void setDateOfReceipt(String dateOfReceipt) {
        this.dateOfReceipt = dateOfReceipt;
    }

    public String getBinaryData() {
        return binaryData;
    }

    public void setBinaryData(String binaryData) {
        this.binaryData = binaryData;
    }

    /**
     * Editing this list after construction does not change objectName, which was fixed when the
     * object was built.
     */
    public ArrayList<Identifier> getEntityIdentifier() {
        return entityIdentifier;
    }

    /**
     * Replacing the identifiers leaves the already-generated object name as it was.
     */
    public void setEntityIdentifier(ArrayList<Identifier> entityIdentifier) {
        this.entityIdentifier = entityIdentifier;
    }

    public String getObjectType() {
        return objectType;
    }

    /**
     * Accepts exactly three values, compared case-sensitively. The field is assigned only if
     * handleException returns normally. A null argument throws NullPointerException.
     */
    public void setObjectType(String objectType) throws EasyPackagerException{
        // Comparison is exact and case-sensitive, so an upper-case spelling of an accepted value
        // is rejected.
        if(!objectType.equals("sars_tax_doc") && !objectType.equals("sars_customs_doc") && !objectType.equals("sars_reg_doc")){
        	ExceptionHandler.handleException(new EasyPackagerException("Invalid Object Type. Use sars_tax_doc or sars_customs_doc or sars_reg_doc"));
        }

        this.objectType = objectType;
    }


    /**
     * Null after the no-argument constructor. After the Content constructor it holds the generated
     * name.
     */
    public String getObjectName() {
        return objectName;
    }

    /**
     * Unlike the generated name, no random suffix is added here, so two requests given the same
     * name keep it.
     */
    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /**
     * Returns either the constructor's PATH_PREFIX-based path or whatever setPath last accepted.
     */
    public String getPath() {
        return path;
    }

    /**
     * Splitting on "/" makes segment 0 the empty string before the leading slash. Segment 1 is the
     * category, segment 2 the channel (not checked), and segments 3 to 5 are year, month and day.
     * Only the digit count is checked, not the range, so "13" passes as a month. Fewer than six
     * segments throws ArrayIndexOutOfBoundsException, not EasyPackagerException. Segments after
     * the day are ignored.
     */
    public void setPath(String path) throws EasyPackagerException {

        // Validate path	/<Document Processing Category>/<Channel ID>/<Year>/<Month>/<Day>

        String[] pathSegments = path.split("/");

        // Category names are compared case-insensitively. Any other first segment is rejected
        // before the date parts are looked at.
        if(!pathSegments[1].equalsIgnoreCase("SARS Customs Documents") && !pathSegments[1].equalsIgnoreCase("SARS Registration Documents")){
        	// Unlike the other checking setters, this one throws directly and does not go through
        	// ExceptionHandler. Note that the constructors' PATH_PREFIX-based path is never put
        	// through this check.
        	throw new EasyPackagerException("Invalid PATH input: Path should be /SARS Customs Documents/sars_cd_src_channel/yyy/MM/dd or /SARS Registration Documents/sars_cd_src_channel/yyyy/MM/dd");
        }
        else if(!pathSegments[3].matches("\\d\\d\\d\\d"))
            throw new EasyPackagerException("Invalid PATH input: Path should be /SARS Customs Documents/sars_cd_src_channel/yyy/MM/dd or /SARS Registration Documents/sars_cd_src_channel/yyyy/MM/dd");
        else if(!pathSegments[4].matches("\\d\\d"))
            throw new EasyPackagerException("Invalid PATH input: Path should be /SARS Customs Documents/sars_cd_src_channel/yyy/MM/dd or /SARS Registration Documents/sars_cd_src_channel/yyyy/MM/dd");
        else if(!pathSegments[5].matches("\\d\\d"))
            throw new EasyPackagerException("Invalid PATH input: Path should be /SARS Customs Documents/sars_cd_src_channel/yyy/MM/dd or /SARS Registration Documents/sars_cd_src_channel/yyyy/MM/dd");
        else
            this.path = path;
    }

    /**
     * Holds FORMAT from configuration until setFormat replaces it.
     */
    public String getFormat() {
        return format;
    }

    /**
     * Only lower-case "pdf" or "xml" pass. The field is assigned only if handleException returns
     * normally.
     */
    public void setFormat(String format) throws EasyPackagerException {
        // For example, "PDF" or "Xml" fail because equals is case-sensitive. A null argument
        // throws NullPointerException here.
        if(!format.equals("pdf") && !format.equals("xml")){
        	ExceptionHandler.handleException(new EasyPackagerException("Invalid format. Use pdf or xml"));
        }
        this.format = format;
    }

    /**
     * Both credentials default to the USERNAME and PASSWORD properties read at construction.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Holds TRANSFER_MODE from configuration unless setTransferMode has run.
     */
    public String getTransferMode() {
        return transferMode;
    }

    /**
     * BASE64 and UCF are accepted in any case; MTOM must be upper case.
     */
    public void setTransferMode(String transferMode) throws EasyPackagerException {
        // For example, "base64" and "ucf" pass through equalsIgnoreCase, while "mtom" fails the
        // exact equals check. A null argument throws NullPointerException.
        if(!(transferMode.equalsIgnoreCase("BASE64") || transferMode.equals("MTOM") || transferMode.equalsIgnoreCase("UCF"))){
        	ExceptionHandler.handleException(new EasyPackagerException("Invalid transfer mode. Use BASE64, MTOM or UCF"));
        }
        // The value is stored exactly as given, so mixed case such as "Base64" is kept as is.
        this.transferMode = transferMode;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    /**
     * From the Content constructor this is a fresh Identifier holding only type and value.
     */
    public Identifier getDocumentIdentifier() {
        return documentIdentifier;
    }

    /**
     * Stores the caller's object itself, so later changes the caller makes to it are seen here.
     */
    public void setDocumentIdentifier(Identifier documentIdentifier) {
        this.documentIdentifier = documentIdentifier;
    }

    public String getOriginatingLocation() {
        return originatingLocation;
    }

    public void setOriginatingLocation(String originatingLocation) {
        this.originatingLocation = originatingLocation;
    }

    public String getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(String geoLocation) {
        this.geoLocation = geoLocation;
    }

    public String getProcedureCategoryCode() {
        return procedureCategoryCode;
    }

    public void setProcedureCategoryCode(String procedureCategoryCode) {
        this.procedureCategoryCode = procedureCategoryCode;
    }

    public String getFormID() {
        return formID;
    }

    public void setFormID(String formID) {
        this.formID = formID;
    }


    /**
     * No constructor sets the file, so it stays null until setFile is called.
     */
    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
    
    /**
     * Starts as RECEIVE_NEW_DOCUMENT and changes only through setRequestOperation.
     */
    public RequestOperation getRequestOperation() {
        return requestOperation;
    }

    /**
     * No check is made here; null is accepted as well.
     */
    public void setRequestOperation(RequestOperation requestOperation) {
        this.requestOperation = requestOperation;
    }

    /**
     * The field names are capitalised, but the getters and setters follow the usual naming.
     */
    public int getActualPageList() {
        return ActualPageList;
    }

    /**
     * Any int is accepted, including negative values.
     */
    public void setActualPageList(int actualPageList) {
        ActualPageList = actualPageList;
    }

    public int getExpectedPageCount() {
        return ExpectedPageCount;
    }

    public void setExpectedPageCount(int expectedPageCount) {
        ExpectedPageCount = expectedPageCount;
    }
    
	public String getRequestorIdentifier() {
		return requestorIdentifier;
	}

	public void setRequestorIdentifier(String requestorIdentifier) {
		this.requestorIdentifier = requestorIdentifier;
	}

	public String getYearOfAssessment() {
		return yearOfAssessment;
	}

	public void setYearOfAssessment(String yearOfAssessment) {
		this.yearOfAssessment = yearOfAssessment;
	}

	public String getDateOfDigitalization() {
		return dateOfDigitalization;
	}

	public void setDateOfDigitalization(String dateOfDigitalization) {
		this.dateOfDigitalization = dateOfDigitalization;
	}

	public String getSubjectArea() {
		return subjectArea;
	}

	public void setSubjectArea(String subjectArea) {
		this.subjectArea = subjectArea;
	}

	public String getRestrictedContent() {
		return restrictedContent;
	}

	public void setRestrictedContent(String restrictedContent) {
		this.restrictedContent = restrictedContent;
	}

	public String getAclName() {
		return aclName;
	}

	public void setAclName(String aclName) {
		this.aclName = aclName;
	}

	public String getDocumentId() {
		return documentId;
	}

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}

	public String getBatchId() {
		return batchId;
	}

	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}

	public String getClassificationMethod() {
		return classificationMethod;
	}

	public void setClassificationMethod(String classificationMethod) {
		this.classificationMethod = classificationMethod;
	}

	public String getDataExtractMethod() {
		return dataExtractMethod;
	}

	public void setDataExtractMethod(String dataExtractMethod) {
		this.dataExtractMethod = dataExtractMethod;
	}

	public String getDestinationNumber() {
		return destinationNumber;
	}

	public void setDestinationNumber(String destinationNumber) {
		this.destinationNumber = destinationNumber;
	}

	/**
	 * The toString form of Content's call date, or null when it had none.
	 */
	public String getCallDate() {
		return callDate;
	}

	public void setCallDate(String callDate) {
		this.callDate = callDate;
	}

	public String getCallDuration() {
		return callDuration;
	}

	public void setCallDuration(String callDuration) {
		this.callDuration = callDuration;
	}

	public String getRetain() {
		return retain;
	}

	public void setRetain(String retain) {
		this.retain = retain;
	}

	public String getCallReferenceNumber() {
		return callReferenceNumber;
	}

	public void setCallReferenceNumber(String callReferenceNumber) {
		this.callReferenceNumber = callReferenceNumber;
	}
	
	/**
	 * Null unless the Content constructor found metadata or setMetaData was called.
	 */
	public MetaData getMetaData() {
		return metaData;
	}

	/**
	 * Stores the given object directly without rebuilding it from Content.
	 */
	public void setMetaData(MetaData metaData) {
		this.metaData = metaData;
	}
	/**
	 * Like sourceNumber, this is copied from Content in the second constructor and is otherwise
	 * null.
	 */
	public String getBoxNumber() {
		return boxNumber;
	}

	public void setBoxNumber(String boxNumber) {
		this.boxNumber = boxNumber;
	}

	public String getSourceNumber() {
		return sourceNumber;
	}

	public void setSourceNumber(String sourceNumber) {
		this.sourceNumber = sourceNumber;
	}

}
