package de.pelvodor.licence.model.securitymanager.secureframework.operation.options;

import javax.xml.bind.annotation.XmlEnumValue;

/**
 * This enumeration provides valid values for the <b>Operation Mode</b> of the
 * <i>proNEXT SecureFramework</i> - Server instance.
 *
 */
public enum Mode {
	/**
	 * The XmlEnumValue strings, not the constant names, appear in licence XML, so renaming a
	 * constant keeps the file format unchanged.
	 */
	@XmlEnumValue("Server")
	SERVER, @XmlEnumValue("Client") CLIENT;

}
