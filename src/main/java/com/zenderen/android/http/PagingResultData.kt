/*
 * Pairs a page of data with its raw extension JSON and a has-more flag, which is derived from that
 * JSON unless passed in.
 */
package com.zenderen.android.http

import com.google.gson.JsonElement

class PagingResultData<D> @JvmOverloads constructor(val mData: D, val ext: JsonElement?,
                          val hasMore: Boolean = parseHasMore(ext)) {
    companion object {
        fun parseHasMore(ext: JsonElement?): Boolean {
            return try {
                if (ext != null && ext.isJsonObject) {
                    // Only the string "1" means more pages; a missing key or non-primitive value
                    // throws and falls through to false.
                    ext.asJsonObject.get("haveNextPage").asString == "1"
                } else {
                    false
                }
            } catch (e: Exception) {
                false
            }
        }
    }
}
