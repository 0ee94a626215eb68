/*
 * Lists ValueAdvertiseItem rows. Each row loads its image, and its title is handed to
 * TextHighlighter with a [COINS] placeholder and a gold drawable. The logo also gets a translated
 * label and accessibility role. submitList diffs the current rows against the new list with
 * DiffCallback, replaces the internal list, and sends fine-grained updates to the RecyclerView.
 * Rows count as the same item when their titles match, and as unchanged when their image strings
 * match ignoring case.
 */
package com.evriren.pgapp.pgapplication.ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem
import com.evriren.pgapp.pgapplication.R
import com.evriren.pgapp.pgapplication.databinding.RegistrationOnboardingItemBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.common.delegates.CustomRoleAccessibilityDelegate
import com.evriren.pgapp.pgapplication.ui.uiutilities.TextGravity
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter
import javax.inject.Inject

class ValueAdvertiseAdapter @Inject constructor(
    val imageSpanHelper : TextHighlighter,
    val translationManager: TranslationStore,
) : RecyclerView.Adapter<ValueAdvertiseAdapter.ValueAdvertiseViewHolder>() {

    /**
     * Owned by the adapter and changed only in submitList, so its contents stay in step with the
     * update notifications sent to the RecyclerView.
     */
    private val items = mutableListOf<ValueAdvertiseItem>()


    inner class ValueAdvertiseViewHolder(private val binding: RegistrationOnboardingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        // The label and role text come from TranslationStore keys. The role goes to
        // CustomRoleAccessibilityDelegate, which is set as the logo's accessibility delegate.
        private fun bindAccessibility(binding : RegistrationOnboardingItemBinding) {
            binding.onBoardingLogo.contentDescription =
                translationManager.translate("axe_onboarding_main_app_logo").toString()
            val role =translationManager.translate("axe_role_logo")
            ViewCompat.setAccessibilityDelegate(binding.onBoardingLogo,
                CustomRoleAccessibilityDelegate(role))

        }

        fun bind(valueAdvertiseItem: ValueAdvertiseItem, position : Int) {
            ViewUtils.loadImage(valueAdvertiseItem.image, binding.onBoardingItemImage, 0, 0)
            val endIcon = R.drawable.ic_gold
            // setAlignedSpanDeferred receives the title, this literal token, the ic_gold drawable,
            // TextGravity.TOP and true.
            val placeHolder = "[COINS]"
            imageSpanHelper.setAlignedSpanDeferred(
                binding.onBoardingItemTitle,
                valueAdvertiseItem.title,
                placeHolder,
                endIcon,
                TextGravity.TOP,
                true
            )
            bindAccessibility(binding)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ValueAdvertiseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RegistrationOnboardingItemBinding.inflate(inflater, parent, false)
        return ValueAdvertiseViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ValueAdvertiseViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    /**
     * Returns null for any position outside the list; for example, position 3 with three items
     * gives null.
     */
    fun getItem(position: Int): ValueAdvertiseItem? {
        return items.getOrNull(position)
    }

    fun submitList(newValueAdvertiseItems: MutableList<ValueAdvertiseItem>) {
        // The diff runs before clear, because DiffCallback holds the items list itself as its old
        // list. Clearing first would make the old list empty, and every row would be reported as
        // inserted.
        val diffResult =
            DiffUtil.calculateDiff(DiffCallback(items, newValueAdvertiseItems))
        // Update the internal list to reflect changes
        items.clear()
        // Copies the new elements into the adapter's own list, so later adds or removes on the
        // caller's list do not change the rows shown.
        items.addAll(newValueAdvertiseItems)
        // Dispatch updates (insert, remove, move, etc.)
        diffResult.dispatchUpdatesTo(this)
    }

    class DiffCallback(
        private val oldList: MutableList<ValueAdvertiseItem>,
        private val newList: MutableList<ValueAdvertiseItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Rows are matched by title, so a row whose image changed under the same title is reported
         * as changed rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            return old.title == new.title
        }

        /**
         * Only the image string is compared, ignoring case. For example, "IMG.PNG" and "img.png"
         * count as unchanged, and that row is not rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            return old.image.equals(new.image, ignoreCase = true)
        }

    }
}
