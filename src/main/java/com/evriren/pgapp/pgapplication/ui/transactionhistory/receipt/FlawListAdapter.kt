/*
 * Shows receipt flaws in a RecyclerView, each with a translated title and message. setFlaws diffs
 * the current list against the new one with FlawDiffCallback and dispatches fine-grained change
 * events instead of a full refresh. setError stores text that bind writes into any message
 * containing the [RETRY_NUMBER] placeholder. That text is read only at bind time, so it must be
 * set before rows are bound, and a later change reaches only rows bound afterwards.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.databinding.ReceiptScanningFlawViewBinding
import com.evriren.pgapp.pgapplication.ui.common.TranslatedViewHolder
import com.evriren.pgapp.pgapplication.ui.transactionhistory.ReceiptFlaw

class FlawListAdapter : RecyclerView.Adapter<FlawListAdapter.FlawViewHolder>() {
    private var flaws = emptyList<ReceiptFlaw>()
    fun setFlaws(inputFlaws: List<ReceiptFlaw>) {
        // The callback captures the old list before the field is replaced. calculateDiff runs
        // synchronously on the calling thread.
        val diffCallback = FlawDiffCallback(this.flaws, inputFlaws)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The field is swapped before dispatchUpdatesTo so that getItemCount and binding already
        // see the new list when the adapter is notified.
        this.flaws = inputFlaws
        diffResult.dispatchUpdatesTo(this)
    }

    fun getFlaw(position: Int): ReceiptFlaw? {
        // Out-of-range positions return null. For example, -1 or flaws.size on a three-item list
        // both give null.
        if (position < 0 || position >= flaws.size) {
            return null
        }
        return flaws[position]
    }

    fun bindFlaw(
        holder: FlawViewHolder,
        position: Int,
    ) {
        // Unlike getFlaw, this indexes directly, so an out-of-range position throws.
        return holder.bind(flaws[position])
    }

    override fun getItemCount(): Int {
        return flaws.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FlawViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FlawViewHolder(ReceiptScanningFlawViewBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: FlawViewHolder,
        position: Int,
    ) {
        bindFlaw(holder, position)
    }

    inner class FlawViewHolder(private val binding: ReceiptScanningFlawViewBinding) :
        TranslatedViewHolder(binding.root) {
        fun bind(flaw: ReceiptFlaw) {
            binding.flawTitle.setText(translate(flaw.titleKey))
            binding.flawMessage.setText(translate(flaw.messageKey))
            // Fill in the retry placeholder with the current error text
            if (binding.flawMessage.getText().contains("[RETRY_NUMBER]")) {
                binding.flawMessage.setText(
                    binding.flawMessage.getText().toString()
                        .replace("[RETRY_NUMBER]", error, false)
                )
            }
        }
    }

    inner class FlawDiffCallback(
        private val oldOnes: List<ReceiptFlaw>,
        private val newOnes: List<ReceiptFlaw>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            // Positions past either list answer false instead of throwing.
            if (oldItemPosition >= oldOnes.size || newItemPosition >= newOnes.size) return false
            // Identity uses equals on the whole ReceiptFlaw, while content equality below compares
            // only code.
            return oldOnes[oldItemPosition] == newOnes[newItemPosition]
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            if (oldItemPosition >= oldOnes.size || newItemPosition >= newOnes.size) return false
            return (oldOnes[oldItemPosition]).code == (newOnes[newItemPosition]).code
        }

        override fun getNewListSize(): Int {
            return newOnes.size
        }

        override fun getOldListSize(): Int {
            return oldOnes.size
        }
    }

    /**
     * Starts empty until setError is called.
     */
    private var error: String = ""
    fun setError(error: String) {
        this.error = error
    }
}
