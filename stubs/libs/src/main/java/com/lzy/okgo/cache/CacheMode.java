// Stand-in for OkGo (com.lzy.okgo), which no registry serves: the cache mode; requests here are never cached.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
