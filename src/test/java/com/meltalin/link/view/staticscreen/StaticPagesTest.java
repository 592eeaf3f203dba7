/*
 * One test walks through three drawer entries. Each entry is paired with its key in the store's
 * staticContent. For each, it opens the drawer, taps the label and waits until the page's WebView
 * has loaded data containing that content. It then checks that no dialog is still showing and that
 * there is one title bar, and that the back arrow finishes the page.
 */
package com.meltalin.link.view.staticscreen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.meltalin.link.ScreenTest;
import com.meltalin.link.view.dashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import localapi.Store;

/** About us, the privacy policy and the terms, from the dashboard's drawer: each shows its page, and back leaves it. */
@RunWith(RobolectricTestRunner.class)
public class StaticPagesTest extends ScreenTest {
    @Test
    public void eachPageShowsItsContentAndBackLeavesIt() throws Exception {
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                AppTest.nextStarted(AppTest.logIn(Store.PATIENT_EMAIL, Store.PATIENT_PASSWORD))).setup().get();
        AppTest.settle();
        // Each row holds the drawer label and the staticContent key whose text the page must load.
        String[][] pages = {{dashboard.getString(R.string.menu_about_us), "AboutUs"},
                {dashboard.getString(R.string.menu_privacy_policy), "PrivacyPolicy"},
                {dashboard.getString(R.string.menu_terms_conditions), "TermsAndConditions"}};
        for (String[] page : pages) {
            // The drawer is opened again on each pass, before its entry is tapped.
            AppTest.openDrawer(dashboard);
            AppTest.tapText(dashboard.getWindow().getDecorView(), page[0]);
            Activity screen = AppTest.openNext(dashboard, WebPageActivity.class);
            WebView web = screen.findViewById(R.id.webView);
            // contains, not equals, lets the loaded data wrap the stored content in more markup.
            assertTrue(page[0] + ": the page did not load", AppTest.waitFor(() -> shadowOf(web).getLastLoadData() != null
                    && shadowOf(web).getLastLoadData().data.contains(server.store().staticContent.get(page[1]))));
            // Every dialog shown so far must be gone once the page has loaded.
            assertTrue(page[0] + ": a dialog stays over the page",
                    ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
            assertTrue(page[0] + ": not one title bar", AppTest.oneTitleBar(screen, page[0]));
            AppTest.tap(screen.findViewById(R.id.img_back_arrow));
            // The back arrow must finish the page itself, not just hide a view.
            assertTrue(page[0] + ": back did not leave the page", screen.isFinishing());
        }
    }
}
