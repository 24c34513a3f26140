/*
 * Loads gallery media pages and bucket lists off the main thread and publishes them through
 * observable lists. getMediaData chooses from the sort type whether to read items through
 * loadMediaItems, queryItems or both, then posts the merged list to mediaData. getBuckets queries
 * MediaStore images and then videos, puts a catch-all entry at the head of each group, and posts
 * the result to buckets. Both methods do their queries inside Dispatchers.IO and post only after
 * that block returns.
 */
package app.gallery.repository

import android.content.Context
import android.provider.MediaStore
import android.util.Log
import app.gallery.grid.MediaLoader
import app.gallery.model.GalleryEntry
import app.gallery.model.MediaItem
import app.net.AppLog
import app.text.cipher.Base64Decoder
import TelreVex.text.StringDecoder
import app.observable.CallbackList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryRepository {

    // 存储图片和视频数据
    val images = CallbackList<List<MediaItem>>()
    val videos = CallbackList<List<MediaItem>>()
    /**
     * Receives one page per getMediaData call; an unmatched sort type posts an empty list.
     */
    val mediaData = CallbackList<List<MediaItem>>()
    /**
     * Receives the image entries followed by the video entries from getBuckets.
     */
    val buckets = CallbackList<List<GalleryEntry>>()


    /**
     * 从本地存储加载媒体数据
     */
    suspend fun getMediaData(context: Context, bucketID:String,curPage:Int, pageSize:Int,sortType:String) {
        // Created outside withContext and posted after it; withContext suspends until the IO block
        // ends, so the post sees every added item.
        val list = ArrayList<MediaItem>()
        withContext(Dispatchers.IO) {
            when (sortType) {
                // The when branches are checked in order, and the first decoded string equal to
                // sortType wins.
                StringDecoder.decode(byteArrayOf(), 43) -> {
                    val data = MediaLoader.getInstance().loadMediaItems(context, bucketID, curPage, pageSize)
                    list.addAll(data)
                }

                // Combined mode uses the same page arguments for both loaders and appends
                // loadMediaItems results before queryItems results; a null result is skipped.
                StringDecoder.decode(byteArrayOf(), 107) -> {
                    val data1 = MediaLoader.getInstance().loadMediaItems(context, bucketID, curPage, pageSize)
                    val data2 = MediaLoader.getInstance().queryItems(context, bucketID, curPage, pageSize)
                    data1?.let { list.addAll(it) }
                    data2?.let { list.addAll(it) }
                }

                StringDecoder.decode(byteArrayOf(), 252) -> {
                    val data = MediaLoader.getInstance().queryItems(context, bucketID, curPage, pageSize)
                    data?.let { list.addAll(it) }
                }

                else -> {
                    // An unknown sort type is only logged, and the list stays empty.
                    val tag: String = StringDecoder.decode(byteArrayOf(), 36)
                    AppLog.logger.log(tag + " " + Base64Decoder.decodeWithKey(byteArrayOf(), 241))
                }
            }
        }
        mediaData.postValue(list)
    }


    suspend fun getBuckets(context: Context) {
        val bucketList = ArrayList<GalleryEntry>()
        withContext(Dispatchers.IO){
            val loader = app.gallery.grid.MediaLoader.getInstance()
            var items = loader.imageQueryHelper
            // load image buckets
            val projection = items.getProjection()

            val imgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            val imgItems = ArrayList<GalleryEntry>()
            // Catch-all image entry with key Int.MIN_VALUE as text; added first, so it heads the
            // image group.
            var all = GalleryEntry()
            all.setValue(StringDecoder.decode(byteArrayOf(), 145))
            all.setKey(Int.MIN_VALUE.toString())

            imgItems.add(all)

            try{
                val cursor = context.contentResolver.query(imgUri, projection,
                    null, null,StringDecoder.decode(byteArrayOf(), 182))

                // 判断是否存在结果
                cursor?.use {
                    it.moveToFirst()
                    do {
                        val item = items.readImageInfo(context, it)
                        // 过滤重复的图片信息
                        if (!imgItems.contains(item)) {
                            // 所有分类
                            val label = all.label
                            // The catch-all takes its label from the first distinct image read.
                            if (label.isNullOrEmpty()) all.setLabel(item.label)
                            imgItems.add(item)
                        }
                    } while (it.moveToNext())
                }

            }catch (e:Exception){
                Log.d(StringDecoder.decode(byteArrayOf(), 139),
                    Base64Decoder.decodeWithKey(byteArrayOf(), 63) + e.message)
            }

            val queryHelper = loader.videoQueryHelper
            // load video buckets
            val projection_1 = queryHelper.getProjection()
            var uri_1 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            // Video catch-all entry; it uses the same Int.MIN_VALUE key as the image catch-all.
            var allVideos = GalleryEntry()
            allVideos.setUrl(StringDecoder.decode(byteArrayOf(), 32))
            allVideos.setValue(Base64Decoder.decodeWithKey(byteArrayOf(), 103))
            allVideos.setKey(Int.MIN_VALUE.toString())



            val video_items = ArrayList<GalleryEntry>()
            try{
                val cursor = context.contentResolver.query(uri_1, projection_1,
                    null, null,Base64Decoder.decodeWithKey(byteArrayOf(), 113))

                cursor?.use {
                    it.moveToFirst()
                    do {
                        val item = queryHelper.fromCursor(context, it)
                        // 所有分类
                        val label = allVideos.label
                        // Rows only supply a label here, and the catch-all is added once its label
                        // is set. Individual video rows are never added as entries.
                        if (label.isNullOrEmpty()) {
                            allVideos.setLabel(item.label)
                            video_items.add(allVideos)
                        }
                    } while (it.moveToNext())
                }
            }catch (e:Exception){
                // On a failed query, the catch-all is still added, unless an earlier row already
                // added it.
                val label = allVideos.label
                if (label.isNullOrEmpty()) video_items.add(allVideos)
                Log.d(Base64Decoder.decodeWithKey(byteArrayOf(), 26),
                    StringDecoder.decode(byteArrayOf(), 62) + e.message)
            }

            // Images come before videos, so the image catch-all is always the first entry.
            var allList = ArrayList<GalleryEntry>()
            allList.addAll(imgItems)
            allList.addAll(video_items)

            bucketList.addAll(allList)
        }

        buckets.postValue(bucketList)
    }


}
