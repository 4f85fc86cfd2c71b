package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.EnvironmentHelper;
import com.aspose.email.internal.b.StringHelper;

@ApiVisibility
public class AsposeException extends com.aspose.email.system.exceptions.Exception {
	private Object errorDetails;
	public final Object getErrorDetails() {
		return this.errorDetails;
	}
	
	final void setErrorDetails(Object value) {
		this.errorDetails = value;
	}

    private final String innerEnd = StringDecoder.decode(new byte[]{});
	private String context = "";
	final String getContext() {
		return this.context;
	}

	final void setContext(String value) {
		this.context = value;
	}

	private String message = StringHelper.EMPTY;
	private String location = StringHelper.EMPTY;
	private String hint = StringHelper.EMPTY;

	/**
	 * Initializes a new instance of the {@link AsposeException} class.
	 */
	public AsposeException() {

	}

	/**
	 * Initializes a new instance of the {@link AsposeException} class, with exception message.
	 * 
	 * @param message Exception message.
	 */
	public AsposeException(java.lang.String message) {
		super(message);
		this.message = message;
	}

	/**
	 * Initializes a new instance of the {@link AsposeException} class, with formatted
	 * string specifying the exception message.
	 * 
	 * @param format A composite format string.
	 * @param args   An object array that contains zero or more objects to format.
	 */
	public AsposeException(java.lang.String format, Object ... args) {
		this(StringHelper.format(format, args));
	}

	/**
	 * Initializes a new instance of the {@link AsposeException} class, with formatted
	 * string specifying the exception message.
	 * 
	 * @param format        A composite format string.
	 * @param formatString2 A first optional string to format.
	 */
	public AsposeException(java.lang.String format, java.lang.String formatString2) {
		this(StringHelper.format(format, new Object[] { formatString2 }));
	}

	/**
	 * Initializes a new instance of the {@link AsposeException} class, with exception message
	 * and reference to the inner exception that is the cause of this exception.
	 * 
	 * @param message        Exception message.
	 * @param innerException Reference to the inner exception that is the cause of
	 *                       this exception.
	 */
	public AsposeException(java.lang.String message, Throwable innerException) {
		super(message, innerException);
		this.message = message;
	}

	/**
	 * Initializes a new instance of the {@link AsposeException} class, with reference
	 * to the inner exception that is the cause of this exception.
	 * 
	 * @param innerException The inner exception.
	 */
	public AsposeException(Throwable innerException) {
		super(innerException == null ? null : innerException.getMessage(), innerException);
		this.message = innerException == null ? null : innerException.getMessage();
	}

	@Override
	public java.lang.String getMessage() {
		if (StringHelper.isNullOrEmpty(location)) {
			return message;
		}
		return StringHelper.concat(new String[] { message, EnvironmentHelper.lineSeparator(), EnvironmentHelper.lineSeparator(),
				StringDecoder.decode(new byte[]{}),
				EnvironmentHelper.lineSeparator(), StringDecoder.decode(new byte[]{}),
				location.replace("\\", StringDecoder.decode(new byte[]{})) + StringDecoder.decode(new byte[]{}) + getContext(), 
                StringDecoder.decode(new byte[]{}), EnvironmentHelper.lineSeparator(), hint });
	}
	
	void setMessage(String value) {
	    this.message = value;
	}

	@Override
	public String toString() {
		String exceptionMessage = getMessage();
		String nameString = getType().getName();

		TextBuilder exceptionString = new TextBuilder(StringHelper.isNullOrEmpty(exceptionMessage) ? nameString
				: StringHelper.concat(new String[] { nameString, ": ", exceptionMessage }));

		if (getInnerException() != null) {
			exceptionString.newLine().append(StringDecoder.decode(new byte[]{})).append(getInnerException().toString())
					.newLine().append(this.innerEnd);
		}

		if (getStackTrace() != null) {
			exceptionString.newLine().append(getStackTrace());
		}

		return exceptionString.toString();
	}

	final boolean shouldIgnore(java.lang.String location, java.lang.String hint) {
		if (StringHelper.isNullOrEmpty(getContext()))
			return false;

		this.location = location;
		this.hint = hint;

		boolean handled = false;

		if (ExceptionManager.getIgnoreExceptionsHandler() != null)
			handled = ExceptionManager.getIgnoreExceptionsHandler().invoke(this, buildKey(location, getContext()));
		else
			handled = ExceptionManager.isIgnoredByDefault(this, buildKey(location, getContext()));

		if (handled && ExceptionManager.getIgnoreExceptionsLogHandler() != null)
			ExceptionManager.getIgnoreExceptionsLogHandler().invoke(getMessage());

		return handled;
	}

	private java.lang.String buildKey(java.lang.String location,java.lang.String details) {
		return StringHelper.concat(new String[] { location, "\\", details });
	}
}
