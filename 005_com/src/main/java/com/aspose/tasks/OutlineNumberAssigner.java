/*
 * Gives every non-excluded task under a root a hierarchical outline number. setNode stores the
 * root and must be called before clear. clear writes a fixed string on the root, numbers its
 * included children 1, 2, 3 in the current culture, and recurses so that each descendant gets its
 * parent's number, a separator and its own position.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.calendar.Culture;

class OutlineNumberAssigner implements Accumulator<ProjectTask>
{
    private ProjectTask root;

    @Override
    public void clear()
    {
        int i = 1;
        root.setProperty(TaskKeys.outlineNumberKey, StringDecoder.decode(new byte[] { -56 }));

        for (ProjectTask task : root.getChildTasks())
        {
            // Excluded tasks use up no number and their subtrees stay unnumbered, so children A,
            // excluded B and C become 1 and 2.
            if (!task.get(TaskKeys.excludedKey).getValue())
            {
                task.setProperty(TaskKeys.outlineNumberKey, IntParser.formatInt(i, Culture.current()));
                numberChildren(task);
                ++i;
            }
        }

    }

    @Override
    public void setNode(ProjectTask root)
    {
        this.root = root;
    }

    // numbers the children after the parent's outline number, recursively
    private void numberChildren(ProjectTask parent)
    {
        int i = 1;

        for (ProjectTask task : parent.getChildTasks())
        {
            if (!task.get(TaskKeys.excludedKey).getValue())
            {
                task.setProperty(TaskKeys.outlineNumberKey,
                        StringHelper.concatStrings(new String[] { parent.readString(TaskKeys.outlineNumberKey), StringDecoder.decode(new byte[] { -42 }),
                        IntParser.formatInt(i, Culture.current()) }));
                ++i;
                numberChildren(task);
            }
        }

    }
}
