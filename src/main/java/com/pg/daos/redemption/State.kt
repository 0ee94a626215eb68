/*
 * Pairs a state's code with its name as two required strings.
 */
package com.pg.daos.redemption

data class State(
    val code: String,
    val name: String
)
