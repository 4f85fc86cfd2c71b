/*
 * Uploads accumulated metered usage to a remote subscription service and decides whether metering
 * is on at all. BillingUsageTracker calls uploadCustomerData on the shared instance. That method
 * takes a snapshot that zeroes the tracker, checks the first subscription's status, and finds the
 * contract type's "Processed Quantity" items. It then patches those items with the snapshot. When
 * nothing gets patched, the snapshot is put back into the tracker, and failures are counted under
 * failureLock. The shared field is reassigned to a fresh object to reset all state when the
 * subscription is inactive or failures persist.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.common.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DateTime;
import com.belvovio.signature.internal.chart.layout.ms.System.Decimal;
import com.belvovio.signature.internal.chart.layout.ms.System.Nullable;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

import java.util.Iterator;

class MeteredBillingChecker {

    /// <summary>
    /// The shared instance
    /// </summary>
    static MeteredBillingChecker instance = new MeteredBillingChecker();
    /**
     * Together with licenseKey, this must be non-null or uploadCustomerData returns before
     * touching the tracker.
     */
    private String subscriptionId;

    private String licenseKey;

    /**
     * getBillingMode reports mode 1 only when this equals 256, so with the default 4096 the mode
     * is 0 and BillingUsageTracker.addUsage records nothing.
     */
    private int bufferSize = 4096;

    private Environment endpointType = Environment.PRODUCTION;

    private String accountKey = "YOUR_ACCOUNT_KEY";

    private String secretKey = "YOUR_SECRET_KEY";

    /**
     * One-element array read and written only under failureLock; -1 means no failure has been seen
     * since the last success.
     */
    private long[] firstFailureTime = new long[1];

    private int[] failureCount = new int[1];

    private final Object failureLock = new Object();

    /// <summary>
    /// Gets the metered instance
    /// </summary>
    public static MeteredBillingChecker getInstance() {
        return instance;
    }

    /// <summary>
    /// Initializes an instance of the <see cref="MeteredBillingChecker"/> class.
    /// </summary>
    public MeteredBillingChecker() {
        // A fresh instance starts with no failure history, which is what makes replacing the
        // shared instance act as a full reset.
        this.endpointType = Environment.PRODUCTION;
        this.accountKey = "YOUR_ACCOUNT_KEY";
        this.secretKey = "YOUR_SECRET_KEY";

        // Initialize failure tracking.
        this.firstFailureTime[0] = -1;
        this.failureCount[0] = 0;
    }

    /// <summary>
    /// Determines whether has active subscription
    /// </summary>
    /// <param name="list">Subscription list</param>
    private boolean isSubscriptionActive(SubscriptionList list) {
        boolean active = false;
        // Only the first subscription in the list is examined; a null or empty list counts as
        // inactive.
        if (list != null && list.size() > 0) {
            String rawStatus = list.get_Item(0).getStatus();
            if (rawStatus != null) {
                String status = StringUtils.toLowerInvariant(rawStatus);

                // The match is a case-insensitive substring test, so for example "Trialing"
                // lowercases to "trialing" and makes the subscription active.
                if (StringUtils.indexOf(status,"active") != -1 || StringUtils.indexOf(status,"trialing") != -1 || StringUtils.indexOf(status,"billnotpaidontimeretrying") != -1)
                    active = true;
            }
        }
        return active;
    }

    /// <summary>
    /// Gets the billing mode based on the buffer size.
    /// </summary>
    static int getBillingMode() {
        // Returns 0 when the shared instance is null, so tracking stays off rather than failing.
        return (instance != null && instance.bufferSize == 256) ? 1 : 0;
    }

    /// <summary>
    /// Uploads customer data for metered billing
    /// </summary>
    final void uploadCustomerData() {
        // Don't upload if we don't have the necessary credentials.
        if (this.subscriptionId == null || this.licenseKey == null)
            return;

        // The snapshot resets the tracker's total to zero, so every path that does not patch
        // successfully must re-add this value or it is lost.
        Decimal usage = BillingUsageTracker.getInstance().takeUsageSnapshot().copy();
        // A zero snapshot ends the call early without changing the failure counters.
        if (Decimal.equalsOp(usage, TypeHelper.toDecimal(0, 9))) {
            // No usage to report.
            return;
        }

        // Stays true unless the patch call returns. A missing contract type or no matching items
        // therefore still re-adds the usage, while operationFailed stays false.
        boolean addingFailed = true;
        boolean operationFailed = false;
        try
        {
            PurchaseConfig config = new PurchaseConfig(this.endpointType, this.accountKey, this.secretKey);

            // Retrieve subscriptions from the server.
            SubscriptionList subscriptions = config.createClient().getSubscriptions("Aspose", null, new Nullable<Integer>(), new Nullable<Integer>(), this.subscriptionId, this.licenseKey);

            // If no active subscription exists, reset state.
            if (!this.isSubscriptionActive(subscriptions))
            {
                // Returning here skips the re-add below, so this snapshot is dropped along with
                // the replaced instance.
                instance = new MeteredBillingChecker();
                return;
            }

            if (subscriptions != null && subscriptions.size() > 0 && subscriptions.get_Item(0).getItems() != null && subscriptions.get_Item(0).getItems().size() > 0 && subscriptions.get_Item(0).getItems().get_Item(0).getContractType() != null)
            {
                // Retrieve contract type details.
                TransitionTiming contractType = subscriptions.get_Item(0).getItems().get_Item(0).getContractType();
                // Fetches contract types for the subscription's duration so the matching full
                // entry, with its children, can replace the summary.
                PartInfo contractTypeList = config.createClient().getContractTypes(contractType.getDuration());

                // If contract details are available, select the matching entry.
                if (contractTypeList != null)
                {
                    for (TransitionTiming type : contractTypeList.getContentTypes())
                    {
                        if (type.getId() == contractType.getId())
                        {
                            contractType = type;
                            break;
                        }
                    }
                }

                // Extract "Processed Quantity" items.
                ItemInfoCollection items = new ItemInfoCollection();
                Iterator<ItemInfo> tempVar = contractType.getChildren().iterator();
                while (tempVar.hasNext())
                {
                    ItemInfo item = tempVar.next();
                    // Only children whose name is exactly "Processed Quantity" are billed.
                    if (StringUtils.areEqual(item.getName(),"Processed Quantity"))
                    {
                        items.addItem(item);
                    }
                }

                if (items != null && items.size() > 0 && Decimal.greaterThan(usage, TypeHelper.toDecimal(0, 9)))
                {
                    // Prepare the subscription item collection.
                    SubscriptionItemCollection subscriptionItems = new SubscriptionItemCollection();
                    Iterator<ItemInfo> tempVar2 = items.iterator();
                    while (tempVar2.hasNext())
                    {
                        ItemInfo item = tempVar2.next();
                        SubscriptionItem subscriptionItem = new SubscriptionItem();
                        // Every collected item gets the same whole snapshot as its quantity. The
                        // accumulated flag is set on each, so the quantity is sent as an
                        // increment.
                        subscriptionItem.setProductItemId(item.getSize());
                        subscriptionItem.copyQuantityTo(usage.copy());
                        subscriptionItem.setSubscriptionId(subscriptions.get_Item(0).getId());
                        subscriptionItem.setQuantityAccumulated(true);
                        subscriptionItems.addItem(subscriptionItem);
                    }

                    try
                    {
                        // Patch subscription items on the server.
                        config.createClient().patchSubscriptionItems(subscriptions.get_Item(0).getId(), subscriptionItems);
                        addingFailed = false;
                    }
                    catch (RuntimeException ex)
                    {
                        // A failed patch marks the operation failed, and addingFailed stays true
                        // so the usage is restored.
                        operationFailed = true;
                    }
                }
            }
        }
        catch (RuntimeException ex)
        {
            operationFailed = true;
        }

        // Re-add usage if upload failed.
        if (addingFailed)
        {
            // Passing false for triggerUpload keeps the re-add from scheduling another upload from
            // inside this one.
            BillingUsageTracker.getInstance().addUsage(usage.copy(), false);
        }

        // If operation failed, increment failure count and check timeframe.
        if (operationFailed)
        {
            synchronized (this.failureLock)
            {
                if (this.firstFailureTime[0] == -1)
                {
                    this.firstFailureTime[0] = DateTime.getNow().getTicks();
                }
                // Failure timing starts at the first failure. For example, if the 11th failure
                // comes more than 864000000000 ticks later, the reset below fires; that is 24
                // hours, since 432000000000 ticks is 12 hours in BillingUsageTracker.
                this.failureCount[0]++;

                // If failures persist for over a day and more than 10 attempts, reset the instance.
                if (DateTime.getNow().getTicks() - this.firstFailureTime[0] > 864000000000L && this.failureCount[0] > 10)
                {
                    // Later getInstance calls see the new object, but this object's counters are
                    // left as they were.
                    instance = new MeteredBillingChecker();
                }
            }
        }
        else
        {
            // Reset failure tracking on success.
            synchronized (this.failureLock)
            {
                // This also runs when no patch was attempted and no exception was thrown, clearing
                // any earlier failure streak.
                this.firstFailureTime[0] = -1;
                this.failureCount[0] = 0;
            }
        }
    }
}
