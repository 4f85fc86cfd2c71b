/*
 * Keeps ActiveXControl objects in insertion order; add stores a control and returns that same
 * instance for inline use.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;

public class ControlList
{
    private ArrayList controls;

    public ControlList()
    {
        this.controls = new ArrayList();
    }

    final ActiveXControl add(ActiveXControl control)
    {
        Adapters.addItem(controls, control);
        return control;
    }
}
