/*
 * Stand-in for the Baidu face SDK (native, not served by any registry): a detected face, named
 * only as a type by the security SDK classes.
 */
package com.baidu.idl.main.facesdk;

public class FaceInfo {
}
