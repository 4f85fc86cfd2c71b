/*
 * Holds one user-setting error parsed from XML. read advances the reader element by element and
 * dispatches each start element by its position in the schema lookup table to set the code,
 * message or setting name. It stops at the end element for the error tag. The setters are
 * package-private, so values arrive through read.
 */
package com.aspose.email;

import com.aspose.email.internal.kz.LookupTable;

/** 
 Class represents a user configuration error.
*/
public final class UserSettingError
{
	UserSettingError()
	{
	}

	private int errorCode;
	/** 
 Gets the error code.
	*/
	public final int getErrorCode()
	{
		return errorCode;
	}
	final void setErrorCode(int value)
	{
		errorCode = value;
	}

	private String errorMessage;
	/** 
 Gets the error message.
	*/
	public final String getErrorMessage()
	{
		return errorMessage;
	}
	final void setErrorMessage(String value)
	{
		errorMessage = value;
	}

	private String settingName;
	/** 
 Gets the setting name.
	*/
	public final String getSettingName()
	{
		return settingName;
	}
	final void setSettingName(String value)
	{
		settingName = value;
	}

	final void read(XmlElementReader reader)
	{
		ArgumentGuard.requireNonNull(reader, TextDecoder.decode(new byte[] {}));
		do
		{
			// The reader is advanced before any test, so each pass consumes at least one node
			// before the end check runs.
			reader.readNext();
			// 1: element start
			if (reader.getNodeType() == 1)
			{
				// Indexes 0, 1 and 2 follow the order of the three schema entries. Any other index
				// matches no case, and that element is passed over.
				switch (schema.indexOf(reader.getLocalName()))
				{
					case 0:
						setErrorCode(reader.readElement(Integer.class));
						break;
					case 1:
						setErrorMessage(reader.readQualifiedContent());
						break;
					case 2:
						setSettingName(reader.readQualifiedContent());
						break;
				}
			}
		}
		while (!reader.isEndElementOfType(10, TagConstants.USER_SETTING_ERROR));
	}

	private final static LookupTable schema = new LookupTable(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
}
