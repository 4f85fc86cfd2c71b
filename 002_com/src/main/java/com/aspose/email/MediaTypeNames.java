package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;

/**
 * The MediaTypeNames class contains strings that can be used to specify some common media types in e-mail systems.
 */
public class MediaTypeNames
{
	/**
	 * The MediaTypeNames.Application class contains strings that can be used to specify some common application media types in e-mail systems.
	 */
	public static final class Application
	{
		private Application()
		{
		}

		/**
		 * Specifies an arbitrary binary media type. This field is constant.
		 */
		public static final String OCTET = StringDecoder.decode(new byte[]{});

		/**
		 * Specifies the Portable Document Format (PDF). This field is constant.
		 */
		public static final String PDF = StringDecoder.decode(new byte[]{});

		/**
		 * Specifies Rich Text Format (RTF). This field is constant.
		 */
		public static final String RTF = StringDecoder.decode(new byte[]{});

		/**
		 * Specifies Simple Object Access Protocol (SOAP) data. This field is constant.
		 */
		public static final String SOAP = StringDecoder.decode(new byte[]{});

		/**
		 * Specifies Compressed (zipped) data. This field is constant.
		 */
		public static final String ZIP = StringDecoder.decode(new byte[]{});
	}

	/**
	 * The MediaTypeNames.Image class contains strings that can be used to specify some common image media types in e-mail systems.
	 */
	public static final class Image
	{
		private Image()
		{
		}

		/**
		 * Specifies the Graphics Interchange Format (GIF) image file format. This field is constant.
		 */
		public static final String GIF = StringDecoder.decode(new byte[]{});

		/**
		 * Specifies the Joint Photographic Experts Group (JPEG) image file format. This field is constant.
		 */
		public static final String JPEG = StringDecoder.decode(new byte[]{});

		/**
		 * Specifies the Tag Image File Format (TIFF) image file format. This field is constant.
		 */
		public static final String TIFF = StringDecoder.decode(new byte[]{});

		/**
		 * Specifies the Portable Network Graphics (PNG) image file format. This field is constant.
		 */
		public static final String PNG = StringDecoder.decode(new byte[]{});

		/**
		 * Specifies the Windows Bitmap (BMP) image file format. This field is constant.
		 */
		public static final String BMP = StringDecoder.decode(new byte[]{});

		/**
		 * Specifies the Windows Metafile (WMF) image file format. This field is constant.
		 */
		public static final String WMF = StringDecoder.decode(new byte[]{});
	}

	/**
	 * The MediaTypeNames.Text class contains strings that can be used to specify some common text media types in e-mail systems.
	 */
	public static final class Text
	{
		private Text()
		{
		}

		/**
		 * Specifies HTML text. This field is constant.
		 */
		public static final String HTML = StringDecoder.decode(new byte[]{});

		/**
		 * Specifies plain text with no formatting. This field is constant.
		 */
		public static final String PLAIN = StringDecoder.decode(new byte[]{});

		/**
		 * Specifies Rich Text Format (RTF). This field is constant.
		 */
		public static final String RICH_TEXT = StringDecoder.decode(new byte[]{});

		/**
		 * Specifies an XML media type. This field is constant.
		 */
		public static final String XML = StringDecoder.decode(new byte[]{});
	}

	/**
	 * Returns the media type that matches the file name extension.
	 * @param fileName File name with extension.
	 * @return The media type name.
	 */
	public static String parseName(String fileName)
	{
		if (StringHelper.isNullOrEmpty(fileName))
			return Application.OCTET;

		String[] ext = StringHelper.splitOn(StringHelper.trim(fileName), '.');

		String extension = ext[ext.length - 1];

		switch (extensionTypes.indexOf(StringHelper.toLowerCase(extension)))
		{
			case 0:
				return Image.GIF;
			case 1:
				return Image.BMP;
			case 2:
				return Image.JPEG;
			case 3:
				return Image.JPEG;
			case 4:
				return Image.PNG;
			case 5:
				return Image.TIFF;
			case 6:
				return Image.WMF;
			case 7:
				return Application.PDF;
			case 8:
				return Application.RTF;
			case 9:
				return Application.SOAP;
			case 10:
				return Application.ZIP;
			case 11:
				return Text.HTML;
			case 12:
				return Text.HTML;
			case 13:
				return Text.PLAIN;
			case 14:
				return Text.PLAIN;
			case 15:
				return Text.PLAIN;
			case 16:
				return Text.XML;
			default:
				return Application.OCTET;
		}
	}

	private static final LookupTable extensionTypes = new LookupTable(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
}
