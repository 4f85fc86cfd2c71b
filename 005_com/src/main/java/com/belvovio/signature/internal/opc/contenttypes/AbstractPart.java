/*
 * Abstract marker type that adds no members to BasePartType.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public abstract class AbstractPart extends BasePartType {
}
