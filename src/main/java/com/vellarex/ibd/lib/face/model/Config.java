/*
 * Holds static, mutable license settings: an ID and two asset file names.
 */
package com.vellarex.ibd.lib.face.model;

public class Config {
    public static String licenseID = "YOUR_LICENSE_ID";
    public static String licenseFileName = "idl-license.face-android";
    public static String keyName = "idl-key.face-android";
}
