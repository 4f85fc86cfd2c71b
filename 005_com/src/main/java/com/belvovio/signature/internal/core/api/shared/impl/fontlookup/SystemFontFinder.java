/*
 * Finds the system font directories for the current platform and answers whether a font's name
 * matches one of them. toArray chooses by ResourceLoader.getPlatformType: the WINDIR-based Fonts
 * folder, directories read from fontconfig XML files with fixed fallback lists, or the fixed mac
 * list. contains calls toArray on each check, so the platform lookup and any config-file reading
 * run again every time. The constructor is private, so the one shared instance comes from
 * getInstance.
 */
package com.belvovio.signature.internal.core.api.shared.impl.fontlookup;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.fontrender.ResourceLoader;
import com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.core.api.shared.impl.logging.Log;
import com.belvovio.signature.internal.core.api.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.collections.NameSet;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.Environment;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlDocument;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlNode;
import com.belvovio.signature.internal.font.NamedFontSource;
import com.belvovio.signature.internal.io.file.Directory;
import com.belvovio.signature.internal.io.file.FileHelper;
import com.belvovio.signature.internal.io.file.FontNames;

import java.util.Iterator;

public class SystemFontFinder implements NameSet
{
	private static NameSet instance;
	
	/**
	 * Created on the first call and returned on every later one.
	 */
	public static NameSet getInstance()
	{
		if (instance == null)
		{
			instance = new SystemFontFinder();
		}
		return instance;
	}
	
	/**
	 * Fallback directories used when no fontconfig file has yielded a directory; only the ones
	 * that exist are kept.
	 */
	protected static String[] linuxFontDirs = new String[] {"/usr/share/fonts", FontNames.combinePaths(Environment.getFolderPath(5), ".fonts"), "/usr/local/share/fonts", "/usr/X11R6/lib/X11/fonts", "/usr/openwin/lib/X11/fonts", "/opt/kde3/share/fonts", "/usr/share/X11/fonts", "/run/current-system/sw/share/X11-fonts"};

	/**
	 * Returned as is for platform type 2, and scanned as a second fallback in
	 * getFontsFromConfigFiles.
	 */
	protected static String[] macFontDirs = new String[] {FontNames.combinePaths(Environment.getFolderPath(5), "Library/Fonts/"), "/Library/Fonts/", "/Network/Library/Fonts/", "/System/Library/Fonts/", "/System Folder/Fonts/"};

	private SystemFontFinder()
	{
	}

	@Override
	public final String[] toArray()
	{
		// Type 0 gives a one-element array, 1 reads config files and 2 gives the fixed list; any
		// other value throws InvalidOperationException2.
		switch (ResourceLoader.getPlatformType())
		{
			case 0:
				return new String[] {getWindowsFontsDir()};
			case 1: 
				return getFontsFromConfigFiles();
			case 2:
				return macFontDirs;
			default:
				throw new InvalidOperationException2("Unknown operating system.");
		}
	}

	private String[] getFontsFromConfigFiles()
	{
		// Each candidate config is tried in order and its dir entries accumulate. A missing file
		// is skipped, and a RuntimeException while reading is logged at debug level and skipped.
		String[] fontConfigs = new String[] {"/etc/fonts/fonts.conf", FontNames.combinePaths(Environment.getFolderPath(5), ".fonts.conf"), FontNames.combinePaths(Environment.getFolderPath(5), ".config/fontconfig/fonts.conf")};
		GenericList <String>fontDirs = new GenericList<String>();
		for (String fontConfig : fontConfigs)
		{
			try
			{
				if (FileHelper.exists(fontConfig))
				{
					String[] dirs = readConfigDirs(fontConfig);
					fontDirs.addRange(SystemArray.asGenericList(dirs));
				}
			}
			catch (RuntimeException ex)
			{
				Log.debug(StringUtils.format("Error occurs on reading file: '{0}'.{1}", fontConfig, ex.getMessage()));
			}

			// This check runs after each config file, not once at the end. If nothing has been
			// found yet, existing directories from linuxFontDirs are added; if none of those
			// exist, the existing mac directories are tried. For example, if /etc/fonts/fonts.conf
			// is absent but the scan finds /usr/share/fonts, later config files still add their
			// dirs after it.
			if (fontDirs.size() == 0)
			{
				for (String d : linuxFontDirs)
				{
					try
					{
						if (Directory.directoryExists(d))
						{
							fontDirs.addItem(d);
						}
					}
					catch (RuntimeException ex)
					{
						Log.debug(StringUtils.format("Error occurs in FontsSubsystem.readFontConfigurationFiles.\r\n" + "Directory: {0}\r\n" + "Message: {1}", d, ex.getMessage()));
					}
				}
			}

			if (fontDirs.size() == 0)
			{
				for (String d : macFontDirs)
				{
					try
					{
						if (Directory.directoryExists(d))
						{
							fontDirs.addItem(d);
						}
					}
					catch (RuntimeException ex)
					{
						Log.debug(StringUtils.format("Error occurs in FontsSubsystem.readFontConfigurationFiles.\r\n" + "Directory: {0}\r\n" + "Message: {1}", d, ex.getMessage()));
					}
				}
			}
		}
		return fontDirs.toArray(new String[] {});
	}

	
	private String[] readConfigDirs(String configPath)
	{
		GenericList <String> dirs = new GenericList<String>();
		XmlDocument xmlDocument = new XmlDocument();
	    xmlDocument.load(configPath);
		// Every dir element anywhere in the document adds its inner text, in document order. The
		// caller catches any RuntimeException raised here and logs it.
		Iterator enumerator = xmlDocument.selectNodes("//dir").getEnumerator();
		try
		{
			while (enumerator.hasNext())
			{
				XmlNode dirNode = (XmlNode) enumerator.next();
				String dir = dirNode.getInnerText();
				// Expand a leading "~/" against the user's folder.
				if (StringUtils.startsWith(dir, "~"))
				{
					// Two characters are dropped before the join, so "~/.fonts" becomes the user
					// folder joined with ".fonts".
					dir = FontNames.combinePaths(Environment.getFolderPath(5), StringUtils.removeRange(dir, 0, 2));
				}
				dirs.addItem(dir);
			}
		}
		finally
		{
			if (TypeHelper.isInstance(enumerator, Disposable.class))
				((Disposable) enumerator).dispose();
		}
		return dirs.toArray(new String[] {});
	}

	@Override
	public final boolean contains(Object obj)
	{
		// Only a TextMetrics whose font source is a NamedFontSource can match; anything else
		// returns false.
		TextMetrics cinf = TypeHelper.tryCast(obj, TextMetrics.class);
		if (cinf != null && TypeHelper.isInstanceOfType(cinf.getFont().getSource(), NamedFontSource.class))
		{
			String fontFileName = ((NamedFontSource) cinf.getFont().getSource()).getFontName();
			if (CodecUtils.isNotNullOrEmpty(fontFileName))
			{
				// The extension is stripped first, so "Serif.ttf" is compared as "Serif" against
				// each entry of toArray.
				fontFileName = FontNames.getFileNameWithoutExtension(fontFileName);
			}
			else
			{
				// A null or empty name skips the comparison below.
				fontFileName = null;
			}
			if (CodecUtils.isNotNullOrEmpty(fontFileName))
			{
				for (String elem : toArray())
				{
					if (CodecUtils.stringsEqual(fontFileName, elem))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public final void copyTo(Dictionary2<String, String> dictionary)
	{
	}

	private String getWindowsFontsDir()
	{
		try
		{
			// A SecurityException while reading WINDIR yields StringUtils.Empty instead of being
			// thrown.
			return FontNames.combinePaths(Environment.getEnvironmentVariable("WINDIR"), "Fonts");
		}
		catch (SecurityException se)
		{
			return StringUtils.Empty;
		}
	}
}
