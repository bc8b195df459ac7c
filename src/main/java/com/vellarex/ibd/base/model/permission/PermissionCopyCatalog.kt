/*
 * Turns a permission kind and an optional scene into localized strings: a title and purpose for a
 * request prompt, or the text and action label for an in-page entry. A non-null scene picks
 * scene-specific resources and ignores the kind; only a null scene falls back to per-kind
 * resources. Entry text depends on the entry state, and the action label gets a chevron string
 * appended after a space.
 */
package com.vellarex.ibd.base.model.permission

import android.content.Context
import com.vellarex.ibd.base.model.R
import com.vellarex.ibd.base.model.permission.core.PermissionCopy
import com.vellarex.ibd.base.model.permission.core.PermissionEntryState
import com.vellarex.ibd.base.model.permission.core.PermissionKind
import com.vellarex.ibd.base.model.permission.core.PermissionScene

object PermissionCopyCatalog {
    /**
     * Example: kind CAMERA with scene SCAN_QR yields the scan title and purpose, while the same
     * kind with no scene yields the camera ones.
     */
    fun copy(context: Context, kind: PermissionKind, scene: PermissionScene? = null): PermissionCopy {
        return PermissionCopy(
            context.getString(titleRes(kind, scene)),
            context.getString(purposeRes(kind, scene)),
        )
    }

    fun entry(
        context: Context,
        kind: PermissionKind,
        state: PermissionEntryState,
        scene: PermissionScene? = null,
    ): PermissionEntryText {
        // HIDDEN returns empty text and an empty action before any resource is read.
        if (state == PermissionEntryState.HIDDEN) {
            return PermissionEntryText(text = "", action = "")
        }
        val textRes =
            when (state) {
                PermissionEntryState.ENABLE -> entryEnableRes(kind, scene)
                PermissionEntryState.GO_SETTINGS -> entryOffRes(kind, scene)
                PermissionEntryState.HIDDEN -> return PermissionEntryText(text = "", action = "")
            }
        val actionRes =
            when (state) {
                PermissionEntryState.ENABLE -> R.string.base_permission_entry_enable_action
                PermissionEntryState.GO_SETTINGS -> R.string.base_permission_entry_go_settings
                PermissionEntryState.HIDDEN -> return PermissionEntryText(text = "", action = "")
            }
        // Example: for ENABLE the action becomes the enable action string, then a space, then the
        // chevron string, in that order.
        val chevron = context.getString(R.string.base_permission_entry_chevron)
        return PermissionEntryText(
            text = context.getString(textRes),
            action = context.getString(actionRes) + " " + chevron,
        )
    }

    /**
     * The when is an expression, so it must cover every scene value plus null, and the nested when
     * must cover LOCATION and CAMERA. Adding an enum value therefore needs a branch here and in
     * the three sibling functions.
     */
    private fun titleRes(kind: PermissionKind, scene: PermissionScene?): Int =
        when (scene) {
            PermissionScene.FACE_VERIFY -> R.string.base_permission_face_title
            PermissionScene.ID_CARD_OCR -> R.string.base_permission_ocr_title
            PermissionScene.SCAN_QR -> R.string.base_permission_scan_title
            PermissionScene.NFC_ID_CARD -> R.string.base_permission_nfc_id_title
            PermissionScene.NFC_PROFILE_PHOTO -> R.string.base_permission_nfc_photo_title
            null ->
                when (kind) {
                    PermissionKind.LOCATION -> R.string.base_permission_location_title
                    PermissionKind.CAMERA -> R.string.base_permission_camera_title
                }
        }

    /**
     * Mirrors titleRes branch for branch, so a scene's title and purpose always come from the same
     * scene.
     */
    private fun purposeRes(kind: PermissionKind, scene: PermissionScene?): Int =
        when (scene) {
            PermissionScene.FACE_VERIFY -> R.string.base_permission_face_purpose
            PermissionScene.ID_CARD_OCR -> R.string.base_permission_ocr_purpose
            PermissionScene.SCAN_QR -> R.string.base_permission_scan_purpose
            PermissionScene.NFC_ID_CARD -> R.string.base_permission_nfc_id_purpose
            PermissionScene.NFC_PROFILE_PHOTO -> R.string.base_permission_nfc_photo_purpose
            null ->
                when (kind) {
                    PermissionKind.LOCATION -> R.string.base_permission_location_purpose
                    PermissionKind.CAMERA -> R.string.base_permission_camera_purpose
                }
        }

    /**
     * Called only for ENABLE entries.
     */
    private fun entryEnableRes(kind: PermissionKind, scene: PermissionScene?): Int =
        when (scene) {
            PermissionScene.FACE_VERIFY -> R.string.base_permission_entry_face_enable
            PermissionScene.ID_CARD_OCR -> R.string.base_permission_entry_ocr_enable
            PermissionScene.SCAN_QR -> R.string.base_permission_entry_scan_enable
            PermissionScene.NFC_ID_CARD -> R.string.base_permission_entry_nfc_id_enable
            PermissionScene.NFC_PROFILE_PHOTO -> R.string.base_permission_entry_nfc_photo_enable
            null ->
                when (kind) {
                    PermissionKind.LOCATION -> R.string.base_permission_entry_location_enable
                    PermissionKind.CAMERA -> R.string.base_permission_entry_camera_enable
                }
        }

    /**
     * Called only for GO_SETTINGS entries; it picks wording for a permission that is off.
     */
    private fun entryOffRes(kind: PermissionKind, scene: PermissionScene?): Int =
        when (scene) {
            PermissionScene.FACE_VERIFY -> R.string.base_permission_entry_face_off
            PermissionScene.ID_CARD_OCR -> R.string.base_permission_entry_ocr_off
            PermissionScene.SCAN_QR -> R.string.base_permission_entry_scan_off
            PermissionScene.NFC_ID_CARD -> R.string.base_permission_entry_nfc_id_off
            PermissionScene.NFC_PROFILE_PHOTO -> R.string.base_permission_entry_nfc_photo_off
            null ->
                when (kind) {
                    PermissionKind.LOCATION -> R.string.base_permission_entry_location_off
                    PermissionKind.CAMERA -> R.string.base_permission_entry_camera_off
                }
        }
}
