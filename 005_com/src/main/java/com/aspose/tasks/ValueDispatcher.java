/*
 * Maps an integer field key to a value read from a task, a resource or the project that owns them,
 * by looking the key up in static tables of one-method handler objects. Three tables are kept: one
 * consulted only for tasks, one only on the resource route, and a shared one that both routes fall
 * back to, which is handed the owning Project instead of the object itself. The three create
 * methods fill the tables once, during class initialization, and the shown code only reads them
 * afterwards. A key that no consulted table holds produces null.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;

/**
 * Every member is static and the shown code never creates an instance. All state lives in the
 * three handler tables, and because they are static every caller reads the same maps.
 */
class ValueDispatcher
{
    /**
     * Shared fallback table. Each handler receives a Project: resource.getDocument() on the
     * resource route, task.getProject() on the task route, so one entry serves both. Its shown
     * keys, 37748738 to 37748865, lie outside the key ranges of the other two tables, so at
     * present neither type-specific table can shadow one of them.
     */
    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, ObjectHandler> objectHandlers = createObjectHandlers();
    /**
     * Resource-route table, consulted before objectHandlers by resolveSecondary. Static
     * initializers run in textual order, so this table is built after objectHandlers. The create
     * methods read none of the fields, which is why that order does not matter now; a factory that
     * read a field declared below its own would see null.
     */
    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, SecondaryHandler> secondaryHandlers = createSecondaryHandlers();
    /**
     * Task-route table, consulted before objectHandlers by resolveTertiary and never on the
     * resource route, so a key registered only here returns null for a Resource. Like the other
     * two fields it is not final; the shown code assigns it only here.
     */
    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, TertiaryHandler> tertiaryHandlers = createTertiaryHandlers();

    // Tasks use the task table, anything else is treated as a resource; both fall back to the project table.
    public static Object getValue(Object obj, int fieldDesc)
    {
        // Only a non-null result from tryCast sends obj down the task route. The task test runs
        // first, so the resource cast below is reached only when this one gives back null.
        ProjectTask task = com.aspose.tasks.private_.NumericConverter.ArrayConverter.tryCast(obj, ProjectTask.class);
        if (task != null)
        {
            // Example: for a ProjectTask and key 188743766, resolveTertiary finds the key in
            // tertiaryHandlers and returns CategoryItem.wrapRawValueV(task). For key 37748742 the
            // task table misses and the shared table answers with
            // ObjectCodec.getParentRef(task.getProject()).
            return resolveTertiary(task, fieldDesc);
        }

        // Every non-task object lands here and the result is not checked for null. When obj is
        // neither type, resource may be null: resolveSecondary then passes that null to a
        // secondary handler, or calls getDocument() on it when only objectHandlers holds the key.
        Resource resource = com.aspose.tasks.private_.NumericConverter.ArrayConverter.tryCast(obj, Resource.class);
        // Example: a Resource with key 205520949 returns SecondaryCodec.getNumericField(resource).
        // With 188743766, a task-only key, neither the resource table nor the shared table holds
        // the key and the result is null.
        return resolveSecondary(resource, fieldDesc);
    }


    /**
     * On the resource route the type-specific table wins over the shared one. A key registered in
     * both would hide the shared handler for resources, while tasks still reached it. obj arrives
     * straight from getValue's cast and is not checked for null here.
     */
    private static Object resolveSecondary(Resource obj, int fieldDesc)
    {
        // containsKey guards the get below, so get runs only for a key that is present, and keys
        // found in neither table end in the null return. fieldDesc is boxed to Integer for the
        // lookup, matching the Integer.valueOf keys used when the tables were filled.
        if (secondaryHandlers.containsKey(fieldDesc))
        {
            // The handler receives the resource itself, not its document. For example, key
            // 205521693 returns SecondaryCodec.getValue10(obj).
            return secondaryHandlers.get(fieldDesc).handleSecondary(obj);
        }

        // Reached only after the resource table missed. Shared keys such as 37748765 (getRowCount)
        // are answered from the resource's document.
        if (objectHandlers.containsKey(fieldDesc))
        {
            ObjectHandler handler = objectHandlers.get(fieldDesc);
            // getDocument() is called on obj directly, so this branch needs a non-null resource.
            // The Project it returns is what every ObjectHandler reads: key 37748842 gives
            // ObjectCodec.getItemCount(obj.getDocument()).
            return handler.handleObject(obj.getDocument());
        }
        // Null is the answer for any key that neither table holds, including task-only keys such
        // as 188743681 and keys that no table registers. If a handler can itself return null,
        // callers cannot tell that case from a missing key.
        return null;
    }

    /**
     * Task route, mirroring resolveSecondary: the task table first, then the shared table with the
     * task's project. task is non-null here, because getValue calls this only after its null
     * check.
     */
    private static Object resolveTertiary(ProjectTask task, int fieldDesc)
    {
        // Two keys that reach one method, such as 188743723 and 188744979 (both endAt0), are
        // registered as two separate entries. This lookup never combines or aliases keys.
        if (tertiaryHandlers.containsKey(fieldDesc))
        {
            // The handler gets the task itself. For example, key 188744195 gives
            // CategoryItem.endAt4(task).
            return tertiaryHandlers.get(fieldDesc).handleTertiary(task);
        }
        // The shared table is consulted only when the task table misses. Adding a shared key to
        // the task table would change which handler tasks get, while resources kept the shared
        // one.
        if (objectHandlers.containsKey(fieldDesc))
        {
            ObjectHandler handler = objectHandlers.get(fieldDesc);
            // The Project passed here comes from task.getProject(), while the resource route uses
            // getDocument(); the shared keys and handlers are the same, and only the way to the
            // project differs. Example: key 37748750 returns
            // ObjectCodec.getTypeName(task.getProject()).
            return handler.handleObject(task.getProject());
        }
        // Null for keys in neither table, for example the resource-only key 205521148
        // (getNameText) asked of a task.
        return  null;
    }


    /**
     * Builds the shared table as a new HashIntMap on each call; the objectHandlers initializer
     * calls it once. Each entry is an anonymous ObjectHandler whose only work is passing the
     * Project to one static ObjectCodec getter. Because they are created in a static method, these
     * anonymous classes hold no enclosing instance and no state, so one object per key serves
     * every call.
     */
    private static IDictionaryBase<Integer, ObjectHandler> createObjectHandlers()
    {
        // The map is used through the IDictionaryBase interface with boxed Integer keys. Keep each
        // key unique within the table: with two adds of the same key, which handler wins depends
        // on how HashIntMap treats a repeated key.
        IDictionaryBase<Integer, ObjectHandler> handlers = new HashIntMap<>();
        // In the shown entries this table's keys run from 37748738 to 37748865, not contiguously;
        // 37748742 reaches getParentRef. A new shared key must stay out of the task and resource
        // tables, or the type-specific table will answer first on its route.
        handlers.add(Integer.valueOf(37748742), new ObjectHandler() {
            @Override
            public Object handleObject(Project project) {
                return ObjectCodec.getParentRef(project);
            }
        });
        // 37748835 reaches getNextRef. Like every entry here it receives only the Project, so two
        // tasks or resources of one project give the getter the same input.
        handlers.add(Integer.valueOf(37748835), new ObjectHandler() {
            @Override
            public Object handleObject(Project project) {
                return ObjectCodec.getNextRef(project);
            }
        });
        // 37748769 (getOwnerRef) and 37748764 (getFormulaRef) are not neighbours in key order. The
        // order of the add calls carries no meaning, because lookups go by key.
        handlers.add(Integer.valueOf(37748769), new ObjectHandler() {
            @Override
            public Object handleObject(Project project) {
                return ObjectCodec.getOwnerRef(project);
            }
        });
        handlers.add(Integer.valueOf(37748764), new ObjectHandler() {
            @Override
            public Object handleObject(Project project) {
                return ObjectCodec.getFormulaRef(project);
            }
        });
        // 37748743 (getIndexRef) sits between 37748742 (getParentRef) and 37748744 (getFlag).
        // Neighbouring keys do not imply related getters, so read each entry on its own.
        handlers.add(Integer.valueOf(37748743), new ObjectHandler() {
            @Override
            public Object handleObject(Project project) {
                return ObjectCodec.getIndexRef(project);
            }
        });
        // 37748739 and 37748738, registered here for getResultRef and getTargetRef, are the two
        // lowest keys in this table.
        handlers.add(Integer.valueOf(37748739), new ObjectHandler() {
            @Override
            public Object handleObject(Project project) {
                return ObjectCodec.getResultRef(project);
            }
        });
        handlers.add(Integer.valueOf(37748738), new ObjectHandler() {
            @Override
            public Object handleObject(Project project) {
                return ObjectCodec.getTargetRef(project);
            }
        });
        // 37748805 forwards to getSourceListRef; it is the only shared key between 37748770 and
        // 37748834.
        handlers.add(Integer.valueOf(37748805), new ObjectHandler() {
            @Override
            public Object handleObject(Project project) {
                return ObjectCodec.getSourceListRef(project);
            }
        });
        // 37748765 (getRowCount) and 37748766 (getColumnCount) are consecutive keys. 37748842
        // (getItemCount) and 37748865 (getLevelCount) follow, and 37748865 is the highest key in
        // this table.
        handlers.add(Integer.valueOf(37748765), new ObjectHandler() {
            @Override
            public Object handleObject(Project project) {
                return ObjectCodec.getRowCount(project);
            }
        });
        handlers.add(Integer.valueOf(37748766), new ObjectHandler() {
            @Override
            public Object handleObject(Project project) {
                return ObjectCodec.getColumnCount(project);
            }
        });
        handlers.add(Integer.valueOf(37748842), new ObjectHandler() {
            @Override
            public Object handleObject(Project project) {
                return ObjectCodec.getItemCount(project);
            }
        });
        handlers.add(Integer.valueOf(37748865), new ObjectHandler() {
            // The parameter here and in three later entries is named task, but it is still the
            // Project handed in by resolveSecondary or resolveTertiary, never a ProjectTask.
            @Override
            public Object handleObject(Project task) {
                return ObjectCodec.getLevelCount(task);
            }
        });
        handlers.add(Integer.valueOf(37748748), new ObjectHandler() {
            // 37748748 reaches getRawValue, and 37748745, two entries later, reaches getRawValueB.
            // They are separate keys with separate getters despite the similar names.
            @Override
            public Object handleObject(Project task) {
                return ObjectCodec.getRawValue(task);
            }
        });
        // 37748750 forwards to getTypeName. On the task route this entry is the answer for the
        // key, because the task table holds nothing at 37748750.
        handlers.add(Integer.valueOf(37748750), new ObjectHandler() {
            @Override
            public Object handleObject(Project project) {
                return ObjectCodec.getTypeName(project);
            }
        });
        handlers.add(Integer.valueOf(37748745), new ObjectHandler() {
            @Override
            public Object handleObject(Project task) {
                return ObjectCodec.getRawValueB(task);
            }
        });
        // 37748744 (getFlag) is the last entry added. Add order would matter only for a repeated
        // key, and none of the sixteen keys in this method repeats.
        handlers.add(Integer.valueOf(37748744), new ObjectHandler() {
            @Override
            public Object handleObject(Project task) {
                return ObjectCodec.getFlag(task);
            }
        });
        // The filled map is returned for the static field to hold; the shown code never adds to it
        // after this point.
        return handlers;
    }

    /**
     * Builds the resource-route table; each entry passes the Resource to one static SecondaryCodec
     * getter. Shown keys fall between 205520896 and 205521697. Several getters are reached by two
     * keys (getSubprojectText, getHyperlinkText), and some families follow the key arithmetic
     * noted below, but getter numbers do not track key order, so look keys up by value, not by
     * suffix.
     */
    static private IDictionaryBase<Integer, SecondaryHandler> createSecondaryHandlers()
    {
        // Same rule as the shared table: one add per key, boxed with Integer.valueOf.
        IDictionaryBase<Integer, SecondaryHandler> handlers = new HashIntMap<>();
        // 205520949 reaches getNumericField and 205520915 reaches getIntegerField. These first
        // entries are single keys with no pattern to extend.
        handlers.add(Integer.valueOf(205520949), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource resource) {
                return SecondaryCodec.getNumericField(resource);
            }
        });
        handlers.add(Integer.valueOf(205520915), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getIntegerField(obj);
            }
        });
        // 205520907 (getScaledAmount) and 205520944 (getScaledTotal) are far apart in key value;
        // pair them by getter name, not by number.
        handlers.add(Integer.valueOf(205520907), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getScaledAmount(obj);
            }
        });
        handlers.add(Integer.valueOf(205520944), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getScaledTotal(obj);
            }
        });
        // 205520935 (getRateValue), 205521617 (getConditionalRate) and 205520910 (getRawRate) are
        // three separate keys. 205521617 lies far from the others, so a range check on keys cannot
        // group the rate getters.
        handlers.add(Integer.valueOf(205520935), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getRateValue(obj);
            }
        });
        handlers.add(Integer.valueOf(205521617), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getConditionalRate(obj);
            }
        });
        handlers.add(Integer.valueOf(205520910), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getRawRate(obj);
            }
        });
        // 205520953 and 205520954 are consecutive and reach getCostField and getAltCostField.
        handlers.add(Integer.valueOf(205520953), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getCostField(obj);
            }
        });
        handlers.add(Integer.valueOf(205520954), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getAltCostField(obj);
            }
        });
        // 205520948 (getFinishText) sits one above 205520947 (getStartText): finish is added
        // first, but start has the lower key.
        handlers.add(Integer.valueOf(205520948), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getFinishText(obj);
            }
        });
        handlers.add(Integer.valueOf(205520947), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getStartText(obj);
            }
        });
        // 205520901 forwards to getSourceFileName; it sits one above the getDeadlineValue key
        // 205520900 added much further down.
        handlers.add(Integer.valueOf(205520901), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSourceFileName(obj);
            }
        });
        // Start of the Value/Amount/Sum/Span family, numbered 10, then 1 to 9, then 0. Value n has
        // key 205521653 + 4n, and Amount n the key one below; for n = 10 that is 205521693 and
        // 205521692, as here. Sum n has 205521229 + 10n, and Span n the key one below: 205521329
        // and 205521328 for n = 10.
        handlers.add(Integer.valueOf(205521693), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getValue10(obj);
            }
        });
        handlers.add(Integer.valueOf(205521692), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getAmount10(obj);
            }
        });
        handlers.add(Integer.valueOf(205521329), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSum10(obj);
            }
        });
        handlers.add(Integer.valueOf(205521328), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSpan10(obj);
            }
        });
        // Group 1 traced: Value1 = 205521653 + 4 = 205521657, Amount1 = 205521656, Sum1 =
        // 205521229 + 10 = 205521239, Span1 = 205521238, matching the four entries starting here.
        handlers.add(Integer.valueOf(205521657), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getValue1(obj);
            }
        });
        handlers.add(Integer.valueOf(205521656), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getAmount1(obj);
            }
        });
        handlers.add(Integer.valueOf(205521239), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSum1(obj);
            }
        });
        handlers.add(Integer.valueOf(205521238), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSpan1(obj);
            }
        });
        // Group 2 uses the same arithmetic: Value 205521661, Amount 205521660, Sum 205521249, Span
        // 205521248.
        handlers.add(Integer.valueOf(205521661), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getValue2(obj);
            }
        });
        handlers.add(Integer.valueOf(205521660), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getAmount2(obj);
            }
        });
        handlers.add(Integer.valueOf(205521249), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSum2(obj);
            }
        });
        handlers.add(Integer.valueOf(205521248), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSpan2(obj);
            }
        });
        // Group 3: 205521653 + 12 = 205521665 for Value, 205521664 for Amount, 205521229 + 30 =
        // 205521259 for Sum, 205521258 for Span.
        handlers.add(Integer.valueOf(205521665), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getValue3(obj);
            }
        });
        handlers.add(Integer.valueOf(205521664), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getAmount3(obj);
            }
        });
        handlers.add(Integer.valueOf(205521259), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSum3(obj);
            }
        });
        handlers.add(Integer.valueOf(205521258), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSpan3(obj);
            }
        });
        // Group 4: Value 205521669, Amount 205521668, Sum 205521269, Span 205521268.
        handlers.add(Integer.valueOf(205521669), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getValue4(obj);
            }
        });
        handlers.add(Integer.valueOf(205521668), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getAmount4(obj);
            }
        });
        handlers.add(Integer.valueOf(205521269), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSum4(obj);
            }
        });
        handlers.add(Integer.valueOf(205521268), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSpan4(obj);
            }
        });
        // Group 5: Value 205521673, Amount 205521672, Sum 205521279, Span 205521278.
        handlers.add(Integer.valueOf(205521673), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getValue5(obj);
            }
        });
        handlers.add(Integer.valueOf(205521672), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getAmount5(obj);
            }
        });
        handlers.add(Integer.valueOf(205521279), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSum5(obj);
            }
        });
        handlers.add(Integer.valueOf(205521278), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSpan5(obj);
            }
        });
        // Group 6: Value 205521677, Amount 205521676, Sum 205521289, Span 205521288.
        handlers.add(Integer.valueOf(205521677), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getValue6(obj);
            }
        });
        handlers.add(Integer.valueOf(205521676), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getAmount6(obj);
            }
        });
        handlers.add(Integer.valueOf(205521289), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSum6(obj);
            }
        });
        handlers.add(Integer.valueOf(205521288), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSpan6(obj);
            }
        });
        // Group 7: Value 205521681, Amount 205521680, Sum 205521299, Span 205521298.
        handlers.add(Integer.valueOf(205521681), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getValue7(obj);
            }
        });
        handlers.add(Integer.valueOf(205521680), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getAmount7(obj);
            }
        });
        handlers.add(Integer.valueOf(205521299), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSum7(obj);
            }
        });
        handlers.add(Integer.valueOf(205521298), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSpan7(obj);
            }
        });
        // Group 8: Value 205521685, Amount 205521684, Sum 205521309, Span 205521308.
        handlers.add(Integer.valueOf(205521685), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getValue8(obj);
            }
        });
        handlers.add(Integer.valueOf(205521684), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getAmount8(obj);
            }
        });
        handlers.add(Integer.valueOf(205521309), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSum8(obj);
            }
        });
        handlers.add(Integer.valueOf(205521308), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSpan8(obj);
            }
        });
        // Group 9: Value 205521689, Amount 205521688, Sum 205521319, Span 205521318.
        handlers.add(Integer.valueOf(205521689), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getValue9(obj);
            }
        });
        handlers.add(Integer.valueOf(205521688), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getAmount9(obj);
            }
        });
        handlers.add(Integer.valueOf(205521319), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSum9(obj);
            }
        });
        handlers.add(Integer.valueOf(205521318), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSpan9(obj);
            }
        });
        // Group 0 keeps the Value/Amount rule (205521653 + 0, and 205521652). Its Sum0 and Span0
        // keys, 205520913 and 205520911, do not follow 205521229 + 10n and sit two apart, not one,
        // so do not generate these two from the formula.
        handlers.add(Integer.valueOf(205521653), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getValue0(obj);
            }
        });
        handlers.add(Integer.valueOf(205521652), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getAmount0(obj);
            }
        });
        handlers.add(Integer.valueOf(205520913), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSum0(obj);
            }
        });
        handlers.add(Integer.valueOf(205520911), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSpan0(obj);
            }
        });
        // 205521650 (getDurationAmount) and 205521649 (getWorkAmount) sit just below the Value0
        // key 205521653 but are not part of the family.
        handlers.add(Integer.valueOf(205521650), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getDurationAmount(obj);
            }
        });
        handlers.add(Integer.valueOf(205521649), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getWorkAmount(obj);
            }
        });
        // 205521164 forwards to getCostSummary and 205521059 to getFlagValue; 205521059 lies just
        // below the label keys that start at 205521062.
        handlers.add(Integer.valueOf(205521164), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getCostSummary(obj);
            }
        });
        handlers.add(Integer.valueOf(205521059), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getFlagValue(obj);
            }
        });
        // 205520906 (getNotesText) and 205520908 (getSlackAmount) are two apart; 205520907,
        // between them, belongs to getScaledAmount above.
        handlers.add(Integer.valueOf(205520906), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getNotesText(obj);
            }
        });
        handlers.add(Integer.valueOf(205520908), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSlackAmount(obj);
            }
        });
        // Labels 1 to 10: keys 205521019, 205521068, 205521020 and 205521021, then 205521062 to
        // 205521067 for labels 5 to 10. The label number is not a simple function of the key, so
        // read the entries to find a label's key instead of computing it.
        handlers.add(Integer.valueOf(205521019), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel1(obj);
            }
        });
        // 205521068 reaches getLabel2, although its numeric neighbours are 205521067 (getLabel10)
        // and 205521069 (getLabel11).
        handlers.add(Integer.valueOf(205521068), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel2(obj);
            }
        });
        handlers.add(Integer.valueOf(205521020), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel3(obj);
            }
        });
        handlers.add(Integer.valueOf(205521021), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel4(obj);
            }
        });
        // From here 205521057 + n gives label n for n = 5..10; label 7 is 205521064.
        handlers.add(Integer.valueOf(205521062), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel5(obj);
            }
        });
        handlers.add(Integer.valueOf(205521063), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel6(obj);
            }
        });
        handlers.add(Integer.valueOf(205521064), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel7(obj);
            }
        });
        handlers.add(Integer.valueOf(205521065), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel8(obj);
            }
        });
        handlers.add(Integer.valueOf(205521066), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel9(obj);
            }
        });
        handlers.add(Integer.valueOf(205521067), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel10(obj);
            }
        });
        // 205521697 is four above the Value10 key 205521693 but reaches getOutlineText, so the +4
        // step of the Value family ends at 10.
        handlers.add(Integer.valueOf(205521697), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getOutlineText(obj);
            }
        });
        // 205520914 (getActualCostValue) and 205520920 (getBaselineCost) sit among this table's
        // low keys; 205520913, just below, is Sum0.
        handlers.add(Integer.valueOf(205520914), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getActualCostValue(obj);
            }
        });
        handlers.add(Integer.valueOf(205520920), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getBaselineCost(obj);
            }
        });
        // Labels 11 to 20: 205521069 for 11, 205521078 for 12, then 205521070 to 205521077 for 13
        // to 20. So label n for n ≥ 13 is 205521057 + n (label 15 → 205521072).
        handlers.add(Integer.valueOf(205521069), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel11(obj);
            }
        });
        // 205521078 reaches getLabel12, one above the key for label 20, 205521077.
        handlers.add(Integer.valueOf(205521078), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel12(obj);
            }
        });
        handlers.add(Integer.valueOf(205521070), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel13(obj);
            }
        });
        handlers.add(Integer.valueOf(205521071), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel14(obj);
            }
        });
        handlers.add(Integer.valueOf(205521072), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel15(obj);
            }
        });
        handlers.add(Integer.valueOf(205521073), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel16(obj);
            }
        });
        handlers.add(Integer.valueOf(205521074), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel17(obj);
            }
        });
        handlers.add(Integer.valueOf(205521075), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel18(obj);
            }
        });
        handlers.add(Integer.valueOf(205521076), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel19(obj);
            }
        });
        handlers.add(Integer.valueOf(205521077), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel20(obj);
            }
        });
        // Labels 21 to 30: 205521013 (21), 205521085 (22), 205521014 (23) and 205521015 (24), then
        // 205521079 to 205521084 for 25 to 30, i.e. 205521054 + n.
        handlers.add(Integer.valueOf(205521013), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel21(obj);
            }
        });
        handlers.add(Integer.valueOf(205521085), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel22(obj);
            }
        });
        handlers.add(Integer.valueOf(205521014), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel23(obj);
            }
        });
        handlers.add(Integer.valueOf(205521015), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel24(obj);
            }
        });
        handlers.add(Integer.valueOf(205521079), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel25(obj);
            }
        });
        handlers.add(Integer.valueOf(205521080), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel26(obj);
            }
        });
        handlers.add(Integer.valueOf(205521081), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel27(obj);
            }
        });
        handlers.add(Integer.valueOf(205521082), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel28(obj);
            }
        });
        handlers.add(Integer.valueOf(205521083), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel29(obj);
            }
        });
        handlers.add(Integer.valueOf(205521084), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel30(obj);
            }
        });
        // 205520931 (getAlternateText) and 205521158 (getRemainingCost) sit between label blocks
        // but are not labels.
        handlers.add(Integer.valueOf(205520931), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getAlternateText(obj);
            }
        });
        handlers.add(Integer.valueOf(205521158), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getRemainingCost(obj);
            }
        });
        // Labels 31 to 40: 205521003 to 205521007 for 31 to 35 (205520972 + n), and 205521086 to
        // 205521090 for 36 to 40 (205521050 + n).
        handlers.add(Integer.valueOf(205521003), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel31(obj);
            }
        });
        handlers.add(Integer.valueOf(205521004), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel32(obj);
            }
        });
        handlers.add(Integer.valueOf(205521005), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel33(obj);
            }
        });
        handlers.add(Integer.valueOf(205521006), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel34(obj);
            }
        });
        handlers.add(Integer.valueOf(205521007), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel35(obj);
            }
        });
        handlers.add(Integer.valueOf(205521086), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel36(obj);
            }
        });
        handlers.add(Integer.valueOf(205521087), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel37(obj);
            }
        });
        handlers.add(Integer.valueOf(205521088), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel38(obj);
            }
        });
        handlers.add(Integer.valueOf(205521089), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel39(obj);
            }
        });
        handlers.add(Integer.valueOf(205521090), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel40(obj);
            }
        });
        // Labels 41 to 50: 205521023 to 205521031 for 41 to 49 (205520982 + n), while label 50
        // drops back to 205521022, one below label 41.
        handlers.add(Integer.valueOf(205521023), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel41(obj);
            }
        });
        handlers.add(Integer.valueOf(205521024), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel42(obj);
            }
        });
        handlers.add(Integer.valueOf(205521025), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel43(obj);
            }
        });
        handlers.add(Integer.valueOf(205521026), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel44(obj);
            }
        });
        handlers.add(Integer.valueOf(205521027), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel45(obj);
            }
        });
        handlers.add(Integer.valueOf(205521028), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel46(obj);
            }
        });
        handlers.add(Integer.valueOf(205521029), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel47(obj);
            }
        });
        handlers.add(Integer.valueOf(205521030), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel48(obj);
            }
        });
        handlers.add(Integer.valueOf(205521031), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel49(obj);
            }
        });
        // 205521022 → getLabel50 is the exception in this block. Extending the formula from label
        // 49 would give 205521032, which is not registered here.
        handlers.add(Integer.valueOf(205521022), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel50(obj);
            }
        });
        // Labels 51 to 60 are the one fully sequential label block: 205521091 to 205521100, i.e.
        // 205521040 + n (label 55 → 205521095).
        handlers.add(Integer.valueOf(205521091), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel51(obj);
            }
        });
        handlers.add(Integer.valueOf(205521092), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel52(obj);
            }
        });
        handlers.add(Integer.valueOf(205521093), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel53(obj);
            }
        });
        handlers.add(Integer.valueOf(205521094), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel54(obj);
            }
        });
        handlers.add(Integer.valueOf(205521095), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel55(obj);
            }
        });
        handlers.add(Integer.valueOf(205521096), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel56(obj);
            }
        });
        handlers.add(Integer.valueOf(205521097), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel57(obj);
            }
        });
        handlers.add(Integer.valueOf(205521098), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel58(obj);
            }
        });
        handlers.add(Integer.valueOf(205521099), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel59(obj);
            }
        });
        handlers.add(Integer.valueOf(205521100), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel60(obj);
            }
        });
        // A run of standalone getters follows, keyed between 205520896 and 205521195. 205520899
        // reaches getPredecessorText and 205521034 reaches getSuccessorText.
        handlers.add(Integer.valueOf(205520899), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getPredecessorText(obj);
            }
        });
        handlers.add(Integer.valueOf(205521034), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSuccessorText(obj);
            }
        });
        // 205521035 and, two entries later, 205521037 both reach getSubprojectText, so a resource
        // gives the same value for either key. 205521036, between them, reaches getExtraText
        // instead.
        handlers.add(Integer.valueOf(205521035), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSubprojectText(obj);
            }
        });
        handlers.add(Integer.valueOf(205521037), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSubprojectText(obj);
            }
        });
        handlers.add(Integer.valueOf(205521036), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getExtraText(obj);
            }
        });
        // 205520896 (getCountValue) is the lowest key in this table. 205520897 (getLabelText) and
        // 205520898 (getLinkText) follow it in value but are added out of order.
        handlers.add(Integer.valueOf(205520896), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getCountValue(obj);
            }
        });
        handlers.add(Integer.valueOf(205520898), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLinkText(obj);
            }
        });
        // 205521195 (getAliasText) is consecutive with 205521196 (getTypeCode) and 205521197
        // (getDifferenceAmount), which are added near the end.
        handlers.add(Integer.valueOf(205521195), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getAliasText(obj);
            }
        });
        // 205520900 forwards to getDeadlineValue; 205520950, further down, forwards to
        // getDeadlineCost.
        handlers.add(Integer.valueOf(205520900), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getDeadlineValue(obj);
            }
        });
        handlers.add(Integer.valueOf(205520897), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabelText(obj);
            }
        });
        // 205520916 reaches getHyperlinkText. Key 205520924, added later, reaches the same getter,
        // so both keys return the same value.
        handlers.add(Integer.valueOf(205520916), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getHyperlinkText(obj);
            }
        });
        // Labels 61 to 80 are scattered: 205521008 → 61, 205521009 → 72, 205521010 to 205521012 →
        // 74 to 76, 205521101 to 205521104 → 77 to 80, 205521105 to 205521114 → 62 to 71, and
        // 205521115 → 73.
        handlers.add(Integer.valueOf(205521008), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel61(obj);
            }
        });
        // 205521009 reaches getLabel72, not getLabel62; label 62 is at 205521105, further down.
        handlers.add(Integer.valueOf(205521009), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel72(obj);
            }
        });
        handlers.add(Integer.valueOf(205521010), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel74(obj);
            }
        });
        handlers.add(Integer.valueOf(205521011), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel75(obj);
            }
        });
        handlers.add(Integer.valueOf(205521012), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel76(obj);
            }
        });
        // 205521024 + n gives labels 77 to 80: label 79 → 205521103.
        handlers.add(Integer.valueOf(205521101), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel77(obj);
            }
        });
        handlers.add(Integer.valueOf(205521102), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel78(obj);
            }
        });
        handlers.add(Integer.valueOf(205521103), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel79(obj);
            }
        });
        handlers.add(Integer.valueOf(205521104), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel80(obj);
            }
        });
        // 205521105 to 205521114 carry labels 62 to 71, i.e. 205521043 + n (label 66 → 205521109).
        handlers.add(Integer.valueOf(205521105), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel62(obj);
            }
        });
        handlers.add(Integer.valueOf(205521106), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel63(obj);
            }
        });
        handlers.add(Integer.valueOf(205521107), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel64(obj);
            }
        });
        handlers.add(Integer.valueOf(205521108), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel65(obj);
            }
        });
        handlers.add(Integer.valueOf(205521109), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel66(obj);
            }
        });
        handlers.add(Integer.valueOf(205521110), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel67(obj);
            }
        });
        handlers.add(Integer.valueOf(205521111), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel68(obj);
            }
        });
        handlers.add(Integer.valueOf(205521112), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel69(obj);
            }
        });
        handlers.add(Integer.valueOf(205521113), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel70(obj);
            }
        });
        handlers.add(Integer.valueOf(205521114), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel71(obj);
            }
        });
        // 205521115, the key after label 71's, reaches getLabel73 rather than getLabel72.
        handlers.add(Integer.valueOf(205521115), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel73(obj);
            }
        });
        // Labels 81 to 90 step by two keys: 205521174 → 81, then 205521176 to 205521190 → 83 to 90
        // (205521010 + 2n), and 205521192 → 82.
        handlers.add(Integer.valueOf(205521174), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel81(obj);
            }
        });
        handlers.add(Integer.valueOf(205521176), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel83(obj);
            }
        });
        handlers.add(Integer.valueOf(205521178), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel84(obj);
            }
        });
        handlers.add(Integer.valueOf(205521180), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel85(obj);
            }
        });
        handlers.add(Integer.valueOf(205521182), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel86(obj);
            }
        });
        handlers.add(Integer.valueOf(205521184), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel87(obj);
            }
        });
        handlers.add(Integer.valueOf(205521186), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel88(obj);
            }
        });
        handlers.add(Integer.valueOf(205521188), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel89(obj);
            }
        });
        handlers.add(Integer.valueOf(205521190), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel90(obj);
            }
        });
        // 205521192 reaches getLabel82. The odd keys between these entries, such as 205521175, are
        // not registered in this table.
        handlers.add(Integer.valueOf(205521192), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel82(obj);
            }
        });
        // 205520921 (getCriticalFlag), 205520943 (getVarianceAmount) and 205520903
        // (getTextPairValue) start another run of standalone getters.
        handlers.add(Integer.valueOf(205520921), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getCriticalFlag(obj);
            }
        });
        handlers.add(Integer.valueOf(205520943), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getVarianceAmount(obj);
            }
        });
        handlers.add(Integer.valueOf(205520903), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getTextPairValue(obj);
            }
        });
        // 205520912 (getStartVariance) and 205520934 (getEndVariance), further down, are a
        // start/end pair with unrelated keys.
        handlers.add(Integer.valueOf(205520912), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getStartVariance(obj);
            }
        });
        handlers.add(Integer.valueOf(205520922), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getBaselineAmount(obj);
            }
        });
        // 205520925 forwards to getIdCount; 205521148 (getNameText) and 205521169 (getCodeText)
        // follow.
        handlers.add(Integer.valueOf(205520925), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getIdCount(obj);
            }
        });
        handlers.add(Integer.valueOf(205521148), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getNameText(obj);
            }
        });
        handlers.add(Integer.valueOf(205521169), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getCodeText(obj);
            }
        });
        handlers.add(Integer.valueOf(205520934), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getEndVariance(obj);
            }
        });
        // Rate getters: 205520917 standard, 205520945 overtime, 205520936 request, 205520918
        // total. 205520935 (getRateValue), near the top of this method, is a separate key.
        handlers.add(Integer.valueOf(205520917), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getStandardRate(obj);
            }
        });
        handlers.add(Integer.valueOf(205520945), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getOvertimeRate(obj);
            }
        });
        handlers.add(Integer.valueOf(205520936), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getRequestRate(obj);
            }
        });
        handlers.add(Integer.valueOf(205520918), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getRateTotal(obj);
            }
        });
        // Second key for getHyperlinkText, alongside 205520916. Changing or removing one entry
        // leaves the other in place.
        handlers.add(Integer.valueOf(205520924), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getHyperlinkText(obj);
            }
        });
        // 205520902 forwards to getPercentValue and 205521161 to getCostTotal.
        handlers.add(Integer.valueOf(205520902), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getPercentValue(obj);
            }
        });
        handlers.add(Integer.valueOf(205521161), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getCostTotal(obj);
            }
        });
        // Labels 91 to 100: 205520998 → 91, 205520999 to 205521002 → 93 to 96 (205520906 + n),
        // 205521116 to 205521119 → 97 to 100 (205521019 + n), and 205521120 → 92.
        handlers.add(Integer.valueOf(205520998), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel91(obj);
            }
        });
        handlers.add(Integer.valueOf(205520999), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel93(obj);
            }
        });
        handlers.add(Integer.valueOf(205521000), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel94(obj);
            }
        });
        handlers.add(Integer.valueOf(205521001), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel95(obj);
            }
        });
        handlers.add(Integer.valueOf(205521002), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel96(obj);
            }
        });
        handlers.add(Integer.valueOf(205521116), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel97(obj);
            }
        });
        handlers.add(Integer.valueOf(205521117), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel98(obj);
            }
        });
        handlers.add(Integer.valueOf(205521118), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel99(obj);
            }
        });
        handlers.add(Integer.valueOf(205521119), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel100(obj);
            }
        });
        // 205521120 reaches getLabel92, one past the key for label 100.
        handlers.add(Integer.valueOf(205521120), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel92(obj);
            }
        });
        // 205520950 reaches getDeadlineCost; compare 205520900 for getDeadlineValue.
        handlers.add(Integer.valueOf(205520950), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getDeadlineCost(obj);
            }
        });
        // Labels 101 to 130: 205520904 → 101, 205520905 → 112, 205520926 → 123, 205520927 and
        // 205520928 → 125 and 126, 205520993 to 205520996 → 127 to 130, 205520997 → 102, 205521121
        // to 205521129 → 103 to 111, 205521130 to 205521139 → 113 to 122, and 205521140 → 124.
        handlers.add(Integer.valueOf(205520904), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel101(obj);
            }
        });
        // 205520905 reaches getLabel112, even though it is the key right after label 101's.
        handlers.add(Integer.valueOf(205520905), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel112(obj);
            }
        });
        handlers.add(Integer.valueOf(205520926), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel123(obj);
            }
        });
        handlers.add(Integer.valueOf(205520927), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel125(obj);
            }
        });
        handlers.add(Integer.valueOf(205520928), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel126(obj);
            }
        });
        handlers.add(Integer.valueOf(205520993), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel127(obj);
            }
        });
        handlers.add(Integer.valueOf(205520994), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel128(obj);
            }
        });
        handlers.add(Integer.valueOf(205520995), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel129(obj);
            }
        });
        handlers.add(Integer.valueOf(205520996), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel130(obj);
            }
        });
        handlers.add(Integer.valueOf(205520997), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel102(obj);
            }
        });
        // 205521018 + n gives labels 103 to 111: label 107 → 205521125.
        handlers.add(Integer.valueOf(205521121), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel103(obj);
            }
        });
        handlers.add(Integer.valueOf(205521122), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel104(obj);
            }
        });
        handlers.add(Integer.valueOf(205521123), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel105(obj);
            }
        });
        handlers.add(Integer.valueOf(205521124), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel106(obj);
            }
        });
        handlers.add(Integer.valueOf(205521125), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel107(obj);
            }
        });
        handlers.add(Integer.valueOf(205521126), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel108(obj);
            }
        });
        handlers.add(Integer.valueOf(205521127), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel109(obj);
            }
        });
        handlers.add(Integer.valueOf(205521128), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel110(obj);
            }
        });
        handlers.add(Integer.valueOf(205521129), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel111(obj);
            }
        });
        // The run continues one label higher: 205521130 → 113, so 205521017 + n covers labels 113
        // to 122, and label 112 lives at 205520905.
        handlers.add(Integer.valueOf(205521130), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel113(obj);
            }
        });
        handlers.add(Integer.valueOf(205521131), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel114(obj);
            }
        });
        handlers.add(Integer.valueOf(205521132), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel115(obj);
            }
        });
        handlers.add(Integer.valueOf(205521133), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel116(obj);
            }
        });
        handlers.add(Integer.valueOf(205521134), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel117(obj);
            }
        });
        handlers.add(Integer.valueOf(205521135), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel118(obj);
            }
        });
        handlers.add(Integer.valueOf(205521136), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel119(obj);
            }
        });
        handlers.add(Integer.valueOf(205521137), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel120(obj);
            }
        });
        handlers.add(Integer.valueOf(205521138), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel121(obj);
            }
        });
        handlers.add(Integer.valueOf(205521139), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel122(obj);
            }
        });
        // 205521140 reaches getLabel124; label 123 is at 205520926.
        handlers.add(Integer.valueOf(205521140), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getLabel124(obj);
            }
        });
        // The last standalone getters: 205521196 (getTypeCode), 205520923 (getScaledCount),
        // 205521197 (getDifferenceAmount) and 205521207 (getAltText).
        handlers.add(Integer.valueOf(205521196), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getTypeCode(obj);
            }
        });
        handlers.add(Integer.valueOf(205520923), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getScaledCount(obj);
            }
        });
        handlers.add(Integer.valueOf(205521197), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getDifferenceAmount(obj);
            }
        });
        handlers.add(Integer.valueOf(205521207), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getAltText(obj);
            }
        });
        // 205520909 (getUnitCost) and 205520919 (getSecondsValue) close the table.
        handlers.add(Integer.valueOf(205520909), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getUnitCost(obj);
            }
        });
        handlers.add(Integer.valueOf(205520919), new SecondaryHandler() {
            @Override
            public Object handleSecondary(Resource obj) {
                return SecondaryCodec.getSecondsValue(obj);
            }
        });
        // Returned once to the secondaryHandlers initializer. Nothing in the shown code adds to
        // the map later, so a new resource key has to be added in this method.
        return handlers;
    }

    /**
     * Builds the task-route table; each entry passes the ProjectTask to one static CategoryItem
     * method. Shown keys lie between 188743680 and 188745011. Entries come in order: standalone
     * keys, an indexed block for indices 0 to 10 (rounded value, size, end, start, value), more
     * standalone keys, then the extraValue block numbered 1 to 130.
     */
    static private IDictionaryBase<Integer, TertiaryHandler> createTertiaryHandlers()
    {
        // Keys are boxed with Integer.valueOf like the other tables, with one add per key.
        IDictionaryBase<Integer, TertiaryHandler> handlers = new HashIntMap<>();
        // 188743766 reaches wrapRawValueV and 188743703 reaches wrapRawValueG. wrapRawValueV2,
        // later at 188743683, is a different method.
        handlers.add(Integer.valueOf(188743766), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueV(task);
            }
        });
        handlers.add(Integer.valueOf(188743703), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueG(task);
            }
        });
        // 188744959 (wrapBooleanSetting) is one of the few standalone keys above 188744000, far
        // from its neighbours in this list.
        handlers.add(Integer.valueOf(188744959), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapBooleanSetting(task);
            }
        });
        // 188743687 (wrapAngleValue) and 188743849 (wrapAngleValueT) are separate keys for
        // separate methods; wrapAngleValueB, C and D come later.
        handlers.add(Integer.valueOf(188743687), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapAngleValue(task);
            }
        });
        // 188743708 → wrapScalarB. The Scalar family continues in the second standalone block,
        // with letters up to T, each on its own key.
        handlers.add(Integer.valueOf(188743708), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarB(task);
            }
        });
        handlers.add(Integer.valueOf(188743722), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueA(task);
            }
        });
        handlers.add(Integer.valueOf(188743849), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapAngleValueT(task);
            }
        });
        // 188743844 is the only key that reaches stringifyValueU.
        handlers.add(Integer.valueOf(188743844), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.stringifyValueU(task);
            }
        });
        handlers.add(Integer.valueOf(188743721), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueW(task);
            }
        });
        // 188743682 → wrapScalarX sits one above sizeAt0's 188743681, so neighbouring keys here
        // reach unrelated methods.
        handlers.add(Integer.valueOf(188743682), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarX(task);
            }
        });
        handlers.add(Integer.valueOf(188743800), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueP(task);
            }
        });
        // Index 0 block: 188743686 rounded, 188743681 size, 188743723 end, 188743724 start and
        // 188743707 value, plus a second trio, 188744979 to 188744981, for end, start and value.
        // These first five keys do not follow the base-plus-offset layout of indices 1 to 10.
        handlers.add(Integer.valueOf(188743686), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.roundedValueAt0(task);
            }
        });
        handlers.add(Integer.valueOf(188743681), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.sizeAt0(task);
            }
        });
        handlers.add(Integer.valueOf(188743723), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt0(task);
            }
        });
        handlers.add(Integer.valueOf(188743724), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt0(task);
            }
        });
        // 188744979 and 188743723 both reach endAt0, so a task answers the same for either key;
        // the start and value pairs below work the same way.
        handlers.add(Integer.valueOf(188744979), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt0(task);
            }
        });
        handlers.add(Integer.valueOf(188744980), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt0(task);
            }
        });
        handlers.add(Integer.valueOf(188743707), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt0(task);
            }
        });
        handlers.add(Integer.valueOf(188744981), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt0(task);
            }
        });
        // Index 1 starts the regular layout with base 188744162: end = base, start = base + 1,
        // rounded = base + 2 (188744164), size = base + 3, value = base + 5 (188744167). base + 4
        // is not registered.
        handlers.add(Integer.valueOf(188744164), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.roundedValueAt1(task);
            }
        });
        handlers.add(Integer.valueOf(188744165), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.sizeAt1(task);
            }
        });
        handlers.add(Integer.valueOf(188744162), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt1(task);
            }
        });
        handlers.add(Integer.valueOf(188744163), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt1(task);
            }
        });
        handlers.add(Integer.valueOf(188744167), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt1(task);
            }
        });
        // Second trio for index 1: 188744982 to 188744984 for end, start and value. These trios
        // run three keys per index from 188744979 upward.
        handlers.add(Integer.valueOf(188744982), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt1(task);
            }
        });
        handlers.add(Integer.valueOf(188744983), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt1(task);
            }
        });
        handlers.add(Integer.valueOf(188744984), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt1(task);
            }
        });
        // Index 2, base 188744173: rounded 188744175, size 188744176, end 188744173, start
        // 188744174, value 188744178. No second end/start/value trio is registered for index 2,
        // and keys 188744985 to 188744987 are absent, so only these five keys reach it.
        handlers.add(Integer.valueOf(188744175), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.roundedValueAt2(task);
            }
        });
        handlers.add(Integer.valueOf(188744176), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.sizeAt2(task);
            }
        });
        handlers.add(Integer.valueOf(188744173), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt2(task);
            }
        });
        handlers.add(Integer.valueOf(188744174), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt2(task);
            }
        });
        handlers.add(Integer.valueOf(188744178), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt2(task);
            }
        });
        // Index 3, base 188744184, eleven above the base for index 2: value 188744189, trio
        // 188744988 to 188744990.
        handlers.add(Integer.valueOf(188744186), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.roundedValueAt3(task);
            }
        });
        handlers.add(Integer.valueOf(188744187), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.sizeAt3(task);
            }
        });
        handlers.add(Integer.valueOf(188744184), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt3(task);
            }
        });
        handlers.add(Integer.valueOf(188744185), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt3(task);
            }
        });
        handlers.add(Integer.valueOf(188744189), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt3(task);
            }
        });
        handlers.add(Integer.valueOf(188744988), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt3(task);
            }
        });
        handlers.add(Integer.valueOf(188744989), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt3(task);
            }
        });
        handlers.add(Integer.valueOf(188744990), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt3(task);
            }
        });
        // Index 4, base 188744195: end 188744195, start 188744196, rounded 188744197, size
        // 188744198, value 188744200; trio 188744991 to 188744993.
        handlers.add(Integer.valueOf(188744197), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.roundedValueAt4(task);
            }
        });
        handlers.add(Integer.valueOf(188744198), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.sizeAt4(task);
            }
        });
        handlers.add(Integer.valueOf(188744195), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt4(task);
            }
        });
        handlers.add(Integer.valueOf(188744196), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt4(task);
            }
        });
        handlers.add(Integer.valueOf(188744200), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt4(task);
            }
        });
        handlers.add(Integer.valueOf(188744991), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt4(task);
            }
        });
        handlers.add(Integer.valueOf(188744992), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt4(task);
            }
        });
        handlers.add(Integer.valueOf(188744993), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt4(task);
            }
        });
        // Index 5, base 188744206: value 188744211, trio 188744994 to 188744996.
        handlers.add(Integer.valueOf(188744208), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.roundedValueAt5(task);
            }
        });
        handlers.add(Integer.valueOf(188744209), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.sizeAt5(task);
            }
        });
        handlers.add(Integer.valueOf(188744206), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt5(task);
            }
        });
        handlers.add(Integer.valueOf(188744207), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt5(task);
            }
        });
        handlers.add(Integer.valueOf(188744211), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt5(task);
            }
        });
        handlers.add(Integer.valueOf(188744994), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt5(task);
            }
        });
        handlers.add(Integer.valueOf(188744995), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt5(task);
            }
        });
        handlers.add(Integer.valueOf(188744996), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt5(task);
            }
        });
        // Index 6 breaks the step of eleven: its base, 188744224, is eighteen above the base for
        // index 5, so derive keys from the entries here rather than from a fixed stride. Value
        // 188744229, trio 188744997 to 188744999.
        handlers.add(Integer.valueOf(188744226), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.roundedValueAt6(task);
            }
        });
        handlers.add(Integer.valueOf(188744227), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.sizeAt6(task);
            }
        });
        handlers.add(Integer.valueOf(188744224), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt6(task);
            }
        });
        handlers.add(Integer.valueOf(188744225), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt6(task);
            }
        });
        handlers.add(Integer.valueOf(188744229), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt6(task);
            }
        });
        handlers.add(Integer.valueOf(188744997), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt6(task);
            }
        });
        handlers.add(Integer.valueOf(188744998), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt6(task);
            }
        });
        handlers.add(Integer.valueOf(188744999), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt6(task);
            }
        });
        // Index 7, base 188744235, eleven above index 6: value 188744240, trio 188745000 to
        // 188745002.
        handlers.add(Integer.valueOf(188744237), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.roundedValueAt7(task);
            }
        });
        handlers.add(Integer.valueOf(188744238), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.sizeAt7(task);
            }
        });
        handlers.add(Integer.valueOf(188744235), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt7(task);
            }
        });
        handlers.add(Integer.valueOf(188744236), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt7(task);
            }
        });
        handlers.add(Integer.valueOf(188744240), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt7(task);
            }
        });
        handlers.add(Integer.valueOf(188745000), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt7(task);
            }
        });
        handlers.add(Integer.valueOf(188745001), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt7(task);
            }
        });
        handlers.add(Integer.valueOf(188745002), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt7(task);
            }
        });
        // Index 8, base 188744246: value 188744251, trio 188745003 to 188745005.
        handlers.add(Integer.valueOf(188744248), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.roundedValueAt8(task);
            }
        });
        handlers.add(Integer.valueOf(188744249), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.sizeAt8(task);
            }
        });
        handlers.add(Integer.valueOf(188744246), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt8(task);
            }
        });
        handlers.add(Integer.valueOf(188744247), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt8(task);
            }
        });
        handlers.add(Integer.valueOf(188744251), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt8(task);
            }
        });
        handlers.add(Integer.valueOf(188745003), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt8(task);
            }
        });
        handlers.add(Integer.valueOf(188745004), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt8(task);
            }
        });
        handlers.add(Integer.valueOf(188745005), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt8(task);
            }
        });
        // Index 9, base 188744257: value 188744262, trio 188745006 to 188745008.
        handlers.add(Integer.valueOf(188744259), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.roundedValueAt9(task);
            }
        });
        handlers.add(Integer.valueOf(188744260), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.sizeAt9(task);
            }
        });
        handlers.add(Integer.valueOf(188744257), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt9(task);
            }
        });
        handlers.add(Integer.valueOf(188744258), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt9(task);
            }
        });
        handlers.add(Integer.valueOf(188744262), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt9(task);
            }
        });
        handlers.add(Integer.valueOf(188745006), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt9(task);
            }
        });
        handlers.add(Integer.valueOf(188745007), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt9(task);
            }
        });
        handlers.add(Integer.valueOf(188745008), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt9(task);
            }
        });
        // Index 10, base 188744268: value 188744273, trio 188745009 to 188745011; 188745011 is the
        // highest key in this table.
        handlers.add(Integer.valueOf(188744270), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.roundedValueAt10(task);
            }
        });
        handlers.add(Integer.valueOf(188744271), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.sizeAt10(task);
            }
        });
        handlers.add(Integer.valueOf(188744268), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt10(task);
            }
        });
        handlers.add(Integer.valueOf(188744269), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt10(task);
            }
        });
        handlers.add(Integer.valueOf(188744273), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt10(task);
            }
        });
        handlers.add(Integer.valueOf(188745009), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.endAt10(task);
            }
        });
        handlers.add(Integer.valueOf(188745010), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.startAt10(task);
            }
        });
        handlers.add(Integer.valueOf(188745011), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.valueAt10(task);
            }
        });
        // Second standalone block, in which each key reaches its own CategoryItem method unless
        // noted. 188743691 → wrapRawValueZ and 188743692 → wrapRawValueY are added high letter
        // first.
        handlers.add(Integer.valueOf(188743691), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueZ(task);
            }
        });
        handlers.add(Integer.valueOf(188743692), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueY(task);
            }
        });
        // 188744852 → wrapScalarB2 and 188744851 → wrapScalarC. wrapScalarB, at 188743708 near the
        // top, is a different method.
        handlers.add(Integer.valueOf(188744852), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarB2(task);
            }
        });
        handlers.add(Integer.valueOf(188744851), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarC(task);
            }
        });
        handlers.add(Integer.valueOf(188743698), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueQ(task);
            }
        });
        // 188743792 is the first stringSetting key (A); B, C and D follow at 188743897 to
        // 188743899, E at 188743695 and F at 188743712.
        handlers.add(Integer.valueOf(188743792), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.stringSettingA(task);
            }
        });
        handlers.add(Integer.valueOf(188743685), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarD(task);
            }
        });
        handlers.add(Integer.valueOf(188743689), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueN(task);
            }
        });
        handlers.add(Integer.valueOf(188743773), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueO(task);
            }
        });
        // 188743699 reaches wrapBooleanS. Each wrapBoolean method in this table has exactly one
        // key.
        handlers.add(Integer.valueOf(188743699), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapBooleanS(task);
            }
        });
        // 188743763 → wrapRawValueC. Its neighbours 188743764 (wrapRawValueB), 188743765
        // (wrapCountA) and 188743766 (wrapRawValueV) are scattered through this method.
        handlers.add(Integer.valueOf(188743763), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueC(task);
            }
        });
        handlers.add(Integer.valueOf(188743709), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarE(task);
            }
        });
        // 188744967 is a second key for wrapScalarE, alongside 188743709 just above, so both keys
        // return the same value for a task.
        handlers.add(Integer.valueOf(188744967), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarE(task);
            }
        });
        handlers.add(Integer.valueOf(188743710), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarF(task);
            }
        });
        // 188743718 → wrapRawValueL and 188743717 → wrapRawValueK are added high key first.
        handlers.add(Integer.valueOf(188743718), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueL(task);
            }
        });
        handlers.add(Integer.valueOf(188743717), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueK(task);
            }
        });
        // 188743812 (wrapBooleanT) and 188744076 (wrapBooleanU) are adjacent here but far apart in
        // key value.
        handlers.add(Integer.valueOf(188743812), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapBooleanT(task);
            }
        });
        handlers.add(Integer.valueOf(188744076), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapBooleanU(task);
            }
        });
        handlers.add(Integer.valueOf(188743912), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueJ(task);
            }
        });
        handlers.add(Integer.valueOf(188743716), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueI(task);
            }
        });
        // 188744119 → wrapScalarG. The nearby keys 188744117, 188744118 and 188744121 reach
        // wrapBooleanAD, wrapBooleanAC and wrapFormattedValue.
        handlers.add(Integer.valueOf(188744119), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarG(task);
            }
        });
        handlers.add(Integer.valueOf(188743726), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarH(task);
            }
        });
        // 188743688 reaches wrapRawValueH, while wrapScalarH, just above, uses 188743726; the
        // shared letter does not link them.
        handlers.add(Integer.valueOf(188743688), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueH(task);
            }
        });
        handlers.add(Integer.valueOf(188743701), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueM(task);
            }
        });
        handlers.add(Integer.valueOf(188743789), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapBooleanV(task);
            }
        });
        // 188743897, 188743898 and 188743899 map to stringSettingB, C and D in that order.
        handlers.add(Integer.valueOf(188743897), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.stringSettingB(task);
            }
        });
        handlers.add(Integer.valueOf(188743898), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.stringSettingC(task);
            }
        });
        handlers.add(Integer.valueOf(188743899), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.stringSettingD(task);
            }
        });
        handlers.add(Integer.valueOf(188744079), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueE(task);
            }
        });
        handlers.add(Integer.valueOf(188743720), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapBooleanX(task);
            }
        });
        handlers.add(Integer.valueOf(188743719), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueF(task);
            }
        });
        // 188743933 → wrapBooleanW and 188743932 → wrapBooleanY are added high key first.
        handlers.add(Integer.valueOf(188743933), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapBooleanW(task);
            }
        });
        handlers.add(Integer.valueOf(188743932), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapBooleanY(task);
            }
        });
        handlers.add(Integer.valueOf(188743700), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarJ(task);
            }
        });
        handlers.add(Integer.valueOf(188743751), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueD(task);
            }
        });
        handlers.add(Integer.valueOf(188743704), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapBooleanZ(task);
            }
        });
        // 188743694 → joinRepeatedText and 188743695 → stringSettingE are consecutive keys.
        handlers.add(Integer.valueOf(188743694), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.joinRepeatedText(task);
            }
        });
        handlers.add(Integer.valueOf(188743695), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.stringSettingE(task);
            }
        });
        // 188743765 → wrapCountA and 188743782 → rawTextA; rawTextA is the only raw-text method in
        // this table.
        handlers.add(Integer.valueOf(188743765), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapCountA(task);
            }
        });
        handlers.add(Integer.valueOf(188743782), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.rawTextA(task);
            }
        });
        handlers.add(Integer.valueOf(188743905), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapBooleanAA(task);
            }
        });
        // 188743848 → wrapAngleValueB sits next to 188743849 (wrapAngleValueT) at the top of this
        // method; 188743845, further down, reaches wrapAngleValueC.
        handlers.add(Integer.valueOf(188743848), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapAngleValueB(task);
            }
        });
        handlers.add(Integer.valueOf(188743843), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarK(task);
            }
        });
        // Integer wrappers: 188743727 → wrapIntValueA, 188744050 → B, 188744049 → C and 188743846
        // → D.
        handlers.add(Integer.valueOf(188743727), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapIntValueA(task);
            }
        });
        handlers.add(Integer.valueOf(188744050), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapIntValueB(task);
            }
        });
        handlers.add(Integer.valueOf(188744049), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapIntValueC(task);
            }
        });
        // 188743705 → joinChildTexts; joinChildTexts2 is a separate method at 188744082.
        handlers.add(Integer.valueOf(188743705), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.joinChildTexts(task);
            }
        });
        handlers.add(Integer.valueOf(188743764), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueB(task);
            }
        });
        handlers.add(Integer.valueOf(188743809), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueR(task);
            }
        });
        handlers.add(Integer.valueOf(188743846), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapIntValueD(task);
            }
        });
        // 188743690 is the single key for plainValueA.
        handlers.add(Integer.valueOf(188743690), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.plainValueA(task);
            }
        });
        handlers.add(Integer.valueOf(188743711), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapBooleanAB(task);
            }
        });
        handlers.add(Integer.valueOf(188743850), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarL(task);
            }
        });
        handlers.add(Integer.valueOf(188743845), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapAngleValueC(task);
            }
        });
        handlers.add(Integer.valueOf(188743684), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarM(task);
            }
        });
        handlers.add(Integer.valueOf(188743779), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapAngleValueD(task);
            }
        });
        handlers.add(Integer.valueOf(188743762), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarN(task);
            }
        });
        handlers.add(Integer.valueOf(188743729), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarO(task);
            }
        });
        handlers.add(Integer.valueOf(188743715), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueS(task);
            }
        });
        // 188744118 → wrapBooleanAC, and 188744117, below, → wrapBooleanAD: the higher letter has
        // the lower key.
        handlers.add(Integer.valueOf(188744118), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapBooleanAC(task);
            }
        });
        // 188743725 → emptyOrValueA, between startAt0's 188743724 and wrapScalarH's 188743726.
        handlers.add(Integer.valueOf(188743725), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.emptyOrValueA(task);
            }
        });
        handlers.add(Integer.valueOf(188743780), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueT(task);
            }
        });
        handlers.add(Integer.valueOf(188743693), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarP(task);
            }
        });
        handlers.add(Integer.valueOf(188743728), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarQ(task);
            }
        });
        // 188743772 → wrapRawValueQ2, a different method from wrapRawValueQ at 188743698.
        handlers.add(Integer.valueOf(188743772), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueQ2(task);
            }
        });
        handlers.add(Integer.valueOf(188744082), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.joinChildTexts2(task);
            }
        });
        handlers.add(Integer.valueOf(188743702), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueU(task);
            }
        });
        // 188743696 → differenceValue. 188743680, just below, is the lowest key in this table
        // (wrapScalarR).
        handlers.add(Integer.valueOf(188743696), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.differenceValue(task);
            }
        });
        handlers.add(Integer.valueOf(188743680), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarR(task);
            }
        });
        // 188743683 → wrapRawValueV2, distinct from wrapRawValueV at 188743766.
        handlers.add(Integer.valueOf(188743683), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapRawValueV2(task);
            }
        });
        handlers.add(Integer.valueOf(188744121), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapFormattedValue(task);
            }
        });
        handlers.add(Integer.valueOf(188743712), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.stringSettingF(task);
            }
        });
        handlers.add(Integer.valueOf(188743713), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarS(task);
            }
        });
        // 188744799 → wrapScalarT, alone between the 1887441xx keys and the 188744851 range.
        handlers.add(Integer.valueOf(188744799), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapScalarT(task);
            }
        });
        handlers.add(Integer.valueOf(188744117), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.wrapBooleanAD(task);
            }
        });
        // extraValue block, numbered 1 to 130, where the number does not follow key order. Layout
        // so far: 1 → 188743786, 2 → 188743944, 3 → 188743787, 4 → 188743788, 5 to 10 → 188743938
        // to 188743943, then 11 → 188743945, 12 → 188743954, 13 to 20 → 188743946 to 188743953.
        handlers.add(Integer.valueOf(188743786), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue1(task);
            }
        });
        handlers.add(Integer.valueOf(188743944), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue2(task);
            }
        });
        handlers.add(Integer.valueOf(188743787), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue3(task);
            }
        });
        handlers.add(Integer.valueOf(188743788), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue4(task);
            }
        });
        handlers.add(Integer.valueOf(188743938), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue5(task);
            }
        });
        handlers.add(Integer.valueOf(188743939), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue6(task);
            }
        });
        handlers.add(Integer.valueOf(188743940), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue7(task);
            }
        });
        handlers.add(Integer.valueOf(188743941), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue8(task);
            }
        });
        handlers.add(Integer.valueOf(188743942), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue9(task);
            }
        });
        handlers.add(Integer.valueOf(188743943), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue10(task);
            }
        });
        handlers.add(Integer.valueOf(188743945), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue11(task);
            }
        });
        // 188743954 reaches extraValue12, while 188743946 onward continue with 13; extraValue n
        // for n = 13..20 is 188743933 + n.
        handlers.add(Integer.valueOf(188743954), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue12(task);
            }
        });
        handlers.add(Integer.valueOf(188743946), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue13(task);
            }
        });
        handlers.add(Integer.valueOf(188743947), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue14(task);
            }
        });
        handlers.add(Integer.valueOf(188743948), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue15(task);
            }
        });
        handlers.add(Integer.valueOf(188743949), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue16(task);
            }
        });
        handlers.add(Integer.valueOf(188743950), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue17(task);
            }
        });
        handlers.add(Integer.valueOf(188743951), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue18(task);
            }
        });
        handlers.add(Integer.valueOf(188743952), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue19(task);
            }
        });
        handlers.add(Integer.valueOf(188743953), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue20(task);
            }
        });
        // Next ten: 21 → 188743783, 22 → 188743961, 23 and 24 → 188743784 and 188743785, and 25 to
        // 30 → 188743955 to 188743960 (188743930 + n).
        handlers.add(Integer.valueOf(188743783), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue21(task);
            }
        });
        handlers.add(Integer.valueOf(188743961), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue22(task);
            }
        });
        handlers.add(Integer.valueOf(188743784), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue23(task);
            }
        });
        handlers.add(Integer.valueOf(188743785), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue24(task);
            }
        });
        handlers.add(Integer.valueOf(188743955), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue25(task);
            }
        });
        handlers.add(Integer.valueOf(188743956), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue26(task);
            }
        });
        handlers.add(Integer.valueOf(188743957), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue27(task);
            }
        });
        handlers.add(Integer.valueOf(188743958), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue28(task);
            }
        });
        handlers.add(Integer.valueOf(188743959), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue29(task);
            }
        });
        handlers.add(Integer.valueOf(188743960), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue30(task);
            }
        });
        // 31 to 35 step by three keys: 188743733, 188743736, 188743739, 188743742, 188743745, i.e.
        // 188743640 + 3n. The keys in between belong to extraValue 81 to 85 and 91 to 95:
        // 188743731, 188743732 and 188743733 reach 91, 81 and 31.
        handlers.add(Integer.valueOf(188743733), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue31(task);
            }
        });
        handlers.add(Integer.valueOf(188743736), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue32(task);
            }
        });
        handlers.add(Integer.valueOf(188743739), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue33(task);
            }
        });
        handlers.add(Integer.valueOf(188743742), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue34(task);
            }
        });
        handlers.add(Integer.valueOf(188743745), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue35(task);
            }
        });
        // 36 to 40 step by two, 188743963 to 188743971, i.e. 188743891 + 2n; the even keys between
        // them reach extraValue 86 to 90.
        handlers.add(Integer.valueOf(188743963), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue36(task);
            }
        });
        handlers.add(Integer.valueOf(188743965), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue37(task);
            }
        });
        handlers.add(Integer.valueOf(188743967), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue38(task);
            }
        });
        handlers.add(Integer.valueOf(188743969), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue39(task);
            }
        });
        handlers.add(Integer.valueOf(188743971), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue40(task);
            }
        });
        // 41 to 50 are sequential, 188743752 to 188743761 (188743711 + n); 188743751, just below,
        // is wrapRawValueD.
        handlers.add(Integer.valueOf(188743752), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue41(task);
            }
        });
        handlers.add(Integer.valueOf(188743753), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue42(task);
            }
        });
        handlers.add(Integer.valueOf(188743754), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue43(task);
            }
        });
        handlers.add(Integer.valueOf(188743755), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue44(task);
            }
        });
        handlers.add(Integer.valueOf(188743756), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue45(task);
            }
        });
        handlers.add(Integer.valueOf(188743757), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue46(task);
            }
        });
        handlers.add(Integer.valueOf(188743758), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue47(task);
            }
        });
        handlers.add(Integer.valueOf(188743759), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue48(task);
            }
        });
        handlers.add(Integer.valueOf(188743760), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue49(task);
            }
        });
        handlers.add(Integer.valueOf(188743761), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue50(task);
            }
        });
        // 51 to 60 are sequential, 188743972 to 188743981 (188743921 + n).
        handlers.add(Integer.valueOf(188743972), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue51(task);
            }
        });
        handlers.add(Integer.valueOf(188743973), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue52(task);
            }
        });
        handlers.add(Integer.valueOf(188743974), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue53(task);
            }
        });
        handlers.add(Integer.valueOf(188743975), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue54(task);
            }
        });
        handlers.add(Integer.valueOf(188743976), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue55(task);
            }
        });
        handlers.add(Integer.valueOf(188743977), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue56(task);
            }
        });
        handlers.add(Integer.valueOf(188743978), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue57(task);
            }
        });
        handlers.add(Integer.valueOf(188743979), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue58(task);
            }
        });
        handlers.add(Integer.valueOf(188743980), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue59(task);
            }
        });
        handlers.add(Integer.valueOf(188743981), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue60(task);
            }
        });
        // 61 to 65 → 188743767 to 188743771 (188743706 + n); 188743772, right after them, is
        // wrapRawValueQ2.
        handlers.add(Integer.valueOf(188743767), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue61(task);
            }
        });
        handlers.add(Integer.valueOf(188743768), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue62(task);
            }
        });
        handlers.add(Integer.valueOf(188743769), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue63(task);
            }
        });
        handlers.add(Integer.valueOf(188743770), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue64(task);
            }
        });
        handlers.add(Integer.valueOf(188743771), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue65(task);
            }
        });
        // 66 to 80 → 188743982 to 188743996 (188743916 + n); extraValue73, for example, is
        // 188743989.
        handlers.add(Integer.valueOf(188743982), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue66(task);
            }
        });
        handlers.add(Integer.valueOf(188743983), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue67(task);
            }
        });
        handlers.add(Integer.valueOf(188743984), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue68(task);
            }
        });
        handlers.add(Integer.valueOf(188743985), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue69(task);
            }
        });
        handlers.add(Integer.valueOf(188743986), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue70(task);
            }
        });
        handlers.add(Integer.valueOf(188743987), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue71(task);
            }
        });
        handlers.add(Integer.valueOf(188743988), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue72(task);
            }
        });
        handlers.add(Integer.valueOf(188743989), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue73(task);
            }
        });
        handlers.add(Integer.valueOf(188743990), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue74(task);
            }
        });
        handlers.add(Integer.valueOf(188743991), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue75(task);
            }
        });
        handlers.add(Integer.valueOf(188743992), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue76(task);
            }
        });
        handlers.add(Integer.valueOf(188743993), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue77(task);
            }
        });
        handlers.add(Integer.valueOf(188743994), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue78(task);
            }
        });
        handlers.add(Integer.valueOf(188743995), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue79(task);
            }
        });
        handlers.add(Integer.valueOf(188743996), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue80(task);
            }
        });
        // 81 to 85 step by three, 188743732 to 188743744 (188743489 + 3n), interleaved with 31 to
        // 35 and 91 to 95.
        handlers.add(Integer.valueOf(188743732), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue81(task);
            }
        });
        handlers.add(Integer.valueOf(188743735), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue82(task);
            }
        });
        handlers.add(Integer.valueOf(188743738), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue83(task);
            }
        });
        handlers.add(Integer.valueOf(188743741), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue84(task);
            }
        });
        handlers.add(Integer.valueOf(188743744), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue85(task);
            }
        });
        // 86 to 90 → even keys 188743962 to 188743970 (188743790 + 2n), interleaved with 36 to 40.
        handlers.add(Integer.valueOf(188743962), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue86(task);
            }
        });
        handlers.add(Integer.valueOf(188743964), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue87(task);
            }
        });
        handlers.add(Integer.valueOf(188743966), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue88(task);
            }
        });
        handlers.add(Integer.valueOf(188743968), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue89(task);
            }
        });
        handlers.add(Integer.valueOf(188743970), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue90(task);
            }
        });
        // 91 to 95 step by three, 188743731 to 188743743 (188743458 + 3n); they take the lowest
        // key of each 31/81/91 triple.
        handlers.add(Integer.valueOf(188743731), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue91(task);
            }
        });
        handlers.add(Integer.valueOf(188743734), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue92(task);
            }
        });
        handlers.add(Integer.valueOf(188743737), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue93(task);
            }
        });
        handlers.add(Integer.valueOf(188743740), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue94(task);
            }
        });
        handlers.add(Integer.valueOf(188743743), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue95(task);
            }
        });
        // 96 to 100 are sequential: 188743650 + n, so extraValue98 is 188743748.
        handlers.add(Integer.valueOf(188743746), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue96(task);
            }
        });
        handlers.add(Integer.valueOf(188743747), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue97(task);
            }
        });
        handlers.add(Integer.valueOf(188743748), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue98(task);
            }
        });
        handlers.add(Integer.valueOf(188743749), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue99(task);
            }
        });
        handlers.add(Integer.valueOf(188743750), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue100(task);
            }
        });
        // 101 to 120 are sequential, from 188743997 to 188744016 (188743896 + n).
        handlers.add(Integer.valueOf(188743997), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue101(task);
            }
        });
        handlers.add(Integer.valueOf(188743998), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue102(task);
            }
        });
        handlers.add(Integer.valueOf(188743999), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue103(task);
            }
        });
        handlers.add(Integer.valueOf(188744000), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue104(task);
            }
        });
        handlers.add(Integer.valueOf(188744001), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue105(task);
            }
        });
        handlers.add(Integer.valueOf(188744002), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue106(task);
            }
        });
        handlers.add(Integer.valueOf(188744003), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue107(task);
            }
        });
        handlers.add(Integer.valueOf(188744004), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue108(task);
            }
        });
        handlers.add(Integer.valueOf(188744005), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue109(task);
            }
        });
        handlers.add(Integer.valueOf(188744006), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue110(task);
            }
        });
        handlers.add(Integer.valueOf(188744007), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue111(task);
            }
        });
        handlers.add(Integer.valueOf(188744008), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue112(task);
            }
        });
        handlers.add(Integer.valueOf(188744009), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue113(task);
            }
        });
        handlers.add(Integer.valueOf(188744010), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue114(task);
            }
        });
        handlers.add(Integer.valueOf(188744011), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue115(task);
            }
        });
        handlers.add(Integer.valueOf(188744012), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue116(task);
            }
        });
        handlers.add(Integer.valueOf(188744013), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue117(task);
            }
        });
        handlers.add(Integer.valueOf(188744014), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue118(task);
            }
        });
        handlers.add(Integer.valueOf(188744015), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue119(task);
            }
        });
        handlers.add(Integer.valueOf(188744016), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue120(task);
            }
        });
        // 121 to 130 step by two, 188744096 to 188744114 (188743854 + 2n); the odd keys between
        // them are not registered in this table.
        handlers.add(Integer.valueOf(188744096), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue121(task);
            }
        });
        handlers.add(Integer.valueOf(188744098), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue122(task);
            }
        });
        handlers.add(Integer.valueOf(188744100), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue123(task);
            }
        });
        handlers.add(Integer.valueOf(188744102), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue124(task);
            }
        });
        handlers.add(Integer.valueOf(188744104), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue125(task);
            }
        });
        handlers.add(Integer.valueOf(188744106), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue126(task);
            }
        });
        handlers.add(Integer.valueOf(188744108), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue127(task);
            }
        });
        handlers.add(Integer.valueOf(188744110), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue128(task);
            }
        });
        handlers.add(Integer.valueOf(188744112), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue129(task);
            }
        });
        // extraValue130, at 188744114, is the last entry added. Add order matters only if a key
        // repeats.
        handlers.add(Integer.valueOf(188744114), new TertiaryHandler() {
            @Override
            public Object handleTertiary(ProjectTask task) {
                return CategoryItem.extraValue130(task);
            }
        });
        // Returned once to the tertiaryHandlers initializer. A new task key has to be added here
        // to be reachable, since no shown code adds entries later.
        return handlers;
    }

    /**
     * Handler type for the task table: one abstract method taking the ProjectTask. The three
     * handler classes differ only in parameter type and method name, which keeps each table typed
     * to the object its route passes in. They are private and static, so only this class can
     * subclass and create them.
     */
    private static abstract class TertiaryHandler extends com.aspose.tasks.private_.decimal.HandlerBase {
        /**
         * Implemented by each anonymous entry in createTertiaryHandlers and called only from
         * resolveTertiary, with the non-null task from getValue.
         */
        public abstract Object handleTertiary(ProjectTask param0);
    }

    /**
     * Handler type for the resource table, implemented by each anonymous entry in
     * createSecondaryHandlers.
     */
    private static abstract class SecondaryHandler extends com.aspose.tasks.private_.decimal.HandlerBase {
        /**
         * Called only from resolveSecondary, with whatever getValue's Resource cast returned,
         * which can be null when obj is neither a task nor a resource.
         */
        public abstract Object handleSecondary(Resource param0);
    }

    /**
     * Handler type for the shared table. It takes a Project, so both routes can use one entry once
     * they have turned their object into a Project.
     */
    private static abstract class ObjectHandler extends com.aspose.tasks.private_.decimal.HandlerBase {
        /**
         * Called from both resolve methods, with obj.getDocument() on the resource route or
         * task.getProject() on the task route as the argument.
         */
        public abstract Object handleObject(Project param0);
    }

}
