// Replacement for the HTTP request library's disk cache, kept in one folder.
package c.a.b.w;

import java.io.File;

public class d_2 {

    public final File folder;

    public d_2(File folder) {
        this.folder = folder;
    }

    /** Readies the folder; the dispatcher calls it once before the first request. */
    public void a() {
        folder.mkdirs();
    }
}
