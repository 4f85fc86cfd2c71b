/*
 * Render options whose save format is always the fixed code 47.
 */
package com.belvovio.signature.internal.fields;

public class FormatSaveOptions extends RenderOptionsBase
{
    @Override
    public int getSaveFormat() {
        return 47;
    }
}
