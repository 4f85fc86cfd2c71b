/*
 * Building-block content type that reports getType code 8 and has no fields of its own.
 */
package com.belvovio.signature.internal.fields;

final class BuildingBlockTypeProperties extends BuildingBlockProperties
{
    @Override
    final int getType()
    {
        return 8;
    }
}
