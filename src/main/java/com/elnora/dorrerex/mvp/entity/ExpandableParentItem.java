/*
 * Parent row for the expandable recycler view library. It holds a title, a list of child items and
 * whether the row starts expanded, and it exposes the list and the flag through the ParentListItem
 * methods that the library reads.
 */
package com.elnora.dorrerex.mvp.entity;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public class ExpandableParentItem implements ParentListItem {

    private ArrayList<ExpandableChildItem> list;
    private String mTitle;
    private boolean isInitExpanded;

    public ArrayList<ExpandableChildItem> getList() {
        return list;
    }

    public void setList(ArrayList<ExpandableChildItem> list) {
        this.list = list;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public boolean getIsInitExpanded() {
        return isInitExpanded;
    }

    public void setIsInitExpanded(boolean isInitExpanded) {
        this.isInitExpanded = isInitExpanded;
    }

    @Override
    public List<?> getChildItemList() {
        return list;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // The same flag that getIsInitExpanded returns; it stays false unless setIsInitExpanded
        // sets it.
        return isInitExpanded;
    }
}
