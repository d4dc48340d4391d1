package app.api.callback

import app.product.model.Brand
import app.product.model.BrandResponse

/** shopOnline/getBrandList: caches the brands, then onComplete, where the shop screen asks for its categories. */
class FyndBrandsCallback(listener: ApiListener) : EnvelopeCallback<BrandResponse>(listener, { it.code }, { it.message }) {
    override fun onDetails(body: BrandResponse) {
        Brand.setCache(body.details)
        listener.onComplete()
    }
}
