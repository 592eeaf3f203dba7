/*
 * Shows one static content page, such as the about page, terms, cancellation policy or privacy
 * policy, as HTML in a WebView, with the toolbar title picked from the "ScreenType" intent extra.
 * onCreate builds the binding and creates a StaticContentViewModel that gets this activity as both
 * its context and its AccountView. It then applies the screen type to the title and presenter,
 * restricts the WebView settings, binds the presenter and calls refresh. Results come back through
 * the AccountView callbacks, which load the HTML or logo, show a toast, or show and dismiss a
 * progress dialog and a no-internet dialog.
 */
package com.meltalin.link.view.staticscreen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.WebCardBinding;
import com.meltalin.link.account.AccountView;
import com.meltalin.link.account.StaticContentViewModel;

import app.ui.BaseActivity;
import app.ui.ImageLoader;
import app.ui.NoInternetDialog;
import app.ui.ProgressDialogHolder;
import app.update.ToastHelper;

import okhttp3.OkHttpClient;

public final class WebPageActivity extends BaseActivity implements AccountView {
    private WebCardBinding binding;
    private StaticContentViewModel presenter;
    private String title;

    /**
     * Starts with the app name as the title and replaces it only for a known ScreenType value. For
     * example, "privacy_policy" gives the privacy policy title and also becomes the presenter's
     * content type. An unknown value keeps the app-name title but is still passed to the
     * presenter. Both cancellation keys share one title string.
     */
    private final void applyScreenType(Bundle bundle) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        stringBuilder.append(getString(R.string.app_name));
        title = stringBuilder.toString();
        // A null bundle or an empty ScreenType leaves the app-name title, and the presenter's
        // content type is never set.
        if (bundle != null) {
            CharSequence screenTypeExtra = bundle.getString("ScreenType");
            if (screenTypeExtra != null && screenTypeExtra.length() > 0) {
                String screenType = bundle.getString("ScreenType");
                if (screenType != null) {
                    switch (screenType) {
                        case "app_details":
                            this.title = getString(R.string.menu_about_us);
                            break;
                        case "term_n_condition":
                            this.title = getString(R.string.menu_terms_conditions);
                            break;
                        case "cancellation_policy":
                            this.title = getString(R.string.cancellation_policy);
                            break;
                        case "cancellation_refund":
                            this.title = getString(R.string.cancellation_policy);
                            break;
                        case "privacy_policy":
                            this.title = getString(R.string.menu_privacy_policy);
                            break;
                        default:
                            break;
                    }
                }
                // onCreate creates the presenter before it calls this method, so in that path the
                // null check always passes.
                StaticContentViewModel staticContentViewModel = this.presenter;
                if (staticContentViewModel != null) {
                    staticContentViewModel.setContentType(bundle.getString("ScreenType", ""));
                }
            }
        }
    }

    /**
     * Denies the WebView access to local files and file-URL cross-origin access, and turns off its
     * app cache, before any HTML reaches showMessage.
     */
    private final void configureWebSettings() {
        WebCardBinding webCardBinding = this.binding;
        WebView webView = webCardBinding.webView;
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(false);
        webCardBinding = this.binding;
        webView = webCardBinding.webView;
        webView.getSettings().setAppCacheEnabled(false);
        webCardBinding = this.binding;
        webView = webCardBinding.webView;
        settings = webView.getSettings();
        settings.setAllowFileAccessFromFileURLs(false);
        webCardBinding = this.binding;
        webView = webCardBinding.webView;
        settings = webView.getSettings();
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Reads the title field once, so applyScreenType must already have run; onCreate calls this
     * last.
     */
    private final void setupToolbar() {
        this.binding.toolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                WebPageActivity.this.onBackPressed();
            }
        });
        this.binding.toolbar.txtTitle.setText(this.title);
    }

    @Override // com.meltalin.link.account.AccountView
    public void onResponse(OkHttpClient client, String logoUrl) {
        // Loads the logo into iconView with the application context and uses ic_artboard as both
        // the placeholder and the error image.
        ImageLoader imageLoader = ImageLoader.instance;
        Context applicationContext = getApplicationContext();
        ImageView imageView = this.binding.iconView;
        imageLoader.loadImage(applicationContext, logoUrl, R.drawable.ic_artboard, R.drawable.ic_artboard, imageView);
    }

    @Override // com.meltalin.link.account.AccountView
    public void showError(String message) {
        ToastHelper.Companion.showLongToast(getActivity(), message);
    }

    @Override // com.meltalin.link.account.AccountView
    public void showMessage(String html) {
        // Loads the HTML as data with an explicit UTF-8 charset, so non-ASCII text in the page
        // keeps its characters.
        this.binding.webView.loadData(html, "text/html; charset=utf-8", "UTF-8");
    }

    @Override // com.meltalin.link.account.AccountView
    public void showFailure(BaseActivity abstractActivity) {
        // Shows a progress dialog with an empty message on the given activity.
        ProgressDialogHolder.show(abstractActivity, "");
    }

    @Override // com.meltalin.link.account.AccountView
    public void onRequestStarted(BaseActivity abstractActivity) {
        // Hands the presenter to the no-internet dialog along with the activity.
        NoInternetDialog.show(abstractActivity, this.presenter);
    }

    @Override // com.meltalin.link.account.AccountView
    public void onRequestFinished(BaseActivity abstractActivity) {
        ProgressDialogHolder.dismiss();
    }

    @Override // com.meltalin.link.account.AccountView
    public void onNetworkAvailable(BaseActivity abstractActivity) {
        NoInternetDialog.dismissDialog();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_web_page);
        this.presenter = new StaticContentViewModel(this, this);
        applyScreenType(getIntent().getExtras());
        configureWebSettings();
        // The presenter is bound and pending bindings run before refresh, so the layout already
        // holds the view model when refresh runs.
        this.binding.setData(this.presenter);
        this.binding.executePendingBindings();
        StaticContentViewModel staticContentViewModel = this.presenter;
        if (staticContentViewModel != null) {
            staticContentViewModel.refresh();
        }
        setupToolbar();
    }
}
