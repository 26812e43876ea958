/*
 * Holds mutable, package-visible layout bookkeeping, with getters only for count and offset. Both
 * of those start at 0, and the item list starts empty.
 */
package com.renritia.htne;

import java.util.ArrayList;
import java.util.List;

public class ViewState {
    int pageSize;
    int columnCount;
    int firstVisible;
    int offset = 0;
    int position;
    int count = 0;
    int spanIndex;
    int spanSize;
    LayoutItem header;
    int[] positions = null;
    boolean ready;
    int lastPosition;
    List<LayoutItem> items = new ArrayList<>();

    public int getCount()
    {
             return count;
    }

    public int getOffset()
    {
        return offset;
    }
}
