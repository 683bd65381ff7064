// Stand-in for the quick adapter library (BaseRecyclerViewAdapterHelper), which no registry here
// serves: a row model that names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
