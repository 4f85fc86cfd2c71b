/*
 * Builds REST endpoint URLs from one base URL and hands them to a PurchaseClient, which performs
 * the requests: a product lookup, a filtered and paged subscription listing for a site, and a PUT
 * that adds items to a subscription. The base URL is read from the client's environment once, in
 * the constructor, so every later call uses that value.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Consumer;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Nullable;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

class ApiClient {
    private final PurchaseClient client;
    private final String baseUrl;

    public ApiClient(PurchaseClient client) {
        this.client = client;
        baseUrl = client.getEnvironment().getBaseUrl();
    }

    public final PartInfo getProduct(long productId) {
        final String url = StringUtils.format("{0}/products/{1}", baseUrl, productId);
        return client.getProduct(url);
    }

    public final SubscriptionList getSubscriptions(String siteId, GenericList<String> statuses, Nullable<Integer> pageNumber, Nullable<Integer> pageSize, String publicApiKey, String privateApiKey) {
        final String status = buildStatusFilter(statuses);
        // Statuses ["active", "paused"] become status=active|paused, and both API keys travel as
        // query parameters alongside the page values.
        String url = StringUtils.format("{0}/subscriptions/site-{1}?status={2}&pageNumber={3}&pageSize={4}&publicApiKey={5}&privateApiKey={6}", baseUrl, siteId, status, pageNumber.copy(), pageSize.copy(), publicApiKey, privateApiKey);
        return client.getSubscriptionPlans(url);
    }

    // Joins the statuses with "|"; empty when there are none
    private String buildStatusFilter(GenericList<String> statuses) {

        // A one-element array holds the running result because the anonymous Consumer may only
        // capture effectively final locals; a null list leaves it empty.
        final String[] status = new String[]{StringUtils.Empty};
        if (statuses != null)
            statuses.forEach(new Consumer<String>() {
                @Override
                public void accept(String item) {
                    // The separator is added only once something has built up, so ["a", "b"] gives
                    // "a|b", while a leading empty item adds nothing: ["", "b"] gives "b".
                    if (!StringUtils.isNullOrEmpty(status[0]))
                        status[0] = StringUtils.concat(status[0], "|");
                    status[0] = StringUtils.concat(status[0], item);
                }
            });

        return status[0];
    }

    public final void addSubscriptionItems(long subscriptionId, SubscriptionItemCollection items) {
        String url = StringUtils.format("{0}/subscriptions/{1}/items", baseUrl, subscriptionId);
        client.putRequest(url, items);
    }
}
