// Stand-in for libpag's PAGFile (org.libpag; a renderer whose native code can't load here): names an animation file found in the assets; nothing is decoded.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFile {

    private final String path;

    private PAGFile(String path) {
        this.path = path;
    }

    /** The file at path in the assets, or null when there is none. */
    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream ignored = manager.open(path)) {
            return new PAGFile(path);
        } catch (IOException e) {
            return null;
        }
    }

    public String path() {
        return path;
    }
}
