/*
 * Empty ApiViewModel subtype that the news ad fragment obtains from its activity.
 */
package news.ad.fragment

import app.api.base.ApiViewModel

class NewsAdViewModel : ApiViewModel()
