package com.aspose.email;

/** Represents a collection of responses to a GetUserSettings batch request.*/
public final class GetUserSettingsResponseCollection extends AutodiscoverResponseCollection
{
	GetUserSettingsResponseCollection()
	{
	}

	/** Creates a new {@link GetUserSettingsResponse} instance.
	 * 
	 * @return A new {@link GetUserSettingsResponse}.*/
	GetUserSettingsResponse createGetUserSettingsResponse()
	{
		return new GetUserSettingsResponse();
	}

	@Override
	String getCollectionElementName()
	{
		return TagConstants.USER_RESPONSES;
	}

	@Override
	String getItemElementName()
	{
		return TagConstants.USER_RESPONSE;
	}

	@Override
	AutodiscoverResponse createResponse()
	{
		return createGetUserSettingsResponse();
	}
}
