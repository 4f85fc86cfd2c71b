/*
 * Logging contract for plain messages, for errors with a message, and for bare runtime exceptions.
 */
package com.belvovio.signature.internal.font2;

interface Logger2
{
	public void logMessage( String s );

	public void logError( String s, RuntimeException e );

	public void logException( RuntimeException e );
}
