/*
 * Holds one package-visible static switch, which stays false until code in the package sets it.
 */
package com.renritia.htne;

public class FeatureFlags {

  static boolean enabled = false;
}
