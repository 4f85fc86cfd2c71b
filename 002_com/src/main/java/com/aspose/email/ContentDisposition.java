package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.helpers.Base642;
import com.aspose.email.internal.helpers.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Date;

/** 
 Represents content disposition file type information for use in the MailMessage object
 to define the display style or file attachment properties of mail body text, the message itself, or attached files.
*/
public class ContentDisposition
{
	/**
	 Creates a copy of this disposition, including its parameters.
	*/
	final ContentDisposition copy()
	{
		ContentDisposition cd = new ContentDisposition();
		cd.dispositionType = this.dispositionType;
		cd.content = this.content;
		cd.changed = this.changed;
		cd.parametersChanged = this.parametersChanged;
		for (String item : this.parameters.keyList())
		{
			cd.parameters.set_Item(item, this.parameters.get_Item(item));
		}
		return cd;
	}

	private String dispositionType;
	private TrackingStringDictionary parameters;
	private boolean changed;
	private boolean parametersChanged;
	private String content;

	/** 
	 Initializes a new instance of the  class.
	*/
	public ContentDisposition()
	{
		changed = true;
		content = zbnx.a(new byte[]{});
		parseDisposition();
	}

	/** 
	 Initializes a new instance of the ContentDisposition class with the specified content disposition.
	 
	 @param disposition A String that contains a content disposition.
	*/
	public ContentDisposition(String disposition)
	{
		if (disposition == null)
		{
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}

		changed = true;
		content = disposition;
		parseDisposition();
	}

	/** 
	 Gets or sets the disposition type.
	*/
	public final String getDispositionType()
	{
		return dispositionType;
	}
	/**
	 Gets or sets the disposition type.
	*/
	public final void setDispositionType(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}
		if (StringHelper.areEqual(value, StringHelper.EMPTY))
		{
			throw new ArgumentException("This property cannot be set to an empty string.", zbnx.a(new byte[]{}));
		}

		changed = true;
		dispositionType = value;
	}

	/** 
	 Gets the disposition parameters.
	*/
	public final TrackingStringDictionary getParameters()
	{
		if (parameters == null)
		{
			parameters = new TrackingStringDictionary();
		}
		return parameters;
	}

	/** 
	 Gets or sets the file name.
	*/
	public final String getFileName()
	{
		String fileName = getParameters().get_Item(zbnx.a(new byte[]{}));
		if (fileName == null)
		{
			fileName = ParameterHelper.getMatchingValues(zbnx.a(new byte[]{}), getParameters());
		}

		if (EncodedWordHelper.isEncodedWord(fileName))
		{
			return EncodedWordHelper.decodeWords(fileName);
		}
		else if (EncodedWordHelper.hasEncodedWord(fileName))
		{
			return EncodedWordHelper.decodeHeaderValue(fileName);
		}
		else
		{
			return fileName;
		}
	}

	/**
	 Gets or sets the file name.
	*/
	public final void setFileName(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			getParameters().remove(zbnx.a(new byte[]{}));
			return;
		}

		if (!EncodedWordHelper.isValidHeaderText(value, true))
		{
			com.aspose.email.internal.text.TextEncoding russianEncoding = EncodingHelper.getEncodingByName(EncodedWordHelper.emptyString);
			getParameters().set_Item(zbnx.a(new byte[]{}), EncodedWordHelper.encodeWords(value, russianEncoding,
					EncodedWordHelper.isUnicodeEncoding(russianEncoding)));
		}
		else
		{
			getParameters().set_Item(zbnx.a(new byte[]{}), value);
		}
	}

	/** 
	 Gets or sets the creation date.
	*/
	public final Date getCreationDate()
	{
		return JavaDateConverter.toJavaDate(parseCreationTime());
	}

	DateTime parseCreationTime()
	{
		String value = getParameters().get_Item(zbnx.a(new byte[]{}));

		if (value == null)
		{
			return DateTime.MinValue.Clone();
		}

		// Falls back to the header date parser when the general parse fails.
		DateTime result = new DateTime();
		DateTime[] date = new DateTime[] { result };
		boolean ok = DateTime.tryParse(StringHelper.trim(value, new char[] {  }), date);
		date[0].CloneTo(result);
		if (ok)
		{
			return result.toUniversalTime();
		}
		else
		{
			try
			{
				return HeaderValueHelper.parseDateTime(value, new int[] { 0 });
			}
			catch (RuntimeException ex)
			{
				return DateTime.MinValue.Clone();
			}
		}
	}

	/** 
	 Gets or sets the creation date.
	*/
	public final void setCreationDate(Date value)
	{
		setCreationTime(DateTime.fromJava(value));
	}

	void setCreationTime(DateTime value)
	{
		getParameters().set_Item(zbnx.a(new byte[]{}), HeaderValueHelper.formatDateTime(value.Clone(), null));
	}

	/** 
	 Gets or sets the modification date.
	*/
	public final Date getModificationDate()
	{
		return JavaDateConverter.toJavaDate(parseModificationTime());
	}

	DateTime parseModificationTime()
	{
		String value = getParameters().get_Item(zbnx.a(new byte[]{}));

		if (value == null)
		{
			return DateTime.MinValue.Clone();
		}

		// Falls back to the header date parser when the general parse fails.
		DateTime result = new DateTime();
		DateTime[] date = new DateTime[] { result };
		boolean ok = DateTime.tryParse(StringHelper.trim(value, new char[] {  }), date);
		date[0].CloneTo(result);
		if (ok)
		{
			return result.toUniversalTime();
		}
		else
		{
			try
			{
				return HeaderValueHelper.parseDateTime(value, new int[] { 0 });
			}
			catch (RuntimeException ex)
			{
				return DateTime.MinValue.Clone();
			}
		}
	}

	/**
	 Gets or sets the modification date.
	*/
	public final void setModificationDate(Date value)
	{
		setModificationTime(DateTime.fromJava(value));
	}

	void setModificationTime(DateTime value)
	{
		getParameters().set_Item(zbnx.a(new byte[]{}), HeaderValueHelper.formatDateTime(value.Clone(), null));
	}

	/** 
	 Gets or sets a value that determines whether the message or attachment is automatically displayed inline in mail messages.
	*/
	public final boolean getInline()
	{
		return DispositionTypeNames.INLINE.equals(dispositionType);
	}
	/**
	 Gets or sets a value that determines whether the message or attachment is automatically displayed inline in mail messages.
	*/
	public final void setInline(boolean value)
	{
		changed = true;
		dispositionType = value ? DispositionTypeNames.INLINE : DispositionTypeNames.ATTACHMENT;
	}

	/** 
	 Gets or sets the date a message was read.
	*/
	public final Date getReadDate()
	{
		return JavaDateConverter.toJavaDate(parseReadTime());
	}

	DateTime parseReadTime()
	{
		String value = getParameters().get_Item(zbnx.a(new byte[]{}));

		if (value == null)
		{
			return DateTime.MinValue.Clone();
		}

		// Falls back to the header date parser when the general parse fails.
		DateTime result = new DateTime();
		DateTime[] date = new DateTime[] { result };
		boolean ok = DateTime.tryParse(StringHelper.trim(value, new char[] {  }), date);
		date[0].CloneTo(result);
		if (ok)
		{
			return result.toUniversalTime();
		}
		else
		{
			try
			{
				return HeaderValueHelper.parseDateTime(value, new int[] { 0 });
			}
			catch (RuntimeException ex)
			{
				return DateTime.MinValue.Clone();
			}
		}
	}

	/** 
	 Gets or sets the date a message was read.
	*/
	public final void setReadDate(Date value)
	{
		setReadTime(DateTime.fromJava(value));
	}

	void setReadTime(DateTime value)
	{
		getParameters().set_Item(zbnx.a(new byte[]{}), HeaderValueHelper.formatDateTime(value.Clone(), null));
	}

	/** 
	 Gets or sets an estimate of the size of a disposition.
	*/
	public final long getSize()
	{
		String value = getParameters().get_Item(zbnx.a(new byte[]{}));
		return (value == null) ? -1L : Base642.parseLong(value, com.aspose.email.internal.globalization.InvariantCulture.getInstance());
	}
	/**
	 Gets or sets an estimate of the size of a disposition.
	*/
	public final void setSize(long value)
	{
		getParameters().set_Item(zbnx.a(new byte[]{}), Base642.formatLong(value, com.aspose.email.internal.globalization.InvariantCulture.getInstance()));
	}

	/** 
	 Returns String.
	 
	 @return String
	*/
	public String toString()
	{
		if (content == null || changed || (parameters != null && parameters.isModified()))
		{
			TextBuilder sb = new TextBuilder();
			sb.append(dispositionType);
			for (String item : getParameters().keyList())
			{
				sb.append("; ");
				sb.append(item);
				sb.append('=');
				String parameter = parameters.get_Item(item);
				if (EncodedWordHelper.isValidHeaderText(parameter, true))
				{
					HeaderValueHelper.appendQuoted(parameter, sb);
				}
				else
				{
					sb.append(parameter);
				}
			}
			content = sb.toString();
			changed = false;
			parameters.setModified(false);
			parametersChanged = false;
		}
		return content;
	}

	/** 
	 Determines whether the specified  is equal to the current .
	 
	 @param value An object whose string form is compared with this content disposition.
	 @return <c>true</c> if equal; otherwise, <c>false</c>.
	*/
	public boolean equals(Object value)
	{
		if (value == null)
		{
			return false;
		}
		return StringHelper.compare(toString(), value.toString(), (short) 5) == 0;
	}

	/** 
	 Serves as a hash function for a particular type.
	 
	 @return A hash code for the current object.
	*/
	public int hashCode()
	{
	  return toString().hashCode();
	}

	/**
	 Parses the disposition type and the parameters that follow it from the content.
	*/
	private void parseDisposition()
	{
		int pos = 0;
		parameters = new TrackingStringDictionary();
		int[] posRef = new int[] { pos };
		dispositionType = HeaderValueHelper.parseToken(content, posRef, null);
		int temp = posRef[0];
		parameters.parseParameters(content, temp);
		parameters.setModified(false);
	}
}
