/*
 * Robolectric puts this shadow in place of IsoDep and looks up a TransitCard in the static cards
 * map once, at construction, by the hex form of the tag id. Cards must therefore be registered
 * before IsoDep is obtained for the tag. A tag without an entry has no card, so transceive throws
 * TagLostException and getHistoricalBytes returns null.
 */
package com.obrinor.tct_nfc_sdk;

import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;

import com.vellarex.stub.card.TransitCard;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** IsoDep shadow that hands each APDU to the card stand-in whose tag it is (the tag id names the card). */
@Implements(IsoDep.class)
public class CardIsoDepShadow extends ShadowIsoDep {
    /**
     * Static, so it outlives each test; the NFC test clears it in setUp.
     */
    public static final Map<String, TransitCard> cards = new HashMap<>();
    private TransitCard card;

    @Implementation
    @Override
    protected void __constructor__(Tag tag) {
        card = cards.get(TransitCard.hex(tag.getId()));
    }

    @Implementation
    @Override
    protected byte[] transceive(byte[] data) throws IOException {
        if (card == null || !isConnected()) throw new TagLostException();
        return card.transceive(data);
    }

    @Implementation
    protected byte[] getHistoricalBytes() {
        return card == null ? null : card.historicalBytes();
    }
}
