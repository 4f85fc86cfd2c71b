/*
 * List-based content type that reports getType code 5; its list items are held by PropertiesNode.
 */
package com.belvovio.signature.internal.fields;

final class ComboBoxSdtProperties extends PropertiesNode
{
    @Override
    final int getType()
    {
        return 5;
    }
}
