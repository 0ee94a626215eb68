/*
 * Shows a list of packages as rows, each row giving a package name and its points. setPackages
 * swaps the backing list. The adapter raises no change notification of its own, so rows change
 * only when the RecyclerView next binds.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.responses.Packages
import com.evriren.pgapp.pgapplication.databinding.PointsSizeListItemBinding

class PackagesAdapter : RecyclerView.Adapter<PackagesAdapter.PackageViewHolder>() {

    private var packages: List<Packages> = emptyList()

    /**
     * The position indexes the backing list directly; this holds because getItemCount reports that
     * same list's size.
     */
    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) = holder.bindPackage(
        packages[position]
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view is not attached here, since the RecyclerView adds each holder's view itself.
        val binding = PointsSizeListItemBinding.inflate(inflater, parent, false)
        return PackageViewHolder(binding)
    }

    /**
     * A null argument keeps the current list, while an empty list leaves zero rows.
     */
    fun setPackages(newPackages: List<Packages>?) {
        if (newPackages != null) {
            packages = newPackages
        }
    }

    override fun getItemCount() = packages.size

    inner class PackageViewHolder(private val binding: PointsSizeListItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bindPackage(packages: Packages) {
            binding.packageTextView.let {
                // A null or blank package name clears the view's text.
                if (!packages.`package`.isNullOrBlank()) {
                    it.text = packages.`package`
                } else {
                    it.text = ""
                }
            }
            // Points are shown as their plain string form, so 150 shows as "150".
            binding.pointsTextView.text = packages.points.toString()
        }
    }
}
