/*
 * Maps short sticker codes to scan option types; fromCode turns any unrecognised code into
 * DEFAULT.
 */
package com.evriren.pgapp.pgapplication.ui.scanning

enum class ScanningStickerType(private val code: String) {
  STICKER_WITH_REWARD_CODE("CODE"),
  STICKER_WITH_QR_CODE("QR"),
  WIPES_PACK("WIPES"),
  DEFAULT("");

  companion object {
    fun fromCode(type: String): ScanningStickerType {
      return when (type) {
        "CODE" -> STICKER_WITH_REWARD_CODE
        "QR" -> STICKER_WITH_QR_CODE
        "WIPES" -> WIPES_PACK
        else -> DEFAULT
      }
    }
  }
}
