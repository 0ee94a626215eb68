/*
 * Shown as a full-screen dialog that lists states with a search box and exposes the user's pick
 * through stateSelect. Callers set the selected state, and optionally the list, before it is
 * shown. In onViewCreated the fragment hands stateSelect to the injected adapter, fills the
 * adapter with the given list or the bundled states resource, and attaches it. Each change to the
 * search text runs the adapter's filter, and the back arrow dismisses the dialog.
 */
package com.evriren.pgapp.pgapplication.ui.profile

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.evriren.pgapp.pgapplication.databinding.StateListFullScreenDialogFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.utilities.FormValidator
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class StateListFullScreenDialogFragment : CommonBaseFragment() {

    private val binding: StateListFullScreenDialogFragmentBinding by viewBinding(
        StateListFullScreenDialogFragmentBinding::bind
    )

    @Inject
    lateinit var stateListFullScreenAdapter: StateListAdapter

    /**
     * Public so the host can observe it; the adapter posts the tapped state name here.
     */
    val stateSelect: MutableLiveData<String> = MutableLiveData()

    private var selectedState: String = ""

    private var stateList: List<String> = emptyList()

    /**
     * Must be called before onViewCreated, because the value is read only there, when the adapter
     * is filled.
     */
    fun setSelectedState(selectedState: String) {
        this.selectedState = selectedState
    }

    fun setStateList(configPrefectureList: List<String>) {
        this.stateList = configPrefectureList
    }

    override fun getTheme(): Int {
        return R.style.StateListDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // dialog can be null when the fragment is not shown as a dialog, and the safe calls then
        // skip setting the background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        return inflater.inflate(
            R.layout.state_list_full_screen_dialog_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyHeaderFont()
        stateListFullScreenAdapter.setStateSelectLiveData(stateSelect)
        // An empty list, whether it was never set or was set empty, falls back to the bundled
        // states resource.
        if (stateList.isEmpty()) {
            stateList = loadStates()
        }
        // Runs before the adapter is attached, so its filtered list is already initialized when
        // the RecyclerView first asks for the item count.
        stateListFullScreenAdapter.updateStates(stateList, selectedState)

        binding.stateListRecyclerView.adapter = stateListFullScreenAdapter

        binding.headerLayout.backArrowImageView.setOnClickListener {
            dismiss()
        }

        binding.searchStateEditText.apply {
            setSkipValidation(true)
            // An empty listener makes the first icon do nothing when tapped.
            setIcon1ClickListener {}
            // The validation stream serves only as a hook on text changes: each change filters the
            // list and always reports valid. share lets several subscribers reuse one upstream.
            setValidationResultObservable(
                textChangedObservable
                    .map {
                        stateListFullScreenAdapter.filterStates(it.toString())
                        FormValidator.ValidationResult.createValid()
                    }
                    .share()
            )
            // Results and errors are both ignored; the subscription is handed to addDisposable.
            addDisposable(
                validity.subscribe(
                    {
                        //no-op
                    },
                    {
                        //no-op
                    }
                )
            )
            // Losing focus hides the keyboard and restores the plain border, while gaining focus
            // switches to the valid-state border.
            editText.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    ViewUtils.hideKeyboard(context, view)
                    binding.searchStateEditText.apply {
                        textLayoutContainer.setBackgroundResource(R.drawable.edit_text_border_line)
                    }
                } else {
                    binding.searchStateEditText.apply {
                        textLayoutContainer.setBackgroundResource(R.drawable.edit_text_border_valid_line)
                    }
                }
            }
        }
    }

    private fun applyHeaderFont() {
        binding.headerLayout.apply {
            val textSize = getFragmentDimension(R.dimen.extra_large_text_size)
            setTitleFont(R.string.semi_bold_font, textSize)
        }
    }

    private fun loadStates(): List<String> {
        // The spread copies the resource string array into a new List<String>.
        return listOf(*resources.getStringArray(R.array.states))
    }

    companion object {
        fun newInstance(): StateListFullScreenDialogFragment {
            return StateListFullScreenDialogFragment()
        }
    }
}
