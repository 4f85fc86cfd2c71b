package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.af.Base64Encoder;
import com.aspose.email.internal.b.BinaryEncoder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.ky.OutputStreamAction;
import com.aspose.email.internal.ky.OutputStreamActionRunner;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

/** 
 Represents a contact stored as a MAPI message.
*/
public final class MapiContact extends MapiMessageItemBase {
    static final String messageClass = StringDecoder.decode(new byte[] {});
    
    private String customText, customTag;
    
    private MapiContactNamePropertySet nameInfo;
    private MapiContactTelephonePropertySet telephones;
    private MapiContactProfessionalPropertySet professionalInfo;
    private MapiContactElectronicAddressPropertySet electronicAddresses;
    private MapiContactPhysicalAddressPropertySet physicalAddresses;
    private MapiContactEventPropertySet events;
    private MapiContactPersonalInfoPropertySet personalInfo;
    private MapiContactPhoto photo;
    private MapiContactOtherPropertySet otherFields;
    
    /** 
     Initializes a new empty instance of the MapiContact class.
    */
    public MapiContact() {
        otherFields = new MapiContactOtherPropertySet(this);
        nameInfo = new MapiContactNamePropertySet(this);
        personalInfo = new MapiContactPersonalInfoPropertySet(this);
        professionalInfo = new MapiContactProfessionalPropertySet(this);
        telephones = new MapiContactTelephonePropertySet(this);
        electronicAddresses = new MapiContactElectronicAddressPropertySet(this);
        physicalAddresses = new MapiContactPhysicalAddressPropertySet(this);
        events = new MapiContactEventPropertySet(this);
        setProperty(MapiProperty.createMapiPropertyFromLong(873267203L, 265849L));
        setsIMapiMessageItemMembers(MapiContact.messageClass, StringHelper.EMPTY, StringHelper.EMPTY);
        setMessageFlags((long)0x00000008);
        if (LicenseManager.isActivated()) {
            Metered.reportSingleUse();
        }
    }
    
    /** 
     Initializes a new instance of the MapiContact class with a displayName and electronicAddress.
     @param displayName The display name of the new Contact.
     @param electonicAddress The electronic address of the new Contact.
    */
    public MapiContact(String displayName, String electonicAddress) {
        this();
        setSubject(displayName);
        nameInfo.setDisplayName(displayName);
        if (electonicAddress != null) {
            electronicAddresses.setEmail1(MapiContactElectronicAddress.to_MapiContactElectronicAddress(electonicAddress));
            electronicAddresses.getEmail1().setDisplayName(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { displayName, electonicAddress }));
        }
    }
    
    /** 
     Initializes a new instance of the MapiContact class with a displayName, electronicAddress and companyName.
     @param displayName The display name of the new Contact.
     @param electonicAddress The electronic address of the new Contact.
     @param companyName The company name of the new Contact.
    */
    public MapiContact(String displayName, String electonicAddress, String companyName) {
        this(displayName, electonicAddress);
        professionalInfo.setCompanyName(companyName);
    }
    
    /** 
     Initializes a new instance of the MapiContact class with a displayName, electronicAddress, companyName and primaryTelephoneNumber.
     @param displayName The display name of the new Contact.
     @param electonicAddress The electronic address of the new Contact.
     @param companyName The company name of the new Contact.
     @param primaryTelephoneNumber The primary telephone number of the new Contact.
    */
    public MapiContact(String displayName, String electonicAddress, String companyName, String primaryTelephoneNumber) {
        this(displayName, electonicAddress, companyName);
        telephones.setPrimaryTelephoneNumber(primaryTelephoneNumber);
    }
    
    MapiContact(MapiMessage msg) {
        super(msg.getProperties());
        if (!StringHelper.equals(msg.getMessageClass(), StringDecoder.decode(new byte[] {}), (short)0x05)) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
        }
        setNamedPropertyMapping(msg.getNamedPropertyMapping()); 
        
        otherFields = new MapiContactOtherPropertySet(this);
        nameInfo = new MapiContactNamePropertySet(this);
        personalInfo = new MapiContactPersonalInfoPropertySet(this);
        professionalInfo = new MapiContactProfessionalPropertySet(this);
        telephones = new MapiContactTelephonePropertySet(this);
        electronicAddresses = new MapiContactElectronicAddressPropertySet(this);
        physicalAddresses = new MapiContactPhysicalAddressPropertySet(this);
        events = new MapiContactEventPropertySet(this);
        photo = MapiContactPhoto.fromMessage(msg);
        
        if (msg.getProperties().containsKey(1728512030L)) {
            setCustomText(msg.getProperties().get_Item(1728512030L).getString());
        }

        setItemId(msg.getItemId());
        for (MapiAttachment attachment : msg.getAttachments()) {
            attachments.addMapiAttachment(attachment.copy());
        }
    }
    
    MapiContact(PropertyList properties) {
        this();
        if (properties == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        setNameInfo(new MapiContactNamePropertySet(properties));
        setPersonalInfo(new MapiContactPersonalInfoPropertySet(properties));
        setProfessionalInfo(new MapiContactProfessionalPropertySet(properties));
        setTelephones(new MapiContactTelephonePropertySet(properties));
        setElectronicAddresses(new MapiContactElectronicAddressPropertySet(properties));
        setPhysicalAddresses(new MapiContactPhysicalAddressPropertySet(properties));
        setEvents(new MapiContactEventPropertySet(properties));
        setOtherFields(new MapiContactOtherPropertySet(properties));
        if (properties.containsProperty(StringDecoder.decode(new byte[] {}))) {
            photo = MapiContactPhoto.fromVCardPhoto(new VCardPhoto(properties.getProperty(StringDecoder.decode(new byte[] {}))));
        }
        
        if (properties.containsProperty(StringDecoder.decode(new byte[] {}))) {
            if (properties.getProperty(StringDecoder.decode(new byte[] {})).getValueType() == 0) {
                String vcardText = StringHelper.replace(StringHelper.replace(properties.getProperty(StringDecoder.decode(new byte[] {})).getValue(), "\n", StringDecoder.decode(new byte[] {})), StringDecoder.decode(new byte[] {}), ";");
                MemoryStream stream = new MemoryStream(TextEncoding.getDefault().getBytes(vcardText));
                PropertyList cardProperties;
                try {
                    VCardLoadOptions options = new VCardLoadOptions();
                    options.setEncoding(TextEncoding.getDefault());
                    cardProperties = VCardIO.loadCard(stream,options);
                }
                finally {
                    if (stream != null) {
                        stream.dispose();
                    }
                }
                if (cardProperties.containsProperty("")) {
                    professionalInfo.setAssistant(cardProperties.getProperty("").getText());
                }
                if (cardProperties.containsProperty(StringDecoder.decode(new byte[] {}))) {
                    telephones.setAssistantTelephoneNumber(cardProperties.getProperty(StringDecoder.decode(new byte[] {})).getValue());
                }
            }
        }
        if (properties.containsProperty(StringDecoder.decode(new byte[] {}))) {
            VCardSecurity security = new VCardSecurity(properties);
            if (!StringHelper.isNullOrEmpty(security.getKey()) && StringDecoder.decode(new byte[] {}).equals(security.getType())) {
               MapiProperty property = new MapiProperty(980422914L, new byte[] { 0x00 });
               byte[] key = BinaryEncoder.decode(StringHelper.normalize(security.getKey()));
               // four-byte header (type and little-endian length) followed by the key bytes
               byte[] header = new byte[] { 0x03, 0x00, BinaryEncoder.toByte(key.length + 4 & 0xFF), BinaryEncoder.toByte(key.length + 4 >> 8 & 0xFF) };
               byte[] value = ByteArrayUtils.concat(new byte[][] { header, key });
               property.getMVEntries().addItem(value);
               setProperty(property);
            }
        }
        setsIMapiMessageItemMembers(MapiContact.messageClass, personalInfo.getNotes(), getNameInfo().getDisplayName());
    }
    
    final String getCustomTag() {
        return customTag;
    }
    final void setCustomTag(String value) {
        customTag = value;
    }
    
    final String getCustomText() {
        return customText;
    }
    final void setCustomText(String value) {
        customText = value;
    }
    
    /** 
     Gets or sets the name info.
     
     The name info of the contact.
    */
    public final MapiContactNamePropertySet getNameInfo() {
        return nameInfo;
    }
    public final void setNameInfo(MapiContactNamePropertySet value) {
        if (value == null) {
            nameInfo = new MapiContactNamePropertySet();
        }
        else {
            nameInfo = value;
        }
        nameInfo.bindMessage(this);
    }
    
    /** 
     Gets or sets the personal details info.
     
     The personal details info of the contact.
    */
    public final MapiContactPersonalInfoPropertySet getPersonalInfo() {
        return personalInfo;
    }
    public final void setPersonalInfo(MapiContactPersonalInfoPropertySet value) {
        if (value == null) {
            personalInfo = new MapiContactPersonalInfoPropertySet();
        }
        else {
            personalInfo = value;
        }
        personalInfo.bindMessage(this);
    }
    
    /** 
     Gets or sets the professional details info.
     
     The professional details info of the contact.
    */
    public final MapiContactProfessionalPropertySet getProfessionalInfo() {
        return professionalInfo;
    }
    public final void setProfessionalInfo(MapiContactProfessionalPropertySet value) {
        if (value == null) {
            professionalInfo = new MapiContactProfessionalPropertySet();
        }
        else {
            professionalInfo = value;
        }
        professionalInfo.bindMessage(this);
    }
    
    /** 
     Gets or sets the telephones info.
     
     The telephones info of the contact.
    */
    public final MapiContactTelephonePropertySet getTelephones() {
        return telephones;
    }
    public final void setTelephones(MapiContactTelephonePropertySet value) {
        if (value == null) {
            telephones = new MapiContactTelephonePropertySet();
        }
        else {
            telephones = value;
        }
        telephones.bindMessage(this);
    }
    
    /** 
     Gets or sets the electronic address info.
     
     The electronic address info of the contact.
    */
    public final MapiContactElectronicAddressPropertySet getElectronicAddresses() {
        return electronicAddresses;
    }
    public final void setElectronicAddresses(MapiContactElectronicAddressPropertySet value) {
        if (value == null) {
            electronicAddresses = new MapiContactElectronicAddressPropertySet();
        }
        else {
            electronicAddresses = value;
        }
        electronicAddresses.bindMessage(this);
    }
    
    /** 
     Gets or sets the physical address info.
     
     The physical address info of the contact.
    */
    public final MapiContactPhysicalAddressPropertySet getPhysicalAddresses() {
        return physicalAddresses;
    }
    public final void setPhysicalAddresses(MapiContactPhysicalAddressPropertySet value) {
        if (value == null) {
            physicalAddresses = new MapiContactPhysicalAddressPropertySet();
        }
        else {
            physicalAddresses = value;
        }
        physicalAddresses.bindMessage(this);
    }
    
    /** 
     Gets or sets the event info.
     
     The event info of the contact.
    */
    public final MapiContactEventPropertySet getEvents() {
        return events;
    }
    public final void setEvents(MapiContactEventPropertySet value) {
        if (value == null) {
            events = new MapiContactEventPropertySet();
        }
        else {
            events = value;
        }
        events.bindMessage(this);
    }
    
    /** 
     Gets or sets the other details info.
     
     The other details info of the contact.
    */
    public final MapiContactOtherPropertySet getOtherFields() {
        return otherFields;
    }
    public final void setOtherFields(MapiContactOtherPropertySet value) {
        if (value == null) {
            otherFields = new MapiContactOtherPropertySet();
        }
        else {
            otherFields = value;
        }
        otherFields.bindMessage(this);
    }
    
    /** 
     Gets or sets the photo data.
     
     The photo data.
    */
    public final MapiContactPhoto getPhoto() {
        return photo;
    }
    public final void setPhoto(MapiContactPhoto value) {
        photo = value;
    }
    
    /** 
     Load existing vCard file.
     
     @param filePath The vCard file to load from
     @return The new MapiContact instance
    */
    public static MapiContact fromVCard(String filePath) {
        if (StringHelper.isNullOrEmpty(filePath)) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        }
        return new MapiContact(VCardIO.loadCard(filePath, new VCardLoadOptions()));
    }
    
    /** 
     Load existing vCard file.
     
     @param filePath The file path.
     @param options The load options.
     @return The new MapiContact instance.
    */
    public static MapiContact fromVCard(String filePath, VCardLoadOptions options) {
        if (StringHelper.isNullOrEmpty(filePath)) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        }
        return new MapiContact(VCardIO.loadCard(filePath, options));
    }
    /** 
     Load existing vCard file.
     
     @param filePath The vCard file to load from
     @param encoding The encoding used to read the vCard.
     @return The new MapiContact instance
    */
    @Deprecated
    public static MapiContact fromVCard(String filePath, Charset encoding) {
        return loadVCardFileWithCharset(filePath, TextEncoding.fromCharset(encoding));
    }
    
    static MapiContact loadVCardFileWithCharset(String filePath, TextEncoding encoding) {
        if (StringHelper.isNullOrEmpty(filePath)) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        }
        VCardLoadOptions options = new VCardLoadOptions();
        options.setEncoding(encoding);
        return new MapiContact(VCardIO.loadCard(filePath, options));
    }
    
    /** 
     Load existing vCard contact from a stream.
     
     @param stream The stream to load the MapiContact from.
     @return The new MapiContact instance
    */
    public static MapiContact fromVCard(InputStream stream) {
        return loadVCardStream(Stream.fromJava(stream));
    }
    
    static MapiContact loadVCardStream(Stream stream) {
        if (stream == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        if (!stream.canRead()) {
            throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
        }
        return new MapiContact(VCardIO.loadCard(stream, new VCardLoadOptions()));
    }
    
    /** 
     Load existing vCard contact from a stream.
     
     @param stream The stream to load the MapiContact from.
     @param options The load options.
     @return The new MapiContact instance
    */
    public static MapiContact fromVCard(InputStream stream, VCardLoadOptions options) {
        return loadVCardStreamWithOptions(Stream.fromJava(stream), options);
    }
    
    static MapiContact loadVCardStreamWithOptions(Stream stream, VCardLoadOptions options) {
        if (stream == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        if (!stream.canRead()) {
            throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
        }
        return new MapiContact(VCardIO.loadCard(stream, options));
    }
    /** 
     Load existing vCard contact from a stream.
     
     @param stream The stream to load the MapiContact from.
     @param encoding The encoding used to read the vCard.
     @return The new MapiContact instance
    */
    @Deprecated
    public static MapiContact fromVCard(InputStream stream, Charset encoding) {
        return loadVCardStreamWithCharset(Stream.fromJava(stream), TextEncoding.fromCharset(encoding));
    }
    
    static MapiContact loadVCardStreamWithCharset(Stream stream, TextEncoding encoding) {
        if (stream == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        if (!stream.canRead()) {
            throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
        }
        VCardLoadOptions options = new VCardLoadOptions();
        options.setEncoding(encoding);
        return new MapiContact(VCardIO.loadCard(stream, options));
    }
    
    
    /** 
     Provides access to underlying MapiMessage object.
     
     MapiMessage object.
    */
    public final MapiMessage getUnderlyingMessage() {
        return toMapiMessage();
    }
    
    /** 
     Saves contact in default format - .vcf file.
     
     @param filePath - The path name of the file.
    */
    public final void save(String filePath) {
        save(filePath, VCardSaveOptions.getDefault());
    }
    
    /** 
     Saves the contact in specified format.
     
     @param filePath The location to save the file to.
     @param saveFormat The format to save the contact in.
    */
    public final void save(String filePath, int saveFormat) {
        if (StringHelper.isNullOrEmpty(filePath)) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        }
        
        FileStream stream = new FileStream(filePath, 2, 2);
        try {
            saveInFormat(stream, saveFormat);
            if (LicenseManager.isActivated()) {
                Metered.reportStreamUsage(stream);
            }
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }
    
    /** 
     Saves the MapiContact using the specified save options.
     
     @param filePath The location to save the file to
     @param saveOptions The save options.
    */
    public final void save(String filePath, ContactSaveOptions saveOptions) {
        if (StringHelper.isNullOrEmpty(filePath)) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        }
        if (saveOptions == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        
        FileStream stream = new FileStream(filePath, 2, 2);
        try {
            saveWithOptions(stream, saveOptions);
            if (LicenseManager.isActivated()) {
                Metered.reportStreamUsage(stream);
            }
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }
    
    /** 
     Saves contact in default format - .vcf file.
     
     @param stream The stream to save contact to.
    */
    public final void save(OutputStream stream) {
        OutputStreamActionRunner.run(new OutputStreamAction(stream) {
            @Override
            public void execute(Stream value) {
                saveDefault(value);
            }   
        });
    }
    
    void saveDefault(Stream stream) {
        saveWithOptions(stream, VCardSaveOptions.getDefault());
    }
    
    /** 
     Saves contact to a Stream in the specified format.
     
     @param stream The stream object.
     @param saveFormat The format to save the contact in.
    */
    public final void save(OutputStream stream, int saveFormat) {
        OutputStreamActionRunner.run(new OutputStreamAction(stream) {
            @Override
            public void execute(Stream value) {
                saveInFormat(value, saveFormat);
            }   
        });
    }
    
    void saveInFormat(Stream stream, int saveFormat) {
        switch (saveFormat) {
            case 0:
                saveWithOptions(stream, VCardSaveOptions.getDefault());
                break;
            case 1:
                saveWithOptions(stream, WebDavContactSaveOptions.getDefault());
                break;
            case 2:
                toMapiMessage().writeDefaultMsg(stream);
                break;
            default:
                throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
        }
    }
    
    /** 
     Saves a MapiContact to a Stream using the specified save options.
     
     @param stream The stream object.
     @param saveOptions The save options.
    */
    public final void save(OutputStream stream, ContactSaveOptions saveOptions) {
        OutputStreamActionRunner.run(new OutputStreamAction(stream) {
            @Override
            public void execute(Stream value) {
                saveWithOptions(value, saveOptions);
            }   
        });
    }
    
    void saveWithOptions(Stream stream, ContactSaveOptions saveOptions) {
        if (stream == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        if (saveOptions == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        if (!stream.canWrite()) {
            throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
        }
        
        
        switch (saveOptions.getSaveFormat()) {
            case 0:
                VCardSaveOptions vcardOptions = ObjectConverter.asType(saveOptions, VCardSaveOptions.class);
                if (vcardOptions == null) {
                    throw new ArgumentException(StringDecoder.decode(new byte[] {}));
                }
                if (!com.aspose.email.system.Enum.isDefined(ObjectConverter.typeOf(VCardVersion.class), vcardOptions.getVersion())) {
                    throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
                }
                VCardIO.saveCards(stream, new MapiContactConverter(this).toVCard(), vcardOptions);
                break;
            case 1:
                MemoryStream memoryStream = ObjectConverter.asType(new MapiContactConverter(this).toStream(), MemoryStream.class);
                byte[] data = memoryStream.toArray();
                stream.write(data, 0, data.length);
                break;
            case 2:
                toMapiMessage().writeDefaultMsg(stream);
                break;
            default:
                throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
        }
    }
    
    /** 
     Set the Content to be used in the Body of the Message based on the Body's Format.
     
     @param content The body content.
     @param contentType The format of the content.
    */
    @Override
    public void setBodyContent(String content, int contentType) {
        ArgumentGuard.requireNonNull(content, StringDecoder.decode(new byte[] {}));
        if (contentType == 1 && StringHelper.contains(content, StringDecoder.decode(new byte[] {}))) {
            Base64Encoder encoder = new Base64Encoder(StringDecoder.decode(new byte[] {}));
            content = encoder.apply(content, StringHelper.EMPTY);
        }
        super.setBodyContent(content, contentType);
    }
    
    @Override
    MapiMessage toMapiMessage() {
        MapiMessage msg = super.toMapiMessage();
        if (!StringHelper.isNullOrEmpty(getPersonalInfo().getNotes())) {
            switch (getPersonalInfo().getBodyType()) {
                case 0:
                    msg.setBodyContent(getPersonalInfo().getNotes(), 0);
                    break;
                case 1:
                    String bodyContent = getPersonalInfo().getNotes();
                    if (StringHelper.contains(bodyContent, StringDecoder.decode(new byte[] {}))) {
                        Base64Encoder encoder = new Base64Encoder(StringDecoder.decode(new byte[] {}));
                        bodyContent = encoder.apply(getPersonalInfo().getNotes(), StringHelper.EMPTY);
                    }
                    msg.setBodyContent(bodyContent, 1);
                    break;
                case 2:
                    msg.setBodyContent(getPersonalInfo().getNotes(), 2);
                    break;
            }
        }
        String subject = getSubject();
        if (subject == null) {
            subject = nameInfo.getDisplayName();
        }
        if (subject != null) {
            msg.setSubject(subject);
        }
        else {
            msg.setSubject(StringHelper.EMPTY);
        }
        
        if (photo != null) {
            photo.saveToMessage(msg);
        }
        for (MapiAttachment attachment : attachments) {
            if (!isPhotoAttachment(attachment)) {
                msg.getAttachments().addMapiAttachment(attachment.copy());
            }
        }
        if (msg.getAttachments().size() != 0) {
            msg.setLongProperty(236650507L, 1L);
            msg.setMessageFlags(msg.getFlags() | (long)0x00000010);
        }
        return msg;
    }
    
    private boolean isPhotoAttachment(MapiAttachment attachment) {
        return photo != null && Arrays.equals(photo.getData(), attachment.getBinaryData());
    }
}
