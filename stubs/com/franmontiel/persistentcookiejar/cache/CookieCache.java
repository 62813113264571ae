// Stand-in for PersistentCookieJar's CookieCache (com.franmontiel.persistentcookiejar; unserved, JitPack only): the in-memory cookie set of a jar.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {

    /** Adds the cookies, each replacing a kept one of the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
