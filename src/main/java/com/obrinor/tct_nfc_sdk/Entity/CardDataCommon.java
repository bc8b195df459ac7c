/*
 * Holds the state of the card currently being processed as static fields shared across the whole
 * process, so every reader and writer sees one shared set of values. Most fields hold string
 * values and start empty, and a few have fixed-width digit defaults. Nothing here resets or
 * synchronizes them, so callers have to overwrite the values for each new card.
 */
package com.obrinor.tct_nfc_sdk.Entity;

public class CardDataCommon {
    /**
     * The three constants are the allowed values for CARD_TYPE.
     */
    public static final int UNKNOWNTYPE = 0;
    public static final int DESFIRE = 1;
    public static final int CPU = 2;
    /**
     * This starts as UNKNOWNTYPE until code elsewhere sets it to DESFIRE or CPU.
     */
    public static int CARD_TYPE = UNKNOWNTYPE;
    public static String CARD_balance = "";
    /**
     * The default is an 8-digit zero string, which matches the width of rechargeValue.
     */
    public static String CARD_Desfire_balance = "00000000";
    public static String CARD_UID = "";
    public static String CARD_cardNumber = "";
    public static String version = "33";
    public static String oldCardType = "";
    public static String cardType = "";
    public static String ValidDate = "20990101";
    public static String psgnCode = "";
    public static String oldPsgnCode = "";
    public static String aliasCode = "";
    public static String oldAliasCode = "";
    public static String attribution = "";
    public static String classify = "";
    public static String initDatades = "";
    public static String expirationDate = "";
    public static String enableDate = "";
    /**
     * The default is a 10-digit zero string.
     */
    public static String deviceUnicode = "0000000000";
    public static String systemNum = "";
    public static String busiNum = "";
    public static String oldBalance = "";
    public static String beforeBalance = "";
    public static String rechargeValue = "00000000";
    public static String creditCount = "";
    public static String cityCode = "";
    public static String randomCode = "01256789";
    public static String checkCode = "";
    public static String cardCheckCode = "";
    public static String issueSeq = "";
    public static String rechargeSeq = "";
    /**
     * This field has no initializer, so it starts as null instead of an empty string like most of
     * its neighbours.
     */
    public static String transAfterBalance;
    public static String cardStatus = "";
    public static String cardIssuerCode = "";
    public static String cardClass = "";
    public static String lossStatus = "";
    public static String newBalance = "";
    /**
     * The default is a 14-digit zero string.
     */
    public static String rechargeNu = "00000000000000";
}
