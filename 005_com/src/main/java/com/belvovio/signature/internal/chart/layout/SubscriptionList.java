package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.collections.ObjectModel.ObjectList;

/**
 * Typed ObjectList of ItemGroup entries returned by ApiClient.getSubscriptions.
 */
class SubscriptionList extends ObjectList<ItemGroup> {
}
