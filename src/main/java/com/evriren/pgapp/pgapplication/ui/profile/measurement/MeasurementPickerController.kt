/*
 * Builds, caches and reads back the height and weight number-picker models used to edit a baby's
 * measurements. Each model is built once from the resolved measurement system through
 * NumberPickerDialogFactory. Whenever a model is handed out or rebuilt, it is also pushed into
 * MeasurementViewModel as the current measurement. The load methods go the other way, copying the
 * view model's current measurement into the height or weight slot. getBabyHeight and getBabyWeight
 * turn the cached model into a value and unit by switching on the model's own system and dialog
 * type, so a model must be created or loaded first.
 */
package com.evriren.pgapp.pgapplication.ui.profile.measurement

import com.evriren.pgapp.api.models.BabyHeight
import com.evriren.pgapp.api.models.BabyWeight
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementSystem.IMPERIAL
import com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementSystem.METRIC
import com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementSystem.TOGGLE
import com.evriren.pgapp.pgapplication.ui.profile.measurement.NumberPickerDialogType.HEIGHT
import com.evriren.pgapp.pgapplication.ui.profile.measurement.NumberPickerDialogType.WEIGHT
import javax.inject.Inject

class MeasurementPickerController @Inject constructor(
    private val numberPickerModelProvider: MeasurementViewModel,
    private val numberPickerModelHelper: MeasurementFormatter,
    private val numberPickerDialogModelFactory: NumberPickerDialogFactory,
    private val measurementSystemProvider: MeasurementSystemResolver,
) {

    /**
     * Set by the height create, refresh or load paths; heightText and getBabyHeight read it and
     * throw UninitializedPropertyAccessException if none has run yet.
     */
    private lateinit var heightNumberPickerDialogModel: NumberPickerDialogModel

    private lateinit var weightNumberPickerDialogModel: NumberPickerDialogModel

    // Forwarded to the metric height picker
    private var preferMetric: Boolean = false

    /**
     * Only the first call builds a model, so isUserMetric and the resolved system count only then.
     * Later calls return the cached model but still re-push it to the view model, making it the
     * current measurement again.
     */
    fun getHeightDialogModel(isUserMetric: Boolean): NumberPickerDialogModel =
        if (::heightNumberPickerDialogModel.isInitialized) {
            numberPickerModelProvider.setMeasurement(heightNumberPickerDialogModel!!)

            heightNumberPickerDialogModel!!
        } else {
            createHeightDialogModel(isUserMetric)
        }

    private fun createHeightDialogModel(isUserMetric: Boolean): NumberPickerDialogModel {

        val measurementSystem = measurementSystemProvider.resolveMeasurementSystem()

        // IMPERIAL gives an imperial dialog with the flag false; METRIC and TOGGLE both give a
        // metric dialog, with the isometric flag true only for TOGGLE.
        if (measurementSystem == IMPERIAL) {
            heightNumberPickerDialogModel = numberPickerDialogModelFactory.createHeightImperialDialog(false)
        } else {
            val isometric = measurementSystem == TOGGLE
            heightNumberPickerDialogModel =
                numberPickerDialogModelFactory.createHeightMetricDialog(isometric, preferMetric, isUserMetric)
        }
        numberPickerModelProvider.setMeasurement(heightNumberPickerDialogModel!!)
        return heightNumberPickerDialogModel!!
    }

    /**
     * Formats whichever height model is cached, which may be one loaded from the view model rather
     * than one built here.
     */
    val heightText: String
        get() = numberPickerModelHelper.formatMeasurement(heightNumberPickerDialogModel!!)

    fun getHeightLabel() = numberPickerModelHelper.getImperialLabel()

    val weightText: String
        get() = numberPickerModelHelper.formatMeasurement(weightNumberPickerDialogModel!!)

    fun getWeightLabel() = numberPickerModelHelper.getMetricLabel()

    /**
     * Unlike height, weight creation takes neither the user's choice nor preferMetric.
     */
    val weightDialogModel: NumberPickerDialogModel
        get() = if (::weightNumberPickerDialogModel.isInitialized) {
            numberPickerModelProvider.setMeasurement(
                weightNumberPickerDialogModel!!,
            )
            weightNumberPickerDialogModel!!
        } else {
            createWeightDialogModel()
        }

    private fun createWeightDialogModel(): NumberPickerDialogModel {
        val measurementSystem: MeasurementSystem = measurementSystemProvider.resolveMeasurementSystem()

        if (measurementSystem == IMPERIAL) {
            weightNumberPickerDialogModel =
                numberPickerDialogModelFactory.createWeightImperialDialog(false)
        } else {
            val isometric = measurementSystem == TOGGLE
            weightNumberPickerDialogModel = numberPickerDialogModelFactory.createWeightMetricDialog(isometric)
        }
        numberPickerModelProvider.setMeasurement(weightNumberPickerDialogModel!!)
        return weightNumberPickerDialogModel!!
    }

    /**
     * Example: a cached model with system METRIC and type HEIGHT yields getMetricHeight's value
     * paired with "cm".
     */
    fun getBabyHeight(): BabyHeight {
        val value: Float = toFloatValue(heightNumberPickerDialogModel!!)
        val heightUnitText: String = getUnitLabel(heightNumberPickerDialogModel!!)
        return BabyHeight(value, heightUnitText)
    }

    fun getBabyWeight(): BabyWeight {
        val value: Float = toFloatValue(weightNumberPickerDialogModel!!)
        val weightUnitText: String = getUnitLabel(weightNumberPickerDialogModel!!)
        return BabyWeight(value, weightUnitText)
    }

    /**
     * Dispatches on the model's own system and type rather than asking the resolver, so a loaded
     * or refreshed model is read in the units it was built with.
     */
    private fun toFloatValue(
        numberPickerDialogModel: NumberPickerDialogModel,
    ): Float {
        val type = numberPickerDialogModel.dialogType
        val measurementSystem = numberPickerDialogModel.measurementSystem
        return if (IMPERIAL == measurementSystem && HEIGHT == type) {
            numberPickerModelHelper.getImperialHeight(numberPickerDialogModel)
        } else if (IMPERIAL == measurementSystem && WEIGHT == type) {
            numberPickerModelHelper.getImperialWeight(numberPickerDialogModel)
        } else if (METRIC == measurementSystem && HEIGHT == type) {
            numberPickerModelHelper.getMetricHeight(numberPickerDialogModel)
        } else if (METRIC == measurementSystem && WEIGHT == type) {
            numberPickerModelHelper.getMetricWeight(numberPickerDialogModel)
        } else {
            // Any other combination, such as a TOGGLE system, falls back to 0f.
            0f
        }
    }

    private fun getUnitLabel(numberPickerDialogModel: NumberPickerDialogModel): String {
        val type = numberPickerDialogModel.dialogType
        val measurementSystem = numberPickerDialogModel.measurementSystem
        return if (IMPERIAL == measurementSystem && HEIGHT == type) {
            "in"
        } else if (IMPERIAL == measurementSystem && WEIGHT == type) {
            "oz"
        } else if (METRIC == measurementSystem && HEIGHT == type) {
            "cm"
        } else if (METRIC == measurementSystem && WEIGHT == type) {
            "g"
        } else {
            // The same combinations that give 0f above end here, so the result then pairs 0f with
            // an empty unit.
            Logger.error("BUSINESS", "Could not determine unit", numberPickerDialogModel)
            ""
        }
    }

    /**
     * Affects only height models created or refreshed after this call; an already cached model is
     * not rebuilt.
     */
    fun setPreferMetric(preferMetric: Boolean) {
        this.preferMetric = preferMetric
    }

    /**
     * Rebuilds the picker the view model currently holds: height when its dialog type is HEIGHT,
     * weight for any other type, always with the flag true. isUserMetric true yields the imperial
     * dialog and false the metric one. The new model replaces the cached slot and becomes the view
     * model's measurement.
     */
    fun refreshDialogModel(isUserMetric: Boolean) {
        val type = numberPickerModelProvider.measurement.dialogType
        if (HEIGHT == type) {

            val dialogModel: NumberPickerDialogModel = if (isUserMetric) {
                numberPickerDialogModelFactory.createHeightImperialDialog(true)
            } else {
                numberPickerDialogModelFactory.createHeightMetricDialog(
                    true,
                    preferMetric,
                    false,
                )
            }

            heightNumberPickerDialogModel = dialogModel
            numberPickerModelProvider.setMeasurement(heightNumberPickerDialogModel!!)
        } else {

            val dialogModel: NumberPickerDialogModel = if (isUserMetric) {
                numberPickerDialogModelFactory.createWeightImperialDialog(true)
            } else {
                numberPickerDialogModelFactory.createWeightMetricDialog(
                    true,
                )
            }

            weightNumberPickerDialogModel = dialogModel
            numberPickerModelProvider.setMeasurement(weightNumberPickerDialogModel!!)
        }
    }

    fun getModelProvider(): MeasurementViewModel {
        return numberPickerModelProvider
    }

    /**
     * Adopts the view model's current measurement as the height model without checking its dialog
     * type, then logs its numeric value.
     */
    fun loadHeightDialogModel() {
        val dialogModel: NumberPickerDialogModel = numberPickerModelProvider.measurement
        heightNumberPickerDialogModel = dialogModel
        Logger.debug(
            "PnG",
            "heightNumberPickerDialogModel",
            toFloatValue(heightNumberPickerDialogModel!!),
        )
    }

    /**
     * Weight counterpart of loadHeightDialogModel; the stored model is likewise whatever the view
     * model currently holds.
     */
    fun loadWeightDialogModel() {
        val dialogModel: NumberPickerDialogModel = numberPickerModelProvider.measurement
        weightNumberPickerDialogModel = dialogModel
        Logger.debug(
            "PnG",
            "weightNumberPickerDialogModel",
            toFloatValue(weightNumberPickerDialogModel!!),
        )
    }
}
