package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;

/**
 Class for handling encrypted and signed S/MIME messages.
 This class covers many of the functions needed for handling encrypted and signed S/MIME messages.
 S/MIME is the secure variant of the MIME standard used for exchanging data in e-mail.
 */
public class SecureEmailManager
{

	/**
	 Checks the signature of a encrypted message.
	 @param msg The Message to check the signing of.
	 @return Returns an SmimeResult containing information on the signature validation.
	 @see MapiMessage
	 */
	public final SmimeResult checkSignature(MapiMessage msg)
	{
		return checkSignature(msg, null);
	}

	/**
	 Checks the signature of an encrypted message.
	 This function allows decrypting of messages by passing in an SmimeKey
	 associated with one of the recipients.
	 If the key is not passed, and the message cannot be decrypted, an SmimeResult
	 is returned, indicating that decryption failed.
	 @param msg The Message to check the signing of.
	 @param key A key associated with one of the recipients used for decrypting the message.
	 @return Returns an SmimeResult containing information on the signature validation.
	 @see MapiMessage
	 */
	public final SmimeResult checkSignature(MapiMessage msg, SmimeKey key)
	{
		return checkSignature(msg.toMailMessage(new MailConversionOptions()), key);
	}

	/**
	 Checks the signature of a encrypted message.
	 @param msg The MailMessage to check the signing of.
	 @return Returns an SmimeResult containing information on the signature validation.
	 @see MailMessage
	 */
	public final SmimeResult checkSignature(MailMessage msg)
	{
		return checkSignature(msg, null);
	}

	/**
	 Checks the signature of an encrypted message.
	 This function allows decrypting of messages by passing in an SmimeKey
	 associated with one of the recipients.
	 If the key is not passed, and the message cannot be decrypted, an SmimeResult
	 is returned, indicating that decryption failed.
	 @param msg The MailMessage to check the signing of.
	 @param key A key associated with one of the recipients used for decrypting the message.
	 @return Returns an SmimeResult containing information on the signature validation.
	 @see MailMessage
	 */
	public final SmimeResult checkSignature(MailMessage msg, SmimeKey key)
	{
		SmimeResult r = new SmimeResult();
		MailMessage decrypted;

		try
		{
			if (msg.isEncrypted())
			{
				byte[] data = extractSignature(msg);
				if (data != null)
				{
					r.getEncryptionCertificates().addAll(PalCryptographyBC.collectRecipientCertificates(data, key));
				}

				decrypted = msg.decrypt(key);
			}
			else
			{
				decrypted = msg;
			}
		}
		catch (RuntimeException e)
		{
			r.setException(e);
			return r;
		}

		ContentType ctype = ObjectConverter.as(decrypted.getHeaders().getFirst(StringIndexTable.getName(8)), ContentType.class);

		if (ctype != null && !StringHelper.isNullOrEmpty(ctype.getMediaType()))
		{
			switch (contentTypeSwitchMap.get(StringHelper.toLowerInvariant(ctype.getMediaType())))
			{
				case 0:
				case 1:
					try
					{
						MemoryStream ms = new MemoryStream();
						try
						{
							for (AttachmentBase bp : decrypted.getAllParts())
							{
								if (StringHelper.equals(bp.getContentType().getMediaType(), StringDecoder.decode(new byte[]{}), (short) 5)
										|| StringHelper.equals(bp.getContentType().getMediaType(), StringDecoder.decode(new byte[]{}), (short) 5))
								{
									bp.copyStreamContent(ms);
									break;
								}
							}
							if (ms.getLength() == 0L)
							{
								r.setException(new InvalidOperationException(StringDecoder.decode(new byte[]{})));
								return r;
							}

							byte[] signature = ms.toArray();
							byte[] msgContent = null;
							r.getSigningCertificates().addAll(PalCryptographyBC.verifySignature(signature, msgContent));

							return r;
						}
						finally
						{
							if (ms != null)
								ms.dispose();
						}
					}
					catch (RuntimeException e)
					{
						r.setException(e);
						return r;
					}

				case 2:
					String parameterValue = ctype.getParameters().get_Item(StringDecoder.decode(new byte[]{}));
					if (StringHelper.isNullOrEmpty(parameterValue))
					{
						r.setException(new InvalidOperationException(StringDecoder.decode(new byte[]{})));
						return r;
					}

					switch (contentTypeSwitchMap.get(StringHelper.toLowerInvariant(parameterValue)))
					{
						case 3:
						case 4:
						{
							MemoryStream ms = new MemoryStream();
							SmimeResult verified;
							try
							{
								EmlSaveOptions saveOptions = SaveOptions.getDefaultEml();
								if (!decrypted.getOriginalIsTnef())
								{
									saveOptions.setPreserveSignedContent(true);
								}
								decrypted.saveToStream(ms, saveOptions);

								MimeReader reader = new MimeReader(ms);
								reader.readHeaders();
								byte[] boundary = TextEncoding.getDefault().getBytes(ctype.getBoundary());
								// the content before the first boundary is skipped
								reader.getReader().setBoundary(boundary);
								byte[] signedContent = ((MemoryStream) reader.getReader().setBoundary(boundary)).toArray();
								MimePart msgEntity = (MimePart) reader.readEntity(boundary);
								byte[] signatureBuffer = ((MemoryStream) msgEntity.getBodyStream()).toArray();

								try
								{
									r.getSigningCertificates().addAll(PalCryptographyBC.verifySignature(signatureBuffer, signedContent));
									verified = r;
								}
								catch (RuntimeException e)
								{
									r.setException(e);
									return r;
								}
							}
							finally
							{
								if (ms != null)
									ms.dispose();
							}
							return verified;
						}

						default:
							r.setException(new NotSupportedException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{parameterValue})));
							return r;
					}
				default:
					r.setException(new InvalidOperationException(StringDecoder.decode(new byte[]{})));
					return r;
			}
		}

		r.setException(new InvalidOperationException(StringDecoder.decode(new byte[]{})));
		return r;
	}

	/**
	 Alter the MIME data for this message to add a representation of the signature.
	 @param msg Source message
	 @param key A PrivateKey associated with the sender of this message.
	 @return The source message with a signature attached.
	 */
	public MailMessage attachSignature(MailMessage msg, SmimeKey key)
	{
		Validation.requireNonNull(msg, StringDecoder.decode(new byte[]{}));

		return msg.attachSignature(key);
	}

	/**
	 Alter the MIME data for this message to add a representation of the signature.
	 @param msg Source message
	 @param key A PrivateKey associated with the sender of this message.
	 @return The source message with the attached signature.
	 */
	public MapiMessage attachSignature(MapiMessage msg, SmimeKey key)
	{
		Validation.requireNonNull(msg, StringDecoder.decode(new byte[]{}));

		return MapiMessage.fromMailMessage(msg.toMailMessage(new MailConversionOptions()).attachSignature(key));
	}

	/**
	 Alter the MIME data for this message to add a representation of the signature.
	 @param msg Source message.
	 @param key A PrivateKey associated with the sender of this message.
	 @param options Options used for generating the signature.
	 @return The source message with the attached signature. */
	public MailMessage attachSignature(MailMessage msg, SmimeKey key, SignatureOptions options)
	{
		Validation.requireNonNull(msg, StringDecoder.decode(new byte[]{}));

		return (options.getDetached()) ? msg.attachDetachedSignature(key) : msg.attachSignature(key);
	}

	/**
	 Alter the MIME data for this message to add a representation of the signature.
	 @param msg Source message.
	 @param key A PrivateKey associated with the sender of this message.
	 @param options Options used for generating the signature.
	 @return The source message with the attached signature. */
	public MapiMessage attachSignature(MapiMessage msg, SmimeKey key, SignatureOptions options)
	{
		Validation.requireNonNull(msg, StringDecoder.decode(new byte[]{}));

		MailMessage mm = (options.getDetached()) ? msg.toMailMessage(new MailConversionOptions()).attachDetachedSignature(key) : msg.toMailMessage(new MailConversionOptions()).attachSignature(key);

		return MapiMessage.fromMailMessage(mm);
	}

	private static byte[] extractSignature(MailMessage msg)
	{
		MemoryStream ms = new MemoryStream();
		try
		{
			ContentType ct = (msg.getHeaders().get_Item(StringDecoder.decode(new byte[]{})) != null) ? new ContentType(msg.getHeaders().get_Item(StringDecoder.decode(new byte[]{}))) : new ContentType();

			if (encryptedMediaType.equals(ct.getMediaType()) || encryptedMediaTypeAlias.equals(ct.getMediaType()))
			{
				for (Attachment attachment : msg.getAttachments())
				{
					if (StringDecoder.decode(new byte[]{}).equals(attachment.getName()))
					{
						attachment.writeTo(ms);
						switch (contentTypeSwitchMap.get(ct.getParameters().get_Item(StringDecoder.decode(new byte[]{}))))
						{
							case 5:
								return ms.toArray();
							default:
								break;
						}
						break;
					}
				}
			}
			for (AttachmentBase part : msg.getAllParts())
			{
				if (encryptedMediaType.equals(part.getContentType().getMediaType()))
				{
					part.writeTo(ms);
					switch (contentTypeSwitchMap.get(part.getContentType().getParameters().get_Item(StringDecoder.decode(new byte[]{}))))
					{
						case 5:
							return ms.toArray();
						default:
							return null;
					}
				}
			}
		}
		finally
		{
			if (ms != null)
				ms.dispose();
		}
		return null;
	}

	private static final String smimeSignatureName = StringDecoder.decode(new byte[]{});
	private static final String encryptedMediaType = StringDecoder.decode(new byte[]{});
	private static final String encryptedMediaTypeAlias = StringDecoder.decode(new byte[]{});
	private static final String signedMediaType = StringDecoder.decode(new byte[]{});
	private static final String smimeParameterName = StringDecoder.decode(new byte[]{});

	private static final LookupTable contentTypeSwitchMap = new LookupTable(StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}));

}
