package com.belvovio.signature.internal.licensing;

/**
 * A subscription parsed from the subscriptions response. The pricing-plan list is created eagerly
 * and has no setter, so getPricingPlans never returns null.
 */
class Subscription
{
    /**
     * The subscription pricing plans.
     */
    private SubscriptionPricingPlanList pricingPlans = new SubscriptionPricingPlanList();
    public SubscriptionPricingPlanList getPricingPlans()
    {
        return pricingPlans;
    }

    /**
     * Gets or sets the subscription Id.
     */
    private long id;
    public long getId()
    {
        return id;
    }
    public void setId(long value)
    {
        id = value;
    }

    /**
     * Gets or sets the filtered status.
     */
    private String filteredStatus;
    public String getFilteredStatus()
    {
        return filteredStatus;
    }
    public void setFilteredStatus(String value)
    {
        filteredStatus = value;
    }
}
