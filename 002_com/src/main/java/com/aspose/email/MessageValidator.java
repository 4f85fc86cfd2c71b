package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.files.FileOpener;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;

/** 
 Contains functions to validate a message format.
*/
public class MessageValidator
{
	/** 
	 Validates specified message file.
	 
	 @param fileName Name of the message file.
	 @return The validation result.
	*/
	public static MessageValidationResult validate(String fileName)
	{
		FileStream messageStream = FileOpener.openRead(fileName);
		try
		{
			return validateStream(messageStream);
		}
		finally
		{
			if (messageStream != null)
			{
				messageStream.dispose();
			}
		}
	}

	/** 
	 Validates specified message stream.
	 
	 @param stream Stream of the file to validate.
	 @return The validation result.
	*/
	public static MessageValidationResult validate(InputStream stream)
	{
		return validateStream(Stream.fromJava(stream));
	}

	@SuppressWarnings("rawtypes")
	static MessageValidationResult validateStream(Stream messageStream)
	{
		Object eml = null;
		Object oMg = null;

		MessageValidationResult result = new MessageValidationResult();

		// first we need to determine file format
		result.setFormatType(FileFormatUtil.detectFormatFromStream(messageStream).getFileFormatType());

		switch (result.getFormatType())
		{
			case 1 : 
			case 11 : 
				// try to load a message from a file and catch any exception thrown by loader
				try
				{
					MapiMessage msg = MapiMessage.loadFromStreamWithOptions(messageStream, new MsgLoadOptions());

					// if message class is empty, then message is corrupted
					if (StringHelper.isNullOrEmpty(msg.getMessageClass()))
					{
						result.setErrorMessage(StringExtensions.newString(new byte[] { }));
						result.getErrorList().addItem(new MessageValidationError(MessageValidationErrorType.EmptyMessageClassError, StringExtensions.newString(new byte[] { })));
					}

				}
				catch (RuntimeException ex)
				{
					result.setErrorMessage(ex.getMessage());
					result.getErrorList().addItem(new MessageValidationError(MessageValidationErrorType.MessageStructureError, ex.getMessage()));
				}

				break;

			case 2 : 
			case 3 : 

				// read eml message headers
				EmlValidationErrorCollection errors = new EmlHeaderValidator(messageStream).fillBuffer();

				if (errors.size() > 0)
				{
					result.setErrorMessage(StringExtensions.newString(new byte[] { }));
					for (EmlValidationError error : errors)
					{
						result.getErrorList().addItem(error.toMessageValidationError());
					}
				}

				break;

			case 4 : 
				// read the leading headers, then validate the remaining message
				try
				{
					List[] headers = { null };
					MemoryStream messageBodyStream = null;
					messageBodyStream = MailMessage.readHeaderAndStrip(messageStream, headers);

					List[] list2 = headers;
					List list = list2[0];

					// read eml message headers
					errors = new EmlHeaderValidator(messageBodyStream).fillBuffer();

					if (errors.size() > 0)
					{
						result.setErrorMessage(StringExtensions.newString(new byte[] { }));
						for (EmlValidationError error : errors)
						{
							result.getErrorList().addItem(error.toMessageValidationError());
						}
					}

				}
				catch (RuntimeException ex)
				{
					result.setErrorMessage(ex.getMessage());
					result.getErrorList().addItem(new MessageValidationError(MessageValidationErrorType.MessageStructureError, ex.getMessage()));
				}
				break;

			case 7 : 
			case 8 : 
			case 10 : 
			case 12 : 
			case 13 : 
				result.setErrorMessage(StringExtensions.newString(new byte[] { }));
				result.getErrorList().addItem(new MessageValidationError(MessageValidationErrorType.UnknownFormat, StringExtensions.newString(new byte[] { })));
				break;

			case 9 : 
				// try to load a message from a file and catch any exception thrown by loader
				try
				{
					MapiMessage o = MapiMessage.loadFromTnefStream(messageStream);

					if (StringHelper.isNullOrEmpty(o.getMessageClass()))
					{
						result.setErrorMessage(StringExtensions.newString(new byte[] { }));
						result.getErrorList().addItem(new MessageValidationError(MessageValidationErrorType.EmptyMessageClassError, StringExtensions.newString(new byte[] { })));
					}
				}
				catch (RuntimeException ex)
				{
					result.setErrorMessage(ex.getMessage());
					result.getErrorList().addItem(new MessageValidationError(MessageValidationErrorType.MessageStructureError, ex.getMessage()));
				}

				break;
		default:
			result.setErrorMessage(StringExtensions.newString(new byte[] { }));
			result.getErrorList().addItem(new MessageValidationError(MessageValidationErrorType.UnknownFormat, StringExtensions.newString(new byte[] { })));
			break;
		}

		return result;
	}
}
