/*
 * Shows a fixed list of ScanResultItem entries as label and value rows in a RecyclerView. Each row
 * uses NewScanMathsLayoutBinding, and the item count is the list's size.
 */
package com.evriren.pgapp.pgapplication.ui.newscansuccessscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.databinding.NewScanMathsLayoutBinding

class ScanResultAdapter(
    private val dataList: List<ScanResultItem>
) : RecyclerView.Adapter<ScanResultAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: NewScanMathsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The binding is not attached to the parent here, because RecyclerView adds the row view
         * itself.
         */
        val binding = NewScanMathsLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.bindItem(position)
    }

    private fun NewScanMathsLayoutBinding.bindItem(position: Int) {
        // A position outside the list returns early and leaves the recycled row's earlier text as
        // it was.
        val item = dataList.getOrNull(position) ?: return
        keyText.text = item.label
        valueText.text = item.value
    }

    override fun getItemCount(): Int = dataList.size
}
