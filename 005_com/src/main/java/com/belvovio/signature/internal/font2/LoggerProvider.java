/*
 * Single-method contract that hands out the Logger2 instance a component writes to.
 */
package com.belvovio.signature.internal.font2;

public interface LoggerProvider
{

	Logger2 getLogger();
}
