package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

class FieldCode
    implements InheritableAttribute, Cloneable
{

    FieldCode()
    {
        leftRuns = new RunList();
        rightRuns = new RunList();
    }
    @Override
    public boolean isInheritedComplexAttr()
    {
        return false;
    }

    @Override
    public InheritableAttribute getParent()
    {
        // Returns a copy rather than a parent: the int fields are cloned, and both run lists are
        // copied with fresh properties, so editing the copy leaves this one unchanged.
        FieldCode clone = (FieldCode)memberwiseClone();
        clone.leftRuns = leftRuns.cloneRuns();
        clone.rightRuns = rightRuns.cloneRuns();
        return clone;
    }
    final void rebuildFieldRuns(TextRun8 run)
    {
        String beforeRunText = "";
        TextRun3 leftRun = new TextRun3();
        TextRun3 rightRun = new TextRun3();
        // Texts longer than 30 characters are shortened; the overflow goes into a separate run.
        if(rightRuns.getText().length() > 30 || leftRuns.getText().length() > 30)
        {
            // Example: with left 28 and right 35 characters, the first 5 right characters move to
            // the left, which makes 33; its first 3 go to the run ahead and its last 30 stay left.
            String fullCode = leftRuns.getText();
            String rightText = rightRuns.getText();
            int idx = 0;
            if(rightRuns.getText().length() > 30)
            {
                idx = rightRuns.getText().length() - 30;
                fullCode = fullCode + rightRuns.getText().substring(0, idx + 0);
                rightText = rightRuns.getText().substring(idx);
            }
            if(fullCode.length() > 30)
                idx = fullCode.length() - 30;
            else
                idx = 0;
            beforeRunText = fullCode.substring(0, idx + 0);
            leftRun.text = fullCode.substring(idx);
            // After trimming, each list is one run that shares the formatting object of its former
            // first run.
            leftRun.props = leftRuns.getRunAt(0).props;
            rightRun.text = rightText;
            rightRun.props = rightRuns.getRunAt(0).props;
            leftRuns.clear();
            rightRuns.clear();
            Adapters.addItem(leftRuns, leftRun);
            Adapters.addItem(rightRuns, rightRun);
        }
        if(beforeRunText.length() > 0)
        {
            TextRun8 aheadRun = new TextRun8(run.getOwnerContainer(), beforeRunText, (RunProperties2)run.getRunProperties().deepCopy());
            aheadRun.getRunProperties().remove(885);
            // The overflow run drops property 885, so it is plain text.
            run.getParentNode().insertAfter(aheadRun, run);
        }
        if(leftRuns.getText().contains("EQ"))
        {
            // The nodes are inserted after run from last to first, so they end up in order between
            // run and any overflow run; run is then removed.
            Node4 eqNodes[] = FieldBuilder.buildFieldNodes(run);
            Node4 anode[] = eqNodes;
            int i = eqNodes.length - 1;
            for(; i >= 0; i--)
            {
                Node4 eqNode = anode[i];
                run.getParentNode().insertAfter(eqNode, run);
            }

            run.remove();
        }
    }
    private final Object memberwiseClone()
    {
        try
        {
            return clone();
        }
        catch(CloneNotSupportedException exp)
        {
            // FieldCode implements Cloneable, so this path is not expected.
            throw new IllegalStateException(exp);
        }
    }
    final RunList getLeftRuns()
    {
        return leftRuns;
    }

    final RunList getRightRuns()
    {
        return rightRuns;
    }
    int alignment;
    int fontSize;
    int fontSizeCs;
    int offset;
    int farEastLocale;
    private RunList leftRuns;
    private RunList rightRuns;
}
