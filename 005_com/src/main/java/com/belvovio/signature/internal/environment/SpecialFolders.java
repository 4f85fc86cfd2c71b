/*
 * Answers questions about the running machine: the user and host names, an OS id with a parsed
 * version, environment variables, and folder paths looked up by numeric id. getSpecialFolder sends
 * Windows ids to reg queries run through runCommandOutput, and every other OS to fixed macOS paths
 * or XDG lookups under the home directory. Environment lookups share one static cache keyed by
 * lower-case names. That cache is built on first use and never refreshed. getPlatform turns the
 * Constants OS flags into a GraphicsCanvas, parsing os.version whenever no fixed Windows release
 * matches.
 */
package com.belvovio.signature.internal.environment;

import com.belvovio.signature.internal.core.common.base.internal.Exceptions.IO.RuntimeIoException;
import com.belvovio.signature.internal.core.common.base.internal.Exceptions.InvalidFormatException;
import com.belvovio.signature.internal.core.common.base.internal.Exceptions.ArgumentException;
import com.belvovio.signature.internal.core.common.base.internal.Exceptions.IO.FileAccessException;
import com.belvovio.signature.internal.core.common.base.internal.platform.Constants;
import com.belvovio.signature.internal.core.common.base.internal.collections.StringMap;
import com.belvovio.signature.internal.core.common.base.internal.util.SystemUser;
import com.belvovio.signature.internal.core.common.base.internal.util.FileUtil;
import com.belvovio.signature.internal.core.common.base.internal.util.PathUtil;
import com.belvovio.signature.internal.core.common.base.internal.diagnostics.Check;
import com.belvovio.signature.internal.c.a.i.internal.growable.GrowableByteArray;
import com.belvovio.signature.internal.core.common.base.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.LineReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.Map;

public class SpecialFolders {
	private static int counter = 0;
	/**
	 * Stays null until the first getEnvironmentMap call, then holds lower-cased variable names
	 * mapped to their values for the rest of the run.
	 */
	private static StringMap envCache = null;
	private static StringMap sharedMap = new StringMap();
	
	public static String defaultValue = Constants.DEFAULT_VALUE;
	/**
	 * These are copied from Constants when the class loads but are public and writable, so
	 * assigning isWindows changes which branch getSpecialFolder takes.
	 */
	public static boolean isWindows = Constants.IS_WINDOWS;

    public static String getUserName()
    {
        return SystemUser.getName();
    }

    public static String getHostName2()
    {
        try
        {
            return InetAddress.getLocalHost().getHostName();
        }
        catch (UnknownHostException ex)
        {
            // An unresolvable local host is rethrown unchecked, with the original exception kept
            // as the cause.
            throw new InvalidFormatException(ex.getMessage(), ex);
        }
    }

	public static String getDefaultValue()
	{
		return defaultValue;
	}
	
	/**
	 * The first argument passed on is a platform id: 1 for 95/98/ME, 3 for CE, 2 for the NT
	 * family, 6 for macOS X, 4 for Unix, 7 for classic Mac OS and 8 for other systems. The flags
	 * are tested top to bottom and the first true one wins.
	 */
	public static GraphicsCanvas getPlatform() 
	{
		String osName = Constants.OS_NAME;
		String osVersion = Constants.OS_VERSION;
		String osArch = Constants.OS_ARCH;

		if (Constants.IS_WINDOWS) {
			if (Constants.IS_WINDOWS_95)
				return createPlatformVersion(1, 4, 0, osArch);
			if (Constants.IS_WINDOWS_98)
				return createPlatformVersion(1, 4, 10, osArch);
			if (Constants.IS_WINDOWS_ME)
				return createPlatformVersion(1, 4, 90, osArch);
			if (Constants.IS_WINDOWS_CE)
				return createPlatformVersion(3, 3, 0, osArch);
			if (Constants.IS_WINDOWS_NT) {
				// An NT version string of exactly "4.0" gives 4.0, and any other NT version gives
				// 3.51.
				if (osVersion.equals("4.0"))
					return createPlatformVersion(2, 4, 0, osArch);
				else
					return createPlatformVersion(2, 3, 51, osArch);  
			}
			if (Constants.IS_WINDOWS_XP)
				return createPlatformVersion(2, 5, 1, osArch);
			if (Constants.IS_WINDOWS_VISTA)
				return createPlatformVersion(2, 6, 0, osArch);
			if (Constants.IS_WINDOWS_7)
				return createPlatformVersion(2, 6, 1, osArch);
			if (Constants.IS_WINDOWS_8)
				return createPlatformVersion(2, 6, 2, osArch);
			if (Constants.IS_WINDOWS_8_1)
				return createPlatformVersion(2, 6, 3, osArch);
			if (Constants.IS_WINDOWS_2000)
				return createPlatformVersion(2, 5, 0, osArch);
			if (Constants.IS_WINDOWS_2003)
				return createPlatformVersion(2, 5, 2, osArch);
			if (Constants.IS_WINDOWS_2008)
				return createPlatformVersion(2, 6, 0, osArch);
			if (Constants.IS_WINDOWS_2008_R2)
				return createPlatformVersion(2, 6, 1, osArch);
			if (Constants.IS_WINDOWS_2012)
				return createPlatformVersion(2, 6, 2, osArch);
			// Windows releases not listed above use the reported version, so os.version "10.0"
			// becomes Version(10, 0).
			return createPlatform(2, parseVersion(osVersion), osArch);
		}
		else if (Constants.IS_MAC_OS_X) {
			return createPlatform(6, parseVersion(osVersion), osArch);
		}
		else if (Constants.IS_UNIX) {
			return createPlatform(4, parseVersion(osVersion), osArch);
		}
		else if (Constants.IS_MAC_OS) {
			return createPlatform(7, parseVersion(osVersion), osArch);
		}
		else if (Constants.IS_OTHER_OS) {
			return createPlatform(8, parseVersion(osVersion), osArch);
		}
		// Reached only when none of the OS flags is set.
		throw new ArgumentException(StringHelper.format("Unrecognized OS: {0}, {1}, {2}", new Object[]{osName, osVersion, osArch}));
	}

	/**
	 * The appended '.' flushes the last number into components, and a space stops the scan.
	 * Non-digits are skipped only before the first component. For example, "v2.6" yields ["2","6"]
	 * and Version(2, 6), while "10.0.19041" yields Version(10, 0, 19041).
	 */
	private static Version parseVersion(String version) 
	{
		String temp = version.trim();
		temp += '.';

		ObjectList components = new ObjectList<>();
		String numString = StringHelper.empty;
		for (char symbol : temp.toCharArray()) {
			if (symbol == ' ') break;
			if ((symbol == '.' || symbol == '-') && !StringHelper.isNullOrEmpty(numString)) 
			{
			    components.add(numString);
			    numString = StringHelper.empty;
			}
			else if (components.size() == 0 && !Character.isDigit(symbol)) 
			{
				continue;
			}
			else 
			{
			    numString += symbol;
			}
		}

		int major = 0;
		int minor = 0;
		int build = 0;
		int revision = 0;
		int size = components.size();
		// At most four components are used, and any extra ones are dropped.
		int count = size > 4 ? 4 : size;
		int[] parts = { major, minor, build, revision };
		for (int index = 0; index < count; index++) 
		{
			parts[index] = SpecialFolders.parseComponent((String) components.get(index));
		}
		switch (count) {
			case 0:
				return new Version(0, 0);  // 0.0
			case 1:
			case 2:
				// A single component leaves parts[1] at its initial 0, so "7" becomes Version(7,
				// 0).
				return new Version(parts[0], parts[1]);
			case 3:
				return new Version(parts[0], parts[1], parts[2]);
			case 4:
				return new Version(parts[0], parts[1],parts[2],parts[3]);
			default:
				break;
		}
		return new Version(0, 0);  // 0.0
	}

	private static int parseComponent(String str) 
	{
		// The one-element array is the out parameter for NumberFormatter.tryParse. Its initial 0
		// is what comes back if tryParse leaves it unset.
		int[] result = { 0 };
		NumberFormatter.tryParse(str, result);
		return result[0];
	}

	private static GraphicsCanvas createPlatform(int platformId, Version version, String arch) 
	{
		return new GraphicsCanvas(platformId, version, arch);
	}

	/**
	 * Only major and minor are set here, so the fixed Windows versions carry no build or revision.
	 */
	private static GraphicsCanvas createPlatformVersion(int id, int major, int minor, String arch) 
	{
		return SpecialFolders.createPlatform(id, new Version(major, minor), arch);
	}

    public static String getComputerName()
    {
        return SpecialFolders.getHostName2();
    }

    public static String getPathSeparator()
    {
        return Constants.PATH_SEPARATOR;
    }
	
	/**
	 * envCache is assigned before it is filled. If the fallback command throws, whatever was read
	 * before the failure stays cached, and later calls return it without retrying.
	 */
	private static StringMap getEnvironmentMap() 
	{
		if (SpecialFolders.envCache != null)
            return SpecialFolders.envCache;

		SpecialFolders.envCache = new StringMap();
		Map<String, String> envMap = System.getenv();
		for (Map.Entry<String, String> item : envMap.entrySet()) 
		{
			String key = item.getKey().toLowerCase();
			envCache.put(key, item.getValue());
		}
		// A command is run only when System.getenv returned no entries at all.
		if (!envCache.isEmpty())
			return envCache;

		Process p = null;
		Runtime r = Runtime.getRuntime();
		String OS = System.getProperty("os.name").toLowerCase();

		try {
			// An os.name containing "windows 9" uses command.com, and any other name containing
			// "nt" or "windows" uses cmd.exe. Everything else runs env.
			if (OS.contains("windows 9")) {
				p = r.exec("command.com /c set");
			} else if ((OS.contains("nt")) || (OS.contains("windows"))) 
			{
                p = r.exec("cmd.exe /c set");
			} 
            else 
			{
                p = r.exec("env");
			}

			BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line = null;
			while ((line = br.readLine()) != null) {
				// Each output line is split at its first '=', so a value may itself contain '='.
				int idx = line.indexOf('=');
				String key = line.substring(0, idx);
				String value = line.substring(idx + 1);
                envCache.add(key.toLowerCase(), value);
            }
        }
		catch (IOException e) 
		{
            throw new RuntimeIoException(e.getMessage(), e);  
        }
	
		return envCache;
	}
	
	/**
	 * Both branches use the same ids; for example, 0 and 16 both mean the desktop.
	 */
	public static String getSpecialFolder(int id) 
	{
		String data = null;
        if (isWindows)
            data = getWindowsSpecialFolder(id);
        else
            data = getLinuxSpecialFolder(id);		
		return data;
    }

	/**
	 * Lookup order is: a non-empty environment variable first, then the matching line of
	 * configDir/user-dirs.dirs, then defaultDrive joined with defaultDirectory. The default is
	 * also used when the file is missing, has no matching line, or raises FileAccessException.
	 */
	private static String readUserDirsFolder(String configDir,String defaultDrive, String xdgVariable, String defaultDirectory) {
		
		// First check environment variable
		String envPath = getEnvironmentVariable(xdgVariable);
		if (envPath != null && !StringHelper.areEqual(envPath, StringHelper.empty)) {
			return envPath;
		}

		// Read from [HOME]/.config/user-dirs.dirs
		String location = PathUtil.combine(configDir, "user-dirs.dirs");
		if (!FileUtil.exists(location))
			return PathUtil.combine(defaultDrive, defaultDirectory);

		
		try
		{
			LineReader tb = new LineReader(location);
			try
			{
				String line;
				while ((line = tb.readLine()) != null)
				{
					line = StringHelper.trim(line);                    
                    int index;
                    // The key before '=' must equal xdgVariable exactly. The index > 8 test never
                    // rejects a real match, because every variable passed in is at least 13
                    // characters long.
                    if ((index = StringHelper.indexOf(line, '=')) > 8 && StringHelper.areEqual(StringHelper.substring(line, 0, index), xdgVariable))
					{
						// Quotes are stripped, so XDG_MUSIC_DIR="$HOME/Music" yields $HOME/Music
						// before the prefix check.
						String dir = StringHelper.trim(StringHelper.substring(line, index + 1), new char[]{'"'});
						boolean isAbsolute = true;

						if (StringHelper.startsWith(dir, "$HOME/"))
						{
							isAbsolute = false;
							// This drops the 6-character "$HOME/" prefix, so "$HOME/Music" becomes
							// "Music" joined to defaultDrive. A path starting with "/" is returned
							// as it is, and any other relative path is also joined to
							// defaultDrive.
							dir = StringHelper.substring(dir, 6);
						}
						else if (!StringHelper.startsWith(dir, "/"))
						{
							isAbsolute = false;
						}
						
						if (isAbsolute)
							return dir;

						return PathUtil.combine(defaultDrive, dir);
					}
				}
			}
			finally
			{
				// Runs even when a match returns from inside the loop, so the reader is disposed
				// on every path.
				if (tb != null)
					tb.dispose();    
			}
		}
		catch (FileAccessException fileAccessException)
		{
		}
		
		return PathUtil.combine(defaultDrive, defaultDirectory);
	}

	/**
	 * Serves every non-Windows OS. On macOS most ids map to fixed paths under the home directory;
	 * elsewhere they map to XDG settings or .config and .local/share. Documents (5) is the home
	 * directory itself on both, and templates (21) use the XDG lookup even on macOS.
	 */
	private static String getLinuxSpecialFolder(int folderType) 
	{

		String homeDir = Constants.HOME_DIRECTORY;
		String shareDir = PathUtil.combine(PathUtil.combine(homeDir, ".local"), "share");
		String configDir = PathUtil.combine(homeDir, ".config");
			
		boolean macOsX = Constants.IS_MAC_OS || Constants.IS_MAC_OS_X ;
		
		// folder ids are the same as in getWindowsSpecialFolder
		switch (folderType) {
			case 0: // desktop
			case 16:
			
				if (macOsX)
					return PathUtil.combine(homeDir,"Desktop");
				else
					return readUserDirsFolder(configDir,homeDir, "XDG_DESKTOP_DIR", "Desktop");

			case 6: // favorites
				
				if (macOsX)
					return PathUtil.combine(PathUtil.combine(homeDir, "Library"), "Favorites");
				else
					return StringHelper.empty;
	
			case 13: // music
	
				if (macOsX)
					return PathUtil.combine(homeDir,"Music");
				else
					return readUserDirsFolder(configDir,homeDir, "XDG_MUSIC_DIR", "Music");
	
			case 5: // documents
				
				return homeDir;
	
			case 39: // pictures
				
				if (macOsX)
					return PathUtil.combine(homeDir,"Pictures");
				else
					return readUserDirsFolder(configDir,homeDir, "XDG_PICTURES_DIR", "Pictures");
		
			case 21: // templates

				return readUserDirsFolder(configDir, homeDir, "XDG_TEMPLATES_DIR", "Templates");
			
			case 26: // application data
				
				if (macOsX)
					return PathUtil.combine(homeDir, "/Library/Application Support");

				return configDir;
			
			case 28: // local application data
				
				if (macOsX)
					return PathUtil.combine(homeDir, "/Library");
				
				return shareDir;

			case 32: // cache
				
				if (macOsX)
					return PathUtil.combine(PathUtil.combine(homeDir,"Library"),"Caches");
				
				return StringHelper.empty;

			// This id is the system-wide data folder: /Library on macOS and /usr/share elsewhere.
			case 35:

				if (macOsX)
					return "/Library";

				return "/usr/share";
				
			case 38: // program files
	
				if (macOsX)
					return "/Applications";
				
				return StringHelper.empty;
			
			// These ids, like any unknown id, have no non-Windows location and give an empty
			// string.
			case 2:
			case 7:
			case 8:
			case 9:
			case 11:
			case 17:
			case 33:
			case 34:
			case 37:
			case 43:
				return StringHelper.empty;
			
			default:
				break;
			}
	
		return StringHelper.empty;
	}

	/**
	 * Runs two processes. First, chcp.com output such as "Active code page: 850" is cut after its
	 * last ':' and stripped of whitespace, giving "850". That name decodes the second command's
	 * output only if Charset.isSupported accepts it; otherwise the platform default is used. Any
	 * exception returns its message instead of a path. That text is non-empty, so it also skips
	 * the callers' environment-variable fallbacks.
	 */
	private static String runCommandOutput(String cmd) 
	{
		String output;
		Process p;
		try 
		{
			p = Runtime.getRuntime().exec("chcp.com");
			p.waitFor();

			InputStream 	in = p.getInputStream();

			byte[] buffer = readAllBytes(in);
			in.close();

			String ans = new String(buffer);

			int start = ans.lastIndexOf(':');
			String filteredResult;
			if (start >= 0) {
				filteredResult = ans.substring(start + 1, ans.length());
			} 
			else 
			{
				filteredResult = ans.substring(ans.length() - 5, ans.length());
			}

			filteredResult = filteredResult.trim();
			filteredResult = filteredResult.replaceAll("[\r\n\t ]", "");
			
			p = Runtime.getRuntime().exec(cmd);
		    p.waitFor();

		    in = p.getInputStream();
		    buffer = readAllBytes(in);
		    in.close();

		    ans = null;
		    
			if (!filteredResult.isEmpty() && Charset.isSupported(filteredResult)) 
			{
				try
				{
					ans = new String(buffer,filteredResult);
				}
				catch (UnsupportedEncodingException ex)
				{
				}
			}
			
			if (ans == null)
				ans = new String(buffer);

			// A reg query line such as "    Desktop    REG_SZ    C:\Users\me\Desktop" splits on
			// runs of two or more whitespace characters. The last piece is the path, and single
			// spaces inside it survive. Trailing line breaks leave only empty pieces, which split
			// discards.
			String[] temp = ans.split("\\s\\s+");

			if (temp.length == 0) return "";

		    ans = temp[temp.length - 1];
		    
		    // This handles output where the type and value are separated by a tab instead of
		    // spaces.
		    temp = ans.split("\\t");

			if (temp.length == 0) return "";

			return temp[temp.length - 1];
		}
		catch (Exception e) 
		{
			output = e.getMessage();
		}
		return output;
	}

	/**
	 * Reads in 1 KB chunks until read returns -1, and a zero-length read simply loops again. An
	 * IOException is traced, and the bytes gathered so far are returned.
	 */
	private static byte[] readAllBytes(InputStream inputStream) 
	{
		GrowableByteArray growable = new GrowableByteArray();

		final int BUFFER_SIZE = 1024;
		byte[] buffer = new byte[BUFFER_SIZE];

		try {
			while (true) {
				int results = inputStream.read(buffer);
				if (results > 0) 
				{
					growable.write(buffer, 0, results);
				}
				if (results == -1) 
					break;
			}
		} 
		catch (IOException e) 
		{
			Check.trace("Error while stream reading: " + e.getMessage());
		}
		return growable.toArray();
	}

	/**
	 * Most ids query the current user's Shell Folders key, quoting names with spaces. Only ids
	 * 26, 28 and 5 fall back to environment variables when the query yields nothing; 35 reads
	 * the all-users profile variable directly.
	 */
	private static String getWindowsSpecialFolder(int folderType) 
	{
		// Each case appends a value name after /v, and runCommandOutput pulls the data column out
		// of the output.
		String regQuery = "reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v ";
		String result;
		switch (folderType) {
		case 26:
			result = runCommandOutput(regQuery + "AppData");
			if (result == null || result.isEmpty()) 
			{
				// The fallbacks here and for 28 and 5 read System.getenv directly, bypassing the
				// lower-cased cache that ids 37, 38 and 43 go through.
				result = System.getenv("APPDATA");
			}
			break;
		case 35:
			result = System.getenv("ALLUSERSPROFILE");
			break;
		case 28:
			result = runCommandOutput(regQuery + "\"Local AppData\"");
			if (result == null || result.isEmpty()) {
				result = System.getenv("LOCALAPPDATA");
			}
			break;
		case 33:
			result = runCommandOutput(regQuery + "Cookies");
			break;
		case 0:
		case 16:
			result = runCommandOutput(regQuery + "Desktop");
			break;
		case 6:
			result = runCommandOutput(regQuery + "Favorites");
			break;
		case 34:
			result = runCommandOutput(regQuery + "History");
			break;
		case 32:
			result = runCommandOutput(regQuery + "Cache");
			break;
		case 2:
			result = runCommandOutput(regQuery + "Programs");
			break;
		case 13:
			result = runCommandOutput(regQuery + "\"My Music\"");
			break;
		case 11:
			result = runCommandOutput(regQuery + "\"Start Menu\"");
			break;
		case 21:
			result = runCommandOutput(regQuery + "Templates");
			break;
		case 9:
			result = runCommandOutput(regQuery + "SendTo");
			break;
		case 7:
			result = runCommandOutput(regQuery + "Startup");
			break;
		case 37:
			result = getEnvironmentVariable("SystemRoot") + "\\System32";
			break;
		case 38:
			result = getEnvironmentVariable("ProgramFiles");
			break;
		case 39:
			result = runCommandOutput(regQuery + "\"My Pictures\"");
			break;
		case 43:
			result = getEnvironmentVariable("CommonProgramFiles");
			break;
		case 8:
			result = runCommandOutput(regQuery + "Recent");
			break;
		case 5:
			result = runCommandOutput(regQuery + "Personal");
			if (result == null || result.isEmpty()) {
				// This builds USERPROFILE\Documents with the platform separator, which is '\' on
				// Windows.
				result = System.getenv("USERPROFILE") + File.separator + "Documents";
			}
			break;
		case 17:
		default:
			result = "";
			break;
		}

		return result;
	}

	/**
	 * Lower-casing the name makes lookups case-insensitive: "ProgramFiles" and "PROGRAMFILES" both
	 * read the key "programfiles". The first call triggers the cache build.
	 */
	public static String getEnvironmentVariable(String name) 
	{
		return (String)getEnvironmentMap().getItem(name.toLowerCase());
    }

}
