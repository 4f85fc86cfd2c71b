package de.dalrefen.ecardmodel.model;

/** The eCard model type that {@code SignaturePlacementXPathAfterImp} implements. */
public interface SignaturePlacementXPathAfter extends SignaturePlacement {

  String getXPathAfter();
  void setXPathAfter(String value);

}
