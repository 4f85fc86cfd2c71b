/*
 * Wraps native calls that measure fonts and text against a printer device context. When the class
 * loads, a static block looks up the default print service on Windows and records its name.
 * getInstance builds the singleton only if that lookup succeeded. The private constructor then
 * creates the global printer DC for that printer and caches the pitch-and-family map once.
 */
package com.belvovio.signature.internal.fields;

import java.util.Map;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

import com.belvovio.signature.internal.pdf.SystemInfo;

public class EffectFormat
{
	public native void createGlobalPrinterDC(String printerName);

	public native Map<String, Byte> getFontsPitchAndFamily();

	public native double[] getPrinterFontMetrics(String fontName, float fontSize, int fontStyle, byte characterSet);

	public native float getCharWidthPoints(int character, String fontName, float fontSize, int fontStyle,
		byte characterSet);

	public native float getTextWidthPoints(String text, String fontName, float fontSize, int fontStyle,
		byte characterSet);

	/**
	 * Null text measures 0. Texts of up to 10000 characters take one native call. Longer ones sum
	 * per-character widths, so a 10001-character string makes 10001 getCharWidthPoints calls.
	 */
	public float getTextWidthPointsSafe(String text, String fontName, float fontSize, int fontStyle, byte characterSet)
	{
		if (text == null)
		{
			return 0;
		}

		int textLength = text.length();

		// Long texts are measured character by character
		int maxLength = 10000;
		if (textLength <= maxLength)
		{
			return getTextWidthPoints(text, fontName, fontSize, fontStyle, characterSet);
		}

		float width = 0;
		for (int i = 0; i < textLength; i++)
		{
			width += getCharWidthPoints(text.charAt(i), fontName, fontSize, fontStyle, characterSet);
		}

		return width;
	}

	/**
	 * Runs once at class initialisation, so printerAvailable is settled before any getInstance
	 * call checks it.
	 */
	static
	{
		loadLibs();
	}

	/**
	 * printerAvailable stays false off Windows or when no default print service is found. A
	 * Throwable from the lookup is printed to standard error instead of propagating out of class
	 * initialisation.
	 */
	private static synchronized void loadLibs()
	{
		if (!printerAvailable)
		{
			try
			{
				if (SystemInfo.isWindows())
				{
					PrintService defaultPrintService = PrintServiceLookup.lookupDefaultPrintService();
					if (defaultPrintService != null)
					{
						defaultPrinterName = defaultPrintService.getName();
						printerAvailable = true;
					}
				}
			}
			catch (Throwable e)
			{
				System.err.println(
						"Please make sure you have \"Visual C++ Redistributable Packages\" installed (see https://www.microsoft.com/en-us/download/details.aspx?id=30679)");
				e.printStackTrace();
			}
		}
	}

	private static String defaultPrinterName;

	private static boolean printerAvailable;

	private static volatile EffectFormat instance;

	private Map<String, Byte> fontsPitchAndFamily;

	/**
	 * Synchronized so concurrent first calls create only one instance. It throws
	 * IllegalStateException whenever the class-load lookup found no printer.
	 */
	public static synchronized EffectFormat getInstance()
	{
		if (!isPrinterGraphicsAvailable())
		{
			throw new IllegalStateException("At the moment WindowsNativeCall can be used only on Windows and if there is at least one printer service available.");
		}
		if (instance == null)
		{
			instance = new EffectFormat();
		}

		return instance;
	}

	/**
	 * Returns the map fetched once in the constructor; no native call is made here.
	 */
	public Map<String, Byte> getFontsPitchAndFamilyCached()
	{
		return fontsPitchAndFamily;
	}

	/**
	 * The native DC for the default printer is set up before the font map is read, and that map is
	 * kept for getFontsPitchAndFamilyCached.
	 */
	private EffectFormat()
	{
		createGlobalPrinterDC(defaultPrinterName);
		fontsPitchAndFamily = getFontsPitchAndFamily();
	}

	public static boolean isPrinterGraphicsAvailable()
	{
		return printerAvailable;
	}
}
