package app.validation

import android.content.Context
import android.util.Patterns

/**
 * The text shown for a validation or server message code such as "required.firstName": the
 * string resource named after the code with '.' turned into '_' ("required_firstName"); the
 * code itself when the app has no such string.
 */
open class MessageLookup {
    fun getMessage(context: Context?, code: String?): String {
        if (context == null || code.isNullOrEmpty()) return code.orEmpty()
        val id = context.resources.getIdentifier(code.replace('.', '_'), "string", context.packageName)
        return if (id != 0) context.getString(id) else code
    }
    fun getString(context: Context?, code: String?) = getMessage(context, code)
    fun localize(context: Context?, code: String?) = getMessage(context, code)
    fun resolve(context: Context?, code: String?) = getMessage(context, code)
    fun get(context: Context?, code: String?) = getMessage(context, code)
}

object ValidationMessages : MessageLookup() {
    @JvmField val strings: MessageLookup = this

    object LocalizedStrings : MessageLookup()
}

/** The text rules of the input forms (names, e-mail, phone, numbers, codes). */
open class TextRules {
    private val name = Regex("^\\p{L}[\\p{L} .'-]*$")
    private val phoneChars = Regex("^[0-9+()\\-. ]+$")
    private val digits = Regex("^[0-9]+$")

    fun isValidEmail(text: String?): Boolean = text != null && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()
    fun isEmail(text: String?) = isValidEmail(text)

    /** Letters, with spaces, dots, apostrophes and hyphens after the first one. */
    fun isValidName(text: String?): Boolean = text != null && name.matches(text.trim())
    fun isValidFirstName(text: String?) = isValidName(text)
    fun isValidLastName(text: String?) = isValidName(text)
    fun isValidFullName(text: String?) = isValidName(text)

    /** Only the characters a phone number is written with: digits, +, (, ), -, '.', space. */
    fun hasPhoneFormat(text: String?): Boolean = text != null && phoneChars.matches(text)
    fun matchesPhonePattern(text: String?) = hasPhoneFormat(text)
    fun isPhoneNumber(text: String?) = hasPhoneFormat(text)

    /** Digits only. */
    fun isValidDigits(text: String?): Boolean = text != null && digits.matches(text)
    fun hasPhoneDigits(text: String?) = isValidDigits(text)
    fun isValidMobile(text: String?) = isValidDigits(text)

    /** Phone characters only, with 7 to 14 digits and a "+" only in front. */
    fun isValidPhone(text: String?): Boolean {
        if (!hasPhoneFormat(text)) return false
        val compact = text!!.filter { it != ' ' && it != '-' && it != '.' && it != '(' && it != ')' }
        return Regex("^\\+?[0-9]{7,14}$").matches(compact)
    }
    fun isValidPhoneNumber(text: String?) = isValidPhone(text)
    fun isValidPhoneFormat(text: String?) = isValidPhone(text)
    fun isPhoneFormatValid(text: String?) = isValidPhone(text)

    /** An unsigned whole or decimal number. */
    fun isValidNumber(text: String?): Boolean = text != null && Regex("^[0-9]+(\\.[0-9]+)?$").matches(text)
    /** One OTP digit. */
    fun isValid(text: String?): Boolean = text != null && Regex("^[0-9]$").matches(text)
    fun isValidMemberId(text: String?): Boolean = text != null && Regex("^[A-Za-z0-9-]+$").matches(text.trim())
    fun isValidProvider(text: String?): Boolean = text != null && Regex("^[\\p{L}0-9][\\p{L}0-9 &.,'()-]*$").matches(text.trim())
    /** An organisation code holds only letters, digits, '_' and '-'. */
    fun isInvalid(orgCode: String?): Boolean = orgCode == null || !Regex("^[A-Za-z0-9_-]+$").matches(orgCode.trim())
}

object ValidationRules : TextRules() {
    object InputValidator : TextRules()
}
