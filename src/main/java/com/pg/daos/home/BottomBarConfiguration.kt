/*
 * Holds bottom bar settings; its notifications entry defaults to a new Notifications instance.
 */
package com.pg.daos.home

data class BottomBarConfiguration(var notifications:Notifications = Notifications())
