/*
 * Comment record whose identifier is not stored separately but read from the private data buffer.
 * That buffer must therefore be set before the identifier is read.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class PrivateCommentRecord extends CommentRecordRoot
{
	private byte[] privateData;

	public PrivateCommentRecord( RecordBase parent )
	{
		super(parent);
	}

	public final void setPrivateData( byte[] value )
	{
		this.privateData = value;
	}

	// The identifier is read from the first bytes of the private data.
	@Override
	public int getCommentIdentifier()
	{
		return com.belvovio.signature.internal.environment.ByteConverter.toInt32( this.privateData, 0 );
	}

	@Override
	public void setCommentIdentifier( int value )
	{
		// The identifier cannot be set on its own, because getCommentIdentifier reads it from the
		// private data.
		throw new com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.NotSupportedDetail();
	}
}
