/*
 * Holds one mutable integer cache time, which defaults to 8.
 */
package com.pg.daos.inappmedia

data class InAppMediaStoryCacheExpirationConfiguration(var storyCacheTime: Int = 8)
