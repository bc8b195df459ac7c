package com.vellarex.customize.bus.buscard.cache

import com.vellarex.customize.bus.http.bean.BusCardInfoResponse

object BusCardCache {
    private val cards = arrayListOf<BusCardInfoResponse>()

    // The same cache in the property form some pages use
    var cardList: List<BusCardInfoResponse>
        @JvmName("cardList") get() = cards
        @JvmName("cardList") set(value) = setCardList(value)
    val defaultCard: BusCardInfoResponse?
        @JvmName("defaultCard") get() = getDefaultCard()

    fun getCardList(): List<BusCardInfoResponse> {
        // This is the live backing list, not a copy, so later setCardList or clearList calls
        // change what callers already hold.
        return cards
    }

    fun setCardList(src: List<BusCardInfoResponse>) {
        cards.clear()
        cards.addAll(src)
    }

    fun clearList() {
        cards.clear()
    }

    // The card marked as default, otherwise the first cached card
    fun getDefaultCard(): BusCardInfoResponse? {
        cards.forEach {
            // Only the exact string "1" marks a default, and the first such card wins.
            if ("1" == it.defaultMarker) return it
        }
        if (cards.isEmpty()) {
            return null
        } else {
            return cards.first()
        }
    }

    // Replaces the cached card with the same uuid, or appends it when absent
    fun refreshCardBalance(src: BusCardInfoResponse) {
        cards.forEachIndexed { index, card ->
            if (card.cardUuid == src.cardUuid) {
                // Setting by index keeps the size unchanged, so the loop stays valid; return stops
                // at the first match.
                cards[index] = src
                return
            }
        }
        cards.add(src)
    }
}
