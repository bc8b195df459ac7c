/*
 * Stand-in for the Baidu FaceLive SDK (not served by any registry): the init options.
 */
package com.baidu.idl.facelive.api.entity;

public class InitOption {
    public String licenseKey;
    public String licenseFileName;
}
