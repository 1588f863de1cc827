package chat.rocket.android.mine.mode

import java.io.Serializable

/**
 * One row of the red packet records. A received one: from whom ([name], [userId]), when, how much, [best] 1 for
 * the best share, [type] 1 direct or 2 group. A sent one also has its kind ([businessName]), the points
 * returned when it expired ([back]), its room ([businessId]) and [receive] of [quantity] packets taken.
 */
class ItemsBean(
    var redId: String,
    var name: String?,
    var userId: String?,
    var datetime: String?,
    var amount: String?,
    var best: Int,
    var type: Int
) : Serializable {
    var businessName: String? = null
    var back: String? = null
    var businessId: String? = null
    var quantity: Int = 0
    var receive: Int = 0

    constructor(
        redId: String,
        businessName: String?,
        back: String?,
        datetime: String?,
        amount: String?,
        businessId: String?,
        type: Int,
        quantity: Int,
        receive: Int
    ) : this(redId, null, null, datetime, amount, 0, type) {
        this.businessName = businessName
        this.back = back
        this.businessId = businessId
        this.quantity = quantity
        this.receive = receive
    }
}
