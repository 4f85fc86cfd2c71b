package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.PathCurve;

/// <summary>
/// Holds four border curves and fills them with the end points of the curves it is given.
/// </summary>
final class CellBorderRotator extends SlotHolder
{
    /// <summary>
    /// The first path curve.
    /// </summary>
    private PathCurve firstBorder;

    /// <summary>
    /// The second path curve.
    /// </summary>
    private PathCurve secondBorder;

    /// <summary>
    /// The third path curve.
    /// </summary>
    private PathCurve thirdBorder;

    /// <summary>
    /// The fourth path curve.
    /// </summary>
    private PathCurve fourthBorder;

    /// <summary>
    /// Initializes a new instance of the <see cref="T:CellBorderRotator"/> class.
    /// </summary>
    CellBorderRotator() {
        // Each border curve gets its own figure in its own slot, so the four borders stay separate
        // paths. The curves are kept in fields so handleVector can append points to them later.
        this.firstBorder = new PathCurve();
        EmfPlusFigure path1 = new EmfPlusFigure();
        path1.addCurve(this.firstBorder);
        this.getSlot0().addFigure(path1);

        this.secondBorder = new PathCurve();
        EmfPlusFigure path2 = new EmfPlusFigure();
        path2.addCurve(this.secondBorder);
        this.getSlot1().addFigure(path2);

        this.thirdBorder = new PathCurve();
        EmfPlusFigure path3 = new EmfPlusFigure();
        path3.addCurve(this.thirdBorder);
        this.getSlot2().addFigure(path3);

        this.fourthBorder = new PathCurve();
        EmfPlusFigure path4 = new EmfPlusFigure();
        path4.addCurve(this.fourthBorder);
        this.getSlot3().addFigure(path4);
    }

    /// <summary>
    /// Appends the two end points of the given curve to two of the border curves, selected by the cookie.
    /// </summary>
    /// <param name="cookie">The cookie.</param>
    /// <param name="vec">The vector geometry.</param>
    @Override
    final void handleVector(int cookie, PathCurve vec)
    {
        // Only points 0 and 1 of the given curve are read, so it must hold at least two points. A
        // cookie outside 2 through 5 leaves every border unchanged.
        switch(cookie)
        {
            case 2:
                this.thirdBorder.getPoints().add(vec.getPoints().get(0));
                this.thirdBorder.getPoints().add(vec.getPoints().get(1));

                this.fourthBorder.getPoints().add(vec.getPoints().get(0));
                this.fourthBorder.getPoints().add(vec.getPoints().get(1));
                break;
            // Each cookie feeds two borders, one of them end to start and the other start to end.
            // So each border gets points from two cookies: first from 4 and 5, second from 3 and
            // 4, third from 2 and 3, fourth from 2 and 5. The call order fixes the point order
            // within a border.
            case 3:
                this.thirdBorder.getPoints().add(vec.getPoints().get(1));
                this.thirdBorder.getPoints().add(vec.getPoints().get(0));

                this.secondBorder.getPoints().add(vec.getPoints().get(0));
                this.secondBorder.getPoints().add(vec.getPoints().get(1));
                break;
            case 4:
                this.secondBorder.getPoints().add(vec.getPoints().get(1));
                this.secondBorder.getPoints().add(vec.getPoints().get(0));

                this.firstBorder.getPoints().add(vec.getPoints().get(0));
                this.firstBorder.getPoints().add(vec.getPoints().get(1));
                break;
            case 5:
                this.firstBorder.getPoints().add(vec.getPoints().get(1));
                this.firstBorder.getPoints().add(vec.getPoints().get(0));

                this.fourthBorder.getPoints().add(vec.getPoints().get(1));
                this.fourthBorder.getPoints().add(vec.getPoints().get(0));
                break;
            default:
                break;
        }
    }
}
