/*
 * Builds the licence component for a proNEXT SecureFramework Operation, either empty or preloaded
 * with three options: a mode, a client id string, and certificate bytes stored as a binary option.
 * The three-argument constructor calls the no-argument one first, so the component name is set
 * before any option is added.
 */
package de.pelvodor.licence.model.securitymanager.secureframework.operation;

import de.pelvodor.licence.model.Component;
import de.pelvodor.licence.model.options.BinaryOption;
import de.pelvodor.licence.model.options.StringOption;
import de.pelvodor.licence.model.securitymanager.secureframework.operation.options.Mode;
import de.pelvodor.licence.model.securitymanager.secureframework.operation.options.ModeOption;

/**
 * 
 * Represents the proNEXT SecureFramework Operation component.
 * 
 * @see Product
 * @see Component
 * @see Option
 *
 */
public class ProNEXTSecureFrameworkOperation extends Component {
	private static final String COMPONENT_NAME = "proNEXT SecureFramework Operation";

	public ProNEXTSecureFrameworkOperation() {
		super(COMPONENT_NAME);
	}

	public ProNEXTSecureFrameworkOperation(Mode mode, String clientId, byte[] hsmCertificate) {
		this();
		addOptions(mode, clientId, hsmCertificate);
	}

	/**
	 * Adds the mode, client id and identifier options to this component.
	 */
	private void addOptions(Mode mode, String clientId, byte[] hsmCertificate) {
		ModeOption modeOption = new ModeOption();
		modeOption.setMode(mode);
		addOption(modeOption);

		StringOption clientIdOption = new StringOption();
		clientIdOption.setOptionName("clientId");
		clientIdOption.setStringValue(clientId);
		addOption(clientIdOption);

		// The certificate bytes are stored under the name "identifier", so a lookup by name, such
		// as LicenceParser.extractComponentOption, must ask for "identifier" and not a certificate
		// name.
		BinaryOption identifierOption = new BinaryOption();
		identifierOption.setOptionName("identifier");
		identifierOption.setBinaryValue(hsmCertificate);
		addOption(identifierOption);
	}
}
