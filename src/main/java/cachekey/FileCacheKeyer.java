package cachekey;

import coil.request.l_2;

import java.io.File;

/**
 * A {@link CacheKeyer} that uses the file's path as the cache key.
 *
 * includeLastModified: if true, the file's last modified time is appended to the key.
 */
public final class FileCacheKeyer implements CacheKeyer {
    private final boolean includeLastModified;
    public FileCacheKeyer(boolean includeLastModified) {
        this.includeLastModified = includeLastModified;
    }

    @Override
    public String key(Object data, l_2 options) {
        // data must be a File, or the cast throws ClassCastException.
        return fileKey((File) data, options);
    }

    public String fileKey(File data, l_2 options) {
        if (includeLastModified) {
            // Example: "/a/b.png" modified at 1000 gives "/a/b.png:1000". A missing file reports
            // 0.
            return data.getPath() + ":" + data.lastModified();
        } else {
            return data.getPath();
        }
    }

}
