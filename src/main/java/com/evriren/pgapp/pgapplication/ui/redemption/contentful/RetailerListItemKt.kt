/*
 * Derived flags for a retailer row: whether it has a display type, whether any identifying
 * metadata is set, and whether its type equals the store value.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty

internal val RetailerListItem.hasDisplayType
    get() = displayType.isNonEmpty()

internal val RetailerListItem.hasMetaData
    get() = name.isNonEmpty() || logo.isNonEmpty() || distributionId.isNonEmpty() || retailerId.isNonEmpty()

internal val RetailerListItem.isStore
    get() = type.equals(RetailerType.STORE.value)
