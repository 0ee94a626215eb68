package com.evriren.pgapp.pgapplication.ui.newscansuccessscreen

/**
 * One row of the points maths on the scan success screen: what was earned and how much.
 */
data class ScanResultItem(
    val label: String,
    val value: String
)
