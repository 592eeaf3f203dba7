/*
 * Fetches the consent form HTML for one appointment from AppointmentApiProxy and shows it in the
 * mywebview WebView. onCreate sets the layout and reads appointmentId from the intent extras. It
 * then starts the request and, after that call returns, applies restricted WebView settings. On
 * success the callback loads the response's consent HTML. Errors are ignored, so the page stays
 * blank.
 */
package com.meltalin.link.view.telemedicinesessiondetails;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.meltalin.l1nk.R;
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy;
import com.pelraro.network.retrofit.appointmentProxy.models.response.ConsentResponse;
import com.pelraro.network.retrofit.utils.DataCallbackHelper;
import com.pelraro.network.utils.models.ErrorResponseModel;

import java.util.List;

import app.util.PreferenceStore;

public final class ViewConsentPdfActivity extends AppCompatActivity {
    /**
     * Read from the extras in onCreate and sent with the consent request.
     */
    private String appointmentId = "";

    private final void loadConsent() {
        AppointmentApiProxy appointmentApiProxy = AppointmentApiProxy.Companion.getInstance();
        PreferenceStore.PrefsStore prefsStore = PreferenceStore.instance;
        Context applicationContext = getApplicationContext();
        // Reads a stored preference value, falling back to the given default, and passes it to
        // consentFormHtml along with the appointment id.
        String secureValue = prefsStore.getString(applicationContext, "4321", "4321");
        appointmentApiProxy.consentFormHtml(getApplicationContext(), new DataCallbackHelper<ConsentResponse>() {
            @Override // com.pelraro.network.retrofit.utils.DataCallbackHelper
            public void onError(List<ErrorResponseModel> errors) {
            }

            @Override // com.pelraro.network.retrofit.utils.DataCallbackHelper
            public void onSuccess(ConsentResponse consentResponse) {
                WebView webView = (WebView) ViewConsentPdfActivity.this.findViewById(R.id.mywebview);
                // A null response leads to null HTML being loaded.
                String appointmentConsent = consentResponse != null ? consentResponse.getAppointmentConsent() : null;
                // With a null base URL, WebView treats the page as about:blank, so relative links
                // in the HTML have nothing to resolve against.
                webView.loadDataWithBaseURL(null, appointmentConsent, "text/HTML", "UTF-8", null);
            }
        }, secureValue, this.appointmentId);
    }

    /**
     * findViewById can return null if the layout has no such view, so the settings are applied
     * only when the view exists.
     */
    private final void configureWebView() {
        WebView webView = (WebView) findViewById(R.id.mywebview);
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            settings.setAllowFileAccess(false);
            webView.getSettings().setAppCacheEnabled(false);
            settings = webView.getSettings();
            settings.setAllowFileAccessFromFileURLs(false);
            settings = webView.getSettings();
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, androidx.appcompat.app.AppCompatActivity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_view_consent_pdf);
        Bundle extras = getIntent().getExtras();
        // String.valueOf turns a missing extras bundle into the text "null". A bundle without the
        // key gives "", through getString's default.
        appointmentId = String.valueOf(extras != null ? extras.getString("appointmentId", "") : null);
        loadConsent();
        configureWebView();
    }
}
