/*
 * Stand-in for the Baidu OCR SDK's tools (not served by any registry): reads a file.
 */
package com.baidu.ocr.sdk.tool;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtil {
    public static byte[] reaFileFromSDcard(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }
}
