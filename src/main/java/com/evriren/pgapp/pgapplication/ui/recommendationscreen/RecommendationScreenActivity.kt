/*
 * Hosts a RecommendationScreenFragment built from the launch intent: the "products" DSTProduct
 * list and an optional Dependent under "key_dependent".
 */
package com.evriren.pgapp.pgapplication.ui.recommendationscreen

import android.os.Build
import androidx.fragment.app.Fragment
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.responses.diapersizetracker.DSTProduct
import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity
import com.evriren.pgapp.pgapplication.utilities.extensions.getParcelableExtraCompat

class RecommendationScreenActivity: ContainerActivity() {

    private lateinit var recoScreen: RecommendationScreenFragment

    override fun createFragmentAt(position: Int): Fragment {
        // Android 13 (TIRAMISU) and later use the typed getParcelableArrayList overload; older
        // versions use the untyped one.
        val productList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelableArrayList(
                "products",
                DSTProduct::class.java
            )!!
        } else {
            intent.extras?.getParcelableArrayList("products")
        }

        val dependent = intent.getParcelableExtraCompat<Dependent>(
            "key_dependent"
        )

        // The fragment is kept in recoScreen as well as returned to the container.
        recoScreen = RecommendationScreenFragment.newInstance(
            productList!!,
            dependent
        )
        return recoScreen
    }

}
