/*
 * Empty public class with no fields, methods or declared constructors.
 */
package com.belvovio.signature.internal.reflection2;

public class MemberPlaceholder {
}
