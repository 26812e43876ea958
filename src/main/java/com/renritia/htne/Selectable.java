/*
 * Marker interface: a Provider of T that adds no members.
 */
package com.renritia.htne;

public interface Selectable<T> extends Provider<T> {}
