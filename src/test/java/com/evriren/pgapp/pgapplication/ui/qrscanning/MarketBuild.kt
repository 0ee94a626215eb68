package com.evriren.pgapp.pgapplication.ui.qrscanning

import android.content.res.Resources
import com.pg.clubpampers.android.pl.R
import com.pg.clubpampers.run.AppRunner

/**
 * The app built for another market: the build's market setting, the string country_environment
 * (PL_UAT in this build's resources), reads as the given market; everything else is this build.
 */
open class MarketBuild(private val market: String) : AppRunner.PgAppOnHost() {
    private var marketResources: Resources? = null

    override fun getResources(): Resources {
        val base = super.getResources()
        return marketResources ?: object : Resources(base.assets, base.displayMetrics, base.configuration) {
            override fun getString(id: Int): String =
                if (id == R.string.country_environment) market else super.getString(id)
        }.also { marketResources = it }
    }
}

class CanadaBuild : MarketBuild("CA_UAT")
