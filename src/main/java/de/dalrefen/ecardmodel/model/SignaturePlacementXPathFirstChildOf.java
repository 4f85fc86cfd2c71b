package de.dalrefen.ecardmodel.model;

/** The eCard model type that {@code SignaturePlacementXPathFirstChildOfImp} implements. */
public interface SignaturePlacementXPathFirstChildOf extends SignaturePlacement {

  String getXPathFirstChildOf();
  void setXPathFirstChildOf(String value);

}
