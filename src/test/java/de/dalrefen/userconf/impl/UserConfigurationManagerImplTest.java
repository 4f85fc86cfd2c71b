package de.dalrefen.userconf.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.dalrefen.userconf.xml.UserConfiguration;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A configuration file is read and checked against the schema; one that breaks it is refused.
 */
class UserConfigurationManagerImplTest {

	@TempDir
	Path dir;

	@Test
	void loadsAConfigurationFileAndRefusesAnInvalidOne() throws Exception {
		Path file = Files.writeString(dir.resolve("userconf.xml"),
				"<userConfiguration>\n"
				+ "  <setting key=\"proxy.host\">proxy.example</setting>\n"
				+ "  <setting key=\"signature.folder\">/home/anna/signed</setting>\n"
				+ "</userConfiguration>\n");
		UserConfiguration conf = new UserConfigurationManagerImpl(file.toUri().toURL()).getConfiguration();
		assertEquals(2, conf.getSettings().size());
		assertEquals("signature.folder", conf.getSettings().get(1).getKey());
		assertEquals("/home/anna/signed", conf.getSettings().get(1).getValue());

		Path invalid = Files.writeString(dir.resolve("invalid.xml"),
				"<userConfiguration><setting>no key</setting></userConfiguration>");
		IOException refused = assertThrows(IOException.class,
				() -> new UserConfigurationManagerImpl(invalid.toUri().toURL()));
		assertTrue(refused.getMessage().contains("key"), refused.getMessage());
	}
}
