/*
 * Concrete ApiViewModel with no additions, for when a plain instance is needed.
 */
package app.api.base

class DefaultApiViewModel: ApiViewModel()
