/*
 * FileFilter whose accept decision for each File comes from
 * A731a43eff096238c3bc14a155e95f80aee01f00d.z, given the filter and the file.
 */
package com.baidu.liantian.thread;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.io.File;
import java.io.FileFilter;

public class LibFileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        return A731a43eff096238c3bc14a155e95f80aee01f00d.z(-15535, this, file);
    }
}
