/*
 * Owns a ClientConfiguration and produces SubscriptionApi objects bound to it; each
 * getSubscriptionApi call wraps the same configuration object in a new SubscriptionHttpClient.
 */
package com.belvovio.signature.internal.licensing;

class SubscriptionClient
{
    private ClientConfiguration configuration;
    public ClientConfiguration getConfiguration()
    {
        return configuration;
    }
    public void setConfiguration(ClientConfiguration value)
    {
        configuration = value;
    }

    public SubscriptionClient()
    {
        // Leaves the environment and keys null; an environment must be set before
        // getSubscriptionApi, because SubscriptionApi reads the base address from it.
        setConfiguration(new ClientConfiguration());
    }

    public SubscriptionClient(ApiEnvironment environment, String clientKey, String privateKey)
    {
        // environment must be non-null, since its value is read right after the configuration is
        // built.
        setConfiguration(new ClientConfiguration(environment, clientKey, privateKey));

        ApiEnvironment env = null;
        switch (environment.getValue())
        {
            case 0:
                env = ApiEnvironment.LOCAL;
                break;
            case 1:
                env = ApiEnvironment.QA;
                break;
            case 2:
                env = ApiEnvironment.STAGING;
                break;
            case 3:
                env = ApiEnvironment.PRODUCTION;
                break;
            default:
                break;
        }
    }

    public SubscriptionApi getSubscriptionApi()
    {
        return new SubscriptionApi(new SubscriptionHttpClient(getConfiguration()));
    }
}
