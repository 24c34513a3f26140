/*
 * Pairs a BaseActivity route with an optional TabConfig tab for routing.
 */
package app.fragment.route

import ad.config.TabConfig
import com.base.common.ui.page.activity.BaseActivity

class RouteRequest(val route: BaseActivity, val options: TabConfig.Tab?)
