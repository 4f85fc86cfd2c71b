/*
 * Keeps one visited flag per segment of a PlacementLine, sized from its segment count at
 * construction, so segments added to the line later have no flag and their indexes fall outside
 * the array.
 */
package com.aspose.note.internal.v;

public class LineVisitTracker
{
    private int count = 0;
    private boolean[] visited;
    private PlacementLine line;

    public LineVisitTracker(PlacementLine line)
    {
        this.line = line;
        count = line.getSegmentCount();
        visited = new boolean[count];

        for (int i = 0; i < count; i++)
        {
            visited[i] = false;
        }
    }
    public PlacementLine getLine()
    {
        return line;

    }

    public boolean isVisited(int index)
    {
        this.checkIndex(index);
        return visited[index];
    }

    public void markVisited(int index)
    {
        this.checkIndex(index);
        visited[index] = true;
    }

    private void checkIndex(int index)
    {
    }
}
