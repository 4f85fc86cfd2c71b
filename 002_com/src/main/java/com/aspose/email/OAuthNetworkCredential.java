package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.o.ICredentialsByHost;

/** 
 Service class for storing credentials of the OAuth users.
 
 The class is inherited from `NetworkCredential`.
 
*/
public class OAuthNetworkCredential extends com.aspose.email.system.NetworkCredential implements ICredentialsByHost
{
    /** 
     The access token to be used for connection to server
    */
    private String accessToken;
    /** 
     The token provider to be used for connection
    */
    private ITokenProvider tokenProvider;

    /** 
     Creates new instance of OAuthNetworkCredential with access token.
     
     @param accessToken 
     Access token for the server.
    */
    public OAuthNetworkCredential(String accessToken)
    {
        this.accessToken = accessToken;
    }

    /** 
     Creates new instance of OAuthNetworkCredential with token provider.
     
     @param tokenProvider 
     The token provider.
    */
    public OAuthNetworkCredential(ITokenProvider tokenProvider)
    {
        this.tokenProvider = tokenProvider;
    }

    /** 
     Creates new instance of OAuthNetworkCredential with userName and access token.
     
     @param userName 
     User name to connect into server.
     
     @param accessToken 
     Access token for the server.
    */
    public OAuthNetworkCredential(String userName, String accessToken) { super(userName, ""); this.accessToken = accessToken; }

    /** 
     Creates new instance of OAuthNetworkCredential with userName and token provider.
     
     @param userName 
     User name to connect into server.
     
     @param tokenProvider 
     The token provider.
    */
    public OAuthNetworkCredential(String userName, ITokenProvider tokenProvider) { super(userName, ""); this.tokenProvider = tokenProvider; }

    /** 
     Gets the access token which has been used for connection to server.
     
     @return the accessToken
    */
        public final String getAccessToken()
    {
        return accessToken;
    }

    /**
     Gets the token provider.

     @return the tokenProvider
    */
        public final ITokenProvider getTokenProvider()
    {
        return tokenProvider;
    }

    /**
     Returns this credential for the supported OAuth authentication types, otherwise null.

     @param host 
     @param port 
     @param authenticationType
     @return
    */
    @Override
    public final com.aspose.email.system.NetworkCredential getCredential(String host, int port, String authenticationType)
    {
        return StringHelper.equals(authenticationType, ItemFlag.getName(ItemFlag.FLAG_2A)) || StringHelper.equals(authenticationType, ItemFlag.getName(ItemFlag.FLAG_2B)) ? this : (com.aspose.email.system.NetworkCredential) null;
    }
}
