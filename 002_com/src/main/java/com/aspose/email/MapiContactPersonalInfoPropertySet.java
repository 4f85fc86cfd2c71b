package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.util.LookupTable;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/// Represents a set of contact's personal information.
public final class MapiContactPersonalInfoPropertySet extends MapiContactPropertySet {
    private String hobbies;
    private String spouseName;
    private String language;
    private String personalHomePage;
    private String notes;
    private int bodyType;
    private String location;
    private String instantMessagingAddress;
    private String organizationalIdNumber;
    private String customerId;
    private String governmentIdNumber;
    private String freeBusyLocation;
    private String account;
    private String html;
    private String businessHomePage;
    private String ftpSite;
    private String computerNetworkName;
    private int gender;
    private String referredByName;
    private String[] children;

    // Type values of a URL property: index 0 selects the business home page, index 1 the personal one
    private static final LookupTable homePageKeys = new LookupTable(
        StringDecoder.decode(new byte[]{}),
        StringDecoder.decode(new byte[]{})
    );

    /// Initializes a new instance of the <see cref="MapiContactPersonalInfoPropertySet" /> class.
    public MapiContactPersonalInfoPropertySet() {
        super();
        this.bodyType = 0;
    }

    MapiContactPersonalInfoPropertySet(MapiMessageItemBase msg) {
        ArgumentValidator.requireNonNull(msg, StringDecoder.decode(new byte[]{}));
        message = msg;
        hobbies = msg.tryGetPropertyString(977469470L);
        spouseName = msg.tryGetPropertyString(977797150L);
        language = msg.tryGetPropertyString(973864990L);
        personalHomePage = msg.tryGetPropertyString(978321438L);
        bodyType = msg.getBodyType();
        switch (bodyType) {
            case 0:
                notes = msg.getBody();
                break;
            case 1:
                notes = msg.getBodyHtml();
                break;
            case 2:
                notes = msg.getBodyRtf();
                break;
            default:
                break;
        }
        location = msg.tryGetPropertyString(973930526L);
        this.instantMessagingAddress = msg.tryGetPropertyString(msg.getTagById(32866));
        organizationalIdNumber = msg.tryGetPropertyString(974127134L);
        customerId = msg.tryGetPropertyString(977928222L);
        governmentIdNumber = msg.tryGetPropertyString(973537310L);
        freeBusyLocation = msg.tryGetPropertyString(msg.getTagById(32984));
        account = msg.tryGetPropertyString(973078558L);
        this.html = msg.tryGetPropertyString(msg.getTagById(32811));
        businessHomePage = msg.tryGetPropertyString(978386974L);
        ftpSite = msg.tryGetPropertyString(978059294L);
        computerNetworkName = msg.tryGetPropertyString(977862686L);
        gender = readGender(msg);
        referredByName = msg.tryGetPropertyString(977731614L);
        MapiProperty property = msg.getProperties().get_Item(978849822L);
        if (property == null) {
            property = msg.getProperties().get_Item(978849823L);
        }

        if (property != null && property.getMVEntries().size() > 0) {
            children = new String[property.getMVEntries().size()];
            for (int i = 0; i < property.getMVEntries().size(); i++) {
                children[i] = property.getMVEntries().get_Item(i).toString();
            }
        }
    }

    public MapiContactPersonalInfoPropertySet(MapiPropertyCollection properties) {
        if (properties.containsKey(977469470L)) {
            hobbies = properties.get_Item(977469470L).toString();
        }

        if (properties.containsKey(977797150L)) {
            spouseName = properties.get_Item(977797150L).toString();
        }

        if (properties.containsKey(973864990L)) {
            language = properties.get_Item(973864990L).toString();
        }

        if (properties.containsKey(978321438L)) {
            personalHomePage = properties.get_Item(978321438L).toString();
        }

        if (properties.containsKey(973930526L)) {
            location = properties.get_Item(973930526L).toString();
        }

        if (properties.containsKey(2153906206L)) {
            this.instantMessagingAddress = properties.get_Item(2153906206L).toString();
        }

        if (properties.containsKey(974127134L)) {
            organizationalIdNumber = properties.get_Item(974127134L).toString();
        }

        if (properties.containsKey(977928222L)) {
            customerId = properties.get_Item(977928222L).toString();
        }

        if (properties.containsKey(973537310L)) {
            governmentIdNumber = properties.get_Item(973537310L).toString();
        }

        if (properties.containsKey(2161639454L)) {
            freeBusyLocation = properties.get_Item(2161639454L).toString();
        }

        if (properties.containsKey(973078558L)) {
            account = properties.get_Item(973078558L).toString();
        }

        if (properties.containsKey(2150301726L)) {
            html = properties.get_Item(2150301726L).toString();
        }

        if (properties.containsKey(978386974L)) {
            businessHomePage = properties.get_Item(978386974L).toString();
        }

        if (properties.containsKey(978059294L)) {
            ftpSite = properties.get_Item(978059294L).toString();
        }

        if (properties.containsKey(977862686L)) {
            computerNetworkName = properties.get_Item(977862686L).toString();
        }

        if (properties.containsKey(978124802L)) {
            gender = properties.get_Item(978124802L).getShort();
        }

        if (properties.containsKey(977731614L)) {
            referredByName = properties.get_Item(977731614L).toString();
        }

        MapiProperty property = properties.get_Item(978849822L);

        if (property != null && property.getMVEntries().size() > 0) {
            children = new String[property.getMVEntries().size()];
            for (int i = 0; i < property.getMVEntries().size(); i++) {
                children[i] = property.getMVEntries().get_Item(i).toString();
            }
        }
    }

    MapiContactPersonalInfoPropertySet(PropertyList properties) {
        if (properties.containsProperty(StringDecoder.decode(new byte[]{}))) {
            setHobbies(properties.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (properties.containsProperty(StringDecoder.decode(new byte[]{}))) {
            setHobbies(properties.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        //spousename
        if (properties.containsProperty(StringDecoder.decode(new byte[]{}))) {
            setSpouseName(properties.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        //spousename
        if (properties.containsProperty(StringDecoder.decode(new byte[]{}))) {
            setSpouseName(properties.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        //spousename
        if (properties.containsProperty(StringDecoder.decode(new byte[]{}))) {
            setSpouseName(properties.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        //spousename
        if (properties.containsProperty(StringDecoder.decode(new byte[]{}))) {
            setSpouseName(properties.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (properties.containsProperty(StringDecoder.decode(new byte[]{}))) {
            setNotes(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(
                properties.getProperty(
                    StringDecoder.decode(new byte[]{})).getDecodedValue(),
                StringDecoder.decode(new byte[]{}),
                StringHelper.EMPTY),
                StringDecoder.decode(new byte[]{}),
                com.aspose.email.internal.common.ImageStreamFormat.lineSeparator()), StringDecoder.decode(new byte[]{}), "."),
                StringDecoder.decode(new byte[]{}), ","),
                StringDecoder.decode(new byte[]{}), ":"),
                StringDecoder.decode(new byte[]{}), ";"));

            if (ImapValidator.matchesAny(getNotes())) {
                setBodyType(1);
            }
        }

        if (properties.containsProperty(StringDecoder.decode(new byte[]{}))) {
            setInstantMessagingAddress(
                properties.getProperty(StringDecoder.decode(new byte[]{}))
                    .getDecodedValue());
        }

        if (properties.containsProperty(StringDecoder.decode(new byte[]{}))) {
            setInstantMessagingAddress(properties.getProperty(
                StringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (properties.containsProperty(StringDecoder.decode(new byte[]{}))) {
            if (StringHelper.equals(properties.getProperty(
                StringDecoder.decode(new byte[]{})).getDecodedValue(), StringDecoder.decode(new byte[]{}), (short) 5)) {
                setGender(2);
            } else {
                setGender(1);
            }
        }

        if (properties.containsProperty(StringDecoder.decode(new byte[]{}))) {
            setChildren(StringHelper.split(properties.getProperty(StringDecoder.decode(new byte[]{}))
                .getDecodedValue(), new char[]{}, (short) 1));
        } else if (properties.containsProperty(StringDecoder.decode(new byte[]{}))) {
            setChildren(StringHelper.split(properties.getProperty(StringDecoder.decode(new byte[]{}))
                .getDecodedValue(), new char[]{}, (short) 1));
        }

        VCardProperty[] http = properties.getProperties(StringDecoder.decode(new byte[]{}));
        if (http != null)
            for (VCardProperty prop : http) {
                if (prop.getParams() != null) {
                    boolean work = false;
                    boolean home = false;
                    for (String type : VCardTypeHelper.getTypeList(prop)) {
                        switch (homePageKeys.indexOf(StringHelper.toLower(type))) {
                            case 0:
                                work = true; //work
                                break;
                            case 1:
                                home = true; //home
                                break;
                            default:
                                break;
                        }
                    }

                    if (home)
                        setPersonalHomePage(prop.getDecodedValue());
                    if (work)
                        setBusinessHomePage(prop.getDecodedValue());
                    if (!work && !home)
                        if (StringHelper.isNullOrEmpty(getBusinessHomePage()))
                            setBusinessHomePage(prop.getDecodedValue());
                        else
                            setPersonalHomePage(prop.getDecodedValue());
                }
            }

    }

    /// Gets the name of the spouse of the contact.
    /// @return Name of the spouse.
    public final String getSpouseName() {
        return getStringProperty(977797150L, spouseName);
    }

    /// Sets the name of the spouse of the contact.
    /// @param value Name of the spouse.
    public final void setSpouseName(String value) {
        String[] sarr = new String[] {
            spouseName
        };
        setStringProperty(977797150L, value, sarr);
        spouseName = sarr[0];
    }

    /// Gets the personal home page of the contact.
    /// @return Personal home page of the contact.
    public final String getPersonalHomePage() {
        return getStringProperty(978321438L, personalHomePage);
    }

    /// Sets the personal home page of the contact.
    /// @param value Personal home page of the contact .
    public final void setPersonalHomePage(String value) {
        String[] sarr = new String[] {
            personalHomePage
        };
        setStringProperty(978321438L, value, sarr);
        personalHomePage = sarr[0];
    }

    /// Gets the language of the contact.
    /// @return Language of the contact.
    public final String getLanguage() {
        return getStringProperty(973864990L, language);
    }

    /// Sets the language of the contact.
    /// @param value Language of the contact.
    public final void setLanguage(String value) {
        String[] sarr = new String[] {
            language
        };
        setStringProperty(973864990L, value, sarr);
        language = sarr[0];
    }

    /// Gets the notes of the contact.
    /// @return Notes of the contact.
    public final String getNotes() {
        return notes;
    }

    /// Sets the notes of the contact.
    /// @param value Notes of the contact.
    public final void setNotes(String value) {
        notes = value;
    }


    final int getBodyType() {
        return bodyType;
    }

    final void setBodyType(int value) {
        bodyType = value;
    }

    /// Gets the person's hobbies.
    /// @return The person's hobbies.
    public final String getHobbies() {
        return getStringProperty(977469470L, hobbies);
    }

    /// Sets the person's hobbies.
    /// @param value The person's hobbies.
    public final void setHobbies(String value) {
        String[] sarr = new String[] {
            hobbies
        };
        setStringProperty(977469470L, value, sarr);
        hobbies = sarr[0];
    }

    /// Gets the location of the contact.
    /// @return Location of the contact.
    public final String getLocation() {
        return getStringProperty(973930526L, location);
    }

    /// Sets the location of the contact.
    /// @param value Location of the contact.
    public final void setLocation(String value) {
        String[] sarr = new String[] {
            location
        };
        setStringProperty(973930526L, value, sarr);
        location = sarr[0];
    }

    /// Gets the instant messaging address of the contact.
    /// @return Instant messaging address of the contact.
    public final String getInstantMessagingAddress() {
        return getNamedStringProperty(32866, instantMessagingAddress);
    }

    /// Sets the instant messaging address of the contact.
    /// @param value Instant messaging address of the contact.
    public final void setInstantMessagingAddress(String value) {
        String[] sarr = new String[] {
            instantMessagingAddress
        };
        setNamedStringProperty(32866, value, PropertySets.contact.getId(), sarr);
        instantMessagingAddress = sarr[0];
    }

    /// Gets the organizational ID number of the contact.
    /// @return Organizational ID number of the contact.
    public final String getOrganizationalIdNumber() {
        return getStringProperty(974127134L, organizationalIdNumber);
    }

    /// Sets the organizational ID number of the contact.
    /// @param value Organizational ID number of the contact.
    public final void setOrganizationalIdNumber(String value) {
        String[] sarr = new String[] {
            organizationalIdNumber
        };
        setStringProperty(974127134L, value, sarr);
        organizationalIdNumber = sarr[0];
    }

    /// Gets the customer ID of the contact.
    /// @return Customer ID of the contact.
    public final String getCustomerId() {
        return getStringProperty(977928222L, customerId);
    }

    /// Sets the customer ID of the contact.
    /// @param value Customer ID of the contact.
    public final void setCustomerId(String value) {
        String[] sarr = new String[] {
            customerId
        };
        setStringProperty(977928222L, value, sarr);
        customerId = sarr[0];
    }

    /// Gets the government ID number of the contact.
    /// @return Government ID number of the contact.
    public final String getGovernmentIdNumber() {
        return getStringProperty(973537310L, governmentIdNumber);
    }

    /// Sets the government ID number of the contact.
    /// @param value Government ID number of the contact.
    public final void setGovernmentIdNumber(String value) {
        String[] sarr = new String[] {
            governmentIdNumber
        };
        setStringProperty(973537310L, value, sarr);
        governmentIdNumber = sarr[0];
    }

    /// Gets the free/busy location of the contact.
    /// @return Free/busy location of the contact.
    public final String getFreeBusyLocation() {
        return getNamedStringProperty(32984, freeBusyLocation);
    }

    /// Sets the free/busy location of the contact.
    /// @param value Free/busy location of the contact.
    public final void setFreeBusyLocation(String value) {
        String[] sarr = new String[] {
            freeBusyLocation
        };
        setNamedStringProperty(32984, value, PropertySets.contact.getId(), sarr);
        freeBusyLocation = sarr[0];
    }

    /// Gets the account of the contact.
    /// @return Account of the contact.
    public final String getAccount() {
        return getStringProperty(973078558L, account);
    }

    /// Sets the account of the contact.
    /// @param value Account of the contact.
    public final void setAccount(String value) {
        String[] sarr = new String[] {
            account
        };
        setStringProperty(973078558L, value, sarr);
        account = sarr[0];
    }

    /// Gets the HTML of the contact.
    /// @return HTML of the contact.
    public final String getHtml() {
        return getNamedStringProperty(32811, html);
    }

    /// Sets the HTML of the contact.
    /// @param value HTML of the contact.
    public final void setHtml(String value) {
        String[] sarr = new String[] {
            html
        };
        setNamedStringProperty(32811, value, PropertySets.contact.getId(), sarr);
        html = sarr[0];
    }

    /// Gets the business home page (URL) of the contact.
    /// @return Business home page (URL) of the contact.
    public final String getBusinessHomePage() {
        return getStringProperty(978386974L, businessHomePage);
    }

    /// Sets the business home page (URL) of the contact.
    /// @param value Business home page (URL) of the contact.
    public final void setBusinessHomePage(String value) {
        String[] sarr = new String[] {
            businessHomePage
        };
        setStringProperty(978386974L, value, sarr);
        businessHomePage = sarr[0];
    }

    /// Gets the FTP site address of the contact.
    /// @return FTP site address of the contact.
    public final String getFtpSite() {
        return getStringProperty(978059294L, ftpSite);
    }

    /// Sets the FTP site address of the contact.
    /// @param value FTP site address of the contact.
    public final void setFtpSite(String value) {
        String[] sarr = new String[] {
            ftpSite
        };
        setStringProperty(978059294L, value, sarr);
        ftpSite = sarr[0];
    }

    /// Gets the network computer address of the contact.
    /// @return Computer network address of the contact.
    public final String getComputerNetworkName() {
        return getStringProperty(977862686L, computerNetworkName);
    }

    /// Sets the network computer address of the contact.
    /// @param value Computer network address of the contact.
    public final void setComputerNetworkName(String value) {
        String[] sarr = new String[] {
            computerNetworkName
        };
        setStringProperty(977862686L, value, sarr);
        computerNetworkName = sarr[0];
    }

    /// Gets the gender of the contact.
    public final int getGender() {
        if (message != null) {
            int[] int32 = new int[] {
                0
            };
            boolean retval = message.tryGetPropertyInt32(978124802L, int32);
            int g = int32[0];

            if (retval) {
                if (g == 1) {
                    return 1;
                } else if (g == 2) {
                    return 2;
                }
            }
            return 0;
        } else {
            return gender;
        }
    }

    /// Sets the gender of the contact.
    public final void setGender(int value) {
        gender = value;

        if (message != null) {
            if (gender == 2) {
                message.setProperty(
                    MapiProperty.createMapiPropertyFromLong(978124802L, 2L));
            } else if (gender == 1) {
                message.setProperty(MapiProperty.createMapiPropertyFromLong(978124802L, 1L));
            } else {
                message.getProperties().remove(978124802L);
            }
        }
    }

    /// Gets the referred by name of the contact.
    public final String getReferredByName() {
        return getStringProperty(977731614L, referredByName);
    }

    /// Sets the referred by name of the contact.
    /// @param value Referred by name of the contact.
    public final void setReferredByName(String value) {
        String[] sarr = new String[] {
            referredByName
        };
        setStringProperty(977731614L, value, sarr);
        referredByName = sarr[0];
    }

    /// Gets an array of children names.
    /// @return Array of children names.
    public final String[] getChildren() {
        if (message != null) {
            MapiProperty property = com.aspose.email.internal.util.ObjectConverter.coalesce(
                message.getProperties().get_Item(978849822L),
                message.getProperties().get_Item(978849823L));

            if (property != null && property.getMVEntries().size() > 0) {
                children = new String[property.getMVEntries().size()];
                for (int i = 0; i < property.getMVEntries().size(); i++) {
                    children[i] = property.getMVEntries().get_Item(i).toString();
                }

                return children;
            } else {
                return null;
            }
        } else {
            return children;
        }
    }

    /// Sets an array of children names.
    /// @param value Array of children names.
    public final void setChildren(String[] value) {
        this.children = value;

        if (message != null && this.children != null && this.children.length > 0) {
            int i = message.isStoreUnicodeOk() ? 1 : 0;
            IGenericList<String> values = new List<String>();
            for (String value1 : this.children) {
                values.addItem(value1);
            }

            MapiProperty property = new MapiProperty(978849822L + i, values);
            message.setProperty(property);
        }
    }

    final void fillProperties(PropertyList list) {
        if (!StringHelper.isNullOrEmpty(getInstantMessagingAddress())) {
            VCardProperty prop = new VCardProperty();
            prop.setValue(StringDecoder.decode(new byte[]{}));
            prop.setDecodedValue(getInstantMessagingAddress());
            list.addItem(prop);
        }

        if (!StringHelper.isNullOrEmpty(getPersonalHomePage())) {
            VCardProperty prop = new VCardProperty();
            prop.setValue(StringDecoder.decode(new byte[]{}));
            prop.setCharset(StringDecoder.decode(new byte[]{}));
            prop.setDecodedValue(getPersonalHomePage());
            list.addItem(prop);
        }

        if (!StringHelper.isNullOrEmpty(getBusinessHomePage())) {
            VCardProperty prop = new VCardProperty();
            prop.setValue(StringDecoder.decode(new byte[]{}));
            prop.setCharset(StringDecoder.decode(new byte[]{}));
            prop.setDecodedValue(getBusinessHomePage());
            list.addItem(prop);
        }

        if (!StringHelper.isNullOrEmpty(getSpouseName())) {
            VCardProperty prop = new VCardProperty();
            prop.setValue(StringDecoder.decode(new byte[]{}));
            prop.setDecodedValue(getSpouseName());
            list.addItem(prop);
        }

        if (!StringHelper.isNullOrEmpty(getHobbies())) {
            VCardProperty prop = new VCardProperty();
            prop.setValue(StringDecoder.decode(new byte[]{}));
            prop.setDecodedValue(getHobbies());
            list.addItem(prop);
        }

        if (getGender() != 0) {
            VCardProperty prop = new VCardProperty();
            prop.setValue(StringDecoder.decode(new byte[]{}));
            prop.setDecodedValue(EnumExtensions.toString(MapiContactGender.class, getGender()));
            list.addItem(prop);
        }

        if (!StringHelper.isNullOrEmpty(getFreeBusyLocation())) {
            VCardProperty prop = new VCardProperty();
            prop.setValue(StringDecoder.decode(new byte[]{}));
            prop.setDecodedValue(getFreeBusyLocation());
            list.addItem(prop);
        }

        if (!StringHelper.isNullOrEmpty(getNotes())) {
            String plainText = StringHelper.EMPTY;
            switch (getBodyType()) {
                case 0:
                    plainText = getNotes();
                    break;
                case 1:
                    plainText = new HtmlTextConverter().toPlainText(getNotes(), true);
                    break;
                case 2:
                    plainText = TextCodec.inflateText(getNotes());
                    break;
                default:
                    break;
            }

            VCardProperty prop = new VCardProperty();
            prop.setValue(StringDecoder.decode(new byte[]{}));
            prop.setEncodingType(0);
            prop.setDecodedValue(plainText);
            list.addItem(prop);
        }

        if (getChildren() != null && getChildren().length > 0) {
            VCardProperty prop = new VCardProperty();
            prop.setValue(StringDecoder.decode(new byte[]{}));
            prop.setEncodingType(0);
            TextBuilder sb = new TextBuilder();

            for (String child : getChildren())
                sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{
                    child
                });
            // drop the trailing character left by the last appended entry
            sb.remove(sb.getLength() - 1, 1);

            prop.setDecodedValue(sb.toString());
            list.addItem(prop);
        }
    }

    @Override
    void bindMessage(MapiMessageItemBase message) {
        this.message = message;
        saveProperties();
    }

    private void saveProperties() {
        ArgumentValidator.requireNonNull(message, StringDecoder.decode(new byte[]{}));
        com.aspose.email.internal.text.TextEncoding encoding = message.getTextEncoding();

        PropertyHelper.setStringProperty(977469470L, hobbies, message);
        PropertyHelper.setStringProperty(977797150L, spouseName, message);
        PropertyHelper.setStringProperty(973864990L, language, message);
        PropertyHelper.setStringProperty(978321438L, personalHomePage, message);
        PropertyHelper.setStringProperty(973930526L, location, message);
        PropertyHelper.setStringProperty(977862686L, computerNetworkName, message);
        PropertyHelper.setStringProperty(973078558L, account, message);
        PropertyHelper.setStringProperty(978386974L, businessHomePage, message);
        PropertyHelper.setStringProperty(978059294L, ftpSite, message);
        PropertyHelper.setStringProperty(977731614L, referredByName, message);
        PropertyHelper.setStringProperty(974127134L, organizationalIdNumber, message);
        PropertyHelper.setStringProperty(977928222L, customerId, message);
        PropertyHelper.setStringProperty(973537310L, governmentIdNumber, message);

        int i = message.isStoreUnicodeOk() ? 1 : 0;
        int propertyType = i == 1 ? 31 : 30;

        if (!StringHelper.isNullOrEmpty(instantMessagingAddress)) {
            message.setNamedPropertyBytes(propertyType, encoding.getBytes(instantMessagingAddress), 32866L, PropertySets.contact.getId());
        }

        if (!StringHelper.isNullOrEmpty(freeBusyLocation)) {
            message.setNamedPropertyBytes(propertyType, encoding.getBytes(freeBusyLocation), 32984L, PropertySets.contact.getId());
        }

        if (!StringHelper.isNullOrEmpty(html)) {
            message.setNamedPropertyBytes(propertyType, encoding.getBytes(html), 32811L, PropertySets.contact.getId());
        }

        if (gender == 2) {
            message.setProperty(
                MapiProperty.createMapiPropertyFromLong(978124802L, 2L));
        } else if (gender == 1) {
            message.setProperty(MapiProperty.createMapiPropertyFromLong(978124802L, 1L));
        }

        if (children != null && children.length > 0) {
            IGenericList<String> values = new List<String>();
            for (String value1 : children) {
                values.addItem(value1);
            }

            MapiProperty property = new MapiProperty(978849822L + i, values);
            message.setProperty(property);
        }
    }

    private int readGender(MapiMessageItemBase message) {
        int[] int32 = new int[] {
            0
        };
        boolean retval = message.tryGetPropertyInt32(978124802L, int32);
        int g = int32[0];

        if (retval) {
            if (g == 1) {
                return 1;
            } else if (g == 2) {
                return 2;
            }
        }

        return 0;
    }
}
