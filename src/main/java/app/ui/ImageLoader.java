package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.meltalin.l1nk.R;

import app.logging.Logger;
import app.util.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

/**
 * This is a Singleton object responsible for loading images with appropriate headers.
 * Uses Glide for image loading and includes error handling.
 */
public final class ImageLoader {

   /**
    * One shared instance; the class holds no state, so all callers can share it.
    */
   public static final ImageLoader instance = new ImageLoader(), INSTANCE = instance;

   private ImageLoader() {
   }

   /**
    * For callers that name the class instead of instance. Java allows no static method beside the
    * instance one with the same parameters, so this one takes the placeholder boxed.
    */
   public static void loadRoundedImage(Context context, String imageUrl, Integer placeholderRes, int errorRes, ImageView imageView) {
      instance.loadRoundedImage(context, imageUrl, placeholderRes.intValue(), errorRes, imageView);
   }

   /**
    * Creates a GlideUrl that carries an Authorization header with the stored token.
    */
   public static GlideUrl buildAuthorizedUrl(Context context, String imageUrl) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
      // The token is read when the URL is built, so a token saved later only reaches URLs built
      // after that.
      LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
      StringBuilder token = new StringBuilder();

      // Prefix the stored token with "Bearer "
      token.append("Bearer ")
            .append(PreferenceStore.companion.get(context, "token", ""));
      // Example: a stored token "abc" gives the header "Bearer abc". TokenStore saves the token
      // without a prefix, so the prefix is added here.
      headersBuilder.addHeader("Authorization", token.toString());

      // Build headers and return the GlideUrl object
      LazyHeaders headers = headersBuilder.build();
      return new GlideUrl(imageUrl, headers);
   }

   /**
    * Loads an image into an ImageView with placeholder and error drawables.
    */
   public final void loadImage(Context context, String imageUrl, int placeholderRes, int errorRes, ImageView imageView) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
      Intrinsics.checkParameterIsNotNull(imageView, "imageView");

      // Only exceptions thrown while building the request are caught; a failed download shows
      // errorRes instead.
      try {
         // Build the URL with headers
         GlideUrl urlWithHeaders = buildAuthorizedUrl(context, imageUrl);
         if (urlWithHeaders != null) {
            Glide.with(context)
                  .load(urlWithHeaders)
                  .placeholder(placeholderRes)
                  .error(errorRes)
                  .into(imageView);
         }
      } catch (Exception e) {
         // Log any exceptions that occur during image loading
         String message = e.getMessage();
         // An exception with a null message is swallowed without being logged.
         if (message != null) {
            Logger.companion.error(message);
         }
      }
   }

   /**
    * Loads an image into an ImageView with a rounded bitmap transformation.
    */
   public final void loadRoundedImage(Context context, String imageUrl, int placeholderRes, int errorRes, ImageView imageView) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
      Intrinsics.checkParameterIsNotNull(imageView, "imageView");

      try {
         // Build the URL with headers
         GlideUrl urlWithHeaders = buildAuthorizedUrl(context, imageUrl);
         if (urlWithHeaders != null) {
            // Set up the rounded bitmap transformation
            Resources res = context.getResources();
            // The radius comes from the dp_10 dimension, converted to whole pixels for the current
            // screen density.
            int cornerRadius = res.getDimensionPixelSize(R.dimen.dp_10);
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius));

            // Load the image with transformations
            Glide.with(context)
                  .load(urlWithHeaders)
                  .placeholder(placeholderRes)
                  .error(errorRes)
                  .apply(options)
                  .into(imageView);
         }
      } catch (Exception e) {
         // Log any exceptions that occur during image loading
         String message = e.getMessage();
         if (message != null) {
            Logger.companion.error(message);
         }
      }
   }
}
