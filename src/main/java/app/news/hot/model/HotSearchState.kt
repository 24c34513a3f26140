/*
 * Mutable holder for hot-search items, keyword, url and page number.
 */
package app.news.hot.model

import app.playback.model.MediaInfo

class HotSearchState {
	//内容
	var items:List<MediaInfo>?=null
	//搜索关键词
	var keyword=""
	var url=""
	var pageNo=1
}
