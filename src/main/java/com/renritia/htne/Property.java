/*
 * Marks a field with a name and a required flag, both readable by reflection at run time.
 */
package com.renritia.htne;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(ElementType.FIELD)
public @interface Property {
    String name();

    boolean required();
}
