/*
 * Null-aware text helpers: emptiness checks whose contracts tell the compiler the value is
 * non-null after a true result, null-tolerant setters for TextView and EditText, and a conversion
 * from a string to a JSON object.
 */
package chat.rocket.android.util.extensions

import android.widget.EditText
import android.widget.TextView
import org.json.JSONObject
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullNorEmpty(): Boolean {
    // After `if (s.isNotNullNorEmpty())`, the compiler smart-casts s to non-null inside the
    // branch.
    contract { returns(true) implies (this@isNotNullNorEmpty != null) }
    return this != null && this.isNotEmpty()
}

@OptIn(ExperimentalContracts::class)
@JvmName("isNotNullNorEmptyText")
fun isNotNullNorEmpty(text: CharSequence?): Boolean {
    contract { returns(true) implies (text != null) }
    return text != null && text.isNotEmpty()
}

@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullNorBlank(): Boolean {
    contract { returns(true) implies (this@isNotNullNorBlank != null) }
    return this != null && this.isNotBlank()
}

/** Shows [text] or, when it is null, nothing. */
fun TextView.setContent(text: CharSequence?) {
    this.text = text ?: ""
}

/**
 * This has the same JVM signature as the extension above, so it needs a distinct name.
 */
@JvmName("setContentOf")
fun setContent(textView: TextView, text: CharSequence?) = textView.setContent(text)

/** Replaces the text of the field and puts the cursor at its end. */
fun EditText.setTextContent(text: CharSequence?) {
    setText(text ?: "")
    // The text is read back after setText, so the cursor index matches what the field really
    // holds.
    setSelection(this.text.length)
}

/**
 * Throws a JSONException when the string is not a JSON object.
 */
fun String.toJsonObject(): JSONObject = JSONObject(this)
