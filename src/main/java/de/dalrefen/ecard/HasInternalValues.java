package de.dalrefen.ecard;

/** Values an object carries for the framework's own use; they take no part in its content. */
public interface HasInternalValues {

  void putInternalValue(String key, Object value);

  Object getInternalValue(String key);

}
