/*
 * Typed ArrayList of LineItem, used for subscription line items and for filtered selections.
 */
package com.belvovio.signature.internal.licensing;

import java.util.ArrayList;

class LineItemList extends ArrayList<LineItem>
{

}
