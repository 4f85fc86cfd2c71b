/*
 * Empty class whose arrays serve as the modifiers argument of the binders shown here.
 */
package com.aspose.email.internal.reflection;

public class BindingFlags {
}
