/*
 * Supplies the Applier to run as a transform.
 */
package com.belvovio.signature.internal.fields;

interface TransformSupplier
{
	Applier getTransform() throws Exception;
}
