/*
 * One pricing plan inside a Subscription, built by parseSubscription from an Id element and a
 * ProductPricingPlan element that is parsed into a Subscription2.
 */
package com.belvovio.signature.internal.licensing;

class SubscriptionPricingPlan
{
    private long id;

    public void setId(long value)
    {
        id = value;
    }

    /**
     * Gets or sets the product pricing plan.
     */
    private Subscription2 productPricingPlan;
    public Subscription2 getProductPricingPlan()
    {
        return productPricingPlan;
    }
    public void setProductPricingPlan(Subscription2 value)
    {
        productPricingPlan = value;
    }
}
