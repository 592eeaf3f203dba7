/*
 * Holds relative endpoint paths for the account service as string constants, covering sign-up,
 * sessions, passwords and OTPs, addresses, provider and patient profiles, schedules, and
 * organisations. Most paths contain brace placeholders such as {tenantId}, which a Retrofit path
 * parameter of the same name fills in. The class cannot be instantiated, and its Companion carries
 * no members.
 */
package com.pelraro.network.retrofit.accountproxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AccountProxyApiConstant {
   /**
    * Example: a tenantId path value of 5 expands this to /api/v1/5/providers-signup.
    */
   public static final String PROVIDER_SIGN_UP = "/api/v1/{tenantId}/providers-signup";
   public static final String UPDATE_PROVIDER_TYPE = "/api/v1/{tenantId}/provider-appointment-types/{providerUserId}";
   public static final String PATIENT_SIGN_UP = "/api/v1/{tenantId}/signup";
   public static final String GET_ORG_TENANT_URL = "/api/v1/{tenantId}/organizations/organization-code/{orgCode}";
   public static final String LOGIN_URL = "/api/v1/{tenantId}/users/sessions";
   public static final String FORGOT_PASSWORD = "/api/v1/{tenantId}/forgot-password";
   /**
    * The projection query is fixed inside the string, so this differs from VERIFY_OTP only by that
    * query.
    */
   public static final String FORGOT_PASSWORD_OPT_VERIFY = "/api/v1/{tenantId}/otps/verify?projection=forgot-password";
   public static final String FORGOT_PASSWORD_RESET = "/api/v1/{tenantId}/reset-password";
   public static final String SEND_OTP = "/api/v1/{tenantId}/otps";
   public static final String VERIFY_OTP = "/api/v1/{tenantId}/otps/verify";
   public static final String UPDATE_PAYMENT_SUCCESS = "/api/v1/{tenantId}/appointments/{appointmentId}/payment-success";
   public static final String VERIFY_EMAIL = "/api/v1/{tenantId}/users/{userId}/verify-email";
   public static final String ADD_ADDRESS = "/api/v1/{tenantId}/addresses";
   public static final String UPDATE_ADDRESS = "/api/v1/{tenantId}/addresses/{addressId}";
   /**
    * Same path as UPDATE_ADDRESS, so the string alone does not tell the two calls apart.
    */
   public static final String DELETE_ADDRESS = "/api/v1/{tenantId}/addresses/{addressId}";
   /**
    * Takes no tenantId; only appType, deviceType and the version segment are variable.
    */
   public static final String GET_VERSION = "/api/v1/1/versions/{appType}/{deviceType}/{version:.+}";
   public static final String GET_ADDRESS = "/api/v1/{tenantId}/addresses/user-addresses/{userId}";
   public static final String EMAIL_VERIFY = "/api/v1/{tenantId}/verify-email";
   public static final String UPDATE_PROVIDER_DETAILS = "/api/v1/{tenantId}/providers";
   public static final String GET_PROVIDER_DETAILS = "/api/v1/{tenantId}/providers/{providerUserId}";
   public static final String POST_CONTACT_US = "/api/v1/{tenantId}/contact-us";
   /**
    * Ends with a bare "?" and has no tenant placeholder; any query text follows directly after it.
    */
   public static final String GET_COUNTRY_METADATA_URL = "/api/v1/1/countries?";
   public static final String GET_SPECIALIZATION_METADATA_URL = "/api/v1/{tenantId}/specializations?";
   public static final String GET_SUB_SPECIALIZATION_METADATA_URL = "/api/v1/{tenantId}/qualifications?";
   /**
    * The search value is left open at the end; appending "ab" gives /api/v1/1/states?search=ab,
    * and GET_CITY_LIST works the same way.
    */
   public static final String GET_STATE_LIST = "/api/v1/1/states?search=";
   public static final String GET_CITY_LIST = "/api/v1/1/cities?search=";
   public static final String POST_USER_INVITATION = "/api/v1/{tenantId}/user-invitation";
   public static final String GET_ORG_DETAIL = "/api/v1/{tenantId}/organizations/{orgId}";
   /**
    * Uses %s slots rather than braces, so it is filled positionally with String.format, not by
    * path parameters; formatting with 5 and 9 gives api/v1/5/organizations/9/logo?thumb=yes/no. It
    * also has no leading slash, unlike the other paths.
    */
   public static final String GET_ORG_LOGO = "api/v1/%s/organizations/%s/logo?thumb=yes/no";
   public static final String GET_PATIENT_DETAILS = "/api/v1/{tenantId}/patients/{patientUserId}";
   public static final String ADD_CONTACT_US = "/api/v1/{tenantId}/organizations";
   /**
    * Identical to GET_PATIENT_DETAILS, so the string alone does not tell the two calls apart.
    */
   public static final String UPDATE_PATIENT_DETAILS = "/api/v1/{tenantId}/patients/{patientUserId}";
   public static final String GET_ORG_CONSENT = "/api/v1/{tenantId}/org-consents/{orgId}";
   public static final String DELETE_ACCOUNT_PATIENT = "/api/v1/{tenantId}/patients/{patientUserId}/delete-patient";
   public static final String GET_PROVIDER_RATINGS = "/api/v1/{tenantId}/providerRatings/{providerUserId}";
   public static final String GET_PROVIDER_WEEKLY_SCHEDULE = "/api/v1/{tenantId}/provider-weekly-schedules/{providerUserId}";
   public static final String GET_PROVIDER_AVAILABILITY = "/api/v1/{tenantId}/provider-date-interval-schedules/{providerUserId}?";
   public static final String LOGIN_URL_FDA = "/api/v1/{tenantId}/users/sessions/farmacias";
   /**
    * Identical to LOGIN_URL, while LOGIN_URL_FDA extends the same sessions path with one more
    * segment.
    */
   public static final String LOGOUT_URL = "/api/v1/{tenantId}/users/sessions";
   public static final String RESET_PASSWORD = "/api/v1/{tenantId}/users/{userId}/change-password";
   public static final String DELETE_SCHEDULE = "/api/v1/{tenantId}/provider-weekly-schedules/{providerUserId}/{providerWeeklyScheduleId}";
   public static final String ADD_EXCEPTIONAL_SLOT = "/api/v1/{tenantId}/provider-exception-schedules/{providerUserId}";
   public static final String DELETE_AVAILABILITY = "/api/v1/{tenantId}/provider-exception-schedules/{providerUserId}/{providerExceptionScheduleId}";
   public static final String LINK_GENERATE = "/api/v1/{tenantId}/farmacias/generate-appointment-link";
   public static final AccountProxyApiConstant.Companion Companion = new AccountProxyApiConstant.Companion(null);

   private AccountProxyApiConstant() {
      // Throws even when reached through reflection, so no instance can exist.
      throw new IllegalStateException("Utility class");
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The marker argument is ignored; this public constructor lets the static Companion field be
       * built while the no-argument constructor stays private.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
