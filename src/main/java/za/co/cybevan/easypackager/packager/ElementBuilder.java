/*
 * Converts one Java value into a JDOM element with the caller's name, in the caller's namespace
 * when one is given. The value's runtime type picks the encoding. File contents become Base64
 * text. Strings, integers, SpecialUserGroup and RequestOperation values become their text. Dates
 * become a timestamp, identifiers a pair of child elements, and metadata a nested tree. A null
 * value yields an empty element for five fixed names only. Every other null, and any value of a
 * type not tested here, yields null, which callers treat as "leave this element out".
 */
package za.co.cybevan.easypackager.packager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import org.jdom2.Element;
import org.jdom2.Namespace;

import za.co.cybevan.easypackager.bean.ApplicationMetadata;
import za.co.cybevan.easypackager.bean.Data;
import za.co.cybevan.easypackager.bean.Identifier;
import za.co.cybevan.easypackager.bean.MetaData;
import za.co.cybevan.easypackager.bean.RequestOperation;
import za.co.cybevan.easypackager.bean.SpecialUserGroup;

/**
 * Holds no state, so one instance can serve any number of calls.
 */
public class ElementBuilder {
	 /**
	  * Returns the built element, or null when data is null with an unlisted name or when data
	  * matches none of the types below; isForValidation only changes the child names used for
	  * identifiers.
	  */
	 public Element buildElement(String elementName, Object data, Namespace namespace,boolean isForValidation) throws IOException {
	        Element element = null;
	        if(data == null){
	            // Header-style names are built without a namespace even when one is passed;
	            // matching ignores case, so "body" or "BODY" qualify too.
	            if (elementName.equalsIgnoreCase("MessageIdentification") || elementName.equalsIgnoreCase("Header") || elementName.equalsIgnoreCase("Body")) {
	                element = new Element(elementName);
	            } else if (elementName.equalsIgnoreCase("Content") || elementName.equalsIgnoreCase("tradeAuthentication")) {
	                // Content and tradeAuthentication are the only null-data names that take the
	                // given namespace.
	                element = new Element(elementName, namespace);
	            }
	        } else {
	            // Each type test is a separate if rather than else-if, so element is left at
	            // whatever the last matching branch built, and stays null if none matches.
	            if(data instanceof File){
	                File file = (File) data;
	                // The whole file is read into memory and encoded before any element exists, so
	                // a read failure throws IOException and nothing is built.
	                String strContent = base64EncodeFile(file);
	                if (namespace != null) {
	                    element = new Element(elementName, namespace);
	                } else {
	                    element = new Element(elementName);
	                }
	                element.addContent(strContent);
	            }
	            if (data instanceof String) {
	                String strContent = (String) data;
	                if (namespace != null) {
	                    element = new Element(elementName, namespace);
	                } else {
	                    element = new Element(elementName);
	                }
	                element.addContent(strContent);
	            }
	            if (data instanceof Date) {
	                // A new formatter per call; the pattern has no zone or milliseconds, so the
	                // text is in the JVM's default time zone at second precision.
	                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	                String dateContent = fmt.format((Date) data);
	                
	                if (namespace != null) {
	                    element = new Element(elementName, namespace);
	                } else {
	                    element = new Element(elementName);
	                }
	                element.addContent(dateContent);
	            }
	            if (data instanceof Identifier) {
	                Identifier identifier = (Identifier) data;
	                Element type;
	                Element value;
	                if (namespace != null) {
	                    // Validation documents use "Type"/"Value" child names and service
	                    // documents use "type"/"value"; both children share the parent's
	                    // namespace.
	                    type = isForValidation ? new Element("Type", namespace) : new Element("type", namespace);
	                    value = isForValidation ? new Element("Value", namespace) : new Element("value", namespace);
	                    element = new Element(elementName, namespace);
	                } else {
	                    type = isForValidation ? new Element("Type") : new Element("type");
	                    value = isForValidation ? new Element("Value") : new Element("value");
	                    element = new Element(elementName);
	                }
	                type.addContent(identifier.getType());
	                value.addContent(identifier.getValue());
	                element.addContent(type);
	                element.addContent(value);
	            }
	            if (data instanceof SpecialUserGroup) {
	                SpecialUserGroup value = (SpecialUserGroup) data;
	                if (namespace != null) {
	                    element = new Element(elementName, namespace);
	                } else {
	                    element = new Element(elementName);
	                }
	                element.addContent(value.toString());
	            }
	            if (data instanceof RequestOperation) {
	                RequestOperation value = (RequestOperation) data;
	                if (namespace != null) {
	                    element = new Element(elementName, namespace);
	                } else {
	                    element = new Element(elementName);
	                }
	                element.addContent(value.toString());
	            }
	            if (data instanceof Integer) {
	                if (namespace != null) {
	                    element = new Element(elementName, namespace);
	                } else {
	                    element = new Element(elementName);
	                }
	                // Integers are written in decimal, e.g. 3 becomes "3".
	                element.addContent(data.toString());
	            }
	            if(data instanceof MetaData){
	                MetaData value = (MetaData) data;
	                if(namespace != null){
	                   element = new Element(elementName, namespace); 
	                }else{
	                    element = new Element(elementName);
	                }
	                Element applicationMetaData = null;
	                // One ApplicationMetadata child per entry, each holding ApplicationID followed
	                // by one Data child (name, value) per data item; an empty list leaves only
	                // ChangedInd.
	                for(ApplicationMetadata appMetadata :value.getApplicationMetaData()){
	                    // Nested elements take namespace as passed, without the null check used
	                    // for the outer element.
	                    applicationMetaData = new Element("ApplicationMetadata", namespace);
	                    Element applicationId = new Element("ApplicationID", namespace);
	                    applicationId.addContent(appMetadata.getApplicationId());
	                    applicationMetaData.addContent(applicationId);
	                    Element dataElement = null;
	                    for(Data dataItem :appMetadata.getData()){
	                        dataElement = new Element("Data", namespace);
	                        Element dataNameElement = new Element("name", namespace);
	                        dataNameElement.addContent(dataItem.getName());
	                        Element dataValueElement = new Element("value", namespace);
	                        dataValueElement.addContent(dataItem.getValue());
	                        dataElement.addContent(dataNameElement);
	                        dataElement.addContent(dataValueElement);
	                        applicationMetaData.addContent(dataElement);
	                    }
	                    element.addContent(applicationMetaData);
	                }
	                // ChangedInd always comes last, after every ApplicationMetadata child.
	                Element changedInd = new Element("ChangedInd", namespace);
	                changedInd.addContent(value.getChangeInd());
	                element.addContent(changedInd);
	            }
	        }
	        return element;
	    }
/**
 * Reads the file and returns standard Base64 without line breaks; every 3 bytes become 4
 * characters with padding, so 10 bytes encode to 16 characters.
 */
private String base64EncodeFile(File file) throws IOException{
        // Buffer size comes from the file length at this moment, cast to int.
        byte[] fileBytes = new byte[(int) file.length()];

        FileInputStream fileInputStream = new FileInputStream(file);
        BufferedInputStream bis = new BufferedInputStream(fileInputStream);

        // readNBytes keeps reading until the buffer is full or the stream ends.
        bis.readNBytes(fileBytes, 0, fileBytes.length);

        // Closing the buffered stream also closes the underlying FileInputStream.
        bis.close();

        return Base64.getEncoder().encodeToString(fileBytes);
    }
	

}
