package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.EnvironmentHelper;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.m.InvariantCulture;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;

/**
 *  Represents a writer to construct storage file in the mboxrd format.
 */
public final class MboxrdStorageWriter extends MboxStorageWriter
{
	/**
	 *  Whether lines of the message body that start with the From marker are escaped with '>'.
	 */
	private boolean escapeFrom;

	/**  
	 *  Initializes a new instance of the MboxrdStorageWriter class for the specified stream with the specified leave open
	 * value.
	 * @param stream The stream where the mbox file is stored. This stream must support writing.
	 * @param leaveOpen If this parameter is set to true, the stream will stay open after the<see cref="MboxrdStorageWriter"/>
	 * instance is disposed; Otherwise it will be disposed.
	 * 
	 */

	@Deprecated 
	public MboxrdStorageWriter(java.io.OutputStream stream, boolean leaveOpen)
	{
		super(stream, leaveOpen);
	}

	/**  
	 *  Initializes a new instance of the MboxrdStorageWriter class for the specified stream with the specified leave open
	 * value.
	 * @param stream The stream where the mbox file is stored. This stream must support writing.
	 * @param leaveOpen If this parameter is set to true, the stream will stay open after the<see cref="MboxrdStorageWriter"/>
	 * instance is disposed; Otherwise it will be disposed.
	 * 
	 */

	@Deprecated 
	public MboxrdStorageWriter(Stream stream, boolean leaveOpen)
	{
		super(stream, leaveOpen);
	}

	/**  
	 *  Initializes a new instance of the MboxrdStorageWriter class for the specified stream with the specified leave open
	 * value.
	 * @param fileName An output file path where the mbox file to be stored.
	 * @param leaveOpen If this parameter is set to true, the stream will stay open after the<see cref="MboxrdStorageWriter"/>
	 * instance is disposed; Otherwise it will be disposed.
	 * 
	 */

	@Deprecated 
	public MboxrdStorageWriter(String fileName, boolean leaveOpen)
	{
		super(fileName, leaveOpen);
	}

	/**  
	 *  Initializes a new instance of the MboxrdStorageWriter class for the specified stream.
	 * @param stream The stream where the mbox file is stored. This stream must support writing.
	 * 
	 */
	public MboxrdStorageWriter(java.io.OutputStream stream, MboxSaveOptions options)
	{
		super(stream, options.getLeaveOpen());
		
		this.escapeFrom = (options == null) ? false : options.getFromShouldBeEscaped();
	}

	/**  
	 *  Initializes a new instance of the MboxrdStorageWriter class for the specified stream.
	 * @param stream The stream where the mbox file is stored. This stream must support writing.
	 * 
	 */
	public MboxrdStorageWriter(Stream stream, MboxSaveOptions options)
	{
		super(stream, options.getLeaveOpen());
		
		this.escapeFrom = (options == null) ? false : options.getFromShouldBeEscaped();
	}

	/**  
	 *  Initializes a new instance of the MboxrdStorageWriter class for the specified stream.
	 * @param fileName An output file path where the mbox file to be stored.
	 * 
	 */
	public MboxrdStorageWriter(String fileName, MboxSaveOptions options)
	{
		super(fileName, options.getLeaveOpen());
		
		this.escapeFrom = (options == null) ? false : options.getFromShouldBeEscaped();
	}

	/**  
	 * Writes the message into the output storage in the mboxrd format.
	 * @param importedMessage The message to write.
	 * @param messageId Receives the From line written before the message.
	 * @return reference for the message.
	 */
	@Override
	public String writeMessage(MailMessage importedMessage, String[] messageId)
	{
		long startPos = this.getStream().getLength();
		messageId[0] = this.writeFromLine(this.getStream(), importedMessage);
		long startPosition = getStream().getPosition();
		this.escapeFromLines(importedMessage);
		importedMessage.autoDetectCharset = true;
		importedMessage.writeEml(this.getStream());
		importedMessage.autoDetectCharset = false;
		this.getStream().writeByte((byte) '\r');
		this.getStream().writeByte((byte) '\n');
		
		if (LicenseManager.isActivated())
            Metered.reportBytesUsed(this.getStream().getLength() - startPos);

		return new StorageMessageReference((short) 1, startPosition).toString();
	}

	public MboxrdStorageWriter(String fileName)
	{
		super(new FileStream(fileName, 3), false);
	}

	@Override
	public String writeMessage(MailMessage m)
	{
		ArgumentGuard.requireNonNull(m, StringDecoder.decode(new byte[]{}));
		long startPos = this.getStream().getLength();
		long startPosition = getStream().getPosition();
		this.writeFromLine(this.getStream(), m);
		for (Attachment attach : m.getAttachments())
		{
			attach.setTransferEncoding(1);
		}

		this.escapeFromLines(m);
		m.autoDetectCharset = true;
		m.writeEml(this.getStream());
		m.autoDetectCharset = false;
		this.getStream().writeByte((byte) '\r');
		this.getStream().writeByte((byte) '\n');
		
		if (LicenseManager.isActivated())
            Metered.reportBytesUsed(this.getStream().getLength() - startPos);

		return new StorageMessageReference((short) 1, startPosition).toString();

	}


	private void escapeFromLines(MailMessage importedMessage)
	{
		if (this.escapeFrom && !StringHelper.isNullOrEmpty(importedMessage.getBody())
		    && (StringHelper.contains(importedMessage.getBody(),StringDecoder.decode(new byte[]{}))
		        || StringHelper.contains(importedMessage.getBody(),StringDecoder.decode(new byte[]{}))))
		{
		    String[] lines = StringHelper.split(importedMessage.getBody(), StringHelper.toCharArray(EnvironmentHelper.getNewLine()));

		    boolean fromHit = false;

		    for (int i = 0; i < lines.length; i++)
		    {
		        if (StringHelper.startsWith(StringHelper.trimStart(lines[i],new char[]{}), StringDecoder.decode(new byte[]{})))
		        {
		            lines[i] = StringHelper.insert(lines[i], 0, ">");
		            fromHit = true;
		        }
		    }

		    if (fromHit)
		        importedMessage.setBody(StringHelper.join(EnvironmentHelper.getNewLine(), lines));
		}
	}

	private String writeFromLine(Stream stream, MailMessage msg)
	{
		TextBuilder stringBuilder =  new TextBuilder();
		stringBuilder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{msg.getDateTime().toString(
            StringDecoder.decode(new byte[]{}),
            InvariantCulture.getInstance())});

		byte[] bytes = TextEncoding.getInstance().getBytes(stringBuilder.toString());
		stream.write(bytes, 0, bytes.length);
		return stringBuilder.toString();
	}
}
