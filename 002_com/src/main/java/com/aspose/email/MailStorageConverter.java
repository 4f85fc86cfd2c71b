/*
 * Converts mbox data into a PST, either from file names, Java streams or library streams. Every
 * public overload funnels into one of two stream-to-stream methods. These wrap the input in an
 * MboxrdStorageReader and create the PST on the output stream. Both then delegate to the
 * reader-based method, which reads messages one at a time, optionally passes each to a caller
 * handler, converts it to MAPI and appends it to a single PST folder. A static EmlLoadOptions
 * setting is shared by every conversion.
 */
package com.aspose.email;

/** 
 Allows to convert mbox file into PST. Also allows to handle MailMessage objects upon conversion.
*/
public class MailStorageConverter
{
	/**
	 * Callback run once per mbox message, before that message is converted, so any change it makes
	 * to the MailMessage is what ends up in the PST; beginInvoke runs the same invoke through
	 * AsyncRunner.
	 */
	public abstract static class MailHandler extends com.aspose.email.system.MulticastDelegate
	{
		public abstract void invoke(MailMessage message);

		public final com.aspose.email.system.IAsyncResult beginInvoke(final MailMessage message, com.aspose.email.system.AsyncCallback callback, Object state)
		{
			return com.aspose.email.internal.hu.AsyncRunner.begin(new com.aspose.email.internal.hu.AsyncAction(this, callback, state) {
				@Override
				public void execute() {
					MailHandler.this.invoke(message);
				}
			});

		}

		public final void endInvoke(com.aspose.email.system.IAsyncResult result)
		{
            com.aspose.email.internal.hu.AsyncRunner.end(this, result);
		}
	}

	/**
	 * Static and shared by all conversions in the process: it is read afresh for every
	 * readNextMessage call, so replacing it through the setter affects conversions already running
	 * as well as later ones.
	 */
	private static EmlLoadOptions mboxMessageOptions = new EmlLoadOptions();

	public static EmlLoadOptions getMboxMessageOptions()
	{
		return mboxMessageOptions;
	}
	public static void setMboxMessageOptions(EmlLoadOptions value)
	{
		mboxMessageOptions = value;
	}

	/**
	 * Uses a new MboxToPstConversionOptions with no handler set, so messages are converted without
	 * a callback.
	 */
	public static PersonalStorage mboxToPst(String mboxFileName, String pstFileName)
	{
		return mboxToPst(mboxFileName, pstFileName, new MboxToPstConversionOptions());
	}

	public static PersonalStorage mboxToPst(String mboxFileName, String pstFileName, MailHandler mailHandler)
	{
		if (com.aspose.email.internal.b.StringHelper.isNullOrEmpty(mboxFileName))
		{
			throw new com.aspose.email.system.exceptions.ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		// The mbox file is opened here, after the name check, and the PST file is created later in
		// mboxStreamToPstFile.
		return mboxStreamToPstFile(new com.aspose.email.system.io.FileStream(mboxFileName, 3, 1), pstFileName, mailHandler);
	}

	public static PersonalStorage mboxToPst(java.io.InputStream mboxrdDataStream, String pstFileName)
	{
		return mboxStreamToPstFile(com.aspose.email.system.io.Stream.fromJava(mboxrdDataStream), pstFileName);
	}

	static PersonalStorage mboxStreamToPstFile(com.aspose.email.system.io.Stream mboxrdDataStream, String pstFileName)
	{
		return mboxStreamToPstFile(mboxrdDataStream, pstFileName, null);
	}

	public static PersonalStorage mboxToPst(java.io.InputStream mboxrdDataStream, String pstFileName, MailHandler mailHandler)
	{
		return mboxStreamToPstFile(com.aspose.email.system.io.Stream.fromJava(mboxrdDataStream), pstFileName, mailHandler);
	}

	/**
	 * Rejects a null or empty PST name before the output file is opened, then hands off to the
	 * stream overload that takes a handler.
	 */
	static PersonalStorage mboxStreamToPstFile(com.aspose.email.system.io.Stream mboxrdDataStream, String pstFileName, MailHandler mailHandler)
	{
		if (com.aspose.email.internal.b.StringHelper.isNullOrEmpty(pstFileName))
		{
			throw new com.aspose.email.system.exceptions.ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		return mboxToPst(mboxrdDataStream, new com.aspose.email.system.io.FileStream(pstFileName, 2, 3), mailHandler);
	}

	public static PersonalStorage mboxToPst(String mboxFileName, java.io.OutputStream pstDataStream)
	{
		return mboxToPst(mboxFileName, pstDataStream, null);
	}

	public static PersonalStorage mboxToPst(String mboxFileName, com.aspose.email.system.io.Stream pstDataStream)
	{
		return mboxToPst(mboxFileName, pstDataStream, null);
	}

	/**
	 * The FileInputStream is closed in the finally block whether or not conversion throws. Any
	 * IOException from opening or closing the file is rethrown unchecked as IllegalStateException.
	 */
	public static PersonalStorage mboxToPst(String mboxFileName, java.io.OutputStream pstDataStream, MailHandler mailHandler)
	{
		try 
		{
			java.io.InputStream mboxrdDataStream = new java.io.FileInputStream(mboxFileName);
			try 
			{
				return mboxToPst(mboxrdDataStream, pstDataStream, mailHandler);
			}
			finally 
			{
				mboxrdDataStream.close();
			}
		}
		catch (java.io.IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static PersonalStorage mboxToPst(String mboxFileName, com.aspose.email.system.io.Stream pstDataStream, MailHandler mailHandler)
	{
		if (com.aspose.email.internal.b.StringHelper.isNullOrEmpty(mboxFileName))
		{
			throw new com.aspose.email.system.exceptions.ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		return mboxToPst(new com.aspose.email.system.io.FileStream(mboxFileName, 3, 1), pstDataStream, mailHandler);
	}

	public static PersonalStorage mboxToPst(java.io.InputStream mboxrdDataStream, java.io.OutputStream pstDataStream)
	{
		return mboxToPst(mboxrdDataStream, pstDataStream, new MboxToPstConversionOptions());
	}

	public static PersonalStorage mboxToPst(com.aspose.email.system.io.Stream mboxrdDataStream, com.aspose.email.system.io.Stream pstDataStream)
	{
		return mboxToPst(mboxrdDataStream, pstDataStream, new MboxToPstConversionOptions());
	}

	public static PersonalStorage mboxToPst(java.io.InputStream mboxrdDataStream, java.io.OutputStream pstDataStream, MailHandler mailHandler)
	{
		// A null handler is allowed here, because the conversion loop checks for a missing handler
		// before calling it.
		MboxToPstConversionOptions options = new MboxToPstConversionOptions();
		options.setMessageHandler(mailHandler);
		return mboxToPst(mboxrdDataStream, pstDataStream, options);
	}

	public static PersonalStorage mboxToPst(com.aspose.email.system.io.Stream mboxrdDataStream, com.aspose.email.system.io.Stream pstDataStream, MailHandler mailHandler)
	{
		MboxToPstConversionOptions options = new MboxToPstConversionOptions();
		options.setMessageHandler(mailHandler);
		return mboxToPst(mboxrdDataStream, pstDataStream, options);
	}

	public static void mboxToPst(MboxStorageReader mboxStorageReader, PersonalStorage pst, String pstFolderName, MailHandler mailHandler)
	{
		MboxToPstConversionOptions options = new MboxToPstConversionOptions();
		options.setMessageHandler(mailHandler);
		mboxToPst(mboxStorageReader, pst, pstFolderName, options);
	}

	/**
	 * Both names are validated before either FileStream is created, so an empty PST name fails
	 * without first opening the mbox file.
	 */
	public static PersonalStorage mboxToPst(String mboxFileName, String pstFileName, MboxToPstConversionOptions options)
	{
		if (com.aspose.email.internal.b.StringHelper.isNullOrEmpty(mboxFileName))
		{
			throw new com.aspose.email.system.exceptions.ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		if (com.aspose.email.internal.b.StringHelper.isNullOrEmpty(pstFileName))
		{
			throw new com.aspose.email.system.exceptions.ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		return mboxToPst(new com.aspose.email.system.io.FileStream(mboxFileName, 3, 1), new com.aspose.email.system.io.FileStream(pstFileName, 2, 3), options);
	}

	public static PersonalStorage mboxToPst(java.io.InputStream mboxrdDataStream, java.io.OutputStream pstDataStream, MboxToPstConversionOptions options)
	{
		if (mboxrdDataStream == null)
		{
			throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}));
		}

		if (pstDataStream == null)
		{
			throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}));
		}

		// The PST is created on the caller's output stream and returned, and this method does not
		// close that stream. The Stream overload below uses createStorageVersion instead.
		PersonalStorage pst = PersonalStorage.create(pstDataStream, 0);
		MboxLoadOptions loadOptions = new MboxLoadOptions();
		// The reader is told not to leave the mbox stream open, and the finally block disposes the
		// reader even when conversion throws.
		loadOptions.setLeaveOpen(false);
		MboxrdStorageReader mboxStorageReader = new MboxrdStorageReader(mboxrdDataStream, loadOptions);
		try 
		{
			mboxToPst(mboxStorageReader, pst, zbnx.a(new byte[]{}), options);
		}
		finally
		{
			if (mboxStorageReader != null)
				mboxStorageReader.dispose();
		}

		return pst;
	}

	public static PersonalStorage mboxToPst(com.aspose.email.system.io.Stream mboxrdDataStream, com.aspose.email.system.io.Stream pstDataStream, MboxToPstConversionOptions options)
	{
		if (mboxrdDataStream == null)
		{
			throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}));
		}

		if (pstDataStream == null)
		{
			throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}));
		}

		PersonalStorage pst = PersonalStorage.createStorageVersion(pstDataStream, 0);
		MboxLoadOptions loadOptions = new MboxLoadOptions();
		loadOptions.setLeaveOpen(false);
		MboxrdStorageReader mboxStorageReader = new MboxrdStorageReader(mboxrdDataStream, loadOptions);
		try 
		{
			mboxToPst(mboxStorageReader, pst, zbnx.a(new byte[]{}), options);
		}
		finally
		{
			if (mboxStorageReader != null)
				mboxStorageReader.dispose();
		}

		return pst;
	}

	/**
	 * Appends every remaining message from the reader to one PST folder. With pstFolderName
	 * "Inbox", an existing root subfolder named "Inbox" is reused, otherwise one is added, and
	 * each message is converted in the order it is read.
	 */
	public static void mboxToPst(MboxStorageReader mboxStorageReader, PersonalStorage pst, String pstFolderName, MboxToPstConversionOptions options)
	{
		if (mboxStorageReader == null)
		{
			throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}));
		}

		if (pst == null)
		{
			throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}));
		}

		FolderInfo pstFolderInfo = pst.getRootFolder().getSubFolder(pstFolderName);
		if (pstFolderInfo == null)
		{
			pstFolderInfo = pst.getRootFolder().addSubFolder(pstFolderName);
		}

		MailMessage mailMessage = null;
		// The loop ends when readNextMessage returns null, so an empty mbox leaves the target
		// folder present but with no messages added.
		while ((mailMessage=mboxStorageReader.readNextMessage(getMboxMessageOptions())) != null)
		{
			// The handler runs before MapiMessage.fromMailMessage, and null options or a null
			// handler simply skip it.
			if (options != null && options.getMessageHandler() != null)
			{
				options.getMessageHandler().invoke(mailMessage);
			}

			// Fresh Unicode conversion options are built for each message. Signature removal comes
			// from the caller's options and is false when options is null.
			MapiConversionOptions convertOptions = MapiConversionOptions.getUnicodeFormat();
			convertOptions.setRemoveSignature((options != null) ? options.getRemoveSignature() : false);
			pstFolderInfo.addMessage(MapiMessage.fromMailMessage(mailMessage, convertOptions));
		}
	}
}
