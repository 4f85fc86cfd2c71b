/*
 * Plain list of Subscription objects, filled by fetchSubscriptions with one entry per root child.
 */
package com.belvovio.signature.internal.licensing;

import java.util.ArrayList;

class SubscriptionList extends ArrayList<Subscription>
{
}
