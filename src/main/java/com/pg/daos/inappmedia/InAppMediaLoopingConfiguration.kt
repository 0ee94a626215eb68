/*
 * Holds a mutable test name and variant, both empty by default.
 */
package com.pg.daos.inappmedia

data class InAppMediaLoopingConfiguration(var abTestName: String = "", var variant: String = "")
