/*
 * Picture content type that reports getType code 2 and has no state beyond SdtProperties.
 */
package com.belvovio.signature.internal.fields;

final class PictureSdtProperties extends SdtProperties
{
    @Override
    final int getType()
    {
        return 2;
    }
}
