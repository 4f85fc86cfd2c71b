/*
 * Typed ArrayList of Subscription2, created empty inside each Account.
 */
package com.belvovio.signature.internal.licensing;

import java.util.ArrayList;

class SubscriptionList2 extends ArrayList<Subscription2> {

}
