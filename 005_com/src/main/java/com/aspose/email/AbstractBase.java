/*
 * Declares an empty, package-private abstract base class with no members.
 */
package com.aspose.email;

abstract class AbstractBase {}
