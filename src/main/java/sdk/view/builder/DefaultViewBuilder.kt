package sdk.view.builder

/** The default native ad view */
typealias DefaultViewBuilder = common.widget.style.DefaultAdViewBuilder
