/*
 * Stand-in for the Alibaba UTDID device-id storage (com.ta.utdid2): d (the directory that holds
 * the file-backed stores), written from this app's first-commit caller com.ta.utdid2.b.a.c.
 */
package com.ta.utdid2.b.a;

import java.io.File;

public class d {

    private final File dir;

    public d(String dirAbsolutePath) {
        this.dir = new File(dirAbsolutePath);
    }

    /**
     * The store kept in the file <dir>/<name>, read from disk now; mode is not used.
     */
    public b a(String name, int mode) {
        return new b(new File(dir, name));
    }
}
