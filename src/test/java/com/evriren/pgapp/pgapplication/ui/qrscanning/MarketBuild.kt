package com.evriren.pgapp.pgapplication.ui.qrscanning

import com.pg.clubpampers.run.AppRunner

/**
 * The app built for another market: the build's market setting, the string country_environment
 * (PL_UAT in this build's resources), reads as the given market; everything else is this build.
 */
open class MarketBuild(private val market: String) : AppRunner.PgAppOnHost() {
    override fun market(): String = market
}

class CanadaBuild : MarketBuild("CA_UAT")
