package jcw.Excel.enums;

/**
 * Values 1 to 3; zero matches no field type.
 */
public interface XlCubeFieldType
{
    // types of the fields of a PivotCube

    // hierarchical field
    int xlHierarchy = 1;

    // a measure
    int xlMeasure = 2;

    // a custom set
    int xlSet = 3;
}
