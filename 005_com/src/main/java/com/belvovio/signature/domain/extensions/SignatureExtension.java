/*
 * Base for signature extensions that makes deepClone return a copy from clone(); implementing
 * Cloneable lets Object.clone copy fields one by one unless a subclass overrides it.
 */
package com.belvovio.signature.domain.extensions;

import com.belvovio.signature.internal.core.port.ms.system.DeepCloneable;
import com.belvovio.signature.utils.common.Public;

/**
 * Base class for signature extensions.
 */
public abstract class SignatureExtension implements DeepCloneable, Cloneable
{

    @Public
    public SignatureExtension()
    {
    }

    @Override
    @Public
    public Object deepClone()
    {
        return memberwiseClone();
    }

    protected Object memberwiseClone()
    {
        try
        {
            return clone();
        } catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

}
