package de.dalrefen.userconf.xml;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The user configuration (schema userconf.xsd): a list of settings, each a key and its value.
 * <pre>
 * &lt;userConfiguration&gt;
 *   &lt;setting key="proxy.host"&gt;proxy.example&lt;/setting&gt;
 * &lt;/userConfiguration&gt;
 * </pre>
 */
@XmlRootElement(name = "userConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
public class UserConfiguration {

	@XmlElement(name = "setting")
	protected List<Setting> settings = new ArrayList<Setting>();

	public List<Setting> getSettings() {
		return settings;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Setting {

		@XmlAttribute(name = "key", required = true)
		protected String key;

		@XmlValue
		protected String value;

		public String getKey() {
			return key;
		}

		public String getValue() {
			return value;
		}
	}
}
