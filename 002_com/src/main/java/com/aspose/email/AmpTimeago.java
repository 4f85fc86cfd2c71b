package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

/** 
 Represents an AMP component that renders a relative time ("time ago").
*/
public class AmpTimeago extends AmpComponent
{
	AmpTimeago(com.aspose.email.system.DateTime dateTime)
	{
		setDateTimeCopy(dateTime.Clone());
	}

	/** 
	 Creates Time Ago AMP component.
	*/
	public AmpTimeago(java.util.Date dateTime)
	{
		this(com.aspose.email.system.DateTime.fromJava(dateTime));
	}

	AmpTimeago(com.aspose.email.system.DateTime dateTime, int width, int height)
	{
		setDateTimeCopy(dateTime.Clone());
		getAttributes().setWidth(width);
		getAttributes().setHeight(height);
	}

	/** 
	 Creates Time Ago AMP component.
	*/
	public AmpTimeago(java.util.Date dateTime, int width, int height)
	{
		this(com.aspose.email.system.DateTime.fromJava(dateTime), width, height);
	}

	private com.aspose.email.system.DateTime dateTime = new com.aspose.email.system.DateTime();

	final com.aspose.email.system.DateTime getDateTimeCopy()
	{
		return dateTime.Clone();
	}

	final void setDateTimeCopy(com.aspose.email.system.DateTime value)
	{
		dateTime = value.Clone();
	}

	/** 
	 Gets a date and time of a resource.
	*/
	public final java.util.Date getDateTime()
	{
		return com.aspose.email.system.DateTime.toJava(getDateTimeCopy());
	}

	/** 
	 Sets a date and time of a resource.
	*/
	public final void setDateTime(java.util.Date value)
	{
		setDateTimeCopy(com.aspose.email.system.DateTime.fromJava(value));
	}

	private String locale;

	/** 
	 Gets the locale.
	*/
	public final String getLocale()
	{
		return locale;
	}

	/** 
	 Sets the locale.
	*/
	public final void setLocale(String value)
	{
		locale = value;
	}

	private int cutoff;

	/** 
	 Gets the cutoff.
	*/
	public final int getCutoff()
	{
		return cutoff;
	}

	/** 
	 Sets the cutoff.
	*/
	public final void setCutoff(int value)
	{
		cutoff = value;
	}

	/** 
	 Returns part with &lt;script&gt; ref tag. 
	*/
	@Override
	public String getRequiredScript()
	{
		return StringDecoder.decode(new byte[]{});
	}

	/** 
	 Renders AMP component as AMP formatted HTML string. 
	*/
	@Override
	public String toAmpHtml()
	{
		if (com.aspose.email.system.DateTime.op_Inequality(getDateTimeCopy(), com.aspose.email.system.DateTime.MinValue.Clone()))
		{
			TextBuilder builder = new TextBuilder(StringDecoder.decode(new byte[]{}));
			builder.appendLine(getAttributes().toAmpHtml());
			builder.appendLine(getDateTimeCopy().toUniversalTime().toString(StringDecoder.decode(new byte[]{})));
			if (!StringHelper.isNullOrEmpty(getLocale()))
			{
				builder.appendLine(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { getLocale() }));
			}
			if (getCutoff() > 0)
			{
				builder.append(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { getCutoff() }));
			}
			builder.append(">");
			builder.append(formatTimestamp());
			builder.appendLine(StringDecoder.decode(new byte[]{}));
			return builder.toString();
		}
		return StringHelper.EMPTY;
	}

	/** 
	 Returns HTML representation of AMP component. 
	*/
	@Override
	public String toHtml()
	{
		return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { formatTimestamp() });
	}

	private String formatTimestamp()
	{
		return getDateTimeCopy().toUniversalTime().toString(StringDecoder.decode(new byte[]{}), resolveCulture());
	}

	private com.aspose.email.internal.globalization.InvariantCulture resolveCulture()
	{
		if (!StringHelper.isNullOrEmpty(getLocale()))
		{
			try
			{
				return com.aspose.email.internal.globalization.InvariantCulture.fromName(getLocale());
			}
			catch (Throwable expr_2C) { }
		}
		return com.aspose.email.internal.globalization.InvariantCulture.getDefault();
	}
}
