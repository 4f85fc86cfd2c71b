/*
 * Mutable Lombok @Data bean pairing a file's name, hex hash string and content source with a
 * boolean proof result and its message.
 */
package de.pelvodor.pronext.secureframework.operations.common.model;

import de.pelvodor.pronext.secureframework.operations.common.RandomAccessProvider;

import lombok.Data;

@Data
public class DocumentData {

	private String filename;

	private String sha512Hex;

	private RandomAccessProvider content;

	private boolean proofResult;

	private String proofResultMessage;

}
