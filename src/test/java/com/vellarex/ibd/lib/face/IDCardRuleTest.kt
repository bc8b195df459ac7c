/*
 * Checks isIDCardValid for mainland ID numbers against length, character format, birth date and
 * the final check character.
 */
package com.vellarex.ibd.lib.face

import com.vellarex.ibd.lib.face.util.CARD_TYPE_MAINLAND_ID_CARD
import com.vellarex.ibd.lib.face.util.isIDCardValid
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IDCardRuleTest {

    private fun valid(id: String) = isIDCardValid(CARD_TYPE_MAINLAND_ID_CARD, id)

    @Test
    fun idNumberWithGoodChecksumAcceptedAndBadOneRefused() {
        assertTrue(valid("610802199003071228"))
        // The X check character is accepted in upper and lower case.
        assertTrue(valid("61080219900307121X"))
        assertTrue(valid("61080219900307121x"))
        // These differ from the accepted number only in their last character, so the checksum
        // alone refuses them.
        assertFalse(valid("610802199003071229"))
        assertFalse(valid("610802199003071221"))
    }

    @Test
    fun malformedNumberOrImpossibleBirthdayRefused() {
        // 17 characters, 19 characters, and a final letter other than X are all refused.
        assertFalse(valid("61080219900307122"))
        assertFalse(valid("6108021990030712281"))
        assertFalse(valid("61080219900307122A"))
        // 30 February, and a birthday in the future.
        assertFalse(valid("610802199002301226"))
        assertFalse(valid("610802299003071221"))
    }
}
