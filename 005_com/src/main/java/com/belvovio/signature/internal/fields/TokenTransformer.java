/*
 * Declares transformations over token lists and record queues using context, plus a character
 * matcher that appends to a builder.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

interface TokenTransformer
{
	ArrayList transformList(ArrayList arraylist, ContextHolder contextholder) throws Exception;

	boolean matchChar(char c, String s, int i, StringBuilder stringbuilder);

	RecordQueue transformItem(RecordQueue recordqueue, ContextHolder contextholder, String s);
}
