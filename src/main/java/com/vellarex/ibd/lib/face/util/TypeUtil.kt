/*
 * Checks a name and an ID number against the card type given by the integer constants at the end;
 * any type without its own branch always passes.
 */
package com.vellarex.ibd.lib.face.util

import java.text.ParseException

/**
 * 校验中文姓名，允许两段中文之间带一个分隔点；其他证件类型不校验
 */
fun isChineseName(currentType: Int, name: String): Boolean {
    when (currentType) {
        CARD_TYPE_MAINLAND_ID_CARD,
        CARD_TYPE_HONGKONG_ID_CARD,
        CARD_TYPE_CHINESE_PASSPORT,
        CARD_TYPE_HONGKONG_RESIDENCE_PERMIT ->
            if (!(name.contains("●") || name.contains("•") || name.contains("▪") || name.contains("·") || name.contains("."))) {
                // With no separator, every character must be in the CJK range.
                return name.matches("^[\\u4e00-\\u9fa5]+\$".toRegex())
            } else {
                // Exactly one separator is allowed, with CJK characters on both sides (e.g. 张·三);
                // a leading, trailing or second separator fails.
                return name.matches("^[\\u4e00-\\u9fa5]+[●•▪·.][\\u4e00-\\u9fa5]+\$".toRegex())
            }
    }
    return true
}

fun isIDCardValid(currentType: Int, id: String): Boolean {
    when (currentType) {
        CARD_TYPE_MAINLAND_ID_CARD -> {
            try {
                // Valid only if the returned text equals this literal; a ParseException counts as
                // invalid.
                return IDCardUtil.iDCardValidate(id) == "该身份证有效"
            } catch (e: ParseException) {
                e.printStackTrace()
                return false
            }
        }
        CARD_TYPE_HONGKONG_ID_CARD -> {
            // matches() needs the whole id to fit one branch, e.g. H12345678 or 12345678.
            return id.matches("^[H,M]\\d{10}|[H,M]\\d{8}|\\d{8}\$".toRegex())
        }
        CARD_TYPE_FOREIGNER_PERMANENT_CARD -> {
            return id.matches("[A-Z]{3}\\d{12}|[a-z]{3}\\d{12}\$".toRegex())
        }
        CARD_TYPE_CHINESE_PASSPORT -> {
            /**
             * 护照号：不定
             */
            return id.matches("^[E]\\d{8}|[E][A-Z]\\d{7}\$".toRegex())
        }
        CARD_TYPE_HONGKONG_RESIDENCE_PERMIT -> {
            /**
             * 港澳居民居住证：香港（810000），澳门（820000） 台湾（830000）
             */
            if (id.length == 18) {
                // An 18-character id passes only with one of these six-character prefixes; any
                // other length fails.
                val s = id.substring(0, 6)
                return "810000" == s || "820000" == s || "830000" == s
            }
            return false
        }
        else -> {
            return true
        }
    }
}

const val CARD_TYPE_MAINLAND_ID_CARD = 0
const val CARD_TYPE_HONGKONG_ID_CARD = 1
const val CARD_TYPE_FOREIGNER_PERMANENT_CARD = 2
const val CARD_TYPE_CHINESE_PASSPORT = 3
const val CARD_TYPE_HONGKONG_RESIDENCE_PERMIT = 4
