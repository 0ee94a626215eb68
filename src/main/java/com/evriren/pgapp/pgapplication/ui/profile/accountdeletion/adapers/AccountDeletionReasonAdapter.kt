package com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.adapers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.Reason
import com.evriren.pgapp.pgapplication.databinding.RowViewAccountDeletionReasonEditableLayoutBinding
import com.evriren.pgapp.pgapplication.databinding.RowViewAccountDeletionReasonLayoutBinding
import com.evriren.pgapp.pgapplication.ui.common.components.CommentInputField
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import javax.inject.Inject

/**
 * Adapter for displaying reason options in the account deletion flow.
 * Handles both editable and read-only reason views with selection states.
 */
class AccountDeletionReasonAdapter @Inject constructor() : 
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    companion object
    
    /**
     * The holder last passed to getHolder, or the one the selected read-only reason was last bound
     * to; null until the first selection.
     */
    private var selectedViewHolder: RecyclerView.ViewHolder? = null
    private var reasonList: List<Reason> = emptyList()
    /**
     * Replaced by the event passed to submitReasons.
     */
    private var onListItemSelectedListener: SingleLiveEvent<Any> = SingleLiveEvent()
    
    /**
     * Updates the selection state of the clicked item
     * @param selectedView The clicked view holder
     * @param context Android context for resources
     */
    private fun getHolder(selectedView: RecyclerView.ViewHolder, context: Context) {
        // If a different row was selected, its UI is cleared first. The model flags of the reason
        // the model holds selected (the old holder may show another reason by now, once recycled)
        // and of the new position are then flipped; -1 makes toggleSelection skip the first flip.
        if (this.selectedViewHolder != null) {
            if (this.selectedViewHolder != selectedView) {
                clearPreviousSelection(context)
            }
            toggleSelection(reasonList.indexOfFirst { it.isSelected }, 
                selectedView.absoluteAdapterPosition)
        } else {
            toggleSelection(-1, selectedView.absoluteAdapterPosition)
        }
        this.selectedViewHolder = selectedView
        // The whole list is posted, so observers read isSelected and reasonAnswer from it. With
        // postValue, only the last value is delivered if several posts happen before the main
        // thread runs.
        onListItemSelectedListener.postValue(reasonList)
    }
    
    /**
     * Clears the current selection state
     * Resets UI elements for previously selected item
     * @param context Android context for resources
     */
    private fun clearPreviousSelection(context: Context) {
        // Only the old row's views are reset here; its model flag is flipped separately in
        // toggleSelection.
        when (selectedViewHolder) {
            is AccountDeletionReasonEditableViewHolder -> {
                (selectedViewHolder as AccountDeletionReasonEditableViewHolder).binding.apply {
                    reasonSelector.isSelected = false
                    reasonEditText.clearFocus()
                    ViewUtils.hideKeyboard(context, reasonEditText)
                }
            }
            is ReadOnlyViewHolder -> {
                (selectedViewHolder as ReadOnlyViewHolder).binding.reasonSelectorImage.isSelected = false
            }
        }
    }
    
    /**
     * Handles state changes for editable reason items
     * @param isFocused Whether the view is focused
     * @param currentPosition Position of the current item
     * @param context Android context for resources
     * @param editableReasonViewHolder ViewHolder for editable item
     */
    private fun onEditableItemClicked(
        isFocused: Boolean,
        currentPosition: Int,
        context: Context,
        editableReasonViewHolder: AccountDeletionReasonEditableViewHolder
    ) {
        val binding = editableReasonViewHolder.binding
        binding.reasonSelector.isSelected = isFocused
        
        // On focus, the stored answer is restored, or the note shows a zero count when the answer
        // is empty; then the row becomes the selection.
        if (isFocused) {
            val reasonText = reasonList[currentPosition].reasonAnswer
            if (reasonText.isNonEmpty())
                binding.reasonEditText.setText(reasonText)
            else {
                binding.reasonEditText.setEditTextNote(
                    binding.reasonEditText.formatCount(0)
                )
            }
            getHolder(editableReasonViewHolder, context)
        } else {
            // The text is read before resetState runs and is stored on the model, so the answer
            // is kept after focus leaves.
            val selectedItem = binding.reasonEditText.text.toString()
            binding.reasonEditText.resetState()
            reasonList[currentPosition].reasonAnswer = selectedItem
            binding.reasonEditText.hideNote()
        }
    }
    
    /**
     * Handles click events on editable reason items
     * @param itemView The clicked view
     * @param selectedViewHolder Selected view holder
     * @param context Android context for resources
     */
    private fun onItemClick(
        itemView: View,
        selectedViewHolder: RecyclerView.ViewHolder,
        context: Context
    ) {
        // getHolder replaces this.selectedViewHolder, and the cast below relies on that. Only
        // editable holders call this method.
        itemView.isSelected = true
        getHolder(selectedViewHolder, context)
        (this.selectedViewHolder as AccountDeletionReasonEditableViewHolder).binding
            .reasonEditText
            .requestFocusAndShowKeyboard()
    }

    /**
     * Returns total number of items in the adapter
     * @return Number of reason items
     */
    override fun getItemCount(): Int = reasonList.size

    /**
     * Determines the view type for the item at given position
     * @param position Position in the list
     * @return View type (0 for editable, 1 for read-only)
     */
    override fun getItemViewType(position: Int): Int {
        // 0 and 1 must match the branches in onCreateViewHolder.
        return if (reasonList[position].isEditable)
            0
        else
            1
    }

    /**
     * Updates the reason list and notifies adapter of changes
     * @param newReasonList List of reason items to display
     * @param onListItemSelectedListener Listener for item selection events
     */
    fun submitReasons(newReasonList: List<Reason>, onListItemSelectedListener: SingleLiveEvent<Any>) {
        this.reasonList = newReasonList
        // The listener is swapped together with the list, so later selections post to the caller's
        // event.
        this.onListItemSelectedListener = onListItemSelectedListener
        notifyDataSetChanged()
    }

    /**
     * Toggles selection state of items
     * @param previousPosition Position of previously selected item
     * @param selectedPosition Position of newly selected item
     */
    fun toggleSelection(previousPosition: Int, selectedPosition: Int) {
        // A negative previous position means nothing was selected before. Both positions are
        // flipped, not set, so passing the same position twice leaves it unchanged.
        if (previousPosition >= 0)
            this@AccountDeletionReasonAdapter.reasonList[previousPosition]
                .apply { isSelected = isSelected.not() }
        this@AccountDeletionReasonAdapter.reasonList[selectedPosition]
            .apply { isSelected = isSelected.not() }
    }

    /**
     * Binds data to view holders based on view type
     * @param holder ViewHolder to bind data to
     * @param position Position of the item in the list
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReadOnlyViewHolder -> holder.bind(position, holder)
            is AccountDeletionReasonEditableViewHolder -> holder.bind(position, holder)
        }
    }

    /**
     * Creates appropriate view holder based on view type
     * @param parent Parent ViewGroup
     * @param viewType Type of view to create (0 for editable, 1 for read-only)
     * @return Created ViewHolder instance
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = RowViewAccountDeletionReasonEditableLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            AccountDeletionReasonEditableViewHolder(binding)
        } else {
            val binding = RowViewAccountDeletionReasonLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ReadOnlyViewHolder(binding)
        }
    }

    /**
     * ViewHolder for editable reason items
     * @param binding ViewBinding for the editable layout
     */
    inner class AccountDeletionReasonEditableViewHolder(val binding: RowViewAccountDeletionReasonEditableLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
            
        /**
         * Binds data to the editable item view
         * @param position Position of the item in the list
         * @param editableReasonViewHolder ViewHolder for the editable item
         */
        fun bind(position: Int, editableReasonViewHolder: RecyclerView.ViewHolder) {
            // The listeners capture position at bind time and write to the reason at that index.
            val context = itemView.context
            binding.reasonEditText.run {
                reasonList[position].also { reason ->
                    reason.reasonAnswer.takeIf { it.isNonEmpty() }?.let { setText(it) }
                    hint = getTranslatedText(reason.reasonKey)
                    // The reason's charLimit is passed to setMaxLength.
                    setMaxLength(reason.charLimit)
                    addTextWatcher()
                }
            }
            binding.reasonEditText.apply {
                setSeparatorBackground()
                setListener(object : CommentInputField.CommentInputListener {
                    override fun onFocusChanged(isFocused: Boolean) {
                        onEditableItemClicked(
                            isFocused,
                            position,
                            this@apply.context,
                            editableReasonViewHolder as AccountDeletionReasonEditableViewHolder
                        )
                    }

                    // Every edit is written straight to the model, so the answer is there for the
                    // next bind.
                    override fun onTextChanged(text: String) {
                        reasonList[position].reasonAnswer = text
                    }
                })
            }
            // The selector and the container both go through onItemClick, so either one selects
            // the row and focuses the field.
            binding.reasonSelector.setOnClickListener {
                onItemClick(
                    it,
                    editableReasonViewHolder,
                    context
                )
            }
            binding.container.setOnClickListener {
                onItemClick(
                    it,
                    editableReasonViewHolder,
                    context
                )
            }
        }
    }

    /**
     * ViewHolder for read-only reason items
     * @param binding ViewBinding for the read-only layout
     */
    inner class ReadOnlyViewHolder(val binding: RowViewAccountDeletionReasonLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
            
        /**
         * Binds data to the read-only item view
         * @param position Position of the item in the list
         * @param readOnlyViewHolder ViewHolder for the read-only item
         */
        fun bind(position: Int, readOnlyViewHolder: RecyclerView.ViewHolder) {
            binding.run {
                reasonText.translate(reasonList[position].reasonKey)
                // The image mirrors the model flag on each bind; a click sets it at once, then
                // getHolder updates the model.
                reasonSelectorImage.isSelected = reasonList[position].isSelected
                if (reasonList[position].isSelected) selectedViewHolder = readOnlyViewHolder
                rootLayout.setOnClickListener { v ->
                    reasonSelectorImage.isSelected = true
                    val context = itemView.context
                    getHolder(readOnlyViewHolder, context)
                }
            }
        }
    }
}
