package de.pelvodor.schema.verificationreport.pdf;

import de.pelvodor.commons.pdf.PelvodorColor;

import lombok.Data;

/**
 * The trusted time (evidence record or time-stamp) found in a verification report and how its
 * check ended, shared by the transformers of one report. Without one it stays INACTIVE.
 */
@Data
public class TrustedTimeMarker {

	private Type type;

	private State state = State.INACTIVE;

	/**
	 * Takes the state from the color of the trusted time's result box.
	 */
	public void updateState(final PelvodorColor color) {
		switch (color) {
			case SUCCESS:
				this.state = State.VALID;
				break;
			case ERROR:
				this.state = State.INVALID;
				break;
			case WARNING:
			case ATTENTION:
				this.state = State.INDETERMINED;
				break;
			default:
				this.state = State.INACTIVE;
		}
	}

	public enum Type {
		EVIDENCE_RECORD, TIMESTAMP
	}

	public enum State {
		INACTIVE, VALID, INVALID, INDETERMINED
	}
}
