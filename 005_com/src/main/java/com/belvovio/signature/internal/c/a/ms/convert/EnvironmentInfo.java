/*
 * Static host and platform details: the machine name from a local-host lookup, plus the line
 * separator, a Windows flag and the user name taken from SystemInfo.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.convert.uri.UriSchemeTable;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class EnvironmentInfo
{
	private static int tickCounter = 0;

	private static UriSchemeTable currentStack = null;

	private static UriSchemeTable defaultStack = new UriSchemeTable();

	/**
	 * Public and non-final, so it can be reassigned; get_NewLine and SystemException.toString read
	 * it on each call.
	 */
	public static String NewLine = com.belvovio.signature.internal.compat.dotnet.ms.core.SystemInfo.LINE_SEPARATOR;

	public static boolean IsRunningOnWindows = com.belvovio.signature.internal.compat.dotnet.ms.core.SystemInfo.IS_OS_WINDOWS;

	public static String get_MachineName()
	{
		try
		{
			return InetAddress.getLocalHost().getHostName();
		}
		catch (UnknownHostException e)
		{
			// A failed local-host lookup is rethrown as the unchecked SystemException, keeping the
			// original exception as its cause.
			throw new SystemException(e.getMessage(), e);
		}
	}

	public static String get_NewLine()
	{
		return NewLine;
	}

	public static int get_TickCount()
	{
		return 0;
	}

	public static String get_UserDomainName()
	{
		// Returns the machine name rather than a separate domain value, so it fails the same way
		// get_MachineName does.
		return get_MachineName();
	}

	public static String get_UserName()
	{
		return com.belvovio.signature.internal.compat.dotnet.ms.core.SystemInfo.USER_NAME;
	}
}
