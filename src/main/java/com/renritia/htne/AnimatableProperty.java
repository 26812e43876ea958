/*
 * Lets a property hand out a fresh PropertyAnimation of its values.
 */
package com.renritia.htne;

public interface AnimatableProperty<V, A> {
    PropertyAnimation<V, A> toAnimation();
}
