/*
 * Opens an app-update link in whichever activity handles a view intent, falling back to a fixed
 * default link. The link comes from the latest-version entry of the response model, and the
 * default is used when that link is null. If no activity can open the chosen link, the default is
 * tried once more. A single shared instance is created lazily through Companion.getInstance.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelraro.network.retrofit.masterdataproxy.models.response.VersionResponseModel;

public final class UpdateHelper {

    /**
     * Holds the link chosen by the most recent openUpdateLink call.
     */
    private String updateLink;

    private final String DEFAULT_UPDATE_LINK = "http://www.google.com";


    public void openUpdateLink(Context mContext, VersionResponseModel mCurrentVersionModel) {
        mContext.getPackageName();

        assert mCurrentVersionModel != null;
        updateLink = mCurrentVersionModel.getLatestVersion().getAppLink() != null ? mCurrentVersionModel.getLatestVersion().getAppLink() : DEFAULT_UPDATE_LINK;

        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateLink)));
        } catch (android.content.ActivityNotFoundException anfe) {
            try {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DEFAULT_UPDATE_LINK)));
            } catch (android.content.ActivityNotFoundException ignored) {
                // No viewer is installed; there is nothing to open the link with.
            }
        }
    }

    public static final Companion Companion = new Companion();


    /**
     * This class provides a single instance for UpdateHelper in
     * Singleton Pattern
     */
    public static class Companion {
        private Companion() {

        }

        /**
         * Creates and stores the instance on first use. The static UpdateHelper.getInstance
         * returns null until this method or setInstance has run.
         */
        public UpdateHelper getInstance() {
            if (UpdateHelper.getInstance() == null)
                setInstance(new UpdateHelper());
            return UpdateHelper.getInstance();
        }
    }

    public static UpdateHelper getInstance() {
        return instance;
    }

    public static void setInstance(UpdateHelper inctance) {
        UpdateHelper.instance = inctance;
    }

    private static UpdateHelper instance = null;
}
