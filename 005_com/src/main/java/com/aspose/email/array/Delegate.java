/*
 * Empty abstract type, the common parent of EventHandler and Predicate.
 */
package com.aspose.email.array;

public abstract class Delegate extends BaseObject {
}
