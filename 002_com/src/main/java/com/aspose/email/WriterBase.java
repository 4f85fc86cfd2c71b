/*
 * Empty abstract base class that MsgWriter extends; it declares no members.
 */
package com.aspose.email;

abstract class WriterBase
{
}
