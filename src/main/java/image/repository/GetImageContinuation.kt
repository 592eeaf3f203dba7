/*
 * Loads a bitmap, caches non-null results under the URL, then passes the bitmap or null to the
 * callback on the main thread.
 */
package image.repository

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ImageRepository.getImage(url: String, callback: (Bitmap?) -> Unit){

    val bitmap = loader.invoke(url)

    if(bitmap != null) cache.put(url, bitmap)

    withContext(Dispatchers.Main){
        callback(bitmap)
    }
}
