/*
 * A BaseValue that reports type code 2 and adds no data of its own.
 */
package com.belvovio.signature.internal.fields;

final class IntegerValue extends BaseValue
{
	@Override
    final int getType()
    {
        return 2;
    }
}
