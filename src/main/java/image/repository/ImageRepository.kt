package image.repository

import android.graphics.Bitmap
import android.util.LruCache

/** Loads images by URL and keeps the loaded ones in [cache] (see getImage). */
class ImageRepository(val loader: suspend (String) -> Bitmap?, val cache: LruCache<String, Bitmap>)
