package com.aspose.email;

import com.aspose.email.internal.ae.Encoding;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.Closeable;

/** 
 Writes <see cref="Appointment" /> object in ICS format.
 
*/
public class CalendarWriter implements IDisposable, Closeable
{
	/** 
	End marker of ICS file.
	
	*/
	private final static String endMarker = zbnx.a(new byte[]{});
	
	/** 
	Creates a writer for the ICS file at the given path.
	
	@param path Path for the ICS file where <see cref="Appointment" /> object must be saved.
	*/
	public CalendarWriter(String path)
	{
		this(path, AppointmentIcsSaveOptions.getDefault());
	}
	
	/** 
	Creates a writer for the given ICS stream.
	
	@param stream Stream for the ICS file where <see cref="Appointment" /> object must be saved.
	*/
	public CalendarWriter(Stream stream)
	{
		this(stream, AppointmentIcsSaveOptions.getDefault());
	}
	
	/** 
	Creates a writer for the ICS file at the given path.
	
	@param path Path for the ICS file where <see cref="Appointment" /> object must be saved.
	@param icsSaveOptions The options.
	*/
	public CalendarWriter(String path, AppointmentIcsSaveOptions icsSaveOptions)
	{
		AppointmentIcsSaveOptions options = icsSaveOptions != null ? icsSaveOptions : AppointmentIcsSaveOptions.getDefault();
		this.options = options;
		int mode = options.getCreateNew() ? 2 : 3;
		stream = new FileStream(path, mode, 3);
	}
	
	/** 
	Creates a writer for the given ICS stream.
	
	@param stream Stream for the ICS file where <see cref="Appointment" /> object must be saved.
	@param icsSaveOptions The options.
	@throws ArgumentNullException Stream is null.
	@throws InvalidOperationException 'stream' is not empty while 'options.CreateNew' is set.
	*/
	public CalendarWriter(Stream stream, AppointmentIcsSaveOptions icsSaveOptions)
	{
		AppointmentIcsSaveOptions options = icsSaveOptions != null ? icsSaveOptions : AppointmentIcsSaveOptions.getDefault();
		this.options = options;
		if (stream == null)
		{
			throw new ArgumentNullException(zbnx.a(new byte[]{}));
		}
		if (options.getCreateNew() && stream.getLength() > 0L)
		{
			throw new InvalidOperationException(zbnx.a(new byte[]{}));
		}
		this.stream = stream;
	}
	
	private final AppointmentIcsSaveOptions options;
	
	private Stream stream;
	
	/** 
	Writes <see cref="Appointment" /> object to correct place of created ICS file.
	
	@param appointment <see cref="Appointment" /> object for saving.
	@throws InvalidOperationException 'options.CreateNew' is false while ics file does not contain appointment end marker.
	*/
	public final void write(Appointment appointment)
	{
		ArgumentValidator.requireNonNull(appointment, zbnx.a(new byte[]{}));
	
		// Sequence number to write
		int sqNumber = 0;
		if (options.getSequenceId() >= 0)
		{
			sqNumber = options.getSequenceId();
		}
		else if (!StringHelper.isNullOrEmpty(appointment.getSequenceId()))
		{
			sqNumber = com.aspose.email.internal.b.IntFormatter.parse(appointment.getSequenceId());
		}
	
		appointment.setSequenceNumber(options.getAction());
	
		applyTimeZones(appointment, options);
	
		int methodVerb = (options.getMethodType() == 0) ? appointment.getMethodType() : options.getMethodType();
		if (options.getAction() == 2)
		{
			methodVerb = 5;
		}
		AuthenticationMethod method = AuthenticationMethod.fromCode(methodVerb);
		method = (method != null) ? method : AuthenticationMethod.Kind2;
	
		HeaderBlock container = new AppointmentConverter(appointment, AuthenticationMethod.toCode(method), sqNumber, options.getProductId()).getContainer();
		MapiRecord record = (MapiRecord)container.findItem(ComponentBase.eventLabel);
	
		if (options.getAction() == 2 || zbnx.a(new byte[]{}).equals(method.getValue()))
		{
			normalizeEvent(record, appointment);
		}
	
		if (options.getCreateNew())
		{
			byte[] buffer = Encoding.getUTF8().getBytes(container.toString());
			stream.write(buffer, 0, buffer.length);
			stream.flush();
			options.setCreateNew(false);
		}
		else
		{
			// Append the event in place of the end marker of the existing file
			if (!hasEndMarker())
			{
				throw new InvalidOperationException(zbnx.a(new byte[]{}));
			}
	
			ArgumentValidator.requireNonNull(record, zbnx.a(new byte[]{}));
			byte[] buffer = Encoding.getUTF8().getBytes(record.toString());
			stream.write(buffer, 0, buffer.length);
	
			buffer = Encoding.getUTF8().getBytes(StringHelper.concat(new String[] {endMarker, zbnx.a(new byte[]{})}));
			stream.write(buffer, 0, buffer.length);
			stream.flush();
		}
	}
	
	/** 
	Releases the resources used by current <see cref="CalendarWriter" /> instance
	
	*/
	@Override
	public final void dispose()
	{
		dispose(true);
		com.aspose.email.internal.b.DisposeHelper.suppressFinalize(this);
	}
	
	/** 
	Releases the underlying stream.
	
	@param disposing Determines whether releases both managed and unmanaged resources.
	*/
	protected void dispose(boolean disposing)
	{
		if (disposing && stream != null)
		{
			stream.close();
			stream = null;
		}
	}
	
	/** 
	Releases all resources used by the current <see cref="CalendarWriter" /> instance.
	
	*/
	@Override
	public void close()
	{
		dispose();
	}
	
	/** 
	Checks whether the stream ends with the end marker and, if so, positions the stream before it.
	
	@return true if the end marker was found.
	*/
	private boolean hasEndMarker()
	{
		try
		{
			int seekValue = endMarker.length() + zbnx.a(new byte[]{}).length();
			// Seek back from the end of the stream
			stream.setPosition(stream.seek(-seekValue, 2));
			byte[] buffer = new byte[endMarker.length()];
			stream.read(buffer, 0, buffer.length);
			String readStr = Encoding.getUTF8().getString(buffer);
			if (StringHelper.isNullOrEmpty(readStr) || !StringHelper.areEqualWithMode(readStr, endMarker, (short)5))
			{
				return false;
			}
			stream.setPosition(stream.seek(-seekValue, 2));
			return true;
		}
		catch (RuntimeException e)
		{
			return false;
		}
	}
	
	/** 
	Normalizes event.
	
	@param record Container.
	@param appointment Appointment which must be normalized.
	*/
	private static void normalizeEvent(MapiRecord record, Appointment appointment)
	{
		if (record == null)
		{
			return;
		}
	
		HeaderCollection2 headers = record.getHeaders();
		headers.removeByName(HeaderField2.replacedField);
		headers.add(FolderKind2.INSTANCE);
	
		ItemSensitivity sensitivity = (ItemSensitivity)headers.getByName(HeaderField2.summaryField);
		// Set summary of the appointment
		String summary = sensitivity.getValue();
		if (summary == null)
		{
			summary = zbnx.a(new byte[]{});
		}
		else if (!StringHelper.startsWith(StringHelper.trim(summary), zbnx.a(new byte[]{})))
		{
			summary = StringHelper.concat(new String[] {});
		}
		appointment.setSummary(summary);
		sensitivity.setValue(summary);
	
		LongValue sequence = (LongValue)headers.removeByName(HeaderField2.sequenceField);
		// Set new sequence id if it is needed
		if (appointment.getSequenceId() != null)
		{
			int seq = com.aspose.email.internal.b.IntFormatter.parse(sequence.getValue());
			headers.add(new LongValue(++seq));
		}
		else
		{
			headers.add(new LongValue(1));
		}
	
		// Set appointment unique id if it is needed
		if (appointment.getUniqueId() != null)
		{
			headers.removeByName(HeaderField2.uniqueIdField);
			headers.add(new TextValue(appointment.getUniqueId()));
		}
	
		for (HeaderField2 field : record.findAll(HeaderField2.parameterizedField))
		{
			field.getAttributes().removeByName(HeaderField.removedParameter);
			field.getAttributes().add(ParseOption.OPTIONAL);
		}
		record.getProperties().clear();
	}
	
	/** 
	Apply stored time zones to the appointment
	
	@param appointment Appointment
	@param options ICS save options
	*/
	private static void applyTimeZones(Appointment appointment, AppointmentIcsSaveOptions options)
	{
		if (!StringHelper.isNullOrEmpty(options.getStartTimeZone()))
		{
			appointment.setStartTimeZone(options.getStartTimeZone());
		}
		if (!StringHelper.isNullOrEmpty(options.getEndTimeZone()))
		{
			appointment.setEndTimeZone(options.getEndTimeZone());
		}
	}
}
