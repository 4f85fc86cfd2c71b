package com.aspose.email;

import com.aspose.email.internal.encoding.Base64Encoder;
import com.aspose.email.internal.core.StringHelper;

/**
 * 
 * Provides access to professional data assigned to a contact, such as title,
 * company name, and office location.
 */
public final class MapiContactProfessionalPropertySet extends MapiContactPropertySet {
	/**
	 * Constructs instance with default values.
	 */
    public MapiContactProfessionalPropertySet() {
        super();
    }

    /**
     * Constructs instance with title and company name specified.
     * 
     * @param companyName     company name string
     * @param title      title
     */
    public MapiContactProfessionalPropertySet(String companyName, String title) {
        super();
        this.setCompanyName(companyName);
        this.setTitle(title);
    }

    MapiContactProfessionalPropertySet(MapiMessageItemBase message) {
        super();
        ArgumentGuard.requireNonNull(message, StringDecoder.decode(new byte[]{}));
        this.message = message;
    }

    /**
     * Constructs instance from specified properties.
     * 
     * @param properties the properties
     */
    public MapiContactProfessionalPropertySet(MapiPropertyCollection properties) {
        super();
        if (properties.containsKey(974585886L)) {
            this.title = properties.get_Item(974585886L).toString();
        }
        if (properties.containsKey(974520350L)) {
            this.companyName = properties.get_Item(974520350L).toString();
        }
        if (properties.containsKey(974651422L)) {
            this.departmentName = properties.get_Item(974651422L).toString();
        }
        if (properties.containsKey(974716958L)) {
            this.officeLocation = properties.get_Item(974716958L).toString();
        }
        if (properties.containsKey(978190366L)) {
            this.managerName = properties.get_Item(978190366L).toString();
        }
        if (properties.containsKey(976224286L)) {
            this.assistant = properties.get_Item(976224286L).toString();
        }
        if (properties.containsKey(977666078L)) {
            this.profession = properties.get_Item(977666078L).toString();
        }
    }

    MapiContactProfessionalPropertySet(VCardContact contact) {
        super();
        if (contact.containsProperty(StringDecoder.decode(new byte[]{}))) {
            this.setTitle(contact.getProperty(StringDecoder.decode(new byte[]{})).getJoinedValues());
        }

        if (contact.containsProperty(StringDecoder.decode(new byte[]{}))) {
            String[] parts = VCardProperty.splitSemicolons(contact.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
            if (parts.length > 0) {
                this.setCompanyName(parts[0]);
                if (parts.length > 1) {
                    this.setDepartmentName(parts[1]);
                }
            }
        }

        if (contact.containsProperty(StringDecoder.decode(new byte[]{}))) {
            this.setManagerName(contact.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (contact.containsProperty(StringDecoder.decode(new byte[]{}))) {
            this.setManagerName(contact.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (contact.containsProperty(StringDecoder.decode(new byte[]{}))) {
            this.setManagerName(contact.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (contact.containsProperty(StringDecoder.decode(new byte[]{}))) {
            this.setManagerName(contact.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (contact.containsProperty(StringDecoder.decode(new byte[]{}))) {
            this.setAssistant(contact.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (contact.containsProperty(StringDecoder.decode(new byte[]{}))) {
            this.setAssistant(contact.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (contact.containsProperty(StringDecoder.decode(new byte[]{}))) {
            this.setAssistant(contact.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (contact.containsProperty(StringDecoder.decode(new byte[]{}))) {
            this.setAssistant(contact.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (contact.containsProperty(StringDecoder.decode(new byte[]{}))) {
            this.setProfession(contact.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
        }

        if (contact.containsProperty(StringDecoder.decode(new byte[]{}))) {
            this.setProfession(contact.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue());
        }
    }

    MapiContactProfessionalPropertySet(String companyName, String departmentName, String officeLocation, String title, String managerName, String assistant, String profession) {
        super();
        this.companyName = companyName;
        this.departmentName = departmentName;
        this.officeLocation = officeLocation;
        this.title = title;
        this.managerName = managerName;
        this.assistant = assistant;
        this.profession = profession;
    }

    /**
     * Gets the job title of the person.
     * 
     * @return the job title
     */
    public final String getTitle() {
        return this.getStringProperty(974585886L, this.title);
    }

    /**
     * Sets the job title of the person.
     * 
     * @param value the job title
     */
    public final void setTitle(String value) {
        String[] ref8 = new String[]{this.title};
        this.setStringProperty(974585886L, value, ref8);
        this.title = ref8[0];
    }

    private String title;

    /**
     * Gets the name of the corporation, partnership, or other type of
     * professional business enterprise that the person belongs to or
     * works for.
     * 
     * @return the company name
     */
    public final String getCompanyName() {
        return this.getStringProperty(974520350L, this.companyName);
    }

    /**
     * Sets the name of the corporation, partnership, or other type of
     * professional business enterprise that the person belongs to or
     * works for.
     * 
     * @param value the company name
     */
    public final void setCompanyName(String value) {
        String[] ref9 = new String[]{this.companyName};
        this.setStringProperty(974520350L, value, ref9);
        this.companyName = ref9[0];
    }

    private String companyName;

    /**
     * Gets the name of the person's department or information system unit.
     * 
     * @return the department name
     */
    public final String getDepartmentName() {
        return this.getStringProperty(974651422L, this.departmentName);
    }

    /**
     * Sets the name of the person's department or information system unit.
     * 
     * @param value the department name
     */
    public final void setDepartmentName(String value) {
        String[] ref10 = new String[]{this.departmentName};
        this.setStringProperty(974651422L, value, ref10);
        this.departmentName = ref10[0];
    }

    private String departmentName;

    /**
     * Gets the office location of the person.
     * 
     * @return the office location
     */
    public final String getOfficeLocation() {
        return this.getStringProperty(974716958L, this.officeLocation);
    }

    /**
     * Sets the office location of the person.
     * 
     * @param value the office location
     */
    public final void setOfficeLocation(String value) {
        String[] ref11 = new String[]{this.officeLocation};
        this.setStringProperty(974716958L, value, ref11);
        this.officeLocation = ref11[0];
    }

    private String officeLocation;

    /**
     * Gets the manager name of the person.
     * 
     * @return the manager name
     */
    public final String getManagerName() {
        return this.getStringProperty(978190366L, this.managerName);
    }

    /**
     * Sets the manager name of the person.
     * 
     * @param value the manager name
     */
    public final void setManagerName(String value) {
        String[] ref12 = new String[]{this.managerName};
        this.setStringProperty(978190366L, value, ref12);
        this.managerName = ref12[0];
    }

    private String managerName;

    /**
     * Gets the assistant of the person.
     * 
     * @return the assistant
     */
    public final String getAssistant() {
        return this.getStringProperty(976224286L, this.assistant);
    }

    /**
     * Sets the assistant of the person.
     * 
     * @param value the assistant
     */
    public final void setAssistant(String value) {
        String[] ref13 = new String[]{this.assistant};
        this.setStringProperty(976224286L, value, ref13);
        this.assistant = ref13[0];
    }

    private String assistant;

    /**
     * Gets the profession of the person.
     * 
     * @return the profession
     */
    public final String getProfession() {
        return this.getStringProperty(977666078L, this.profession);
    }

    /**
     * Sets the profession of the person.
     * 
     * @param value the profession
     */
    public final void setProfession(String value) {
        String[] ref14 = new String[]{this.profession};
        this.setStringProperty(977666078L, value, ref14);
        this.profession = ref14[0];
    }

    private String profession;

    final void writeProperties(VCardContact contact) {
        if (!StringHelper.isNullOrEmpty(this.getTitle())) {
            VCardProperty item = new VCardProperty();
            item.setValue(StringDecoder.decode(new byte[]{}));
            item.setDecodedValue(this.getTitle());
            contact.addItem(item);
        }
        
        if (!StringHelper.isNullOrEmpty(this.getProfession())) {
            VCardProperty item = new VCardProperty();
            item.setValue(StringDecoder.decode(new byte[]{}));
            item.setDecodedValue(this.getProfession());
            contact.addItem(item);
        }
        String tmpValue = Base64Encoder.replace(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{
                this.getCompanyName(), this.getDepartmentName() }), StringDecoder.decode(new byte[]{}),
                StringHelper.Empty);
        if (!StringHelper.isNullOrEmpty(tmpValue)) {
            VCardProperty item = new VCardProperty();
            item.setValue(StringDecoder.decode(new byte[]{}));
            item.setDecodedValue(tmpValue);
            contact.addItem(item);
        }
        if (!StringHelper.isNullOrEmpty(this.getManagerName())) {
            VCardProperty item = new VCardProperty();
            item.setValue(StringDecoder.decode(new byte[]{}));
            item.setDecodedValue(this.getManagerName());
            contact.addItem(item);
        }
        if (!StringHelper.isNullOrEmpty(this.getAssistant())) {
            VCardProperty item = new VCardProperty();
            item.setValue(StringDecoder.decode(new byte[]{}));
            item.setDecodedValue(this.getAssistant());
            contact.addItem(item);
        }
    }

    @Override
    void bindMessage(MapiMessageItemBase message) {
        this.message = message;

        this.saveProperties();
    }

    private void saveProperties() {
        MapiPropertyHelper.setStringProperty(974585886L, this.title, this.message);
        MapiPropertyHelper.setStringProperty(974520350L, this.companyName, this.message);
        MapiPropertyHelper.setStringProperty(974651422L, this.departmentName, this.message);
        MapiPropertyHelper.setStringProperty(974716958L, this.officeLocation, this.message);
        MapiPropertyHelper.setStringProperty(978190366L, this.managerName, this.message);
        MapiPropertyHelper.setStringProperty(976224286L, this.assistant, this.message);
        MapiPropertyHelper.setStringProperty(977666078L, this.profession, this.message);
    }
}
