/*
 * Named item with a selection flag that starts false; after construction only the flag can change.
 */
package com.renritia.htne;

public class SelectableItem
{
    private boolean selected;

    private String name;

    public SelectableItem(String name)
    {
        this.name = name;
    }

    public boolean getSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public String getName()
    {
        return name;
    }
}
