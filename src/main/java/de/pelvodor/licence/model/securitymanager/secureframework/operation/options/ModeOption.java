package de.pelvodor.licence.model.securitymanager.secureframework.operation.options;

import de.pelvodor.licence.model.Option;

import javax.xml.bind.annotation.XmlValue;

/**
 * Represents the operation mode option. Can have one of the following values:
 * <li>{@link Mode#SERVER}</li>
 * <li>{@link Mode#CLIENT}</li>
 * 
 * @see Option
 * @see Mode
 * 
 *
 */
public class ModeOption extends Option {

	public ModeOption() {
		// The name is fixed here, so every mode option carries "mode" without callers setting it.
		setName("mode");
	}

	@XmlValue
	public Mode getMode() {
		// The cast assumes the value was stored as a Mode; any other stored type throws
		// ClassCastException.
		return (Mode) getValue();
	}

	public void setMode(Mode mode) {
		setValue(mode);
	}

}
