/*
 * Compares two snapshots of dependents for DiffUtil, so a RecyclerView adapter can update only the
 * rows that changed. Both lists are held as given and read by position. Identity rests on the id
 * alone, while equal content also needs the same birthday and name.
 */
package com.evriren.pgapp.pgapplication.ui.profile.dependent;

import androidx.recyclerview.widget.DiffUtil;

import com.evriren.pgapp.api.models.Dependent;

import java.util.List;

public class DependentDiffCallback extends DiffUtil.Callback {

    private List<Dependent> oldList;
    private List<Dependent> newList;

    public DependentDiffCallback(List<Dependent> oldList, List<Dependent> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A matching id means the same dependent, so DiffUtil treats the row as moved or updated
        // rather than removed and inserted.
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil asks this only for pairs that passed areItemsTheSame, so the id test repeats. A
        // changed birthday or name marks the row for rebinding.
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId() &&
                oldList.get(oldItemPosition).getBirthday().equals(newList.get(newItemPosition).getBirthday()) &&
                oldList.get(oldItemPosition).getName().equals(newList.get(newItemPosition).getName());
    }
}
