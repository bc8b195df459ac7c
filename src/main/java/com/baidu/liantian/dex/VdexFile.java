/*
 * Finds a .vdex file beside a given file and supplies its bytes through DataSource.BytesProvider.
 * loadVdex is a static entry that forwards the file and an int to
 * A731a43eff096238c3bc14a155e95f80aee01f00d, returning a DexFile paired with a String. The
 * holder's loaded flag and bytes start as false and null, and getBytes forwards this holder under
 * a fixed code.
 */
package com.baidu.liantian.dex;

import android.util.Pair;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.io.File;

public class VdexFile {
    public static Pair<DexFile,String> loadVdex(File file, int n2) {
        return (Pair)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15053, null, (Object) file, (Object) n2);
    }

    public static class VdexHolder
    implements DataSource.BytesProvider {
        public final File file;
        public boolean loaded = false;
        public byte[] bytes = null;

        public static String baseName(String string) {
            return (String)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15091, null, (Object) string);
        }

        /**
         * Builds the target path from the parent of the absolute path and baseName of the full
         * absolute path with .vdex appended. The input file itself is not stored.
         */
        public VdexHolder(File file) {
            File file2 = file.getAbsoluteFile().getParentFile();
            String string = VdexHolder.baseName(file.getAbsolutePath());
            this.file = new File(file2, string + ".vdex");
        }

        @Override
        public byte[] getBytes() {
            return (byte[])A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15054, this, null);
        }
    }

}
