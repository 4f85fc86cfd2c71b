package ag.ion.bion.config;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class OOConfig 
{
	private static int    			sm_oo_port     = 0;
	private static String 			sm_oo_host     = "";

	private final static int	    DEFAULT_PORT   = 8100;
	private final static String 	DEFAULT_HOST   = "localhost";
	private final static String 	PORT_ENTRY     = "PORT";
	private final static String 	HOST_ENTRY     = "HOST";

	
	/**
	 * This runs on first use of the class.
	 */
	static
	{
    	if (IsConfigFile())
    	{
            // report the configured access only when a config file exists
            System.out.println(String.format("OpenOffice Zugriff wurde konfiguriert auf Port '%s' des Host '%s'", GetOOPort(), GetOOHost()));
    	}
	}
	private static String GetConfigFile()
	{
		return System.getProperty("user.home") + "/luxwork/noa_config.xml";
	}
	public static int GetOOPort()
	{
		// Zero means the port has not been resolved yet, so a configured port of 0 can never be
		// cached.
		if (sm_oo_port != 0)
			return sm_oo_port;
		
		String config_file = GetConfigFile();
		if (!(new File(config_file)).exists())
		{
			sm_oo_port = DEFAULT_PORT;
			return sm_oo_port;
		}
		Properties property = new Properties();
		try
		{
			FileInputStream config_stream = new FileInputStream(GetConfigFile());
			
			//--- load the properties from XML
			property.loadFromXML(config_stream);

			//--- read the port entry from the loaded properties
			String prop_data = property.getProperty(PORT_ENTRY);
			// A missing or empty entry, unreadable XML, or a non-numeric value caught below all
			// give the default 8100.
			if (prop_data != null && !prop_data.isEmpty())
			{
				// A port read from the file is returned without being stored, so each call reads
				// the file again; only the default is cached.
				return Integer.parseInt(prop_data);
			}
		}
		catch (Exception ex)
		{
			// fall back to the default below
		}
		sm_oo_port = DEFAULT_PORT;
		return sm_oo_port;
	}
	public static String GetOOHost()
	{
		// An empty string marks the host as unresolved; a configured host is returned uncached,
		// like the port.
		if (!sm_oo_host.isEmpty())
			return sm_oo_host;
		
		String config_file = GetConfigFile();
		if (!(new File(config_file)).exists())
		{
			sm_oo_host = DEFAULT_HOST;
			return sm_oo_host;
		}
		Properties property = new Properties();
		try
		{
			FileInputStream config_stream = new FileInputStream(GetConfigFile());
			
			//--- load the properties from XML
			property.loadFromXML(config_stream);

			//--- read the host entry from the loaded properties
			String prop_data = property.getProperty(HOST_ENTRY);
			if (prop_data != null && !prop_data.isEmpty())
			{
				return prop_data;
			}
		}
		catch (Exception ex)
		{
			// fall back to the default below
		}
		sm_oo_host = DEFAULT_HOST;
		return sm_oo_host;
	}
	public static boolean IsConfigFile()
	{
		return (new File(GetConfigFile())).exists();
	}
}
