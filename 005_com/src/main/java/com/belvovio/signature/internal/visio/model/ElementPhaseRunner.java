/*
 * Holds content loaders and runs only the second stage of each. Every item must be a
 * StagedElementLoader, or the cast throws ClassCastException.
 */
package com.belvovio.signature.internal.visio.model;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
class ElementPhaseRunner extends ObjectCollection
{
    public ElementPhaseRunner()
    {
    }

    public void runPhaseOne() throws Exception
    {
        for (ContentLoader item : (ArrayList<ContentLoader>)getItems())
        {
            StagedElementLoader staged = (StagedElementLoader)item;
            staged.load(1);
        }
    }
}
