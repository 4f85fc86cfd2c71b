package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/** 
 Represents Contact Telephone property.
*/
public final class MapiContactTelephonePropertySet extends MapiContactPropertySet {
	private String businessTelephoneNumber;
	private String homeTelephoneNumber;
	private String callbackTelephoneNumber;
	private String primaryTelephoneNumber;
	private String business2TelephoneNumber;
	private String mobileTelephoneNumber;
	private String radioTelephoneNumber;
	private String carTelephoneNumber;
	private String otherTelephoneNumber;
	private String assistantTelephoneNumber;
	private String home2TelephoneNumber;
	private String ttyTddPhoneNumber;
	private String companyMainTelephoneNumber;
	private String telexNumber;
	private String isdnNumber;
	private String pagerTelephoneNumber;
	private boolean useDefaultTelephone;

	/** 
	 Initializes a new instance of the MapiContactTelephonePropertySet class for a particular message.
	 
	 @param message The message this MapiContactTelephonePropertySet is bound to.
	*/
	MapiContactTelephonePropertySet(MapiMessageItemBase message) {
		ArgumentGuard.notNull(message, zbnx.a(new byte[]{}));
		this.message = message;
	}

	/** 
	 Initializes a new instance of the MapiContactTelephonePropertySet class.
	*/
	public MapiContactTelephonePropertySet() {

	}

	/** 
	 Initializes a new instance of the MapiContactTelephonePropertySet class and sets the primary telephone number.
	 
	 @param primaryTelephoneNumber The primary telephone number.
	*/
	public MapiContactTelephonePropertySet(String primaryTelephoneNumber) {
		setPrimaryTelephoneNumber(primaryTelephoneNumber);
	}

	MapiContactTelephonePropertySet(PropertyList propertyList) {
		VCardProperty[] vcProperty = propertyList.getProperties(zbnx.a(new byte[]{}));
		if (vcProperty != null) {
			for (VCardProperty value : vcProperty) {
				List<String> types = VCardTypeHelper.getTypeList(value);
				if (types.containsItem(zbnx.a(new byte[]{}))) {
					continue;
				}

				for (String type : types) {
					switch (TELEPHONE_TYPES.indexOf(StringHelper.toUpperInvariant(type))) {
						case 0:
							if (StringHelper.isNullOrEmpty(getBusinessTelephoneNumber())) {
								setBusinessTelephoneNumber(value.getDecodedValue());
							} else {
								setBusiness2TelephoneNumber(value.getDecodedValue());
							}

							break;
						case 1:
							if (StringHelper.isNullOrEmpty(getHomeTelephoneNumber())) {
								setHomeTelephoneNumber(value.getDecodedValue());
							} else {
								setHome2TelephoneNumber(value.getDecodedValue());
							}

							break;
						case 2:
							setPrimaryTelephoneNumber(value.getDecodedValue());
							break;
						case 3:
							setMobileTelephoneNumber(value.getDecodedValue());
							break;
						case 4:
							setCarTelephoneNumber(value.getDecodedValue());
							break;
						case 5:
							setIsdnNumber(value.getDecodedValue());
							break;
						case 6:
							setPagerTelephoneNumber(value.getDecodedValue());
							break;
						case 7:
						case 8:
						case 9:
						case 10:
						case 11:
							setOtherTelephoneNumber(value.getDecodedValue());
							break;
						case 12:
							setAssistantTelephoneNumber(value.getDecodedValue());
							break;
						case 13:
							setRadioTelephoneNumber(value.getDecodedValue());
							break;
					}
				}
			}
		}

		vcProperty = propertyList.getProperties(zbnx.a(new byte[]{}));
		if (vcProperty != null) {
			for (VCardProperty value : vcProperty) {
				for (String type : VCardTypeHelper.getTypeList(value)) {
					switch (TELEPHONE_TYPES.indexOf(StringHelper.toUpperInvariant(type))) {
						case 12:
							setAssistantTelephoneNumber(value.getDecodedValue());
							break;
						case 13:
							setRadioTelephoneNumber(value.getDecodedValue());
							break;
						case 14:
							setCallbackTelephoneNumber(value.getDecodedValue());
							break;
						case 15:
							setCompanyMainTelephoneNumber(value.getDecodedValue());
							break;
						case 16:
							setTtyTddPhoneNumber(value.getDecodedValue());
							break;
						case 17:
							setTelexNumber(value.getDecodedValue());
							break;
					}
				}
			}
		}

		if (propertyList.containsProperty(zbnx.a(new byte[]{}))) {
			setCallbackTelephoneNumber(propertyList.getProperty(zbnx.a(new byte[]{})).getDecodedValue());
		}

		if (propertyList.containsProperty(zbnx.a(new byte[]{}))) {
			setRadioTelephoneNumber(propertyList.getProperty(zbnx.a(new byte[]{})).getDecodedValue());
		}

		if (propertyList.containsProperty(zbnx.a(new byte[]{}))) {
			setTelexNumber(propertyList.getProperty(zbnx.a(new byte[]{})).getDecodedValue());
		}

		if (propertyList.containsProperty(zbnx.a(new byte[]{}))) {
			setTtyTddPhoneNumber(propertyList.getProperty(zbnx.a(new byte[]{})).getDecodedValue());
		}
	}

	/** 
	 Indicates whether all telephone numbers except the pager number are empty or whitespace.
	*/
	public final boolean isEmpty() {
		// the home number is read from the field, since its getter depends on this method
		return (StringHelper.equals(StringHelper.trimWhiteSpace(getBusinessTelephoneNumber() == null ? StringHelper.EMPTY_STRING : getBusinessTelephoneNumber()), StringHelper.EMPTY_STRING) && StringHelper.equals(StringHelper.trimWhiteSpace(getCallbackTelephoneNumber() == null ? StringHelper.EMPTY_STRING : getCallbackTelephoneNumber()), StringHelper.EMPTY_STRING) && StringHelper.equals(StringHelper.trimWhiteSpace(homeTelephoneNumber == null ? StringHelper.EMPTY_STRING : homeTelephoneNumber), StringHelper.EMPTY_STRING) && StringHelper.equals(StringHelper.trimWhiteSpace(getPrimaryTelephoneNumber() == null ? StringHelper.EMPTY_STRING : getPrimaryTelephoneNumber()), StringHelper.EMPTY_STRING) && StringHelper.equals(StringHelper.trimWhiteSpace(getBusiness2TelephoneNumber() == null ? StringHelper.EMPTY_STRING : getBusiness2TelephoneNumber()), StringHelper.EMPTY_STRING) && StringHelper.equals(StringHelper.trimWhiteSpace(getMobileTelephoneNumber() == null ? StringHelper.EMPTY_STRING : getMobileTelephoneNumber()), StringHelper.EMPTY_STRING) && StringHelper.equals(StringHelper.trimWhiteSpace(getRadioTelephoneNumber() == null ? StringHelper.EMPTY_STRING : getRadioTelephoneNumber()), StringHelper.EMPTY_STRING) && StringHelper.equals(StringHelper.trimWhiteSpace(getCarTelephoneNumber() == null ? StringHelper.EMPTY_STRING : getCarTelephoneNumber()), StringHelper.EMPTY_STRING) && StringHelper.equals(StringHelper.trimWhiteSpace(getOtherTelephoneNumber() == null ? StringHelper.EMPTY_STRING : getOtherTelephoneNumber()), StringHelper.EMPTY_STRING) && StringHelper.equals(StringHelper.trimWhiteSpace(getAssistantTelephoneNumber() == null ? StringHelper.EMPTY_STRING : getAssistantTelephoneNumber()), StringHelper.EMPTY_STRING) && StringHelper.equals(StringHelper.trimWhiteSpace(getHome2TelephoneNumber() == null ? StringHelper.EMPTY_STRING : getHome2TelephoneNumber()), StringHelper.EMPTY_STRING) && StringHelper.equals(StringHelper.trimWhiteSpace(getTtyTddPhoneNumber() == null ? StringHelper.EMPTY_STRING : getTtyTddPhoneNumber()), StringHelper.EMPTY_STRING) && StringHelper.equals(StringHelper.trimWhiteSpace(getCompanyMainTelephoneNumber() == null ? StringHelper.EMPTY_STRING : getCompanyMainTelephoneNumber()), StringHelper.EMPTY_STRING) && StringHelper.equals(StringHelper.trimWhiteSpace(getTelexNumber() == null ? StringHelper.EMPTY_STRING : getTelexNumber()), StringHelper.EMPTY_STRING) && StringHelper.equals(StringHelper.trimWhiteSpace(getIsdnNumber() == null ? StringHelper.EMPTY_STRING : getIsdnNumber()), StringHelper.EMPTY_STRING));
	}

	private String defaultTelephoneNumber = zbnx.a(new byte[]{});

	/** 
	 Gets and sets default telephone number.
	*/
	public final String getDefaultTelephoneNumber() {
		return defaultTelephoneNumber;
	}
	public final void setDefaultTelephoneNumber(String value) {
		defaultTelephoneNumber = value;
	}

	private boolean useAutocomplete = true;

	/** 
	 Gets or Sets a value indicating whether should the API autocomplete the home number when there are no 
	 telephone numbers.
	*/
	public final boolean getUseAutocomplete() {
		return useAutocomplete;
	}
	public final void setUseAutocomplete(boolean value) {
		useAutocomplete = value;
	}

	/** 
	 Gets and sets a flag to indicate whether to use the default telephone.
	*/
	final boolean getUseDefaultTelephone() {
		return useDefaultTelephone;
	}
	final void setUseDefaultTelephone(boolean value) {
		useDefaultTelephone = value;
	}

	/** 
	 Gets or sets the contact's callback telephone number.
	 Allows text value upto maximum 255 characters only.
	 
	 @exception ArgumentOutOfRangeException
	 value is longer than 255 characters.
	*/
	public final String getCallbackTelephoneNumber() {
		return getStringProperty(973209630L, callbackTelephoneNumber);
	}
	public final void setCallbackTelephoneNumber(String value) {
		validateNumberLength(value);
		// the stored value is passed in and read back through a one-element array
		String[] holder = {callbackTelephoneNumber};
		setStringProperty(973209630L, value, holder);
		callbackTelephoneNumber = holder[0];
	}


	/** 
	 Gets or sets the contact's business phone number.
	 Allows text value upto maximum 255 characters only.
	 
	 @exception ArgumentOutOfRangeException
	 value is longer than 255 characters.
	*/
	public final String getBusinessTelephoneNumber() {
		return getStringProperty(973602846L, businessTelephoneNumber);
	}
	public final void setBusinessTelephoneNumber(String value) {
		validateNumberLength(value);
		String[] holder = {businessTelephoneNumber};
		setStringProperty(973602846L, value, holder);
		businessTelephoneNumber = holder[0];
	}


	/** 
	 Gets or sets the contact's home telephone number.
	 Allows text value upto maximum 255 characters only.
	 
	 @exception ArgumentOutOfRangeException
	 value is longer than 255 characters.
	*/
	public final String getHomeTelephoneNumber() {
		if (isEmpty() && getUseAutocomplete() && getUseDefaultTelephone()) {
			return getDefaultTelephoneNumber();
		} else {
			return getStringProperty(973668382L, homeTelephoneNumber);
		}
	}
	public final void setHomeTelephoneNumber(String value) {
		validateNumberLength(value);
		String[] holder = {homeTelephoneNumber};
		setStringProperty(973668382L, value, holder);
		homeTelephoneNumber = holder[0];
	}


	/** 
	 Gets or sets the contact's primary telephone number.
	 Allows text value upto maximum 255 characters only.
	 
	 @exception ArgumentOutOfRangeException
	 value is longer than 255 characters.
	*/
	public final String getPrimaryTelephoneNumber() {
		return getStringProperty(974782494L, primaryTelephoneNumber);
	}
	public final void setPrimaryTelephoneNumber(String value) {
		validateNumberLength(value);
		String[] holder = {primaryTelephoneNumber};
		setStringProperty(974782494L, value, holder);
		primaryTelephoneNumber = holder[0];
	}


	/** 
	 Gets or sets the contact's business 2 telephone number.
	 Allows text value upto maximum 255 characters only.
	 
	 @exception ArgumentOutOfRangeException
	 value is longer than 255 characters.
	*/
	public final String getBusiness2TelephoneNumber() {
		return getStringProperty(974848030L, business2TelephoneNumber);
	}
	public final void setBusiness2TelephoneNumber(String value) {
		validateNumberLength(value);
		String[] holder = {business2TelephoneNumber};
		setStringProperty(974848030L, value, holder);
		business2TelephoneNumber = holder[0];
	}


	/** 
	 Gets or sets the contact's mobile phone telephone number.
	 Allows text value upto maximum 255 characters only.
	 
	 @exception ArgumentOutOfRangeException
	 value is longer than 255 characters.
	*/
	public final String getMobileTelephoneNumber() {
		return getStringProperty(974913566L, mobileTelephoneNumber);
	}
	public final void setMobileTelephoneNumber(String value) {
		validateNumberLength(value);
		String[] holder = {mobileTelephoneNumber};
		setStringProperty(974913566L, value, holder);
		mobileTelephoneNumber = holder[0];
	}


	/** 
	 Gets or sets the contact's radio telephone number.
	 Allows text value upto maximum 255 characters only.
	 
	 @exception ArgumentOutOfRangeException
	 value is longer than 255 characters.
	*/
	public final String getRadioTelephoneNumber() {
		return getStringProperty(974979102L, radioTelephoneNumber);
	}
	public final void setRadioTelephoneNumber(String value) {
		validateNumberLength(value);
		String[] holder = {radioTelephoneNumber};
		setStringProperty(974979102L, value, holder);
		radioTelephoneNumber = holder[0];
	}


	/** 
	 Gets or sets the contact's car telephone number.
	 Allows text value upto maximum 255 characters only.
	 
	 @exception ArgumentOutOfRangeException
	 value is longer than 255 characters.
	*/
	public final String getCarTelephoneNumber() {
		return getStringProperty(975044638L, carTelephoneNumber);
	}
	public final void setCarTelephoneNumber(String value) {
		validateNumberLength(value);
		String[] holder = {carTelephoneNumber};
		setStringProperty(975044638L, value, holder);
		carTelephoneNumber = holder[0];
	}


	/** 
	 Gets or sets the contact's other telephone number.
	 Allows text value upto maximum 255 characters only.
	 
	 @exception ArgumentOutOfRangeException
	 value is longer than 255 characters.
	*/
	public final String getOtherTelephoneNumber() {
		return getStringProperty(975110174L, otherTelephoneNumber);
	}
	public final void setOtherTelephoneNumber(String value) {
		validateNumberLength(value);
		String[] holder = {otherTelephoneNumber};
		setStringProperty(975110174L, value, holder);
		otherTelephoneNumber = holder[0];
	}


	/** 
	 Gets or sets the contact's assistant telephone number.
	 Allows text value upto maximum 255 characters only.
	 
	 @exception ArgumentOutOfRangeException
	 value is longer than 255 characters.
	*/
	public final String getAssistantTelephoneNumber() {
		return getStringProperty(976093214L, assistantTelephoneNumber);
	}
	public final void setAssistantTelephoneNumber(String value) {
		validateNumberLength(value);
		String[] holder = {assistantTelephoneNumber};
		setStringProperty(976093214L, value, holder);
		assistantTelephoneNumber = holder[0];
	}


	/** 
	 Gets or sets the contact's home 2 telephone number.
	 Allows text value upto maximum 255 characters only.
	 
	 @exception ArgumentOutOfRangeException
	 value is longer than 255 characters.
	*/
	public final String getHome2TelephoneNumber() {
		return getStringProperty(976158750L, home2TelephoneNumber);
	}
	public final void setHome2TelephoneNumber(String value) {
		validateNumberLength(value);
		String[] holder = {home2TelephoneNumber};
		setStringProperty(976158750L, value, holder);
		home2TelephoneNumber = holder[0];
	}


	/** 
	 Gets or sets the contact's TTY/TDD phone number.
	 Allows text value upto maximum 255 characters only.
	 
	 @exception ArgumentOutOfRangeException
	 value is longer than 255 characters.
	*/
	public final String getTtyTddPhoneNumber() {
		return getStringProperty(977993758L, ttyTddPhoneNumber);
	}
	public final void setTtyTddPhoneNumber(String value) {
		validateNumberLength(value);
		String[] holder = {ttyTddPhoneNumber};
		setStringProperty(977993758L, value, holder);
		ttyTddPhoneNumber = holder[0];
	}


	/** 
	 Gets or sets the contact's company main telephone number.
	 Allows text value upto maximum 255 characters only.
	 
	 @exception ArgumentOutOfRangeException
	 value is longer than 255 characters.
	*/
	public final String getCompanyMainTelephoneNumber() {
		return getStringProperty(978780190L, companyMainTelephoneNumber);
	}
	public final void setCompanyMainTelephoneNumber(String value) {
		validateNumberLength(value);
		String[] holder = {companyMainTelephoneNumber};
		setStringProperty(978780190L, value, holder);
		companyMainTelephoneNumber = holder[0];
	}


	/** 
	 Gets or sets the contact's telex number.
	 Allows text value upto maximum 255 characters only.
	 
	 @exception ArgumentOutOfRangeException
	 value is longer than 255 characters.
	*/
	public final String getTelexNumber() {
		return getStringProperty(975962143L, telexNumber);
	}
	public final void setTelexNumber(String value) {
		validateNumberLength(value);
		String[] holder = {telexNumber};
		setStringProperty(975962143L, value, holder);
		telexNumber = holder[0];
	}


	/** 
	 Gets or sets the contact's ISDN number.
	 Allows text value upto maximum 255 characters only.
	 
	 @exception ArgumentOutOfRangeException
	 value is longer than 255 characters.
	*/
	public final String getIsdnNumber() {
		return getStringProperty(976027678L, isdnNumber);
	}
	public final void setIsdnNumber(String value) {
		validateNumberLength(value);
		String[] holder = {isdnNumber};
		setStringProperty(976027678L, value, holder);
		isdnNumber = holder[0];
	}


	/** 
	 Gets or sets the contact's pager telephone number.
	 Allows text value upto maximum 255 characters only.
	 
	 @exception ArgumentOutOfRangeException
	 value is longer than 255 characters.
	*/
	public final String getPagerTelephoneNumber() {
		return getStringProperty(975241246L, pagerTelephoneNumber);
	}
	public final void setPagerTelephoneNumber(String value) {
		validateNumberLength(value);
		String[] holder = {pagerTelephoneNumber};
		setStringProperty(975241246L, value, holder);
		pagerTelephoneNumber = holder[0];
	}


	/** 
	 Stores contact telephone data in VCardProperty list.
	 
	 @param propertyList VCardProperty output list.
	*/
	final void saveTo(PropertyList propertyList) {
		if (!StringHelper.isNullOrEmpty(getHomeTelephoneNumber())) {
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(getHomeTelephoneNumber());
			propertyList.addItem(property);
		}

		if (!StringHelper.isNullOrEmpty(getHome2TelephoneNumber())) {
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(getHome2TelephoneNumber());
			propertyList.addItem(property);
		}

		if (!StringHelper.isNullOrEmpty(getBusinessTelephoneNumber())) {
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(getBusinessTelephoneNumber());
			propertyList.addItem(property);
		}

		if (!StringHelper.isNullOrEmpty(getBusiness2TelephoneNumber())) {
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(getBusiness2TelephoneNumber());
			propertyList.addItem(property);
		}

		if (!StringHelper.isNullOrEmpty(getMobileTelephoneNumber())) {
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(getMobileTelephoneNumber());
			propertyList.addItem(property);
		}

		if (!StringHelper.isNullOrEmpty(getPagerTelephoneNumber())) {
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(getPagerTelephoneNumber());
			propertyList.addItem(property);
		}

		if (!StringHelper.isNullOrEmpty(getCarTelephoneNumber())) {
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(getCarTelephoneNumber());
			propertyList.addItem(property);
		}

		if (!StringHelper.isNullOrEmpty(getIsdnNumber())) {
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(getIsdnNumber());
			propertyList.addItem(property);
		}

		if (!StringHelper.isNullOrEmpty(getPrimaryTelephoneNumber())) {
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(getPrimaryTelephoneNumber());
			propertyList.addItem(property);
		}

		if (!StringHelper.isNullOrEmpty(getOtherTelephoneNumber())) {
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(getOtherTelephoneNumber());
			propertyList.addItem(property);
		}

		if (!StringHelper.isNullOrEmpty(getTelexNumber())) {
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(getTelexNumber());
			propertyList.addItem(property);
		}

		if (!StringHelper.isNullOrEmpty(getCallbackTelephoneNumber())) {
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(getCallbackTelephoneNumber());
			propertyList.addItem(property);
		}

		if (!StringHelper.isNullOrEmpty(getRadioTelephoneNumber())) {
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(getRadioTelephoneNumber());
			propertyList.addItem(property);
		}

		if (!StringHelper.isNullOrEmpty(getCompanyMainTelephoneNumber())) {
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(getCompanyMainTelephoneNumber());
			propertyList.addItem(property);
		}

		if (!StringHelper.isNullOrEmpty(getTtyTddPhoneNumber())) {
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(getTtyTddPhoneNumber());
			propertyList.addItem(property);
		}

		if (!StringHelper.isNullOrEmpty(getAssistantTelephoneNumber())) {
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(getAssistantTelephoneNumber());
			propertyList.addItem(property);
		}
	}


	@Override
	void bindMessage(MapiMessageItemBase message) {
		this.message = message;
		writeProperties();
	}

	private void writeProperties() {
		MapiPropertyHelper.setStringProperty(973602847L, businessTelephoneNumber, message);
		MapiPropertyHelper.setStringProperty(973209631L, callbackTelephoneNumber, message);
		MapiPropertyHelper.setStringProperty(973668383L, homeTelephoneNumber, message);
		MapiPropertyHelper.setStringProperty(974782495L, primaryTelephoneNumber, message);
		MapiPropertyHelper.setStringProperty(974848031L, business2TelephoneNumber, message);
		MapiPropertyHelper.setStringProperty(974913567L, mobileTelephoneNumber, message);
		MapiPropertyHelper.setStringProperty(974979103L, radioTelephoneNumber, message);
		MapiPropertyHelper.setStringProperty(975044639L, carTelephoneNumber, message);
		MapiPropertyHelper.setStringProperty(975110175L, otherTelephoneNumber, message);
		MapiPropertyHelper.setStringProperty(976093215L, assistantTelephoneNumber, message);
		MapiPropertyHelper.setStringProperty(976158751L, home2TelephoneNumber, message);
		MapiPropertyHelper.setStringProperty(977993759L, ttyTddPhoneNumber, message);
		MapiPropertyHelper.setStringProperty(978780191L, companyMainTelephoneNumber, message);
		MapiPropertyHelper.setStringProperty(975962143L, telexNumber, message);
		MapiPropertyHelper.setStringProperty(976027679L, isdnNumber, message);
		MapiPropertyHelper.setStringProperty(975241247L, pagerTelephoneNumber, message);
	}

	public MapiContactTelephonePropertySet(MapiPropertyCollection properties) {
		if (properties.containsKey(973602846L)) {
			businessTelephoneNumber = properties.get_Item(973602846L).toString();
		}

		if (properties.containsKey(973209630L)) {
			callbackTelephoneNumber = properties.get_Item(973209630L).toString();
		}

		if (properties.containsKey(973668382L)) {
			homeTelephoneNumber = properties.get_Item(973668382L).toString();
		}

		if (properties.containsKey(974782494L)) {
			primaryTelephoneNumber = properties.get_Item(974782494L).toString();
		}

		if (properties.containsKey(974848030L)) {
			business2TelephoneNumber = properties.get_Item(974848030L).toString();
		}

		if (properties.containsKey(974913566L)) {
			mobileTelephoneNumber = properties.get_Item(974913566L).toString();
		}

		if (properties.containsKey(974979102L)) {
			radioTelephoneNumber = properties.get_Item(974979102L).toString();
		}

		if (properties.containsKey(975044638L)) {
			carTelephoneNumber = properties.get_Item(975044638L).toString();
		}

		if (properties.containsKey(975110174L)) {
			otherTelephoneNumber = properties.get_Item(975110174L).toString();
		}

		if (properties.containsKey(976093214L)) {
			assistantTelephoneNumber = properties.get_Item(976093214L).toString();
		}

		if (properties.containsKey(976158750L)) {
			home2TelephoneNumber = properties.get_Item(976158750L).toString();
		}

		if (properties.containsKey(977993758L)) {
			ttyTddPhoneNumber = properties.get_Item(977993758L).toString();
		}

		if (properties.containsKey(978780190L)) {
			companyMainTelephoneNumber = properties.get_Item(978780190L).toString();
		}

		if (properties.containsKey(975962142L)) {
			telexNumber = properties.get_Item(975962142L).toString();
		}

		if (properties.containsKey(976027678L)) {
			isdnNumber = properties.get_Item(976027678L).toString();
		}

		if (properties.containsKey(975241246L)) {
			pagerTelephoneNumber = properties.get_Item(975241246L).toString();
		}
	}

	private void validateNumberLength(String value) {
		if (!StringHelper.isNullOrEmpty(value) && StringHelper.trimWhiteSpace(value).length() > 255) {
			throw new ArgumentOutOfRangeException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}
	}

	private static final LookupTable TELEPHONE_TYPES = new LookupTable(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
			zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
}
