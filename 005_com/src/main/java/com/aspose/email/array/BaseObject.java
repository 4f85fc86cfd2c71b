/*
 * Empty abstract base class with no members, extended here by Delegate.
 */
package com.aspose.email.array;

public abstract class BaseObject 
{
}
