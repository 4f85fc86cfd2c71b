/*
 * Builds request addresses for the subscription endpoints and hands them to
 * SubscriptionHttpClient, which sends them, checks the replies and parses them. The base address
 * is read once from the client's environment at construction, so every path is resolved against
 * that value.
 */
package com.belvovio.signature.internal.licensing;

import com.belvovio.signature.internal.vendor.imaging.drawing.internal.environment.Action;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.imaging.drawing.system.collections.Generic.ObjectList;

class SubscriptionApi
{
    private final SubscriptionHttpClient client;
    private final String baseUrl;
    public SubscriptionApi(SubscriptionHttpClient client)
    {
        this.client = client;
        // Needs a non-null environment in the client configuration; changing the environment later
        // does not affect this instance.
        baseUrl = client.getEnvironment().getBaseUrl();
    }

    public Account getProduct(long id)
    {
        // For id 42 the address is the base address followed by /products/42.
        return client.fetchProduct(StringHelper.format("{0}/products/{1}", new Object[]{ baseUrl, TypeHelper.stringify(Long.valueOf(id)) }));
    }

    public SubscriptionList getSubscriptions(String siteId, ObjectList<String> statuses, Integer pageNumber, Integer pageSize, String publicApiKey, String password)
    {
        String status = buildStatusFilter(statuses);

        // The joined status filter, site id, paging values and both keys fill the query
        // placeholders in the order shown.
        return client.fetchSubscriptions(StringHelper.format("{0}/subscriptions/site-{1}?status={2}&pageNumber={3}&pageSize={4}&publicApiKey={5}&privateApiKey={6}", new Object[]{ baseUrl, siteId, status, TypeHelper.stringify(pageNumber), TypeHelper.stringify(pageSize), publicApiKey, password }));
    }

    /**
     * Joins statuses with '|': x and y give "x|y", and a null list gives an empty string. The
     * one-element array lets the anonymous Action update the result. A separator is added only
     * when text has already accumulated, so a leading empty value leaves no '|'.
     */
    private String buildStatusFilter(ObjectList<String> statuses)
    {
        final String[] status = new String[] { StringHelper.EMPTY };
        if (statuses != null)
        {
            statuses.forEach(new Action<String>() {
                @Override
                public void invoke(String statusValue)
                {
                    if (!StringHelper.isNullOrEmpty(status[0]))
                    {
                        status[0] = StringHelper.concat(status[0], "|");
                    }
                    status[0] = StringHelper.concat(status[0], statusValue);
                }
            });
        }

        return status[0];
    }

    public void updateSubscriptionItems(long subscriptionId, SubscriptionItemList subscriptionItems)
    {
        // Sends the items as an XML PUT body to the base address followed by
        // /subscriptions/{id}/items.
        client.sendPutRequest(StringHelper.format("{0}/subscriptions/{1}/items", new Object[]{ baseUrl, TypeHelper.stringify(Long.valueOf(subscriptionId)) }), subscriptionItems);
    }
}
