/*
 * Feeds raw error strings to ErrorParserUtils.parseErrorJsonArray and checks the models it returns
 * for a per-field errors object and a flat message with a code; inputs it cannot read are expected
 * to give an empty list rather than throw.
 */
package com.pelraro.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelraro.network.utils.ErrorParserUtils;
import com.pelraro.network.utils.models.ErrorResponseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The server's error bodies → ErrorResponseModel lists. */
@RunWith(RobolectricTestRunner.class)
public class ErrorParserUtilsTest {

    /**
     * Two keys give two models; email lists two entries, but only the first one's code and message
     * are expected.
     */
    @Test
    public void errorsObject_givesOneModelPerKey_fromTheFirstEntry() {
        List<ErrorResponseModel> errors = ErrorParserUtils.Companion.parseErrorJsonArray(
                "{\"errors\":{\"email\":[{\"messageCode\":\"email.invalid\",\"message\":\"Invalid email\"},"
                        + "{\"messageCode\":\"ignored\",\"message\":\"ignored\"}],"
                        + "\"password\":[{\"messageCode\":\"password.short\",\"message\":\"Too short\"}]}}");

        assertEquals(2, errors.size());
        // The order of keys in a JSON object is not relied on: email is found by key and the other
        // model is taken as password.
        ErrorResponseModel email = errors.get(0).getKey().equals("email") ? errors.get(0) : errors.get(1);
        ErrorResponseModel password = email == errors.get(0) ? errors.get(1) : errors.get(0);
        assertEquals("email.invalid", email.getMessageCode());
        assertEquals("Invalid email", email.getMessage());
        assertEquals("password", password.getKey());
        assertEquals("password.short", password.getMessageCode());
    }

    @Test
    public void plainMessageAndCode_giveOneModelWithTheCode() {
        List<ErrorResponseModel> errors = ErrorParserUtils.Companion.parseErrorJsonArray(
                "{\"message\":\"Not found\",\"code\":404}");

        assertEquals(1, errors.size());
        // The numeric code 404 comes back as the string 404, with an empty key because the body
        // names no field.
        assertEquals("404", errors.get(0).getMessageCode());
        assertEquals("Not found", errors.get(0).getMessage());
        assertEquals("", errors.get(0).getKey());
    }

    @Test
    public void plainMessageNamingErrors_keepsItsMessageAndCode() {
        // A flat message that mentions errors is still read as a plain message and keeps code 400.
        List<ErrorResponseModel> errors = ErrorParserUtils.Companion.parseErrorJsonArray(
                "{\"message\":\"Please correct the errors in the form\",\"code\":400}");

        assertEquals(1, errors.size());
        assertEquals("400", errors.get(0).getMessageCode());
        assertEquals("Please correct the errors in the form", errors.get(0).getMessage());
    }

    @Test
    public void malformedInput_givesAnEmptyList() {
        assertTrue(ErrorParserUtils.Companion.parseErrorJsonArray("<html>502 Bad Gateway</html>").isEmpty());
        assertTrue(ErrorParserUtils.Companion.parseErrorJsonArray("{\"errors\":{\"email\":\"not an array\"}}").isEmpty());
        // A message without a code counts as unreadable, like HTML and an errors value that is not
        // an array.
        assertTrue(ErrorParserUtils.Companion.parseErrorJsonArray("{\"message\":\"no code\"}").isEmpty());
    }
}
