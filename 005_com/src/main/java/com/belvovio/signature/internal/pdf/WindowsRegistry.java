/*
 * Reads the string values of a Windows registry key by calling private methods of the platform
 * Preferences implementation class through reflection. The static block looks those methods up
 * once and makes them accessible. If a lookup throws, the exception is dropped and that method and
 * the ones after it stay null. readRegistryValues opens the key, gets its value count and longest
 * name, and enumerates each value name. It reads each value's data through readRegistryValue,
 * which opens and closes the key again for each value.
 */
package com.belvovio.signature.internal.pdf;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.prefs.Preferences;

final class WindowsRegistry
{
	private static Preferences userRoot = Preferences.userRoot();
	private static Preferences systemRoot = Preferences.systemRoot();
	/**
	 * The runtime class of the user root is the implementation whose private methods are looked up
	 * below.
	 */
	private static Class<? extends Preferences> prefsClass = WindowsRegistry.userRoot.getClass();
	private static Method regOpenKey = null;
	private static Method regCloseKey = null;
	private static Method regQueryValue = null;
	private static Method regEnumValue = null;
	private static Method regQueryInfo = null;
	private static Method regEnumKey = null;

	static
	{
		try
		{
			WindowsRegistry.regOpenKey = WindowsRegistry.prefsClass.getDeclaredMethod("WindowsRegOpenKey", Integer.TYPE, byte[].class, Integer.TYPE);
			WindowsRegistry.regOpenKey.setAccessible(true);
			WindowsRegistry.regCloseKey = WindowsRegistry.prefsClass.getDeclaredMethod("WindowsRegCloseKey", Integer.TYPE);
			WindowsRegistry.regCloseKey.setAccessible(true);
			WindowsRegistry.regQueryValue = WindowsRegistry.prefsClass.getDeclaredMethod("WindowsRegQueryValueEx", Integer.TYPE, byte[].class);
			WindowsRegistry.regQueryValue.setAccessible(true);
			WindowsRegistry.regEnumValue = WindowsRegistry.prefsClass.getDeclaredMethod("WindowsRegEnumValue", Integer.TYPE, Integer.TYPE, Integer.TYPE);
			WindowsRegistry.regEnumValue.setAccessible(true);
			WindowsRegistry.regQueryInfo = WindowsRegistry.prefsClass.getDeclaredMethod("WindowsRegQueryInfoKey", Integer.TYPE);
			WindowsRegistry.regQueryInfo.setAccessible(true);
			WindowsRegistry.regEnumKey = WindowsRegistry.prefsClass.getDeclaredMethod("WindowsRegEnumKeyEx", Integer.TYPE, Integer.TYPE, Integer.TYPE);
			WindowsRegistry.regEnumKey.setAccessible(true);
		}
		catch (Exception e)
		{
		}
	}

	public static Map<String, String> readRegistryValues(int hkey, String key) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException
	{
		// The lookup always goes through the system root and the handle value set below.
		Preferences thisUserRoot = WindowsRegistry.systemRoot;
		String thisKey = key;
		// HKEY_LOCAL_MACHINE
		int thisHkey = -2147483646;
		Preferences thisPrefs = thisUserRoot;
		Map<String, String> theValue = new HashMap<String, String>();
		// 131097 is KEY_READ
		int[] handles = (int[]) WindowsRegistry.regOpenKey.invoke(thisPrefs, thisHkey, toCString(thisKey), 131097);
		// Element 0 of the result serves as the open handle and a nonzero element 1 as failure, in
		// which case null is returned with nothing left open.
		if (handles[1] != 0)
		{
			return null;
		}
		int[] info = (int[]) WindowsRegistry.regQueryInfo.invoke(thisPrefs, handles[0]);
		// Element 2 of the key info is used as the number of values and element 4 as the longest
		// name; one is added to that length for the enumeration buffer.
		int count = info[2];
		int maxlen = info[4];
		for (int i = 0; i < count; i++)
		{
			byte[] name = (byte[]) WindowsRegistry.regEnumValue.invoke(thisPrefs, handles[0], i, maxlen + 1);
			String value;
			String innerKey = thisKey;
			int innerHkey = thisHkey;
			if (thisHkey == -2147483646)
			{
				value = readRegistryValue(WindowsRegistry.systemRoot, innerHkey, innerKey, new String(name));
			}
			else if (thisHkey == -2147483647)
			{
				// HKEY_CURRENT_USER
				value = readRegistryValue(WindowsRegistry.userRoot, innerHkey, innerKey, new String(name));
			}
			else
			{
				throw new IllegalArgumentException("hkey=" + thisHkey);
			}
			// String.trim removes leading and trailing characters up to U+0020, including any zero
			// byte, from the name used as the map key.
			theValue.put(new String(name).trim(), value);
		}
		WindowsRegistry.regCloseKey.invoke(thisPrefs, handles[0]);
		return theValue;
	}

	private static String readRegistryValue(Preferences thisPrefs, int thisHkey, String thisKey, String value) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException
	{
		String theValue = null;
		int[] handles = (int[]) WindowsRegistry.regOpenKey.invoke(thisPrefs, new Integer(thisHkey), toCString(thisKey), new Integer(131097));
		if (handles[1] != 0)
		{
			return null;
		}
		byte[] valb = (byte[]) WindowsRegistry.regQueryValue.invoke(thisPrefs, new Integer(handles[0]), toCString(value));
		WindowsRegistry.regCloseKey.invoke(thisPrefs, new Integer(handles[0]));
		// A null result gives null; otherwise the bytes are decoded with the platform charset and
		// trimmed.
		theValue = valb != null ? new String(valb).trim() : null;
		return theValue;
	}

	private static byte[] toCString(String value)
	{
		// Each char keeps only its low 8 bits, and a zero byte is appended: "ab" gives three
		// bytes, the last one 0.
		byte[] b = new byte[value.length() + 1];
		for (int i = 0; i < value.length(); i++)
		{
			b[i] = (byte) value.charAt(i);
		}
		b[value.length()] = 0;
		return b;
	}
}
