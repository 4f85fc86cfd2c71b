/*
 * Holds the settings shared by SubscriptionClient and SubscriptionHttpClient: the target
 * environment, the client and private keys used to sign requests, and a data format code.
 */
package com.belvovio.signature.internal.licensing;

class ClientConfiguration
{
    private ApiEnvironment environment;
    public ApiEnvironment getEnvironment()
    {
        return environment;
    }
    public void setEnvironment(ApiEnvironment value)
    {
        environment = value;
    }

    private String clientKey;
    public String getClientKey()
    {
        return clientKey;
    }
    public void setClientKey(String value)
    {
        clientKey = value;
    }

    private String privateKey;
    public String getPrivateKey()
    {
        return privateKey;
    }
    public void setPrivateKey(String value)
    {
        privateKey = value;
    }

    /**
     * Format code read by createRequest: 0 selects XML for the content and accept types, and any
     * other value selects JSON.
     */
    private int format;
    public int getFormat()
    {
        return format;
    }
    public void setFormat(int value)
    {
        format = value;
    }

    public ClientConfiguration()
    {
        setFormat(0);
    }

    public ClientConfiguration(ApiEnvironment environment, String clientKey, String privateKey)
    {
        // Chains to the default constructor so format starts at 0 (XML) before the other fields
        // are set.
        this();

        setEnvironment(environment);
        setClientKey(clientKey);
        setPrivateKey(privateKey);
    }
}
