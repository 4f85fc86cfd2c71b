/*
 * Holds one static locale shared by every caller and copies each change into
 * ThreadCulture.current, so getLocale returns null until a setter runs and again after clear.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.InvariantCulture;
import com.aspose.email.internal.threading.ThreadCulture;

import java.util.Locale;

public class LocaleOptions
{
	static Locale currentLocale = null;
	
	public static Locale getLocale()
	{
		return currentLocale;
	}
	
	public static void setLocale(Locale locale)
	{
		ThreadCulture.current = InvariantCulture.fromLocale(locale);
		currentLocale = locale;
	}
	
	public static void setLocale(String localeName)
	{	
		ThreadCulture.current = new InvariantCulture(localeName);
		// The locale is derived from the culture just built rather than from the raw name, so the
		// two fields describe the same culture.
		currentLocale = InvariantCulture.toLocale(ThreadCulture.current);
	}
	
	public static void clear()
	{
		ThreadCulture.current = null;
		currentLocale = null;
	}
}
