/*
 * Helpers for font resources and platform facts. One loads a bundled resource fully into an
 * in-memory stream. One maps the platform id to a small family code. One builds the fonts
 * directory path from the WINDIR environment variable, which checkFonts resolves and returns early
 * on when it is empty. The two culture fields are fixed once, at class load.
 */
package com.belvovio.signature.internal.drawing.support;

import com.belvovio.signature.internal.vendor.imaging.lib.internal.Marker;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.Exceptions.ArgumentException;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.collections.FontSet;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.globalization.CultureInfo;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.ioutil.PathUtil;
import com.belvovio.signature.internal.environment.SpecialFolders;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.support.foundation.StreamUtils;
import com.belvovio.signature.internal.vendor.imaging.lib.system.Threading.Thread;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

import java.io.IOException;
import java.io.InputStream;

public class FontResources
{
	/**
	 * Captured from the thread that first loads this class, not from each caller's thread.
	 */
	private static final CultureInfo currentCulture = Thread.getCurrent().getCulture();
	private static final CultureInfo defaultCulture = new CultureInfo("en-nz");

    public static ByteStream openResource(String fileName)
	{
		// Resolved relative to Marker's class, so a name without a leading slash is looked up in
		// Marker's package.
		InputStream resourceStream = Marker.class.getResourceAsStream(fileName);
		if (resourceStream == null)
			throw new ArgumentException(StringHelper.format("Cannot find resource '{0}'.", new Object[]{fileName}));

        ByteStream stream= null;
        try {
            // Reads the whole resource into memory. If an IOException is raised, stream stays null
            // and null is returned.
            stream = MemoryStream.fromStream(resourceStream);
        } catch (IOException e) {
            //ignore
		} finally {
            if (resourceStream == null)
                throw new ArgumentException(StringHelper.format("Cannot find resource '{0}'.", new Object[]{fileName}));

        }
        return stream;
	}

	// Maps the platform id to an OS family code.
	public static int getOsFamily()
	{
		// Ids 0 through 3 fall through to 0, and id 6 gives 2. Every other id, such as 4 or 5,
		// gives 1.
		switch (SpecialFolders.getPlatform().getPlatformId())
		{
			case 0:
			case 1:
			case 2:
			case 3:
			{
				return 0;
			}
			case 6:
			{
				return 2;
			}
			default:
			{
				return 1;
			}
		}
	}

	public static void checkFonts(FontSet fontSet)
	{
		String fontsDirectory = getWindowsFontsDirectory();
		// An empty or missing directory ends the check at once.
		if (!StreamUtils.isNonEmpty(fontsDirectory))
			return;
	}

	public static String getWindowsFontsDirectory()
	{
		try
		{
			// Joins the WINDIR value with "Fonts". If access to the variable raises
			// SecurityException, StringHelper.defaultValue is returned.
			return PathUtil.combine(SpecialFolders.getEnvironmentVariable("WINDIR"), "Fonts");
		}
		catch (SecurityException securityException)
		{
			return StringHelper.defaultValue;
		}
	}
}
