/*
 * Lazily builds a single theme shared by every ThemeLoader from an embedded resource and caches it
 * in a static field. A check, a lock and a second check ensure that only one caller builds it. If
 * reading throws, the cache stays null and the next call retries.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.pdf.ResourceLocator;
import com.belvovio.signature.internal.pdf.TextStreamWriter;

class ThemeLoader
{
	private static ThemeOverride cachedTheme;

	public ThemeOverride loadTheme() throws Exception
	{
		String resourceName;
		PageSource sourceStream;
		DocumentBodyReader bodyReader;
		PartWrapper partWrapper;
		Part part;
		CompatibilityOptions options;

		if (cachedTheme == null)
			synchronized (resourceName = "Aspose.Words.Resources.theme1.xml")
			{
				if (cachedTheme == null)
				{
					sourceStream = ResourceLocator.open("Aspose.Words.Resources.theme1.xml");
					try
					{
						sourceStream.seek(0L);

						options = new CompatibilityOptions();

						partWrapper = new PartWrapper(sourceStream, options);
						(part = new Part("document.xml", "test")).setStream(new ByteSource());

						TextStreamWriter.write("<document />", part.getStream());
						part.getStream().seek(0L);

						bodyReader = DocumentServices.createDefaultReader(part);
						bodyReader.pushReader(partWrapper);

						cachedTheme = ThemeReader.readThemeFromPart(bodyReader);
					}
					finally
					{
						// Closes the resource stream whether or not the theme was read.
						sourceStream.close();
					}
				}
			}

		return cachedTheme;
	}
}
