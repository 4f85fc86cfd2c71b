/*
 * Maps one ObjectEntry to another ObjectEntry.
 */
package com.aspose.note;

interface Transformer
{
	ObjectEntry transform(ObjectEntry node);
}
