package de.dalrefen.userconf;

import de.dalrefen.userconf.xml.UserConfiguration;

import java.net.URL;

/**
 * Holds the user configuration read from a configuration file.
 */
public interface UserConfigurationManager {

	/** The schema a configuration file must follow. */
	URL XSD_URL = UserConfigurationManager.class.getResource("/de/dalrefen/userconf/userconf.xsd");

	UserConfiguration getConfiguration();
}
