/*
 * Collects items for a DocumentContext2 into a raw ArrayList.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

/**
 * Collects items for the given context.
 */
interface ListProvider
{
	ArrayList collect(DocumentContext2 context) throws Exception;
}
