/*
 * Full-screen notice that an account is suspended, opened through start, which passes the reason
 * as an intent extra. start clears the task, so this activity becomes the root of a new task.
 * onCreate reads the reason first, then picks the image and texts for it and logs it. With no
 * reason extra, the let blocks skip, so no message is set and nothing is logged. An unknown reason
 * gets the generic suspension texts.
 */
package com.evriren.pgapp.pgapplication.ui.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evriren.pgapp.pgapplication.databinding.ActivityAccountSuspendedBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.getDrawableFromResource
import com.pg.clubpampers.android.pl.R

class AccountSuspendedActivity : BaseActivity() {

  private var suspensionReason: String? = null

  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityAccountSuspendedBinding.inflate(layoutInflater)
  }

  /**
   * The when branches pick the image and title/detail translation keys. "multiple_accounts" and
   * the fallback share one image and differ only in their texts.
   */
  private fun showSuspensionMessage() {
    suspensionReason?.let {
      when (it) {
        "multiple_accounts" -> {
          binding.imgAccountSuspended.setImageDrawable(
            getDrawableFromResource(R.drawable.ic_suspended_mutiple_account)
          )
          binding.accountSuspendedTitle.text =
            translate("error_title_account_suspended_multiple_accounts")
          binding.accountSuspendedDetails.text =
            translate("error_account_suspended_multiple_accounts_detail")
        }
        "ourcart_fraud" -> {
          binding.imgAccountSuspended.setImageDrawable(
            getDrawableFromResource(R.drawable.ic_suspended_fraud_account)
          )
          binding.accountSuspendedTitle.text = translate("error_title_account_suspended_fraud")
          binding.accountSuspendedDetails.text = translate("error_account_suspended_fraud_detail")
        }
        else -> {
          binding.imgAccountSuspended.setImageDrawable(
            getDrawableFromResource(R.drawable.ic_suspended_mutiple_account)
          )
          binding.accountSuspendedTitle.text = translate("error_title_account_suspeded")
          binding.accountSuspendedDetails.text = translate("error_account_suspended_detail")
        }
      }
    }

  }

  private fun logSuspensionReason() {
    suspensionReason?.let {
      // Logging runs only when a reason was present in the intent.
      userViewModel.logSuspendedUser(it)
    }
  }

  private fun readSuspensionReason() {
    suspensionReason = intent.extras?.getString("account_suspension_reason")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    // This must run before showSuspensionMessage and logSuspensionReason, because both read
    // suspensionReason.
    readSuspensionReason()
    showSuspensionMessage()
    setupListeners()
    logSuspensionReason()
  }


  private fun setupListeners() {
    binding.apply {
      btnNavigateToCustomerSupport.setOnClickListener { exitToHome() }
    }
  }

  companion object {
    @JvmStatic
    fun start(activity: Activity, reason: String) {
      val intent =
        Intent(activity, AccountSuspendedActivity::class.java).apply {
          // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back does not
          // return to the previous screen.
          flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
          putExtra("account_suspension_reason", reason)
        }
      activity.startActivity(intent)
      // Called right after startActivity so the custom bottom-to-top animation replaces the
      // default transition.
      activity.overridePendingTransition(R.anim.anim_bottom_to_top_in, R.anim.stay)
    }

  }
}
