/*
 * Reformats an EditText after each edit: beforeTextChanged records whether a single separator is
 * being deleted, then afterTextChanged strips all separators, has the formatter reinsert them and
 * restores the cursor. Backspacing over a separator also removes the character before it, so
 * reformatting cannot simply restore the separator. The updating flag stops the watcher from
 * reacting to its own setText.
 */
package app.card.validation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class SeparatorTextWatcher(
    private val editText: EditText,
    private val formatter: TextFormatter
) : TextWatcher {
    private var deletedIndex: Int? = null
    private var deletingSeparator = false
    private var updating = true

    override fun afterTextChanged(s: Editable) {
        if (!updating) return
        updating = false

        var string = s.toString()
        var cursor: Int
        if (deletingSeparator) { // handle deleting of separator
            string = removeDeletedChar(string)
            cursor = editText.selectionEnd - 1
        } else {
            cursor = editText.selectionEnd
        }
        // Shift the cursor left by the separators before it so it indexes the stripped text; "1234
        // 5" with cursor 6 becomes 5.
        cursor -= countSeparators(string, cursor)
        string = stripSeparators(string)
        val (formatted, newCursor) = formatter.format(string, cursor)
        editText.setText(formatted)
        // The formatter's second value is added to the cursor as an offset, capped at maxLength.
        editText.setSelection(minOf(cursor + newCursor, formatter.maxLength()))
        updating = true
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (updating) {
            // Only a one-character deletion of a separator counts; skipped while our own setText
            // runs.
            deletingSeparator = count == 1 && after == 0 && s[start] == formatter.separator()
            if (deletingSeparator) deletedIndex = start else deletedIndex = null
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    private fun countSeparators(s: String, cursorPos: Int): Int {
        val substr = s.substring(0, cursorPos)
        var count = 0
        for (i in substr.indices) if (substr[i] == formatter.separator()) count++
        return count
    }

    // Removes the character in front of the deleted separator.
    private fun removeDeletedChar(s: String): String {
        // The separator at deletedIndex is already gone, so index - 1 is the character that stood
        // before it.
        val index = requireNotNull(deletedIndex) - 1
        return s.removeRange(index..index)
    }

    private fun stripSeparators(s: String) = s.replace(formatter.separator().toString(), "")
}
