package za.co.cybevan.easypackager.jaxb;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Specifies the format that is required when populating the CB metadata.
 *
 *
 *<p>Java class for anonymous complex type.
 *
 *<p>The following schema fragment specifies the expected content contained
 *within this class.
 *
 *<pre>{@code
 *<complexType>
 *<sequence>
 *<element ref="{}RequestorIdentifier" minOccurs="0"/>
 *<element ref="{}YearOfAssessment" minOccurs="0"/>
 *<element ref="{}CaseNumbers" maxOccurs="unbounded" minOccurs="0"/>
 *<element ref="{}ContentCategory1" maxOccurs="unbounded" minOccurs="0"/>
 *<element ref="{}ContentCategory2" maxOccurs="unbounded" minOccurs="0"/>
 *<element ref="{}ContentType" maxOccurs="unbounded" minOccurs="0"/>
 *<element ref="{}EntityIdentifier" maxOccurs="unbounded" minOccurs="0"/>
 *<element ref="{}DateOfDigitalization" minOccurs="0"/>
 *<element ref="{}ContentLocation" minOccurs="0"/>
 *<element ref="{}Product" maxOccurs="unbounded" minOccurs="0"/>
 *<element ref="{}InformationSubClass" minOccurs="0"/>
 *<element ref="{}InformationSubClass2" minOccurs="0"/>
 *<element ref="{}InformationSubClass3" minOccurs="0"/>
 *<element ref="{}SpecialUsersGroup" maxOccurs="unbounded" minOccurs="0"/>
 *<element ref="{}SourceChannel" minOccurs="0"/>
 *<element ref="{}SubjectArea" minOccurs="0"/>
 *<element ref="{}RestrictedContent" minOccurs="0"/>
 *<element ref="{}DateOfReceipt" minOccurs="0"/>
 *<element ref="{}BinaryData" minOccurs="0"/>
 *<element ref="{}File" maxOccurs="unbounded" minOccurs="0"/>
 *<element ref="{}ObjectType" minOccurs="0"/>
 *<element ref="{}ObjectName" minOccurs="0"/>
 *<element ref="{}Path" minOccurs="0"/>
 *<element ref="{}Format" minOccurs="0"/>
 *<element ref="{}Username" minOccurs="0"/>
 *<element ref="{}Password" minOccurs="0"/>
 *<element ref="{}TransferMode" minOccurs="0"/>
 *<element ref="{}AclName" minOccurs="0"/>
 *<element ref="{}DocumentID" minOccurs="0"/>
 *<element ref="{}BatchID" minOccurs="0"/>
 *<element ref="{}ClassificationMethod" minOccurs="0"/>
 *<element ref="{}DataExtractMethod" minOccurs="0"/>
 *<element ref="{}ProcessStatus" minOccurs="0"/>
 *<element ref="{}ActualPageList" minOccurs="0"/>
 *<element ref="{}ExpectedPageCount" minOccurs="0"/>
 *<element ref="{}DocumentIdentifier" minOccurs="0"/>
 *<element ref="{}OriginatingLocation" minOccurs="0"/>
 *<element ref="{}GeoLocation" minOccurs="0"/>
 *<element ref="{}ProcedureCategoryCode" minOccurs="0"/>
 *<element ref="{}FormID" minOccurs="0"/>
 *<element ref="{}BoxNumber" minOccurs="0"/>
 *<element ref="{}SourceNumber" minOccurs="0"/>
 *<element ref="{}DestinationNumber" minOccurs="0"/>
 *<element ref="{}CallDate" minOccurs="0"/>
 *<element ref="{}CallDuration" minOccurs="0"/>
 *<element ref="{}Retain" minOccurs="0"/>
 *<element ref="{}CallReferenceNumber" minOccurs="0"/>
 *<element ref="{}MessageSequenceNumber"/>
 *<element ref="{}MessageTimeStamp"/>
 *<element ref="{}UniqueIdentifier"/>
 *<element ref="{}ExternalReferenceID"/>
 *<element ref="{}Metadata" minOccurs="0"/>
 *<element name="AACID"/>
 *<element name="CustomsCode"/>
 *<element name="Name"/>
 *</sequence>
 *</complexType>
 *</pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "requestorIdentifier",
    "yearOfAssessment",
    "caseNumbers",
    "contentCategory1",
    "contentCategory2",
    "contentType",
    "entityIdentifier",
    "dateOfDigitalization",
    "contentLocation",
    "product",
    "informationSubClass",
    "informationSubClass2",
    "informationSubClass3",
    "specialUsersGroup",
    "sourceChannel",
    "subjectArea",
    "restrictedContent",
    "dateOfReceipt",
    "binaryData",
    "file",
    "objectType",
    "objectName",
    "path",
    "format",
    "username",
    "password",
    "transferMode",
    "aclName",
    "documentID",
    "batchID",
    "classificationMethod",
    "dataExtractMethod",
    "processStatus",
    "actualPageList",
    "expectedPageCount",
    "documentIdentifier",
    "originatingLocation",
    "geoLocation",
    "procedureCategoryCode",
    "formID",
    "boxNumber",
    "sourceNumber",
    "destinationNumber",
    "callDate",
    "callDuration",
    "retain",
    "callReferenceNumber",
    "messageSequenceNumber",
    "messageTimeStamp",
    "uniqueIdentifier",
    "externalReferenceID",
    "metadata",
    "aACID",
    "customsCode",
    "name"
})
@XmlRootElement(name = "Content")
public class Content {

    // Access type is FIELD, so JAXB reads and writes these fields directly and never calls the
    // getters or setters below when marshalling or unmarshalling. Every bound field name must
    // appear in the class-level propOrder. XML elements are written in propOrder order, not in the
    // order the fields are declared. If a field is added without a matching propOrder entry, or
    // renamed while its entry stays the same, building the JAXB context fails.
    @XmlElement(name = "RequestorIdentifier")
    protected String requestorIdentifier;
    @XmlElement(name = "YearOfAssessment")
    protected String yearOfAssessment;
    // Each list maps to repeated elements, one per entry and in list order, with duplicates kept.
    // A null list and an empty list both produce no CaseNumbers elements, so the output cannot
    // tell them apart. After unmarshalling a document that has none of these elements, the field
    // can remain null until the getter is called.
    @XmlElement(name = "CaseNumbers")
    protected List<String> caseNumbers;
    @XmlElement(name = "ContentCategory1")
    protected List<String> contentCategory1;
    @XmlElement(name = "ContentCategory2")
    protected List<String> contentCategory2;
    @XmlElement(name = "ContentType")
    protected List<String> contentType;
    
    // EntityIdentifier repeats once per list entry, whereas DocumentIdentifier occurs at most
    // once. Both share the Type/Value shape but are separate classes, so an instance of one cannot
    // be stored where the other is expected.
    @XmlElement(name = "EntityIdentifier")
    protected List<EntityIdentifier> entityIdentifier;
    
    // DateOfDigitalization is a plain String, unlike DateOfReceipt and CallDate, so no date format
    // is checked or applied. The text set here is written as-is, apart from XML escaping.
    @XmlElement(name = "DateOfDigitalization")
    protected String dateOfDigitalization;
    @XmlElement(name = "ContentLocation")
    protected String contentLocation;
    @XmlElement(name = "Product")
    protected List<String> product;
    @XmlElement(name = "InformationSubClass")
    protected String informationSubClass;
    @XmlElement(name = "InformationSubClass2")
    protected String informationSubClass2;
    @XmlElement(name = "InformationSubClass3")
    protected String informationSubClass3;
    @XmlElement(name = "SpecialUsersGroup")
    protected List<String> specialUsersGroup;
    @XmlElement(name = "SourceChannel")
    protected String sourceChannel;
    @XmlElement(name = "SubjectArea")
    protected String subjectArea;
    @XmlElement(name = "RestrictedContent")
    protected String restrictedContent;
    // The schema type is dateTime, so the calendar is printed in date-and-time form. The value set
    // here should have year, month, day, hour, minute and second defined. A timezone offset
    // appears in the output only when the calendar defines one.
    @XmlElement(name = "DateOfReceipt")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateOfReceipt;
    // BinaryData is mapped as a plain String, not as base64Binary, so JAXB applies no encoding.
    // Callers must turn raw bytes into text themselves, for example with Base64, before setting
    // it, and readers get back exactly the text that was written. The whole value is held in
    // memory as part of this object.
    @XmlElement(name = "BinaryData")
    protected String binaryData;
    @XmlElement(name = "File")
    protected List<String> file;
    @XmlElement(name = "ObjectType")
    protected String objectType;
    @XmlElement(name = "ObjectName")
    protected String objectName;
    @XmlElement(name = "Path")
    protected String path;
    @XmlElement(name = "Format")
    protected String format;
    @XmlElement(name = "Username")
    protected String username;
    // Username and Password are ordinary string fields. They are written into the marshalled
    // document as element text exactly as set, like every other field here.
    @XmlElement(name = "Password")
    protected String password;
    @XmlElement(name = "TransferMode")
    protected String transferMode;
    @XmlElement(name = "AclName")
    protected String aclName;
    @XmlElement(name = "DocumentID")
    protected String documentID;
    @XmlElement(name = "BatchID")
    protected String batchID;
    @XmlElement(name = "ClassificationMethod")
    protected String classificationMethod;
    @XmlElement(name = "DataExtractMethod")
    protected String dataExtractMethod;
    @XmlElement(name = "ProcessStatus")
    protected String processStatus;
    @XmlElement(name = "ActualPageList")
    protected String actualPageList;
    // ExpectedPageCount is text, not a number, so no numeric or range check is made. Values such
    // as "0", "-1" or non-digits pass through unchanged, and the same applies to ActualPageList.
    @XmlElement(name = "ExpectedPageCount")
    protected String expectedPageCount;
    // DocumentIdentifier is a single optional element. When this field is null, no
    // DocumentIdentifier element is written.
    @XmlElement(name = "DocumentIdentifier")
    protected DocumentIdentifier documentIdentifier;
    @XmlElement(name = "OriginatingLocation")
    protected String originatingLocation;
    @XmlElement(name = "GeoLocation")
    protected String geoLocation;
    @XmlElement(name = "ProcedureCategoryCode")
    protected String procedureCategoryCode;
    @XmlElement(name = "FormID")
    protected String formID;
    @XmlElement(name = "BoxNumber")
    protected String boxNumber;
    @XmlElement(name = "SourceNumber")
    protected String sourceNumber;
    @XmlElement(name = "DestinationNumber")
    protected String destinationNumber;
    // Unlike DateOfReceipt, this uses schema type date, so only the year, month and day are
    // printed. Those three fields should be defined on the calendar passed in.
    @XmlElement(name = "CallDate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar callDate;
    // CallDuration is plain text. No duration format is parsed or checked.
    @XmlElement(name = "CallDuration")
    protected String callDuration;
    @XmlElement(name = "Retain")
    protected String retain;
    @XmlElement(name = "CallReferenceNumber")
    protected String callReferenceNumber;
    // required = true marks MessageSequenceNumber as mandatory in the schema, but marshalling does
    // not enforce it. A null value is simply left out of the output unless a schema is set on the
    // marshaller for validation. The same holds for MessageTimeStamp, UniqueIdentifier,
    // ExternalReferenceID, AACID, CustomsCode and Name.
    @XmlElement(name = "MessageSequenceNumber", required = true)
    protected String messageSequenceNumber;
    // MessageTimeStamp is text, not a calendar type. No timestamp format is applied or checked on
    // write or read.
    @XmlElement(name = "MessageTimeStamp", required = true)
    protected String messageTimeStamp;
    @XmlElement(name = "UniqueIdentifier", required = true)
    protected String uniqueIdentifier;
    @XmlElement(name = "ExternalReferenceID", required = true)
    protected String externalReferenceID;
    // Metadata is optional. When this field is null, nothing is written for it. When it is set but
    // empty, an empty Metadata element is written.
    @XmlElement(name = "Metadata")
    protected Metadata metadata;
    // Under FIELD access the JAXB property name is this field name, so it must match its propOrder
    // entry exactly. The XML element name comes only from the annotation.
    @XmlElement(name = "AACID", required = true)
    protected String aACID;
    @XmlElement(name = "CustomsCode", required = true)
    protected String customsCode;
    // Name is last in propOrder, so it is always written after Metadata and the other fields,
    // regardless of the order in which setters were called.
    @XmlElement(name = "Name", required = true)
    protected String name;
    
     /**
     * Gets the value of the aACID property.
     *
     *@return
     *     possible object is
     *     {@link String }
     *
     */
    public String getaACID() {
        // These accessors serve Java callers only. JAXB reads and writes the field itself, so the
        // accessor names play no part in binding.
        return aACID;
    }

    /**
     * Sets the value of the aACID property.
     *
     *@param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setaACID(String value) {
        this.aACID = value;
    }

    /**
     * Gets the value of the customsCode property.
     *
     *@return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCustomsCode() {
        return customsCode;
    }

    /**
     * Sets the value of the customsCode property.
     *
     *@param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCustomsCode(String value) {
        this.customsCode = value;
    }

    /**
     * Gets the value of the name property.
     *
     *@return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     *@param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }
    
    /**
     * Gets the value of the requestorIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestorIdentifier() {
        return requestorIdentifier;
    }

    /**
     * Sets the value of the requestorIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestorIdentifier(String value) {
        this.requestorIdentifier = value;
    }

    /**
     * Gets the value of the yearOfAssessment property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getYearOfAssessment() {
        return yearOfAssessment;
    }

    /**
     * Sets the value of the yearOfAssessment property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setYearOfAssessment(String value) {
        this.yearOfAssessment = value;
    }

    /**
     * Gets the value of the caseNumbers property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the caseNumbers property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCaseNumber().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     * @return
     *     The value of the caseNumbers property.
     */
    public List<String> getCaseNumber() {
        // This getter's name differs from the field name. That has no effect on binding, because
        // JAXB uses the field directly. The first call on an object whose list is null stores a
        // new empty ArrayList, so even a read changes state: the field stays non-null from then on
        // and every later call returns that same instance. Adding to the returned list changes
        // what is marshalled.
        if (caseNumbers == null) {
            caseNumbers = new ArrayList<>();
        }
        return this.caseNumbers;
    }

    /**
     * Gets the value of the contentCategory1 property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the contentCategory1 property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContentCategory1().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     * @return
     *     The value of the contentCategory1 property.
     */
    public List<String> getContentCategory1() {
        // The first call replaces null with an empty list kept on the object, so later calls and
        // the marshaller see the same instance.
        if (contentCategory1 == null) {
            contentCategory1 = new ArrayList<>();
        }
        return this.contentCategory1;
    }

    /**
     * Gets the value of the contentCategory2 property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the contentCategory2 property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContentCategory2().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     * @return
     *     The value of the contentCategory2 property.
     */
    public List<String> getContentCategory2() {
        if (contentCategory2 == null) {
            contentCategory2 = new ArrayList<>();
        }
        return this.contentCategory2;
    }

    /**
     * Gets the value of the contentType property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContentType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     * @return
     *     The value of the contentType property.
     */
    public List<String> getContentType() {
        // The list is created lazily, as with the other list getters. A list installed by
        // setContentType is returned as-is, even if the caller still holds and modifies it.
        if (contentType == null) {
            contentType = new ArrayList<>();
        }
        return this.contentType;
    }
    
    /**
     * Sets the value of the contentType property.
     * 
     * @param value
     *     allowed object is
     *     {@link List }
     *     
     */
    public void setContentType(List<String> value) {
        // ContentType is the only list property in this class with a setter. The list passed in is
        // stored by reference, not copied, so changes the caller later makes through its own
        // reference show up here and in the marshalled output. Passing null clears the property,
        // and the next getContentType call then creates a fresh empty list.
        this.contentType = value;
    }

    /**
     * Gets the value of the entityIdentifier property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the entityIdentifier property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntityIdentifier().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EntityIdentifier }
     * 
     * 
     * @return
     *     The value of the entityIdentifier property.
     */
    public List<EntityIdentifier> getEntityIdentifier() {
        if (entityIdentifier == null) {
            entityIdentifier = new ArrayList<EntityIdentifier>();
        }
        return this.entityIdentifier;
    }

    /**
     * Gets the value of the dateOfDigitalization property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDateOfDigitalization() {
        return dateOfDigitalization;
    }

    /**
     * Sets the value of the dateOfDigitalization property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDateOfDigitalization(String value) {
        this.dateOfDigitalization = value;
    }

    /**
     * Gets the value of the contentLocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContentLocation() {
        return contentLocation;
    }

    /**
     * Sets the value of the contentLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContentLocation(String value) {
        this.contentLocation = value;
    }

    /**
     * Gets the value of the product property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the product property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProduct().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     * @return
     *     The value of the product property.
     */
    public List<String> getProduct() {
        // This uses the same lazy creation as the other list getters. Items added to the returned
        // list become Product elements in insertion order.
        if (product == null) {
            product = new ArrayList<>();
        }
        return this.product;
    }

    /**
     * Gets the value of the informationSubClass property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInformationSubClass() {
        return informationSubClass;
    }

    /**
     * Sets the value of the informationSubClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInformationSubClass(String value) {
        this.informationSubClass = value;
    }

    /**
     * Gets the value of the informationSubClass2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInformationSubClass2() {
        return informationSubClass2;
    }

    /**
     * Sets the value of the informationSubClass2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInformationSubClass2(String value) {
        this.informationSubClass2 = value;
    }

    /**
     * Gets the value of the informationSubClass3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInformationSubClass3() {
        return informationSubClass3;
    }

    /**
     * Sets the value of the informationSubClass3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInformationSubClass3(String value) {
        this.informationSubClass3 = value;
    }

    /**
     * Gets the value of the specialUsersGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the specialUsersGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSpecialUsersGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     * @return
     *     The value of the specialUsersGroup property.
     */
    public List<String> getSpecialUsersGroup() {
        // This uses the same lazy creation. No duplicate or null check is made on entries added
        // through the returned list.
        if (specialUsersGroup == null) {
            specialUsersGroup = new ArrayList<>();
        }
        return this.specialUsersGroup;
    }

    /**
     * Gets the value of the sourceChannel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSourceChannel() {
        return sourceChannel;
    }

    /**
     * Sets the value of the sourceChannel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSourceChannel(String value) {
        this.sourceChannel = value;
    }

    /**
     * Gets the value of the subjectArea property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubjectArea() {
        return subjectArea;
    }

    /**
     * Sets the value of the subjectArea property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubjectArea(String value) {
        this.subjectArea = value;
    }

    /**
     * Gets the value of the restrictedContent property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRestrictedContent() {
        return restrictedContent;
    }

    /**
     * Sets the value of the restrictedContent property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRestrictedContent(String value) {
        this.restrictedContent = value;
    }

    /**
     * Gets the value of the dateOfReceipt property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateOfReceipt() {
        return dateOfReceipt;
    }

    /**
     * Sets the value of the dateOfReceipt property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateOfReceipt(XMLGregorianCalendar value) {
        this.dateOfReceipt = value;
    }

    /**
     * Gets the value of the binaryData property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBinaryData() {
        return binaryData;
    }

    /**
     * Sets the value of the binaryData property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBinaryData(String value) {
        this.binaryData = value;
    }

    /**
     * Gets the value of the file property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the file property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFile().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     * @return
     *     The value of the file property.
     */
    public List<String> getFile() {
        // Entries are file names or other text, not file contents. Each becomes its own File
        // element, and duplicates are kept.
        if (file == null) {
            file = new ArrayList<>();
        }
        return this.file;
    }

    /**
     * Gets the value of the objectType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getObjectType() {
        return objectType;
    }

    /**
     * Sets the value of the objectType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setObjectType(String value) {
        this.objectType = value;
    }

    /**
     * Gets the value of the objectName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getObjectName() {
        return objectName;
    }

    /**
     * Sets the value of the objectName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setObjectName(String value) {
        this.objectName = value;
    }

    /**
     * Gets the value of the path property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPath() {
        return path;
    }

    /**
     * Sets the value of the path property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * Gets the value of the format property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormat() {
        return format;
    }

    /**
     * Sets the value of the format property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormat(String value) {
        this.format = value;
    }

    /**
     * Gets the value of the username property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUsername() {
        return username;
    }

    /**
     * Sets the value of the username property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUsername(String value) {
        this.username = value;
    }

    /**
     * Gets the value of the password property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Gets the value of the transferMode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTransferMode() {
        return transferMode;
    }

    /**
     * Sets the value of the transferMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTransferMode(String value) {
        this.transferMode = value;
    }

    /**
     * Gets the value of the aclName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAclName() {
        return aclName;
    }

    /**
     * Sets the value of the aclName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAclName(String value) {
        this.aclName = value;
    }

    /**
     * Gets the value of the documentID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentID() {
        return documentID;
    }

    /**
     * Sets the value of the documentID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentID(String value) {
        this.documentID = value;
    }

    /**
     * Gets the value of the batchID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBatchID() {
        return batchID;
    }

    /**
     * Sets the value of the batchID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBatchID(String value) {
        this.batchID = value;
    }

    /**
     * Gets the value of the classificationMethod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClassificationMethod() {
        return classificationMethod;
    }

    /**
     * Sets the value of the classificationMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClassificationMethod(String value) {
        this.classificationMethod = value;
    }

    /**
     * Gets the value of the dataExtractMethod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataExtractMethod() {
        return dataExtractMethod;
    }

    /**
     * Sets the value of the dataExtractMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataExtractMethod(String value) {
        this.dataExtractMethod = value;
    }

    /**
     * Gets the value of the processStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProcessStatus() {
        return processStatus;
    }

    /**
     * Sets the value of the processStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProcessStatus(String value) {
        this.processStatus = value;
    }

    /**
     * Gets the value of the actualPageList property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActualPageList() {
        return actualPageList;
    }

    /**
     * Sets the value of the actualPageList property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActualPageList(String value) {
        this.actualPageList = value;
    }

    /**
     * Gets the value of the expectedPageCount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExpectedPageCount() {
        return expectedPageCount;
    }

    /**
     * Sets the value of the expectedPageCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExpectedPageCount(String value) {
        this.expectedPageCount = value;
    }

    /**
     * Gets the value of the documentIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link DocumentIdentifier }
     *     
     */
    public DocumentIdentifier getDocumentIdentifier() {
        return documentIdentifier;
    }

    /**
     * Sets the value of the documentIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentIdentifier }
     *     
     */
    public void setDocumentIdentifier(DocumentIdentifier value) {
        this.documentIdentifier = value;
    }

    /**
     * Gets the value of the originatingLocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOriginatingLocation() {
        return originatingLocation;
    }

    /**
     * Sets the value of the originatingLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOriginatingLocation(String value) {
        this.originatingLocation = value;
    }

    /**
     * Gets the value of the geoLocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGeoLocation() {
        return geoLocation;
    }

    /**
     * Sets the value of the geoLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGeoLocation(String value) {
        this.geoLocation = value;
    }

    /**
     * Gets the value of the procedureCategoryCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProcedureCategoryCode() {
        return procedureCategoryCode;
    }

    /**
     * Sets the value of the procedureCategoryCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProcedureCategoryCode(String value) {
        this.procedureCategoryCode = value;
    }

    /**
     * Gets the value of the formID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormID() {
        return formID;
    }

    /**
     * Sets the value of the formID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormID(String value) {
        this.formID = value;
    }

    /**
     * Gets the value of the boxNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBoxNumber() {
        return boxNumber;
    }

    /**
     * Sets the value of the boxNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBoxNumber(String value) {
        this.boxNumber = value;
    }

    /**
     * Gets the value of the sourceNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSourceNumber() {
        return sourceNumber;
    }

    /**
     * Sets the value of the sourceNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSourceNumber(String value) {
        this.sourceNumber = value;
    }

    /**
     * Gets the value of the destinationNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDestinationNumber() {
        return destinationNumber;
    }

    /**
     * Sets the value of the destinationNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDestinationNumber(String value) {
        this.destinationNumber = value;
    }

    /**
     * Gets the value of the callDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getCallDate() {
        return callDate;
    }

    /**
     * Sets the value of the callDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setCallDate(XMLGregorianCalendar value) {
        this.callDate = value;
    }

    /**
     * Gets the value of the callDuration property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCallDuration() {
        return callDuration;
    }

    /**
     * Sets the value of the callDuration property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCallDuration(String value) {
        this.callDuration = value;
    }

    /**
     * Gets the value of the retain property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRetain() {
        return retain;
    }

    /**
     * Sets the value of the retain property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRetain(String value) {
        this.retain = value;
    }

    /**
     * Gets the value of the callReferenceNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCallReferenceNumber() {
        return callReferenceNumber;
    }

    /**
     * Sets the value of the callReferenceNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCallReferenceNumber(String value) {
        this.callReferenceNumber = value;
    }

    /**
     * Gets the value of the messageSequenceNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessageSequenceNumber() {
        return messageSequenceNumber;
    }

    /**
     * Sets the value of the messageSequenceNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessageSequenceNumber(String value) {
        this.messageSequenceNumber = value;
    }

    /**
     * Gets the value of the messageTimeStamp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessageTimeStamp() {
        return messageTimeStamp;
    }

    /**
     * Sets the value of the messageTimeStamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessageTimeStamp(String value) {
        this.messageTimeStamp = value;
    }

    /**
     * Gets the value of the uniqueIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    /**
     * Sets the value of the uniqueIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUniqueIdentifier(String value) {
        this.uniqueIdentifier = value;
    }

    /**
     * Gets the value of the externalReferenceID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExternalReferenceID() {
        return externalReferenceID;
    }

    /**
     * Sets the value of the externalReferenceID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExternalReferenceID(String value) {
        this.externalReferenceID = value;
    }

    /**
     * Gets the value of the metadata property.
     * 
     * @return
     *     possible object is
     *     {@link Metadata }
     *     
     */
    public Metadata getMetadata() {
        return metadata;
    }

    /**
     * Sets the value of the metadata property.
     * 
     * @param value
     *     allowed object is
     *     {@link Metadata }
     *     
     */
    public void setMetadata(Metadata value) {
        this.metadata = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "type",
        "value"
    })
    public static class DocumentIdentifier {

        // These nested types have no XmlRootElement, so they are marshalled only as part of
        // Content, or when wrapped in a JAXBElement, and not on their own. Type and Value are both
        // optional. With both null, an empty DocumentIdentifier element is still written as long
        // as the object itself is set.
        @XmlElement(name = "Type")
        protected String type;
        @XmlElement(name = "Value")
        protected String value;

        /**
         * Gets the value of the type property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getType() {
            return type;
        }

        /**
         * Sets the value of the type property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setType(String value) {
            this.type = value;
        }

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setValue(String value) {
            this.value = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "type",
        "value"
    })
    public static class EntityIdentifier {

        // This has the same shape as DocumentIdentifier but is a distinct class. Each list entry
        // with both fields null still produces an empty EntityIdentifier element.
        @XmlElement(name = "Type")
        protected String type;
        @XmlElement(name = "Value")
        protected String value;

        /**
         * Gets the value of the type property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getType() {
            return type;
        }

        /**
         * Sets the value of the type property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setType(String value) {
            this.type = value;
        }

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setValue(String value) {
            this.value = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "applicationMetadata",
        "changedInd"
    })
    public static class Metadata {

        // Each entry becomes one ApplicationMetadata element, written in list order. There is no
        // setter; the list is changed through the getter.
        @XmlElement(name = "ApplicationMetadata")
        protected List<ApplicationMetadata> applicationMetadata;
        // ChangedInd is kept as text. No boolean or flag parsing is done, so the values accepted
        // depend on whoever reads the XML.
        @XmlElement(name = "ChangedInd")
        protected String changedInd;

        /**
         * Gets the value of the applicationMetadata property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the applicationMetadata property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getApplicationMetadata().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ApplicationMetadata }
         * 
         * 
         * @return
         *     The value of the applicationMetadata property.
         */
        public List<ApplicationMetadata> getApplicationMetadata() {
            if (applicationMetadata == null) {
                applicationMetadata = new ArrayList<>();
            }
            return this.applicationMetadata;
        }

        /**
         * Gets the value of the changedInd property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getChangedInd() {
            return changedInd;
        }

        /**
         * Sets the value of the changedInd property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setChangedInd(String value) {
            this.changedInd = value;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "applicationID",
            "data"
        })
        public static class ApplicationMetadata {

            @XmlElement(name = "ApplicationID")
            protected String applicationID;
            // Data entries are written in list order under their ApplicationMetadata. Nothing here
            // checks that names are unique, so two Data items with the same Name are both kept.
            @XmlElement(name = "Data")
            protected List<Data> data;

            /**
             * Gets the value of the applicationID property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getApplicationID() {
                return applicationID;
            }

            /**
             * Sets the value of the applicationID property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setApplicationID(String value) {
                this.applicationID = value;
            }

            /**
             * Gets the value of the data property.
             * 
             * <p>
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the data property.
             * 
             * <p>
             * For example, to add a new item, do as follows:
             * <pre>
             *    getData().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link Data }
             * 
             * 
             * @return
             *     The value of the data property.
             */
            public List<Data> getData() {
                // The first call stores an empty list on the object, so a caller can add pairs
                // without a null check.
                if (data == null) {
                    data = new ArrayList<>();
                }
                return this.data;
            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "name",
                "value"
            })
            public static class Data {

                // Name and Value are independent optional strings. A pair with a null Value is
                // written with its Name only.
                @XmlElement(name = "Name")
                protected String name;
                @XmlElement(name = "Value")
                protected String value;

                /**
                 * Gets the value of the name property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getName() {
                    return name;
                }

                /**
                 * Sets the value of the name property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setName(String value) {
                    this.name = value;
                }

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setValue(String value) {
                    this.value = value;
                }

            }

        }

    }

}
