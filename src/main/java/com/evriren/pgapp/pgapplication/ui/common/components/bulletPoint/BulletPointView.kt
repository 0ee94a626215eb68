/*
 * Renders one list item as a bullet image or a number beside its text, inflating one of two
 * layouts into itself. The Builder collects the settings and passes them to a private constructor.
 * That constructor picks the layout id, inflates the matching binding once, then runs the property
 * setters. Each setter reaches its child view through getters that cast the binding according to
 * the chosen layout.
 */
package com.evriren.pgapp.pgapplication.ui.common.components.bulletPoint

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.BulletPointViewBinding
import com.evriren.pgapp.pgapplication.databinding.CodeHelpNoWipesBulletViewBinding
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.utilities.extensions.getDrawableCompat
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

class BulletPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Holds whichever of the two generated bindings was inflated; the setters reach it through the
     * view getters, so they work only after the private constructor has assigned it.
     */
    private lateinit var binding: ViewBinding
    /**
     * Setting a type only shows the matching child view; a null type is logged and changes
     * nothing.
     */
    var type: BulletType? = null
        set(type) {
            field = type
            applyBulletType(field)
        }

    var text: String? = null
        set(text) {
            field = text
            bulletPointTextView.text = field
        }
    var bulletDrawableRes: Int = 0
        set(bulletDrawable) {
            field = bulletDrawable

            // Both the bullet image and the number view get the same drawable, so it applies
            // whichever type is shown.
            bulletView.background = getDrawableCompat(field);
            bulletNumberView.background = getDrawableCompat(field);
        }
    var number: Int? = null
        set(number) {
            field = number
            bulletNumberView.text = field.toString()
        }
    private var listItemLayoutId : Int? = null

    constructor(builder: Builder) : this(builder.context, builder.type, builder.text, builder.bulletDrawableRes, builder.number, builder.listItemLayoutId)

    private constructor(
        context: Context,
        type: BulletType? = null,
        text: String? = null,
        bulletDrawable: Int = 0,
        number: Int? = null,
        listItemId: Int? = null
     ) : this(context  = context) {
        // Must be set before the binding is inflated, because usesCodeHelpLayout reads this id; a
        // null id falls back to the standard bullet layout.
        listItemLayoutId = listItemId ?: R.layout.bullet_point_view
        // Read exactly once, since each read of myViewBinding inflates a new layout and attaches
        // it to this view; the assignments after it need the binding to exist.
        binding = this.myViewBinding
        this.type = type
        this.text = text
        bulletDrawableRes =bulletDrawable
        this.number = number
    }

    /**
     * Only the code-help layout id selects its binding; any other id, including the default, is
     * treated as the standard bullet layout.
     */
    private val usesCodeHelpLayout: Boolean
        get() = (listItemLayoutId != null && listItemLayoutId == R.layout.code_help_no_wipes_bullet_view)

    private val bulletView: AppCompatImageView
        get() {
            return if (usesCodeHelpLayout) ((binding) as CodeHelpNoWipesBulletViewBinding).bulletView
            else ((binding) as BulletPointViewBinding).bulletView
        }
    private val bulletPointTextView: TranslationTextView
        get() {
            return if (usesCodeHelpLayout) ((binding) as CodeHelpNoWipesBulletViewBinding).bulletPointTextView
            else ((binding) as BulletPointViewBinding).bulletPointTextView
        }

    private val bulletNumberView: TranslationTextView
        get() {
            return if (usesCodeHelpLayout) ((binding) as CodeHelpNoWipesBulletViewBinding).bulletNumberView
            else ((binding) as BulletPointViewBinding).bulletNumberView
        }

    private fun applyBulletType(bulletType: BulletType?) {
        when (bulletType) {
            BulletType.BULLET -> {
                bulletView.show()
            }
            BulletType.NUMBER -> {
                bulletNumberView.show()
            }
            else -> {
                Logger.debug("Acme", "left empty on purpose")
            }
        }
    }

    private val myViewBinding:ViewBinding
        get(){
            return if (usesCodeHelpLayout) CodeHelpNoWipesBulletViewBinding.inflate(LayoutInflater.from(context ), this, true)
            else BulletPointViewBinding.inflate(LayoutInflater.from(context ), this, true)
        }

    companion object BulletPointViewCompanion{
        const val DEFAULT_SIZE = 8
    }

    class Builder(val context: Context) {
         var type: BulletType? = null
         var text: String? = null
         /**
          * This is the drawable the view gets unless the caller replaces it, since build always
          * passes this value on.
          */
         var bulletDrawableRes: Int = R.drawable.parenting_article_detail_bullet_point_drawable
         var number: Int? = null
         var listItemLayoutId: Int? = null

        fun build() : BulletPointView{
          return BulletPointView(this)
        }
    }
}
