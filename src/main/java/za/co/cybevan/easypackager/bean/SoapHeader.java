/*
 * Carries the fields of a SOAP message header. The Content constructor reads the channel and
 * application IDs from the ResourceReader properties CHANNELID and APPLICATIONID. It copies the
 * sequence number, timestamp, external reference and unique identifier from the request. The
 * no-argument constructor leaves all six null for the setters to fill.
 */
package za.co.cybevan.easypackager.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

import za.co.cybevan.easypackager.jaxb.Content;
import za.co.cybevan.easypackager.resources.ResourceReader;

public class SoapHeader {
	private String channelID;
	private String applicationID;
	private String messageSeqNo;
	private String messageTimeStamp;
	private String externalReferenceID;
	private String uniqueIdentifier;

	public SoapHeader() {
	}

	/**
	 * A null request throws NullPointerException after the two property reads.
	 */
	public SoapHeader(Content request) {
		this.channelID = ResourceReader.getPropertyByKey("CHANNELID");
		this.applicationID = ResourceReader
				.getPropertyByKey("APPLICATIONID");
		this.messageSeqNo = request.getMessageSequenceNumber();
		this.messageTimeStamp = request.getMessageTimeStamp();
		this.externalReferenceID = request.getExternalReferenceID();
		this.uniqueIdentifier = request.getUniqueIdentifier();
	}

	public String getChannelID() {
		return channelID;
	}

	public void setChannelID(String channelID) {
		this.channelID = channelID;
	}

	public String getApplicationID() {
		return applicationID;
	}

	public void setApplicationID(String applicationID) {
		this.applicationID = applicationID;
	}

	public String getMessageSeqNo() {
		return messageSeqNo;
	}

	public void setMessageSeqNo(String messageSeqNo) {
		this.messageSeqNo = messageSeqNo;
	}

	public String getMessageTimeStamp() {
		return messageTimeStamp;
	}

	/**
	 * Formats in the JVM default time zone as 19 characters, with no milliseconds or zone offset.
	 * A new SimpleDateFormat per call means no instance is shared between threads. A null Date
	 * throws.
	 */
	public void setMessageTimeStamp(Date messageTimeStamp) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		this.messageTimeStamp = df.format(messageTimeStamp);
	}

	public void setMessageTimeStamp(String messageTimeStamp) {
		this.messageTimeStamp = messageTimeStamp;
	}

	public String getExternalReferenceID() {
		return externalReferenceID;
	}

	public void setExternalReferenceID(String externalReferenceID) {
		this.externalReferenceID = externalReferenceID;
	}

	public String getUniqueIdentifier() {
		return uniqueIdentifier;
	}

	public void setUniqueIdentifier(String uniqueIdentifier) {
		this.uniqueIdentifier = uniqueIdentifier;
	}

}
