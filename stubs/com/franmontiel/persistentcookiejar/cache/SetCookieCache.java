// Stand-in for PersistentCookieJar's SetCookieCache (com.franmontiel.persistentcookiejar; unserved, JitPack only): cookies keyed by name, domain, path and scheme security.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements CookieCache {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    static String keyOf(Cookie cookie) {
        // The key leaves out hostOnly, which the library's cookie identity also compares, so here
        // a host-only cookie and a domain cookie that are otherwise equal replace each other.
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    @Override
    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            String key = keyOf(cookie);
            cookies.remove(key);
            cookies.put(key, cookie);
        }
    }

    @Override
    public synchronized void clear() {
        cookies.clear();
    }

    /** Iterates over a snapshot, whose remove() drops the cookie from the cache. */
    @Override
    public synchronized Iterator<Cookie> iterator() {
        final Iterator<Map.Entry<String, Cookie>> entries = new LinkedHashMap<>(cookies).entrySet().iterator();
        return new Iterator<Cookie>() {
            private String current;

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Cookie next() {
                Map.Entry<String, Cookie> entry = entries.next();
                current = entry.getKey();
                return entry.getValue();
            }

            @Override
            public void remove() {
                synchronized (SetCookieCache.this) {
                    cookies.remove(current);
                }
            }
        };
    }
}
