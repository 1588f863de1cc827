package chat.rocket.android.chatroom.uimodel.pinyin

import android.icu.text.Transliterator
import java.io.Serializable

/** A member in the @-mention picker, filed under the first letter of its name's pinyin ([tag]). */
class SortUserListBean : Serializable {
    var imageUri: String? = null
    var username: String? = null
    var name: String = ""
    var isTop = false

    /** "A".."Z", or "#" for a name that does not start with a letter. */
    val tag: String
        get() {
            val first = name.firstOrNull() ?: return "#"
            val letter = Pinyin.of(first.toString()).firstOrNull()?.uppercaseChar() ?: return "#"
            return if (letter in 'A'..'Z') letter.toString() else "#"
        }
}

/** Han characters to their toneless pinyin, e.g. "张伟" → "zhang wei". */
internal object Pinyin {
    private val transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

    fun of(text: String): String = transliterator.transliterate(text)
}

/** Sorts members by [SortUserListBean.tag] ("#" last), then by the pinyin of their names. */
fun sortByPinyin(list: MutableList<SortUserListBean>) {
    list.sortWith(compareBy<SortUserListBean>({ it.tag == "#" }, { it.tag }, { Pinyin.of(it.name).lowercase() }))
}
