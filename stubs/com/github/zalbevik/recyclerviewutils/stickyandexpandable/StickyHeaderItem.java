// Stand-in for recyclerviewutils' StickyHeaderItem (com.github.zalbevik.recyclerviewutils, whose other
// files are missing from the tree): an item of a sticky, expandable list; a parent item carries the
// children shown below it while it is expanded.
package com.github.zalbevik.recyclerviewutils.stickyandexpandable;

import java.util.List;

public interface StickyHeaderItem {
    boolean isParentItem();

    List getChildItemList();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
