package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Date;

/** 
 Represents simplest formatter.
*/
public final class SimpleFormatter extends Formatter
{
	/**
	 Initializes a new instance of the SimpleFormatter class.
	*/
	public SimpleFormatter()
	{
	}

	/** 
	 Initializes a new instance of the SimpleFormatter class.

	 @param header Message header.
	 @param footer Message footer
	*/
	public SimpleFormatter(String header, String footer)
	{
		this();
		{
			if (null == header)
			{
				throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
			}
			if (null == footer)
			{
				throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
			}
			this.setHeader(header);
			this.setFooter(footer);
		}
	}

	/** 
	 The logic that does formatting of log entry

	 @param entry Log entry
	 @return Formatted log entry.
	*/

	@Override
	public String format(LogEntry entry)
	{
		String refResultLocalStr = null;
		if (entry.formatterMessages.containsKey(this))
		{
			refResultLocalStr = entry.formatterMessages.get_Item(this);
			return refResultLocalStr;
		}

		TextBuilder sb = new TextBuilder(128);
		sb.append(getHeader());
		int y = entry.getTimeStampInternal().getYear();
		if (y < getYearCache().length)
		{
			sb.append(getYearCache()[y]).append('-');
		}
		else
		{
			sb.append(IntFormatter.toString(y)).append('-');
		}
		sb.append(getTwoDigitCache()[entry.getTimeStampInternal().getMonth()]).append('-');
		sb.append(getTwoDigitCache()[entry.getTimeStampInternal().getDay()]).append(' ');

		sb.append(getTwoDigitCache()[entry.getTimeStampInternal().getHour()]).append(':');
		sb.append(getTwoDigitCache()[entry.getTimeStampInternal().getMinute()]).append(':');
		sb.append(getTwoDigitCache()[entry.getTimeStampInternal().getSecond()]).append('.');
		sb.append(getThreeDigitCache()[entry.getTimeStampInternal().getMillisecond()]);

		if (entry.getMessage() != null)
		{
			sb.append(lineSeparator).append(entry.getMessage()).append(lineSeparator);
		}
		if (entry.getInnerException() != null)
		{
			sb.append(lineSeparator).append(entry.getInnerException().toString()).append(lineSeparator);
		}
		sb.append(getFooter());
		refResultLocalStr = sb.toString();
		entry.formatterMessages.addItem(this, refResultLocalStr);

		return refResultLocalStr;
	}

	/** 
	 Formats DateTime instance.

	 @param datatime Input DateTime instance.
	 @return Formatted DateTime.
	*/

	@Override
	public String format(Date datatime)
	{
		return formatDateTime(DateTime.fromJava(datatime));
	}

	/** 
	 Formats DateTime instance.

	 @param timeStamp Input DateTime instance.
	 @return Formatted DateTime.
	*/

	@Override
	String formatDateTime(DateTime timeStamp)
	{
		TextBuilder sb = new TextBuilder(50);

		int y = timeStamp.getYear();
		if (y < getYearCache().length)
		{
			sb.append(getYearCache()[y]).append('-');
		}
		else
		{
			sb.append(IntFormatter.toString(y)).append('-');
		}

		sb.append(getTwoDigitCache()[timeStamp.getMonth()]).append('-');
		sb.append(getTwoDigitCache()[timeStamp.getDay()]).append(' ');
		sb.append(getTwoDigitCache()[timeStamp.getHour()]).append(':');
		sb.append(getTwoDigitCache()[timeStamp.getMinute()]).append(':');
		sb.append(getTwoDigitCache()[timeStamp.getSecond()]).append('.');
		sb.append(getThreeDigitCache()[timeStamp.getMillisecond()]);

		return sb.toString();
	}
}
