/*
 * Maps an integer resampling type to a new Graphics resampler, creating a fresh instance on each
 * call.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;

public class ResamplerFactory
{
    public Graphics createResampler(int type)
    {
        Graphics resampler = null;
        // Type 0 gives AutoResampler, which itself asks this factory for type 1 or 2. Any other
        // value throws CoreIoException with a message naming the ResamplingMode type.
        switch (type)
        {
            case 0:
                resampler = new AutoResampler();
                break;
            case 1:
                resampler = new Resampler(new ResampleFilter());
                break;
            case 2:
                resampler = new UpscaleResampler();
                break;

            default:
                throw new CoreIoException(StringHelper.format("{0} is not supported resampling type", new Object[]{ArrayHelper.getTypeInfo(ResamplingMode.class).getName()}));
        }

        return resampler;
    }
}
