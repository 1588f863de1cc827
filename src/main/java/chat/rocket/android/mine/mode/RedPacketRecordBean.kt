package chat.rocket.android.mine.mode

import java.io.Serializable

/** The answer of `redpacket.records`: the caller's received and sent red packets. */
class RedPacketRecordBean {
    var success: Boolean = false
    var records: RecordsBean = RecordsBean()

    class RecordsBean : Serializable {
        var received: ReceivedBean? = null
        var send: SendBean? = null

        /** [gets] packets taken for [total] points, [bests] of them the best share; the rows by year. */
        class ReceivedBean : Serializable {
            var total: String? = null
            var bests: Int = 0
            var gets: Int = 0
            var records: List<RecordsRBean> = emptyList()

            class RecordsRBean : Serializable {
                var year: String? = null
                var items: List<ItemsBean> = emptyList()
            }
        }

        /** [sends] packets sent for [total] points; the rows by year. */
        class SendBean : Serializable {
            var total: String? = null
            var sends: Int = 0
            var records: List<RecordsSBean> = emptyList()

            class RecordsSBean : Serializable {
                var year: String? = null
                var items: List<ItemsBean> = emptyList()
            }
        }
    }
}
