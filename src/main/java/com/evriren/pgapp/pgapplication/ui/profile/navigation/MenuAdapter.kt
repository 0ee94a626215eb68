/*
 * Shows menu entries in a RecyclerView. Each row shows the translated title of its entry and, when
 * showIcon is set, a trailing arrow icon. Taps are throttled and passed to onItemClickListener
 * with the tapped entry.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.MenuData
import com.evriren.pgapp.pgapplication.databinding.LegalMentionAdapterBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MenuAdapter @Inject constructor(
    private val translationManager: TranslationStore,
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {
    /**
     * Callers fill this list directly; nothing here notifies the RecyclerView when it changes.
     */
    val items = mutableListOf<MenuData>()
    /**
     * Defaults to a no-op, so taps are ignored until a listener is assigned.
     */
    var onItemClickListener: ((MenuData) -> Unit) = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder =
        MenuViewHolder(
            LegalMentionAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class MenuViewHolder(private val binding: LegalMentionAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MenuData) {
            binding.textView.text = translationManager.translate(item.menuTitleKey)

            if (item.showIcon) {
                binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_next,
                    0,
                )
            } else {
                // Clearing is needed because rows are recycled and may still show the icon from an
                // earlier entry.
                binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            // Only the first tap in each 500 ms window reaches the listener, and it runs on the
            // main thread. The listener property is read at tap time, so a later reassignment
            // applies to rows that are already bound.
            RxView.clicks(binding.textView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onItemClickListener(item) }
        }
    }
}
