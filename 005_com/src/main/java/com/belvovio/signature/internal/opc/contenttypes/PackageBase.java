/*
 * Abstract subclass of BasePartType that adds no members of its own.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public abstract class PackageBase extends BasePartType {

}
