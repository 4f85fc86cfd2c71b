/*
 * Numbers tasks during a tree walk. Each visited task gets the next sequential index under the key
 * held in indexMap, plus its indent level; enter and exit events do nothing.
 */
package com.aspose.tasks;

class IndexingVisitor implements Observer
{
    private IndexingVisitor()
    {
    }

    public IndexingVisitor(int startIndex, TypeKey<Integer, Integer> indexCode)
    {
        this.startIndex = startIndex;
        indexCode.copyInto(this.indexMap);
    }

    private int startIndex;
    private TypeKey<Integer, Integer> indexMap = new TypeKey<Integer, Integer>();

    public void onEnter(ProjectTask t, int indentLevel)
    {
    }

    public void assignIndex(ProjectTask t, int indentLevel)
    {
        // startIndex is post-incremented, so starting at 5 the first three visits store 5, 6 and
        // 7. A fresh copy of indexMap is passed as the key each time.
        t.set(indexMap.copy(), startIndex++);
        t.set(TypeCodeTable2.intCode10, indentLevel);
    }

    public void onExit(ProjectTask t, int indentLevel)
    {
    }

    @Override
    public void nodeExited(Object o, int indentLevel)
    {
        onExit((ProjectTask)o, indentLevel);
    }

    @Override
    public void nodeEntered(Object o, int indentLevel)
    {
        onEnter((ProjectTask)o, indentLevel);
    }

    @Override
    public void nodeVisited(Object o, int indentLevel)
    {
        assignIndex((ProjectTask)o, indentLevel);
    }

}
