package com.renritia.htne;

/** One laid-out item: its adapter position and the span it takes. */
public class LayoutItem {
    int position;
    int spanSize;
}
