/*
 * Holds one MIME part's headers and body stream and keeps the header named by
 * HeaderNames.nameAt(7) in step with the body. getTransferEncodingCode and setTransferEncoding
 * translate between that header's text and the integer codes 0 to 4, with -1 for none. setStream
 * replaces the body and adjusts the header; setContent sets a content type and name first, then
 * calls setStream.
 */
package com.aspose.email;

import com.aspose.email.array.Disposable;
import com.aspose.email.exceptions.NotSupportedException;
import com.aspose.email.filestream.BaseStream;
import com.aspose.email.internal.text2.StringUtil;

class SinglePart extends MimeWordCodec implements Disposable
{
	/**
	 * Owned by the part: setStream and dispose close the previous stream before dropping it.
	 */
	protected BaseStream content;

	SinglePart()
	{}

	SinglePart(OrderedStringMap headers)
	{
		super(headers);
	}

	int getTransferEncodingCode()
	{
		// The value is compared with option 5 against fixed strings in the order of codes 4, 1, 0,
		// 3, 2; no match gives -1.
		if (getHeaders().contains(HeaderNames.nameAt(7)))
		{
			if (StringUtil.equalsOption(getHeaders().get_Item(HeaderNames.nameAt(
			  7)),StringDecryptor.decrypt(new byte[] {}),(short)5))
			{
				return 4;
			}

			if (StringUtil.equalsOption(getHeaders().get_Item(HeaderNames.nameAt(
			  7)),StringDecryptor.decrypt(new byte[] {}),(short)5))
			{
				return 1;
			}

			if (StringUtil.equalsOption(
					getHeaders().get_Item(HeaderNames.nameAt(7)), 
					StringDecryptor.decrypt(new byte[] {}),
			   (short)5))
			{
				return 0;
			}

			if (StringUtil.equalsOption(getHeaders().get_Item(HeaderNames.nameAt(
			  7)),StringDecryptor.decrypt(new byte[] {}),(short)5))
			{
				return 3;
			}

			return (
					StringUtil.equalsOption(
		            getHeaders().get_Item(HeaderNames.nameAt(
		            7)), 
		            StringDecryptor.decrypt(new byte[] {}),
		            (short)5
		           )
		        ) ? 2 : -1;
	}

		return -1;
	}

	void setTransferEncoding(int enc)
	{
		switch (enc)
		{
			case 4: 
				getHeaders().set_Item(HeaderNames.nameAt(7),
				  StringDecryptor.decrypt(new byte[] {}));
				break;
			case 1: 
				getHeaders().set_Item(HeaderNames.nameAt(7),
				  StringDecryptor.decrypt(new byte[] {}));
				break;
			case 0: 
				getHeaders().set_Item(HeaderNames.nameAt(7),
				  StringDecryptor.decrypt(new byte[] {}));
				break;
			case 3: 
				getHeaders().set_Item(HeaderNames.nameAt(7),
				  StringDecryptor.decrypt(new byte[] {}));
				break;
			case 2: 
				getHeaders().set_Item(HeaderNames.nameAt(7),
				  StringDecryptor.decrypt(new byte[] {}));
				break;
			// -1 removes the header; any code outside -1 to 4 throws NotSupportedException.
			case -1: 
				getHeaders().remove(HeaderNames.nameAt(7));
				break;
			default: 
				throw new NotSupportedException(StringUtil.format(
				  "The MIME transfer encoding '{0}' is not supported.",
				  new Object[]{Integer.valueOf(enc)}));
		}
	}

	@Override
	public void dispose()
	{
		if (content != null)
		{
			content.close();
			content = null;
		}
	}

	void setStream(BaseStream stream)
	{
		if (this.content != null)
		{
			this.content.close();
			this.content = null;
		}

		this.content = stream;

		// A part with no recognized encoding is marked with code 1, and code 2 is changed to 1
		// when SevenBitStream.isSevenBit returns false for the new stream.
		switch (getTransferEncodingCode())
		{
			case -1: 
				this.setTransferEncoding(1);
				break;
			case 2: 
				if (!SevenBitStream.isSevenBit(stream))
					this.setTransferEncoding(1);

				break;
		}
	}

	void setContent(BaseStream stream, String name, String mime)
	{
		// The content type is replaced only for a non-empty mime string; the name is then set on
		// whatever header object the part has.
		if (!StringUtil.isNullOrEmpty(mime))
			setHeaderObject(new ContentType(mime));

		if (!StringUtil.isNullOrEmpty(name))
			getHeaderObject().setName(name);

		setStream(stream);
	}
}
