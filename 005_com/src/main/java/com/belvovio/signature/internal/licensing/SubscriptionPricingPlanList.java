/*
 * Plain list of a Subscription's pricing plans, filled by parseSubscription in document order.
 */
package com.belvovio.signature.internal.licensing;

import java.util.ArrayList;

class SubscriptionPricingPlanList extends ArrayList<SubscriptionPricingPlan> {
}
