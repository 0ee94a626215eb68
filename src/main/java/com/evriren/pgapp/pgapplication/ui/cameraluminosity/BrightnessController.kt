/*
 * Drives the window brightness and the flashlight button on a camera screen. initialize resets the
 * window to the system brightness, animates the slider to the system level, turns the light off
 * and shows the off icon. After that, the slider writes brightness to the window as it moves. The
 * flash button fades out, toggles the light through the CameraLuminosityController, swaps its icon
 * and fades back in. Both paths report to an optional BrightnessListener.
 */
package com.evriren.pgapp.pgapplication.ui.cameraluminosity

import android.animation.ObjectAnimator
import android.app.Activity
import android.provider.Settings
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import com.evriren.pgapp.common.logger.Logger
import com.pg.clubpampers.android.pl.R

class BrightnessController(
    private val activity: FragmentActivity,
    private val seekBar: SeekBar?,
    private val flashButton: ImageView?,
    private val flashlightControl: CameraLuminosityController?
) {

    private val tag = BrightnessController::class.java.simpleName

    /**
     * restoreBrightness writes this value to the window. A negative screenBrightness makes the
     * window follow the system setting instead of an override.
     */
    private var savedBrightness: Float = -1.0f

    interface BrightnessListener {
        fun onBrightnessChanged(brightness: Int)
        fun onFlashStateChanged(isOn: Boolean)
    }

    var listener: BrightnessListener? = null

    /**
     * Order matters here. The override is cleared before the slider is synced, and the light is
     * stopped before updateFlashIcon runs, so the icon shows the off state.
     */
    fun initialize() {
        restoreBrightness()
        setupSeekBar()
        resetFlashlight()
        updateFlashIcon()
    }

    private fun restoreBrightness() {
        try {
            val window = activity.window ?: return
            val layoutParams = window.attributes

            layoutParams?.apply {
                screenBrightness = savedBrightness
                window.attributes = layoutParams
            }
        } catch (e: Exception) {
            Logger.errorException(tag, e)
        }
    }

    /**
     * initialize does not call this, so callers bind the button separately. The toggle runs in
     * onAnimationEnd, so the icon changes while the button is fully faded out. The listener gets
     * the state read after the toggle, or false when there is no controller.
     */
    fun bindFlashButton() {
        flashButton?.setOnClickListener { btn ->
            val fadeOut = AlphaAnimation(1f, 0f).apply { duration = 120 }
            val fadeIn = AlphaAnimation(0f, 1f).apply { duration = 120 }

            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    flashlightControl?.startCamera()
                    updateFlashIcon()
                    flashButton.startAnimation(fadeIn)

                    listener?.onFlashStateChanged(
                        flashlightControl?.isLuminosityReady() ?: false
                    )
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })

            btn.startAnimation(fadeOut)
        }
    }

    /**
     * A null controller counts as off.
     */
    fun updateFlashIcon() {
        flashButton?.setImageResource(
            if (flashlightControl?.isLuminosityReady() == true)
                R.drawable.ic_flashlight_on
            else
                R.drawable.ic_flashlight_off
        )
    }

    fun setupSeekBar() {
        val slider = seekBar ?: return

        // Falls back to 100 when the setting is missing, which the slider shows as 39 percent (100
        // / 255 * 100 = 39.2, truncated).
        val initBrightness = try {
            val brightnessMode = Settings.System.getInt(
                activity.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
            brightnessMode
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            100
        }

        // System brightness is 0..255, the slider works in percent
        setProgressAnimated((initBrightness / 255f * 100).toInt())
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Runs for programmatic and user changes alike; for example, progress 50 sets
            // screenBrightness 0.5.
            override fun onProgressChanged(bar: SeekBar?, value: Int, fromUser: Boolean) {
                val layout = activity.window.attributes
                layout.screenBrightness = value / 100f
                activity.window.attributes = layout
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {}

            override fun onStopTrackingTouch(bar: SeekBar?) {
                // Reports the progress once the drag ends, with the final chosen value.
                listener?.onBrightnessChanged(slider.progress)
            }
        })
    }

    /**
     * Animates the slider from its current progress to value over 100 ms and writes each frame's
     * value to the window. Frames are skipped when the slider's context is not an Activity, or
     * when that Activity is finishing or destroyed.
     */
    private fun setProgressAnimated(value: Int) {
        val slider = seekBar ?: return

        val animator = ObjectAnimator
            .ofInt(slider, "progress", slider.progress, value)

        animator.duration = 100
        animator.addUpdateListener { anim ->
            val brightness = (anim.animatedValue as Int) / 100f
            val act = slider.context as? Activity ?: return@addUpdateListener
            if (act.isFinishing || act.isDestroyed) return@addUpdateListener
            val window = act.window
            if (window == null) return@addUpdateListener

            try {
                val params = window.attributes
                params.screenBrightness = brightness
                window.attributes = params
            } catch (e: Exception) {
                Logger.errorException(tag, e)
            }
        }
        animator.start()
    }

    fun resetFlashlight() {
        flashlightControl?.stopCamera()
    }
}
