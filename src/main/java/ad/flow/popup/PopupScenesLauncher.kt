package ad.flow.popup

import app.ads.fragment.click.PlaqueFragmentFactory
import app.route.handler.FragmentProvider
import app.route.handler.HandlerFactory

/**
 * The page of a popup-scene channel: the channel's flow ads pop up one after another, as in the plaque flow
 * (the program has no other popup-scene page).
 */
class PopupScenesLauncher(request: HandlerFactory.FlowRequest) : FragmentProvider by PlaqueFragmentFactory(request)
