/*
 * Shows a full-screen list of shipping states with a search field that narrows the list as the
 * user types. A caller supplies the states through setStateList before the view is created and
 * observes getStateListLiveData for the result. In onViewCreated the injected StateListAdapter
 * receives that LiveData together with the list, and the adapter publishes the chosen State into
 * it. The header's back button closes the dialog.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.evriren.pgapp.pgapplication.databinding.ContentfulStateListFullScreenDialogFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.utilities.FormValidator
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R
import com.pg.daos.redemption.State
import javax.inject.Inject

class CatalogueStateListDialogFragment : CommonBaseFragment() {

    companion object {
        fun newInstance() = CatalogueStateListDialogFragment()
    }

    @Inject
    lateinit var stateListAdapter: StateListAdapter
    private val stateListLiveData = MutableLiveData<State>()
    /**
     * This field is read only in onViewCreated. A list set after that point does not reach the
     * adapter until the view is created again.
     */
    private var stateList = listOf<State>()
    private val binding: ContentfulStateListFullScreenDialogFragmentBinding by viewBinding(
        ContentfulStateListFullScreenDialogFragmentBinding::bind
    )

    fun getStateListLiveData() = stateListLiveData

    fun setStateList(stateList: List<State>) {
        this.stateList = stateList
    }

    /**
     * Gaining focus swaps the field's border drawable and hides the custom icon while the user
     * edits. Losing focus hides the keyboard, restores the plain border and shows the icon again.
     */
    private fun onEditFocusChanged(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            ViewUtils.hideKeyboard(context, v)
            binding.searchStateEditText.textLayoutContainer.setBackgroundResource(R.drawable.edit_text_border_line)
            binding.searchStateEditText.showIcon()
        } else {
            binding.searchStateEditText.textLayoutContainer.setBackgroundResource(R.drawable.edit_text_border_valid_line)
            binding.searchStateEditText.hideIcon()
        }
    }

    private fun setupHeader() {
        binding.headerView.apply {
            imgBack.show()
            notificationIcon.hide()
            headerPointField.hide()
            screenNameText.text = translate("catalogue_delivery_address_form_state_list_title")

            imgBack.setOnClickListener { onBackClick(it) }
        }
    }

    private fun onBackClick(v: View) {
        dismiss()
    }

    override fun getTheme(): Int = R.style.ContentfulStateListDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paints the dialog window white before the layout is inflated. The null-safe calls skip
        // this when there is no dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        return inflater.inflate(
            R.layout.contentful_state_list_full_screen_dialog_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Captures the binding once so the search lambdas below all use this same instance.
        val binding = binding
        setupHeader()
        // The adapter gets the selection LiveData and the state list before it is attached to the
        // RecyclerView.
        stateListAdapter.setOnStateSelect(stateListLiveData)
        stateListAdapter.setStates(stateList)
        binding.stateListRecyclerView.adapter = stateListAdapter

        binding.searchStateEditText.apply {
            setSkipValidation(true)
            setCustomIconClickListener(View.OnClickListener {
                binding.searchStateEditText.focusAtEnd()
            })
            // Each text change filters the adapter with the current text and always yields a valid
            // ValidationResult, so the search text itself is never judged invalid. share() lets
            // several subscribers reuse one upstream text stream.
            setValidationResultObservable(textChangedObservable.map {
                stateListAdapter.filterStates(it.toString())
                FormValidator.ValidationResult.createValid()
            }.share())
            // Both handlers are empty, so emitted results are ignored and an error ends the stream
            // without being raised. The subscription is handed to addDisposable.
            addDisposable(
                validity.subscribe(
                    { },
                    { })
            )
        }

        // The focus listener is set on the inner editText, the view whose focus changes drive
        // onEditFocusChanged.
        binding.searchStateEditText.editText.setOnFocusChangeListener { v, hasFocus ->
            onEditFocusChanged(
                v,
                hasFocus
            )
        }
    }
}
