/*
 * Finds the display string of a task, preferring a direct text field and falling back to a name
 * parsed through the project print settings.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;

class SettingResolver {
    /**
     * Registers an EmptyStep on the project first and calls editor.afterUpdate on every path
     * before returning. The primary flag picks the text field and which part of the parsed pair is
     * returned. When the direct text is empty, the fallback name is read and, if still empty,
     * runPhaseFive runs once before it is read again. With print settings enabled, a name that
     * does not parse gives null; without them, primary returns the raw name and secondary returns
     * null.
     */
    String resolveDisplayString(ElementEditor editor, ProjectTask task, boolean primary) {
        Project project = task.getProject();
        project.addStep(new EmptyStep());
        String value = task.getText(primary ? TypeCodeTable2.stringCode7 : TypeCodeTable2.stringCode8);
        if (StringHelper.isNullOrEmpty(value)) {
            String name = task.getText(TypeCodeTable2.stringCode9.getCode());
            if (StringHelper.isNullOrEmpty(name)) {
                project.runPhaseFive();
                name = task.getText(TypeCodeTable2.stringCode9.getCode());
            }
            OutlineCode outline = project.getPrintSettings();
            if (outline != null && outline.isEnabled()) {
                NamePair pair = project.getPrintSettings().parseCode(name);
                if (pair == null) {
                    value = null;
                } else {
                    value = primary ? pair.toString() : pair.getSecond();
                }
            } else {
                value = primary ? name : null;
            }
        }
        editor.afterUpdate();
        return value;
    }
}
