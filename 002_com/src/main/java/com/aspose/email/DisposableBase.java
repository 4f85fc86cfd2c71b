/*
 * Abstract base implementing IDisposable that adds no members, leaving IDisposable's methods to
 * subclasses.
 */
package com.aspose.email;

import com.aspose.email.system.IDisposable;

abstract class DisposableBase implements IDisposable 
{

}
