/*
 * Stand-in for com.intrusoft.sectionedrecyclerview.Section of the Sectioned-RecyclerView library,
 * which no Maven repository serves: a section and the child items shown under its header.
 */
package com.intrusoft.sectionedrecyclerview;

import java.util.List;

public interface Section<C> {
    List<C> getChildItems();
}
