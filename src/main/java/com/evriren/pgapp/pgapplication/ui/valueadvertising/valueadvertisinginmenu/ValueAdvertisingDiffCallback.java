/*
 * Tells DiffUtil how to compare two lists of ValueAdvertiseItem. Items count as the same when
 * their titles match ignoring case. Contents count as the same when title, description, image,
 * button action and button title all match ignoring case. Both lists are held by reference.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu;

import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem;

import java.util.List;

public class ValueAdvertisingDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

    private List<ValueAdvertiseItem> oldItems;
    private List<ValueAdvertiseItem> newItems;

    public ValueAdvertisingDiffCallback(List<ValueAdvertiseItem> oldItems, List<ValueAdvertiseItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Title is the only identity, so Offer and OFFER count as one item; a null old title
        // throws, while a null new title gives false.
        return oldItems.get(oldItemPosition).getTitle()
                .equalsIgnoreCase(newItems.get(newItemPosition).getTitle());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final ValueAdvertiseItem itemOld = oldItems.get(oldItemPosition);
        final ValueAdvertiseItem itemNew = newItems.get(newItemPosition);

        // && stops at the first differing field; a null field on the old item throws
        // NullPointerException when it is reached.
        return itemOld.getTitle().equalsIgnoreCase(itemNew.getTitle()) &&
                itemOld.getDescription().equalsIgnoreCase(itemNew.getDescription()) &&
                itemOld.getImage().equalsIgnoreCase(itemNew.getImage()) &&
                itemOld.getButtonAction().equalsIgnoreCase(itemNew.getButtonAction()) &&
                itemOld.getButtonTitle().equalsIgnoreCase(itemNew.getButtonTitle());
    }
}
