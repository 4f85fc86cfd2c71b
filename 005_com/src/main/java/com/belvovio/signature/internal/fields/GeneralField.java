/*
 * Gives Field2 a public subclass that adds no members or behavior.
 */
package com.belvovio.signature.internal.fields;

public class GeneralField extends Field2 {}
