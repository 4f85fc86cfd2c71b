package com.aspose.email;

/**
 * This exception is thrown when HTTP request is failed
 **/
class RequestFailureException extends Exception implements ImapResult
{
	private static final long serialVersionUID = 1L;

	private final ImapResult cause;

	/**
	 * Creates new instance
	 * @param {@code info} A detailed information about failure 
	 **/
	public RequestFailureException(ImapResult info)
	{
		this.cause = info;
	}

	@Override
	public String getMessage()
	{
		return cause.getMessage();
	}

	@Override
	public boolean isSuccess()
	{
		return cause.isSuccess();
	}

	@Override
	public ImapResponseInfo getResponse()
	{
		return cause.getResponse();
	}

	@Override
	public int getCode()
	{
		return cause.getCode();
	}
}
