/*
 * A singleton created eagerly. Its private constructor builds one ErrorLoggerProvider and one
 * TableFactory, and getInstance always returns that same object with those same providers.
 */
package com.belvovio.signature.internal.font2;

public class Copyable
{
	private static Copyable instance = new Copyable();
	
	private LoggerProvider loggerProvider;
	
	public final LoggerProvider getLoggerProvider()
	{
		return loggerProvider;
	}
	
	private NamedValueProvider namedValueProvider;
	
	public final NamedValueProvider getNamedValueProvider()
	{
		return namedValueProvider;
	}
	
	public static Copyable getInstance()
	{
		return instance;
	}
	
	private Copyable()
	{
		loggerProvider = new ErrorLoggerProvider();
		namedValueProvider = new TableFactory();
	}
}
