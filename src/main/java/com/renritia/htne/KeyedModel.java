package com.renritia.htne;

import java.lang.reflect.Field;

/** A model whose public fields are found by their {@link Property} names. */
public abstract class KeyedModel {

    /** True when every required property has a value. */
    public boolean isComplete() throws IllegalAccessException {
        for (Field field : getClass().getFields()) {
            Property property = field.getAnnotation(Property.class);
            if (property != null && property.required() && field.get(this) == null) {
                return false;
            }
        }
        return true;
    }
}
