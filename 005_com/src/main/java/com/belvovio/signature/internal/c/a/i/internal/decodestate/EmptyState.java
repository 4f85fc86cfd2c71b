/*
 * Declares no members; ImageSettings creates one instance per settings object.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

public class EmptyState {
}
