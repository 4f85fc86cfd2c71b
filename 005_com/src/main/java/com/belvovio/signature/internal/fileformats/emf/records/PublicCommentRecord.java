/*
 * Adds nothing to its base and only ties the type to a parent record.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class PublicCommentRecord extends CommentRecordBase
{
	public PublicCommentRecord( RecordBase parent )
	{
		super(parent);
	}
}
