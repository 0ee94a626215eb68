package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.models.ShippingAddress
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.R
import com.evriren.pgapp.pgapplication.databinding.RedemptionCheckoutDeliveryAddressContentfulFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.FormValidator.ValidationResult
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import com.pg.daos.redemption.State
import com.pg.daos.redemption.StreetType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.json.JSONObject

class RedemptionDeliveryAddressFragment() : BasePringlesFragment<FragmentContainerBinding>(),
    StreetTypeListener, StateListener, DialogInterface.OnDismissListener {

    /**
     * activityViewModels shares one instance across fragments of the same activity, with the app
     * passed to its factory.
     */
    val redemptionViewModel: RedemptionViewModel by activityViewModels { RedemptionViewModel.FACTORY(app) }
    private val bag: CompositeDisposable = CompositeDisposable()
    private lateinit var formBinding: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding

    /**
     * Holds the code of the state picked in the state dialog, and is sent in place of the
     * displayed name.
     */
    private var stateCodeValue = ""

    override val binding by viewBinding(
        FragmentContainerBinding::bind
    )

    override fun contentLayoutId() = R.layout.redemption_checkout_delivery_address_contentful_fragment

    override fun onViewReady(savedInstanceState: Bundle?, arguments: Bundle?) {

        // Form fields live in the included content layout, so a second binding is made over
        // binding.contentLayout.
        formBinding = binding.contentLayout.let(RedemptionCheckoutDeliveryAddressContentfulFragmentBinding::bind)

        bind()

        // The subscription goes into bag, which onPause clears, so profile updates stop while
        // paused and the handler is subscribed again each time onViewReady runs.
        redemptionViewModel.profileLoaded.subscribe(ProfileLoadedHandler(redemptionViewModel, this, formBinding)).addTo(bag)
    }

    override fun onPause() {
        // clear() disposes the current subscriptions but leaves the bag usable, so onViewReady can
        // add to it again after the fragment resumes.
        bag.clear()
        super.onPause()
    }

    override fun onNextClicked(view: View?) {
        val shippingAddress = ShippingAddress().apply {
            firstName = formBinding.firstName.text.toString()
            lastName = formBinding.lastName.text.toString()
            addressLine1 = formBinding.addressLine1.text.toString()
            addressLine2 = formBinding.addressLine2.text.toString()
            streetNumber = formBinding.streetNumber.text.toString()
            streetName = formBinding.streetName.text.toString()
            streetType = formBinding.streetType.text.toString()
            city = formBinding.city.text.toString()
            // The address carries the state code recorded by StateSelectedHandler, while the state
            // field shows the state's name.
            state = stateCodeValue ?: formBinding.state.text.toString()
            zip = formBinding.zip.text.toString()
            phone = formBinding.phone.text.toString()
            deliveryInstruction = formBinding.deliveryInstruction.text.toString()
        }
        // The view model is scoped to the activity, so later screens in the flow read the address
        // set here.
        redemptionViewModel.setShippingAddress(shippingAddress)

        // Order matters. Age verification takes precedence over the delivery appointment, and card
        // details is the step used only when both are off.
        val action = when  {
            redemptionViewModel.isAgeVerificationEnabled -> R.id.action_redemptionDeliveryAddressFragment_to_redemptionAgeRestrictionFragment
            redemptionViewModel.isDeliveryAppointmentEnabled -> R.id.action_redemptionDeliveryAddressFragment_to_redemptionDeliveryAppointmentFragment
            else -> R.id.action_redemptionDeliveryAddressFragment_to_redemptionCardDetailsFragment
        }

        findNavController().navigate(action)
    }

    override fun onStreetTypeSelected(selectedStreetType: StreetType) {
        // The text is set to the enum constant's name, which triggers the street-type validator.
        formBinding.streetType.setText(selectedStreetType.name)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // The clearFocus calls are posted, so they run on a later pass of the main loop, after the
        // dismissal has been handled.
        formBinding.streetType.post { formBinding.streetType.clearFocus() }
        formBinding.state.post { formBinding.state.clearFocus() }
    }

    /**
     * The dialog type follows the class of the given fragment. The dialog is added to that
     * fragment's child manager, in parentId's container or contentLayout when parentId is null.
     */
    fun onClickEditText(fragment: Fragment?, parentId: Int?) {
        var dialog: DialogFragment? = null
        fragment?.childFragmentManager?.let { manager ->
            dialog?.also {
                if (!manager.executePendingTransactions()) {
                    return
                }
            }
            if (dialog == null) {
                when (fragment) {
                    is CatalogueStreetTypeListDialogFragment -> {
                        dialog = CatalogueStreetTypeListDialogFragment.newInstance(
                            this
                        ) as DialogFragment
                    }
                    is CatalogueStateListDialogFragment -> {
                        dialog = CatalogueStateListDialogFragment.newInstance(findNavController(), formBinding) as DialogFragment
                    }
                }
            }
            if (!dialog!!.isAdded) {
                val transaction = manager.beginTransaction()
                // The tag is taken from the passed fragment.
                transaction.add(parentId ?: R.id.contentLayout, dialog!!, fragment.tag)
                // Because the transaction is on the back stack, the back button removes the
                // dialog.
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }

    private fun bind() {
        // The first name is set before any text listener is attached, so this prefill does not run
        // the first-name validator.
        Sessions.get().firstName()?.let { firstName -> formBinding.firstName.setText(firstName) }

        formBinding.apply {
            // Every field gets a validator on its text changes. The valid and error handlers only
            // log and never change the UI.
            firstName.addTextChangedListener(validator<CharSequence>(ValidationBindings.FIRST_NAME) { validateFirstName() }
                .validIf(ValidationBindings.VALID_IF_NOT_EMPTY)
                .into(
                    ValidHandler<CharSequence>(firstName),
                    ErrorHandler(firstName)
                ))
            lastName.addTextChangedListener(validator<CharSequence>(ValidationBindings.LAST_NAME) { validateLastName() }
                .validIf(ValidationBindings.VALID_IF_NOT_EMPTY)
                .into(
                    ValidHandler<CharSequence>(lastName),
                    ErrorHandler(lastName)
                ))
            // The field validators below read the binding, the view model and this fragment. Each
            // one ties the mandatory note and field status to its own view-model flag.
            addressLine1.addTextChangedListener(validator<CharSequence>(ValidationBindings.ADDRESS_LINE_1, AddressLine1Validator(this, this@RedemptionDeliveryAddressFragment)::validate)
                .into(
                    AddressLine1ValidHandler,
                    AddressLine1ErrorHandler
                ))
            addressLine2.addTextChangedListener(validator<CharSequence>(ValidationBindings.ADDRESS_LINE_2, AddressLine2Validator(this, this@RedemptionDeliveryAddressFragment)::validate)
                .into(
                    AddressLine2ValidHandler,
                    AddressLine2ErrorHandler
                ))
            streetNumber.addTextChangedListener(validator<CharSequence>(ValidationBindings.STREET_NUMBER, StreetNumberValidator(this, redemptionViewModel, this@RedemptionDeliveryAddressFragment)::validate)
                .into(
                    StreetNumberValidHandler,
                    StreetNumberErrorHandler
                ))
            streetName.addTextChangedListener(validator<CharSequence>(ValidationBindings.STREET_NAME, StreetNameValidator(this, redemptionViewModel, this@RedemptionDeliveryAddressFragment)::validate)
                .into(
                    StreetNameValidHandler,
                    StreetNameErrorHandler
                ))
            city.addTextChangedListener(validator<CharSequence>(ValidationBindings.CITY) { validateCity(it) }
                .into(
                    CityValidHandler,
                    CityErrorHandler
                ))
            zip.addTextChangedListener(validator<CharSequence>(ValidationBindings.ZIP) { validateZip(it) }
                .into(
                    ZipCodeValidHandler,
                    ZipCodeErrorHandler
                ))
            phone.addTextChangedListener(validator<CharSequence>(ValidationBindings.PHONE) { validatePhone(it) }
                .into(
                    PhoneNumberValidHandler,
                    PhoneNumberErrorHandler
                ))
            deliveryInstruction.addTextChangedListener(validator<CharSequence>(ValidationBindings.DELIVERY_INSTRUCTION,
                    DeliveryInstructionValidator(this, redemptionViewModel, this@RedemptionDeliveryAddressFragment)::validate
                ).into(
                    DeliveryInstructionValidHandler,
                    DeliveryInstructionErrorHandler
                ))
            streetType.addTextChangedListener(validator<CharSequence>(ValidationBindings.STREET_TYPE) {
                    validateStreetType(it)
                }.into(
                    StreetTypeValidHandler,
                    StreetTypeErrorHandler
                ))
            state.addTextChangedListener(validator<CharSequence>(ValidationBindings.STATE) { validateState(it) }
                .into(
                    StateValidHandler,
                    StateErrorHandler
                ))        }
    }

    private fun applyFirstName(
        binding: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding,
        address: ShippingAddress,
        profile: Profile
    ) {
        with(binding) {
            // A first name saved in the address takes precedence, and the profile's value is used
            // only when the saved one is empty.
            if (address.firstName.isEmpty())
                firstName.setText(profile.firstName)
            else firstName.setText(address.firstName)
        }
    }

    private fun applyLastName(
        binding: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding,
        address: ShippingAddress,
        profile: Profile
    ) {
        with(binding) {
            if (address.firstName.isEmpty())
                lastName.setText(profile.lastName)
            else lastName.setText(address.lastName)
        }
    }

    private fun applyAddressFields(
        binding: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding,
        address: ShippingAddress
    ) {
        with(binding) {
            // setText fires each field's text listener, so prefilling also runs that field's
            // validator.
            streetNumber.setText(address.streetNumber)
            streetName.setText(address.streetName)
            streetType.setText(address.streetType)
        }
    }

    /**
     * Each request moves focus, so the last request that succeeds keeps it.
     */
    private fun refreshFocus() {
        with(formBinding) {
            streetNumber.requestFocus()
            streetName.requestFocus()
            streetType.requestFocus()
        }
    }

    private fun applyAddressLines(
        binding: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding,
        address: ShippingAddress
    ) {
        with(binding) {
            addressLine1.setText(address.addressLine1)
            addressLine2.setText(address.addressLine2)
        }
    }

    private fun applyZip(
        binding: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding,
        address: ShippingAddress
    ) {
        binding.zip.setText(address.zip)

    }

    private fun applyStateFromAddress(
        binding: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding,
        address: ShippingAddress
    ) {
        with(binding) {
            if (address.state?.isNotEmpty() == true) {
                // The address stores the state key, which is turned into a display name. An empty
                // or null state leaves the field untouched.
                parsState(address.state!!)?.let { stateName -> state.setText(stateName) }
            }
        }
    }

    private fun applyCityFromAddress(
        binding: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding,
        address: ShippingAddress
    ) {
        binding.city.setText(address.city)
    }

    private fun applyPhone(
        binding: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding,
        address: ShippingAddress
    ) {
        binding.phone.setText(address.phone)
    }

    private fun validateFirstName() = redemptionViewModel.validateFirstName(formBinding.firstName.text.toString())

    private fun validateLastName() = redemptionViewModel.validateLastName(formBinding.lastName.text.toString())

    private fun validateStreetType(it: CharSequence) = validateEmpty(formBinding.streetType, it, false)

    /**
     * The mandatory note and filled state follow isStateEnabled.
     */
    private fun validateCity(it: CharSequence): ValidationResult {
        formBinding.city.run {
            hideNoteIfMandatory = redemptionViewModel.isStateEnabled
            updateFieldFilledState(this, redemptionViewModel.isStateEnabled,it)
        }
        // A hidden field always yields a valid result, so it never blocks the form. The field
        // status is refreshed with whichever result is returned.
        return (if(formBinding.city.visibility == View.VISIBLE) {
            redemptionViewModel.validateCity(it.toString())
        } else ValidationResult.createValid()!!).also { formBinding.city.run {
            updateFieldStatus(this, redemptionViewModel.isStateEnabled, it)
            updateFieldStatusWithValidity(formBinding, it, this)
        } }
    }

    private fun validateState(it: CharSequence): ValidationResult {
        formBinding.state.run {
            if(contentfulObject!=null){
                // When contentfulObject is set, the mandatory note follows isZipEnabled for that
                // object. Otherwise it follows isStateEnabled.
                hideNoteIfMandatory = redemptionViewModel.isZipEnabled(contentfulObject)
                updateFieldFilledState(this, redemptionViewModel.isZipEnabled(contentfulObject),it)
            }
            else{
                hideNoteIfMandatory = redemptionViewModel.isStateEnabled
                updateFieldFilledState(this,redemptionViewModel.isStateEnabled,it)
            }
        }

        // A hidden state field counts as valid. The status refresh uses the same flag as the
        // filled-state update above.
        return (if(formBinding.state.visibility == View.VISIBLE) {
            redemptionViewModel.validateState(it.toString())
        } else ValidationResult.createValid()!!).also {  formBinding.state.run {
            if(contentfulObject!=null){
                updateFieldStatus(this, redemptionViewModel.isZipEnabled(contentfulObject), it)
                updateFieldStatusWithValidity(formBinding, it, this)
            }
            else {
                updateFieldStatus(this, redemptionViewModel.isStateEnabled, it)
                updateFieldStatusWithValidity(formBinding, it, this)
            }
        } }
    }

    private fun validateZip(it: CharSequence): ValidationResult {
        formBinding.zip.run {
            // The mandatory note and filled state follow isStateEnabled.
            hideNoteIfMandatory = redemptionViewModel.isStateEnabled
            updateFieldFilledState(this, redemptionViewModel.isStateEnabled,it)
        }
        return (if(formBinding.zip.visibility == View.VISIBLE) {
            redemptionViewModel.validateZip(it.toString())
        } else ValidationResult.createValid()!!).also { formBinding.zip.run {
            updateFieldStatus(this, redemptionViewModel.isStateEnabled, it)
            updateFieldStatusWithValidity(formBinding, it, this)
        } }
    }

    private fun validatePhone(it: CharSequence): ValidationResult {
        formBinding.phone.run {
            // The mandatory note and filled state follow isDeliveryInstructionEnabled.
            hideNoteIfMandatory = redemptionViewModel.isDeliveryInstructionEnabled
            updateFieldFilledState(this, redemptionViewModel.isDeliveryInstructionEnabled,it)
        }
        return (if(formBinding.phone.visibility == View.VISIBLE) {
            redemptionViewModel.validatePhoneNumber(it.toString())
        } else ValidationResult.createValid()!!).also { formBinding.phone.run {
            updateFieldStatus(this, redemptionViewModel.isDeliveryInstructionEnabled, it)
            updateFieldStatusWithValidity(formBinding, it, this)
        } }
    }

    // Looks up the display name for a state key in the bundled states JSON.
    private fun parsState(state : String?): String? {
        var statesArray = Pair<String, String>("", "")
        val jsonString2 = context?.resources?.openRawResource(R.raw.states)
        val size: Int? = jsonString2?.available();
        val buffer = size?.let { ByteArray(it) }
        buffer?.let { jsonString2?.read(it) };
        val json_String = buffer?.let { String(it) };

        try {
            val jsonObject = JSONObject(json_String)
            // The expected shape is {"states": {key: {"code": ..., "name": ...}}}, and every entry
            // must be an object or getJSONObject throws.
            val jsonObjectMiddle = jsonObject.getJSONObject("states")
            val itr = jsonObjectMiddle.keys()
            while (itr.hasNext()) {

                val key2 = itr.next() as String

                val innerObject: JSONObject =
                    jsonObjectMiddle.getJSONObject(key2)

                // Keys in one JSON object are distinct, so at most one entry matches even though
                // every key is visited.
                if (key2 == state) {
                    statesArray =
                        Pair(innerObject.get("code").toString(), innerObject.get("name").toString())
                }
            }
            return statesArray.second
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null;
    }
    /**
     * The handlers below only write to the log under the "AppLog" tag, one for each field and
     * outcome.
     */
    internal object StreetNumberErrorHandler: (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            Logger.errorException("AppLog", p1, "streetNumber error")
        }
    }

    private object StreetNumberValidHandler: (Boolean?) -> Unit {
        override fun invoke(p1: Boolean?) {
            Logger.info("AppLog", "streetNumber is valid")
        }
    }

    internal object DeliveryInstructionErrorHandler: (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            Logger.errorException("AppLog", p1, "delivery Instruction error")
        }
    }

    private object DeliveryInstructionValidHandler: (Boolean?) -> Unit {
        override fun invoke(p1: Boolean?) {
            Logger.info("AppLog", "delivery Instruction is valid")
        }
    }

    private object StreetTypeValidHandler: (Boolean?) -> Unit {
        override fun invoke(p1: Boolean?) {
            Logger.info("AppLog", "streetType is valid")
        }
    }

    private object StreetNameValidHandler: (Boolean?) -> Unit {
        override fun invoke(p1: Boolean?) {
            Logger.info("AppLog", "streetName is valid")
        }
    }

    private object StateValidHandler: (Boolean?) -> Unit {
        override fun invoke(p1: Boolean?) {
            Logger.info("AppLog", "state is valid")
        }
    }

    
    private object AddressLine1ErrorHandler: (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            Logger.errorException("AppLog", p1, "addressLine1 error")
        }
    }

    private object CityErrorHandler: (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            Logger.errorException("AppLog", p1, "city error")
        }
    }

    private object AddressLine1ValidHandler: (Boolean?) -> Unit {
        override fun invoke(p1: Boolean?) {
            Logger.info("AppLog", "addressLine1 is valid")
        }
    }

    private object StreetTypeErrorHandler: (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            Logger.errorException("AppLog", p1, "streetType error")
        }
    }

    /**
     * Prefills the form from the address stored in the shared view model. p1 must be non-null
     * whenever the view model holds a shipping address, because p1!! throws otherwise.
     */
    private class ProfileLoadedHandler(private val viewModel: RedemptionViewModel, private val fragment: RedemptionDeliveryAddressFragment, private val binding: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding): (Profile?) -> Unit {
        override fun invoke(p1: Profile?) {
            viewModel.shippingAddress?.let { address->
                fragment.applyFirstName(binding, address, p1!!)
                fragment.applyLastName(binding, address, p1)
                fragment.applyAddressFields(binding, address)
                fragment.applyAddressLines(binding, address)
                fragment.applyZip(binding, address)
                fragment.applyStateFromAddress(binding, address)
                fragment.applyCityFromAddress(binding, address)
                fragment.applyPhone(binding, address)
            }

            // Runs even when no shipping address is stored, so focus is reset on every profile
            // emission.
            fragment.refreshFocus()
        }
    }

    private object ZipCodeValidHandler: (Boolean?) -> Unit {
        override fun invoke(p1: Boolean?) {
            Logger.info("AppLog", "zipCode is valid")
        }
    }

    private object ZipCodeErrorHandler: (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            Logger.errorException("AppLog", p1, "zipCode error")
        }
    }

    /**
     * The mandatory note and status follow isPhoneValidationEnabled. A hidden street name is
     * treated as valid.
     */
    private class StreetNameValidator(private val binding: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, private val viewModel: RedemptionViewModel, private val fragment: RedemptionDeliveryAddressFragment) {
        fun validate(it: CharSequence): ValidationResult {
            binding.streetName.run {
                hideNoteIfMandatory =
                    viewModel.isPhoneValidationEnabled
                fragment.updateFieldFilledState(
                    this, viewModel.isPhoneValidationEnabled,
                    it
                )
            }
            return (if (binding.streetName.isVisible) {
                viewModel.validateStreetName(
                    it.toString()
                )
            } else ValidationResult.createValid()!!).also {
                binding.streetName.run {
                    fragment.updateFieldStatus(
                        this,
                        viewModel.isPhoneValidationEnabled, it
                    )
                    fragment.updateFieldStatusWithValidity(binding, it, this)
                }
            }
        }
    }

    /**
     * The mandatory note and status follow isValidationEnabled. A hidden second address line is
     * treated as valid.
     */
    private class AddressLine2Validator(private val binding: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, private val fragment: RedemptionDeliveryAddressFragment) {
        fun validate(it: CharSequence): ValidationResult {
            binding.addressLine2.run {
                hideNoteIfMandatory =
                    fragment.redemptionViewModel.isValidationEnabled
                fragment.updateFieldFilledState(
                    this, fragment.redemptionViewModel.isValidationEnabled,
                    it
                )
            }
            return (if (binding.addressLine2.isVisible) {
                fragment.redemptionViewModel.validateAddressLineTwo(it.toString())
            } else ValidationResult.createValid()!!).also {
                binding.addressLine2.run {
                    fragment.updateFieldStatus(
                        this,
                        fragment.redemptionViewModel.isValidationEnabled, it
                    )
                    fragment.updateFieldStatusWithValidity(binding, it, this)
                }
            }
        }
    }

    /**
     * Shows the chosen state's name in the field and keeps its code in stateCodeValue for
     * onNextClicked. onPause2 runs on the dialog before the fragment is dismissed.
     */
    private class StateSelectedHandler(private val dialog: CatalogueStateListDialogFragment, private val fragment: RedemptionDeliveryAddressFragment): (State) -> Unit {
        override fun invoke(selectedState: State) {
            dialog.onPause2()
            fragment.formBinding.state.setText(selectedState.name)
            fragment.stateCodeValue = selectedState.code
            fragment.dismissFragment()
        }
    }
    private object AddressLine2ValidHandler: (Boolean?) -> Unit {
        override fun invoke(p1: Boolean?) {
            Logger.info("AppLog", "addressLine2 is valid")
        }
    }
    /**
     * The mandatory note and status follow isEmailEnabled. A hidden street number is treated as
     * valid.
     */
    private class StreetNumberValidator(private val binding: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, private val viewModel: RedemptionViewModel, private val fragment: RedemptionDeliveryAddressFragment) {
        fun validate(it: CharSequence): ValidationResult {
            binding.streetNumber.run {
                hideNoteIfMandatory =
                    viewModel.isEmailEnabled
                fragment.updateFieldFilledState(
                    this, viewModel.isEmailEnabled,
                    it
                )
            }
            return (if (binding.streetNumber.isVisible) {
                viewModel.validateStreetNumber(
                    it.toString()
                )
            } else ValidationResult.createValid()!!).also {
                binding.streetNumber.run {
                    fragment.updateFieldStatus(
                        this,
                        viewModel.isEmailEnabled, it
                    )
                    fragment.updateFieldStatusWithValidity(binding, it, this)
                }
            }
        }
    }
    private object PhoneNumberValidHandler: (Boolean?) -> Unit {
        override fun invoke(p1: Boolean?) {
            Logger.info("AppLog", "delivery phone number is valid")
        }
    }
    private object PhoneNumberErrorHandler: (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            Logger.errorException("AppLog", p1, "delivery phone number error")
        }
    }

    private object StateErrorHandler: (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            Logger.errorException("AppLog", p1, "state error")
        }
    }
    
    /**
     * The mandatory note and status follow isCouponInfoEnabled. A hidden first address line is
     * treated as valid.
     */
    private class AddressLine1Validator(private val binding: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, private val fragment: RedemptionDeliveryAddressFragment) {
        fun validate(it: CharSequence): ValidationResult {
            binding.addressLine1.run {
                hideNoteIfMandatory =
                    fragment.redemptionViewModel.isCouponInfoEnabled
                fragment.updateFieldFilledState(
                    this, fragment.redemptionViewModel.isCouponInfoEnabled,
                    it
                )
            }
            return (if (binding.addressLine1.isVisible) {
                fragment.redemptionViewModel.validateAddressLineOne(
                    it.toString()
                )
            } else ValidationResult.createValid()!!).also {
                binding.addressLine1.run {
                    fragment.updateFieldStatus(
                        this,
                        fragment.redemptionViewModel.isCouponInfoEnabled, it
                    )
                    fragment.updateFieldStatusWithValidity(binding, it, this)
                }
            }
        }
    }
    /**
     * The mandatory note and status follow isCityEnabled. A hidden delivery instruction is treated
     * as valid.
     */
    private class DeliveryInstructionValidator(private val binding: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding, private val viewModel: RedemptionViewModel, private val fragment: RedemptionDeliveryAddressFragment) {
        fun validate(text: CharSequence): ValidationResult {
            binding.deliveryInstruction.run {
                hideNoteIfMandatory =
                    viewModel.isCityEnabled
                fragment.updateFieldFilledState(
                    this, viewModel.isCityEnabled,
                    text
                )
            }
            return (if (binding.deliveryInstruction.isVisible) {
                viewModel.validateDeliveryInstruction(
                    text.toString()
                )
            } else ValidationResult.createValid()!!).also {
                binding.deliveryInstruction.run {
                    fragment.updateFieldStatus(
                        this,
                        viewModel.isCityEnabled, it
                    )
                    fragment.updateFieldStatusWithValidity(binding, it, this)
                }
            }
        }
    }

    private object CityValidHandler: (Boolean?) -> Unit {
        override fun invoke(p1: Boolean?) {
            Logger.info("AppLog", "city is valid")
        }
    }
    private object StreetNameErrorHandler: (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            Logger.errorException("AppLog", p1, "streetName error")
        }
    }
    private object StreetTypeSelectedHandler: (StreetType) -> Unit {
        override fun invoke(p1: StreetType) {
        }
    }
    private object AddressLine2ErrorHandler: (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            Logger.errorException("AppLog", p1, "addressLine2 error")
        }
    }
}
