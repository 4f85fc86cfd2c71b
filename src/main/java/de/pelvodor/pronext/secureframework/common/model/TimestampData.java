/*
 * Mutable bean pairing raw timestamp bytes with a hash, accessors generated by Lombok.
 */
package de.pelvodor.pronext.secureframework.common.model;

import lombok.Data;

@Data
public class TimestampData {

	private byte[] timestamp;
	private byte[] hash;

}
