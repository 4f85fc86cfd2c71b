package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.util.LookupTable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.collections.objectmodel.Collection;

/** Represents an Autodiscover response to a GetUserSettings request.*/
public final class GetUserSettingsResponse extends AutodiscoverResponse
{
	private String smtpAddress;
	private String redirectTarget;
	private IGenericDictionary<Integer, Object> settings;
	private Collection<UserSettingError> userSettingErrors;

	public GetUserSettingsResponse()
	{
		setSmtpAddress(StringHelper.Empty);
		setSettings(new Dictionary<Integer, Object>());
		setUserSettingErrors(new Collection<UserSettingError>());
	}

	/** Gets a strongly typed setting for this user if it has been retrieved.*/
	@SuppressWarnings("unchecked")
	public <T> T tryGetSettingValue(int setting)
	{
		if (getSettings().containsKey(setting))
			return (T) getSettings().get_Item(setting);

		return null;
	}

	/** Gets the SMTP address associated with this setting retrieval.*/
	public final String getSmtpAddress() { return smtpAddress; }

	final void setSmtpAddress(String value)
	{
		smtpAddress = value;
	}

	/** Gets the redirect target SMTP address.*/
	public final String getRedirectTarget() { return redirectTarget; }

	final void setRedirectTarget(String value)
	{
		redirectTarget = value;
	}

	/** Gets the user settings associated with this setting retrieval.*/
	public final IGenericDictionary<Integer, Object> getSettings() { return settings; }

	final void setSettings(IGenericDictionary<Integer, Object> value)
	{
		settings = value;
	}

	/** Collection of errors from the Autodiscover service.*/
	public final Collection<UserSettingError> getUserSettingErrors() { return userSettingErrors; }

	final void setUserSettingErrors(Collection<UserSettingError> value)
	{
		userSettingErrors = value;
	}

	// Internal methods.
	@Override
	void readResponse(XmlElementReader element, String endName)
	{
		MailValueHelper.requireNonNull(element, TextDecoder.decode(new byte[] {
		}));

		do
		{
			element.readNext();

			if (element.getNodeType() == 1)
			{
				switch (elementIndex.indexOf(element.getLocalName()))
				{
					case 0:
						// GetUserSettings specific response.
						setRedirectTarget(element.readQualifiedContent());
						break;
					case 1:
						// GetUserSettings specific response.
						readUserSettingErrors(element);
						break;
					case 2:
						// GetUserSettings specific response.
						readSettings(element);
						break;
					default:
						super.readResponse(element, endName);
						break;
				}
			}
		} while (!element.isEndElementOfType(10, endName));
	}

	/** Internal method to read the elements for {@link #getSettings()}.
	 * 
	 * @param element Element reader.*/
	final void readSettings(XmlElementReader element)
	{
		if (element.isEmpty())
			return;

		do
		{
			element.readNext();

			if (element.getNodeType() == 1 && TagConstants.USER_SETTING.equals(element.getLocalName()))
			{
				String nil = element.readAttributeValueOfType(6, TagConstants.TYPE_ATTRIBUTE);
				switch (elementIndex.indexOf(nil))
				{
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
						readSettingEntry(element);
						break;
					default:
						DebugAssert.checkArgument(false, TextDecoder.decode(new byte[] {
							}), StringHelper.format(TextDecoder.decode(new byte[] {
							}), new Object[] {
								nil
							}));
						break;
				}
			}
		} while (!element.isEndElementOfType(10, TagConstants.USER_SETTINGS));
	}

	/** Internal method to read a single setting entry in the {@link #getSettings()} collection.
	 * 
	 * @param element Element reader.*/
	private void readSettingEntry(XmlElementReader element)
	{
		String name = null;
		Object value = null;

		do
		{
			element.readNext();
			if (element.getNodeType() == 1)
			{
				switch (elementIndex.indexOf(element.getLocalName()))
				{
					case 8:
						name = element.readElement(String.class);
						break;
					case 9:
						value = element.readQualifiedContent();
						break;
					case 10:
						value = AttributeList.read(element);
						break;
					case 11:
						value = ItemList.parse(element);
						break;
					case 12:
						value = EntryList.parse(element);
						break;
					case 13:
						value = SyncOptionsList.parse(element);
						break;
					default:
						// Unknown/not handled.
						break;
				}
			}
		} while (!element.isEndElementOfType(10, TagConstants.USER_SETTING));

		try
		{
			int resourceKey = (int) com.aspose.email.system.Enum.parse(UserSettingName.class, name);
			getSettings().addItem((int) resourceKey, value);
		}
		catch (AsposeArgumentException ex)
		{
			DebugAssert.checkArgument(false, TextDecoder.decode(new byte[] {
			}), TextDecoder.decode(new byte[] {
			}));
		}
	}

	/** Internal method to read the elements for {@link #getUserSettingErrors()} collection.
	 * 
	 * @param element Element reader.*/
	private void readUserSettingErrors(XmlElementReader element)
	{
		if (!element.isEmpty())
		{
			do
			{
				// Read element.
				element.readNext();
				if ((element.getNodeType() == 1) && TagConstants.USER_SETTING_ERROR.equals(element.getLocalName()))
				{
					UserSettingError userSettingError = new UserSettingError();
					userSettingError.read(element);
					getUserSettingErrors().addItem(userSettingError);
				}
			} while (!element.isEndElementOfType(10, TagConstants.USER_SETTING_ERRORS));
		}
	}

	// Element type index for faster element lookup.
	private final static LookupTable elementIndex = new LookupTable(TextDecoder.decode(new byte[] {
		}), TextDecoder.decode(new byte[] {
		}), TextDecoder.decode(new byte[] {
		}), TextDecoder.decode(new byte[] {
		}), TextDecoder.decode(new byte[] {
		}), TextDecoder.decode(new byte[] {
		}), TextDecoder.decode(new byte[] {
		}), TextDecoder.decode(new byte[] {
		}), TextDecoder.decode(new byte[] {
		}), TextDecoder.decode(new byte[] {
		}), TextDecoder.decode(new byte[] {
		}), TextDecoder.decode(new byte[] {
		}), TextDecoder.decode(new byte[] {
		}), TextDecoder.decode(new byte[] {
		}));
}
