/*
 * Writes items of one type id to an Output, when accepts allows.
 */
package com.renritia.htne;

public interface ItemSerializer<T> {
  int getType();
  void write(Output out, T item, int index);
  boolean accepts(T item, int index);
}
