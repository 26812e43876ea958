/*
 * Binds typed items into view holders and reports the item count and which items can be selected.
 */
package com.renritia.htne;

public interface ItemBinder<T>{

    void bindItem(ItemViewHolder holder, T item, int position);

    boolean isItemSelectable(T item, int position);

    int getItemCount();
}
