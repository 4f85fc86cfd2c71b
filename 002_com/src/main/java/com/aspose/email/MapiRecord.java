/*
 * Represents a record that pairs its own PropertyList2 with the header fields and parameters kept
 * by ComponentBase. The typed getters fetch an entry by its HeaderField2 key and cast it to the
 * expected value class. toString writes the record as a begin label and name, the parameters and
 * properties, then an end label and the name again.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

class MapiRecord extends ComponentBase
{
    /**
     * Returns properties.
     * 
     * @return Attribute properties
     */
    public PropertyList2 getProperties()
    {
        // Returns the stored list itself, so changes made by the caller change this record.
        return properties;
    }

	public RecipientList getRecipients() {
			// Each getter casts the result, so an entry stored under the key with a different
			// class throws ClassCastException.
			return (RecipientList) getProperty(HeaderField2.RECIPIENTS);
		}
	/**
	 * Returns parameter Attachments.
	 * 
	 * @return Parameter Attachments.
	 */
	public StringProperty getAttachments() {
		return (StringProperty) getProperty(HeaderField2.ATTACHMENTS);
	}
	public CalendarDateTimeValue getFolders() {
		return (CalendarDateTimeValue) getProperty(HeaderField2.FOLDERS);
	}
	public MessageFlagsValue getMessageFlags() {
		return (MessageFlagsValue) getProperty(HeaderField2.MESSAGE_FLAGS);
	}
	public TimesValue getTimes() {
		return (TimesValue) getProperty(HeaderField2.TIMES);
	}
	public LocationText getSender() {
		return (LocationText) getProperty(HeaderField2.SENDER);
	}
	public MailboxAddress getNotes() {
		return (MailboxAddress) getProperty(HeaderField2.NOTES);
	}
	public ItemSensitivity getBodyParts() {
		return (ItemSensitivity) getProperty(HeaderField2.BODY_PARTS);
	}
	public DateHeader getHeaders() {
		return (DateHeader) getProperty(HeaderField2.HEADERS);
	}

	public TextAttribute getStore() {
		return (TextAttribute) getProperty(HeaderField2.STORE);
	}
	public TextValue getCategories() {
		return (TextValue) getProperty(HeaderField2.CATEGORIES);
	}	
    //--------------------------------------------------------
    // Fields
	//--------------------------------------------------------

    private PropertyList2 properties;

    //--------------------------------------------------------
    // Constructors
	//--------------------------------------------------------

    public MapiRecord()
    {
        // A record made with no arguments starts with one DateTimeValue in its parameter list. The
        // other constructors add none.
        super(eventLabel);
        properties = new PropertyList2();
        this.getParams().append(new DateTimeValue());
    }

    public MapiRecord(HeaderCollection2 fields)
    {
        super(eventLabel, fields);
        properties = new PropertyList2();
    }

    public MapiRecord(HeaderCollection2 fields, PropertyList2 properties)
    {
        super(eventLabel, fields);
        // The given list is kept, not copied, so the record and the caller share it.
        this.properties = properties;
    }

    /**
     * Returns the record data as string.
     * 
     * @return String value
     */
    @Override
    public String toString()
    {
        // The name appears after both labels, each separated by a ':' character, so the output
        // wraps parameters and properties between matching begin and end lines for the same name.
        TextBuilder sb = new TextBuilder();
        sb.append(MapiRecord.beginLabel);
        sb.append((char) 58); //':'
        sb.append(getName());
        sb.append(CsvUtils.EMPTY);
        sb.append(getParams());
        sb.append(getProperties());
        sb.append(MapiRecord.endLabel);
        sb.append((char) 58); //':'
        sb.append(getName());
        sb.append(CsvUtils.EMPTY);
        return sb.toString();
    }
}
