/*
 * A container node that also keeps an untyped list of children.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

class ElementList3 extends ContainerNode2
{
    ArrayList children = new ArrayList();
}
