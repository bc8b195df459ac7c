/*
 * Stand-in for a transit CPU card (a device the JVM has not): it answers the APDUs the NFC SDK sends
 * (Util/YulinCardReader) from its own state: SELECT (the PPSE only on a 交通部 card, 3F00, its
 * application), READ BINARY of files 0x05 (card type) and 0x15 (number, start and end dates), GET
 * BALANCE, VERIFY (PIN 123456), INITIALIZE FOR LOAD and CREDIT FOR LOAD (checks MAC2, adds the amount),
 * GET CHALLENGE, and the yearly inspection's UPDATE BINARY with a MAC over the last challenge.
 * Keys are derived from the card number; key(), des() and mac() are shared with the backend stand-in,
 * which plays the card issuer. Tests reach a card through an IsoDep shadow.
 */
package com.vellarex.stub.card;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TransitCard {
    private static final String PPSE = "325041592E5359532E4444463031";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** 交通部 card (SDK owner "1": 19-digit number) or 住建部 card (owner "0": 16-digit number). */
    public final boolean mot;
    public final String innerNo;
    public final String type;
    public int balance;
    private String file15;
    private final String file05;
    private int onlineSeq;
    private String selected = "";
    private boolean verified;
    private String challenge;
    private String loadAmount, loadTerminal;
    private byte[] sessionKey;

    public TransitCard(boolean mot, String innerNo, String type, int balance, String startDate, String endDate) {
        this.mot = mot;
        this.innerNo = innerNo;
        this.type = type;
        this.balance = balance;
        file15 = (mot ? "000000000000000000000" : "000000000000000000000000") + innerNo + startDate + endDate + "0000";
        file05 = "00000000000000000000000000000000" + type + "000000000000000000000000";
    }

    /** The number the SDK shows and orders for: 住建部 number[0,4) + type + number[8,16); 交通部 the number. */
    public String cardNo() {
        return mot ? innerNo : innerNo.substring(0, 4) + type + innerNo.substring(8, 16);
    }

    public String endDate() {
        return file15.substring(48, 56);
    }

    public byte[] historicalBytes() {
        return bytes(mot ? "8031" : "8030");
    }

    public byte[] transceive(byte[] apdu) {
        return bytes(process(hex(apdu)));
    }

    private String process(String c) {
        int lc = c.length() > 10 ? Integer.parseInt(c.substring(8, 10), 16) : 0;
        String data = c.length() > 10 ? c.substring(10, 10 + 2 * lc) : "";
        switch (c.substring(0, 4)) {
            case "00A4":
                boolean known = data.equals("3F00") || data.equals(mot ? "A000000632010105" : "A00000000386980701")
                        || (mot && data.equals(PPSE));
                if (!known) return "6A82";
                selected = data;
                return "9000";
            case "00B0":
                if (selected.isEmpty()) return "6985";
                int sfi = Integer.parseInt(c.substring(4, 6), 16) & 0x1F;
                String file = sfi == 0x15 ? file15 : sfi == 0x05 ? file05 : null;
                return file == null ? "6A82" : file + "9000";
            case "805C":
                return !selected.startsWith("A0") ? "6985" : String.format("%08X", balance) + "9000";
            case "0020":
                verified = data.equals("123456");
                return verified ? "9000" : "63C2";
            case "8050":
                if (!selected.startsWith("A0")) return "6985";
                if (!mot && !verified) return "6982";
                loadAmount = data.substring(2, 10);
                loadTerminal = data.substring(10, 22);
                String random = random4();
                String seq = String.format("%04X", onlineSeq);
                sessionKey = des(key("load", innerNo), random + seq + "8000");
                String mac1 = mac(sessionKey, String.format("%08X", balance) + loadAmount + "02" + loadTerminal);
                return String.format("%08X", balance) + seq + "0100" + random + mac1 + "9000";
            case "8052":
                if (sessionKey == null) return "6985";
                String mac2 = mac(sessionKey, loadAmount + "02" + loadTerminal + data.substring(0, 14));
                byte[] key = sessionKey;
                sessionKey = null;
                if (!mac2.equals(data.substring(14, 22))) return "9302";
                balance += Integer.parseInt(loadAmount, 16);
                onlineSeq++;
                return mac(key, String.format("%08X", balance) + loadAmount + data.substring(0, 14)) + "9000";
            case "0084":
                challenge = random4();
                return challenge + "9000";
            case "04D6":
                if (challenge == null) return "6985";
                String expected = mac(key("maint", cardNo()), challenge + c.substring(0, 10) + data.substring(0, data.length() - 8));
                challenge = null;
                if (!expected.equals(data.substring(data.length() - 8))) return "6988";
                int offset = Integer.parseInt(c.substring(6, 8), 16) * 2;
                String written = data.substring(0, data.length() - 8);
                file15 = file15.substring(0, offset) + written + file15.substring(offset + written.length());
                return "9000";
            default:
                return "6D00";
        }
    }

    private static String random4() {
        byte[] b = new byte[4];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    /** The card's key for a purpose ("load", "maint"), derived from its number as the issuer does. */
    public static byte[] key(String purpose, String number) {
        try {
            return Arrays.copyOf(MessageDigest.getInstance("MD5").digest((purpose + ":" + number).getBytes("UTF-8")), 8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** DES of one 8-byte block. */
    public static byte[] des(byte[] key, String hexBlock) {
        return crypt("DES/ECB/NoPadding", key, bytes(hexBlock));
    }

    /** DES CBC-MAC (ISO 9797-1 padding 2, zero IV), first 4 bytes, as hex. */
    public static String mac(byte[] key, String hexData) {
        byte[] data = bytes(hexData + "80");
        byte[] out = crypt("DES/CBC/NoPadding", key, Arrays.copyOf(data, (data.length + 7) / 8 * 8));
        return hex(Arrays.copyOfRange(out, out.length - 8, out.length - 4));
    }

    private static byte[] crypt(String transformation, byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            SecretKeySpec spec = new SecretKeySpec(key, "DES");
            if (transformation.contains("CBC")) {
                cipher.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(new byte[8]));
            } else {
                cipher.init(Cipher.ENCRYPT_MODE, spec);
            }
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }

    public static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
