/*
 * Joins Observer and Callback into one type for objects implementing both.
 */
package com.renritia.htne;

public interface ObserverCallback extends Observer, Callback {}
