/*
 * Supplies Gson with the full List<MediaInfo> type so cached lists can be deserialized.
 */
package ads.click

import app.playback.model.MediaInfo
import com.google.gson.reflect.TypeToken

class CachedNewsListType internal constructor() : TypeToken<List<MediaInfo>>()
