package de.pelvodor.pronext.secureframework.client.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PinState {
	private PinStatus status;
	/**
	 * Boxed so it can be null when no retry count is known, as the two-argument constructor leaves
	 * it.
	 */
	private Integer remaining;
	private String sw;
	
	public PinState(PinStatus status, String sw) {
		this(status, null, sw);
	}
	
	public static enum PinStatus {
		/* the PIN is verified */
		verified,
		/* the PIN is identified as active */
		active,
		/* the PIN is in transport state and needs to be changed */
		transport,
		/* the PIN is blocked and cannot be used at the moment */
		blocked,
		/* the PIN state cannot be determined */
		unknown
	}
}
