/*
 * CloneOptions that can also visit a pair of BarcodeResult values.
 */
package com.belvovio.signature.internal.fields;

/**
 * Pair of values visitor.
 */
interface PairVisitor extends CloneOptions
{
	void visitPair(BarcodeResult first, BarcodeResult second) throws Exception;
}
