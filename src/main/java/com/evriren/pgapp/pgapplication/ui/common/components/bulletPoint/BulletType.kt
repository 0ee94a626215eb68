/*
 * Maps the integer read from a layout attribute to a bullet style: 0 is NUMBER, 1 is BULLET, and
 * fromId throws IllegalArgumentException for anything else.
 */
package com.evriren.pgapp.pgapplication.ui.common.components.bulletPoint

enum class BulletType(val typeId: Int) {
    NUMBER(0),
    BULLET(1);

    companion object BulletTypeLookup {
        fun fromId(id: Int): BulletType {
            for (type in BulletType.values()) {
                if (type.typeId == id) {
                    return type
                }
            }
            throw IllegalArgumentException("Invalid id for bullet type")
        }
    }
}
