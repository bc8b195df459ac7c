/*
 * Five fixed scene identifiers, each a plain constant with no attached data.
 */
package com.vellarex.ibd.base.model.permission.core

enum class PermissionScene {
    FACE_VERIFY,
    ID_CARD_OCR,
    SCAN_QR,
    NFC_ID_CARD,
    NFC_PROFILE_PHOTO,
}
