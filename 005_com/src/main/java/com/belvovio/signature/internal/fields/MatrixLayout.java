package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;

/**
 * Layout class for matrices
 */
class MatrixLayout extends MathContainer
{
    /**
     * Initializes a new instance of the MatrixLayout class.
     */
    MatrixLayout(MathLayoutContext layoutContext, OfficeMathNode node)
    {
        super(layoutContext, node, 1);
    }

    /**
     * Lays out the children. For stacked objects, the cells of each row
     * are first split on '&' characters into separate boxes.
     */
    @Override
    protected final void layoutChildren() throws Exception
    {
        MathRow row;
        MathBox currentBox;
        TextElement text;
        ArrayList[] cells;
        int maxCellCount;
        MathContainer table;
        MathRow tableRow;
        MathRow parent;

        // The cells of a row are kept in one box and separated with
        // '&' characters. Here we split them up into the corresponding
        // boxes.
        if (getMathObject().getMathObject().getMathObjectType() == 9)
        {
            cells = new ArrayList[getChildren().size()]; // of MathBoxes
            maxCellCount = 1;

            for (int i = 0; i < getChildren().size(); i++)
            {
                row = (MathRow)getChildren().get(i);
                MathBox matrixRow = (MathBox)row.getChildren().get(0);

                ArrayList cell = new ArrayList();
                currentBox = new MathBox(getContext(), matrixRow.getMathObject());

                for (Object matrixChild : matrixRow.getChildren())
                {
                    if ((text = Adapters.castTo(matrixChild, TextElement.class)) != null && "&".equals(text.getText()))
                    {
                        Adapters.addItem(cell, currentBox);
                        currentBox = new MathBox(getContext(), matrixRow.getMathObject());
                    }
                    else
                    {
                        currentBox.addChild((MathBox)matrixChild);
                    }
                }
                Adapters.addItem(cell, currentBox);
                cells[i] = cell;
                maxCellCount = Math.max(cells[i].size(), maxCellCount);
            }

            if (maxCellCount != 1) // has actually split rows
            {
                table = new MathContainer(getContext(), getMathObject(), maxCellCount);
                table.setSpacing(0);

                for (int rowIndex = 0; rowIndex < getChildren().size(); rowIndex++)
                {
                    row = (MathRow)getChildren().get(rowIndex);
                    tableRow = new MathRow(getContext(), table, row.getMathObject());
                    tableRow.setAlignment(3);
                    for (Object cell : cells[rowIndex])
                    {
                        tableRow.addChild((MathBox)cell);
                    }
                    table.addChild(tableRow);
                }
                getChildren().clear();
                parent = new MathRow(getContext(), this, getMathObject());
                parent.addChild(table);
                super.addChild(parent);
            }
        }
        super.layoutChildren();
    }

    /**
     * Adds a managed child to the collection. During serialization,
     * each child is another row but for layout purposes we need to add an
     * additional nesting level.
     */
    @Override
    void addChild(MathBox child)
    {
        MathRow temp;
        temp = new MathRow(getContext(), this, child.getMathObject());
        temp.addChild(child);
        super.addChild(temp);
    }

    /**
     * Gets the first cell in the first row of the matrix.
     */
    final MathBox firstCell()
    {
        MathRow row;
        row = (MathRow)getChildren().get(0);
        return (MathBox)row.getChildren().get(0);
    }

    /**
     * Gets the first cell in the last row of the matrix.
     */
    final MathBox lastCell()
    {
        MathRow row;
        row = (MathRow)getChildren().get(getChildren().size() - 1);
        return (MathBox)row.getChildren().get(0);
    }
}     //end MatrixLayout
