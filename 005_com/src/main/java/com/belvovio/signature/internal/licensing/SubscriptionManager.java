/*
 * Keeps one shared manager that fetches the client's subscriptions, picks the line items named
 * "Processed Quantity" and submits the quantity drained from UsageTracker against them.
 * reportUsage runs on UsageTracker's background thread, and checkLicense decides whether anything
 * is recorded at all. Consecutive failures are counted under failureLock. An inactive subscription
 * or a long failure streak replaces the static instance with a default one.
 */
package com.belvovio.signature.internal.licensing;

import com.belvovio.signature.internal.core.engine.drawing.internal.environment.DateTime;

import java.math.BigDecimal;
import java.util.List;

public class SubscriptionManager {

	static SubscriptionManager instance = new SubscriptionManager();
	static final Object instanceLock = new Object();

	public static SubscriptionManager getInstance()
	{
		synchronized (instanceLock)
		{
			return instance;
		}
	}

	public SubscriptionManager()
	{
		resetState();
	}

	/**
	 * Sets the defaults; a firstFailureTime of -1 means no failure streak is running.
	 */
	private void resetState()
	{
		this.environment = ApiEnvironment.PRODUCTION;
		this.applicationKey = "YOUR_APP_KEY";
		this.applicationSecret = "YOUR_APP_SECRET";

		this.firstFailureTime = -1;
		this.failureCount = 0;
	}

	private int bufferSize = 4096;
	private String clientId;
	private String clientSecret;

	private ApiEnvironment environment = ApiEnvironment.PRODUCTION;
	private String applicationKey = "YOUR_APP_KEY";
	private String applicationSecret = "YOUR_APP_SECRET";

	private long firstFailureTime = -1;
	private int failureCount = 0;

    /**
     * Checks only the first subscription. Its lower-cased status passes if it contains any of the
     * three substrings, and null or empty input gives false.
     */
    private boolean hasActiveSubscription(List<Subscription> subscriptions)
    {
        boolean result = false;

        if (subscriptions != null && subscriptions.size() > 0)
        {
            Subscription subscription = subscriptions.get(0);
            String status = subscription.getFilteredStatus();

            if (status != null)
            {
                status = status.toLowerCase();

                if (status.indexOf("active") != -1
                        || status.indexOf("trialing") != -1
                        || status.indexOf("billnotpaidontimeretrying") != -1)
                {
                    result = true;
                }
            }
        }

        return result;
    }

	// Returns 1 when the buffer size flag is 256, otherwise 0.
	public static int checkLicense()
    {
		boolean validated = instance != null && instance.bufferSize == 256;
		// A match maps to 0 inside and back to 1 outside, so a match yields 1 and anything else
		// yields 0; recordQuantity returns early on 0.
		return (validated ? 0 : 1) != 0 ? 0 : 1;
	}

    private Object failureLock = new Object();

	/**
	 * The do-while(false) lets each break reach the failure accounting below, while return skips
	 * it. Exceptions from client calls are swallowed and counted as failures. Nothing is sent
	 * without both clientId and clientSecret.
	 */
	void reportUsage()
	{
		if (clientId == null || clientSecret == null)
			return;

		boolean successfulCall = false;

		do
		{
			try
			{
				SubscriptionClient client = new SubscriptionClient(this.environment, this.applicationKey, this.applicationSecret);

				SubscriptionList subscriptions = client.getSubscriptionApi().getSubscriptions("Aspose",
						null, null, null, this.clientId, this.clientSecret);

                // Resets the shared manager and leaves the failure counters untouched.
                if (!hasActiveSubscription(subscriptions))
                {
                    // No active subscription: replace the instance with a fresh one
                    instance = new SubscriptionManager();
                    return;
                }

                if (subscriptions == null || subscriptions.isEmpty()
                        || subscriptions.get(0).getPricingPlans() == null
                        || subscriptions.get(0).getPricingPlans().isEmpty()
                        || subscriptions.get(0).getPricingPlans().get(0).getProductPricingPlan() == null)
                {
                    successfulCall = true;
                    break;
                }

				// If the product has a Subscription2 with the same id, its line items are used
				// instead of the plan's copy.
				Subscription2 activeSubscription
                        = subscriptions.get(0).getPricingPlans().get(0).getProductPricingPlan();

				// Look up the product and take its subscription with the same id
				Account product = client.getSubscriptionApi().getProduct(activeSubscription.getProductId());
				if (product != null)
				{
					for (Subscription2 sub : product.getSubscriptions())
					{
						if (sub.getId() == activeSubscription.getId())
						{
							activeSubscription = sub;
							break;
						}
					}
				}

				LineItemList processedQuantity = new LineItemList();
				for (LineItem item : activeSubscription.getLineItems())
				{
					// A null name throws here, and the run then counts as a failure.
					if (item.getName().equals("Processed Quantity"))
						processedQuantity.add(item);
				}

				if (processedQuantity.isEmpty())
				{
					successfulCall = true;
					break;
				}

				// Take pending quantity
				BigDecimal pendingQuantity = UsageTracker.getInstance().takePendingQuantity();
				// The drained amount has already left the tracker; each selected line item is sent
				// the full amount.
				if (pendingQuantity.compareTo(BigDecimal.ZERO) > 0)
				{
					SubscriptionItemList usage = new SubscriptionItemList();
					for (LineItem item : processedQuantity)
					{
						SubscriptionItem subItem = new SubscriptionItem();
						subItem.setLineItemId(item.getId());
						subItem.setQuantity(pendingQuantity);
						subItem.setSubscriptionId(subscriptions.get(0).getId());
						subItem.setSubmitted(true);
						usage.add(subItem);
					}

					try
                    {
                        client.getSubscriptionApi().updateSubscriptionItems(
                                subscriptions.get(0).getId(), usage);
                    }
					catch (Exception ex)
					{
						// Puts the amount back without starting a new report; successfulCall stays
						// false, so the failure is counted.
						UsageTracker.getInstance().recordQuantity(
								pendingQuantity,
								false);
						break;
					}
				}
				successfulCall = true;
			}
			catch (Exception ignored)
			{

			}
		} while (false);

		if (!successfulCall)
		{
			synchronized (failureLock)
			{
                long currTime = DateTime.getNow().getTicks();
				if (this.firstFailureTime == -1)
					this.firstFailureTime = currTime;

				this.failureCount++;

				// Needs both more than ten failures and a first failure older than the threshold,
				// in getTicks units; eleven quick failures keep the instance.
				if (currTime - this.firstFailureTime > 864000000000l && this.failureCount > 10)
				{
					// After more than 10 failures spread over the threshold period, replace the instance
					instance = new SubscriptionManager();
				}
			}
		}
		else
		{
			synchronized (failureLock)
			{
				// Any success ends the streak, so only consecutive failures count.
				this.firstFailureTime = -1;
				this.failureCount = 0;
			}
		}
	}

}
