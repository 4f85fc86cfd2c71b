/*
 * Singly linked node that carries a long value and a reference to the following node.
 */
package com.belvovio.signature.internal.pdf;

final class ListNode {
    public long value;
    public ListNode next;
}
