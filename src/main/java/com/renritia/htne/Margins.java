/*
 * Holds four immutable margin values for left, top, right and bottom.
 */
package com.renritia.htne;

final class Margins {

    public final int marginBottom;
    public final int marginRight;
    public final int marginTop;
    public final int marginLeft;

    /**
     * Arguments go left, top, right, bottom, unlike the field order.
     */
    public Margins(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        this.marginLeft = leftMargin;
        this.marginTop = topMargin;
        this.marginRight = rightMargin;
        this.marginBottom = bottomMargin;
    }
}
