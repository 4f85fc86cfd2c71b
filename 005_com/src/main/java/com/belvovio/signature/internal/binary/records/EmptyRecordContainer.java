/*
 * Adds nothing to ProgBinaryTag; all behaviour is inherited.
 */
package com.belvovio.signature.internal.binary.records;

public class EmptyRecordContainer extends ProgBinaryTag
	{}
