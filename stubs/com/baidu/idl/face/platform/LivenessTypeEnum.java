/*
 * Stand-in for the Baidu face-platform SDK (not served by any registry): the liveness action type.
 * The app names no action, so none is declared.
 */
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
}
