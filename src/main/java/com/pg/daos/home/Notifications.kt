/*
 * Pairs a title key with an icon name; both are mutable and have preset defaults.
 */
package com.pg.daos.home

data class Notifications(var titleKey:String = "bottom_bar_notifications_label",var iconName:String = "bell")
