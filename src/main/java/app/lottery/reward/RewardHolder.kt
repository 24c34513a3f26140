/*
 * Builds two weighted pickers on demand, one over five hint texts and one over three award types.
 * Each is a Lazy, so callers read its value, and the picker with its items is built only on the
 * first read. Every item is wrapped in WeightedPicker.Item and added with an integer weight.
 */
package app.lottery.reward

import app.debug.cache.WeightedPicker
import app.text.cipher.StringDecoder
import com.mc.cpyr.lib_common.dialog.GameAwardType

class RewardHolder {
    /**
     * The five hint texts carry weights 10, 10, 20, 20 and 70, which sum to 130.
     */
    val hintTexts = lazy {
        WeightedPicker<String>().apply {
            addItem(
                WeightedPicker.Item(
                    StringDecoder.decode(
                        byteArrayOf(),
                        31
                    )
                ), 10
            )

            addItem(
                WeightedPicker.Item(
                    StringDecoder.decode(
                        byteArrayOf(),
                        148
                    )
                ), 10
            )

            addItem(
                WeightedPicker.Item(
                    StringDecoder.decode(
                        byteArrayOf(),
                        196
                    )
                ), 20
            )

            addItem(
                WeightedPicker.Item(
                    o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(
                        byteArrayOf(),
                        189
                    )
                ), 20
            )

            // At 70, this text alone outweighs the other four together (60).
            addItem(
                WeightedPicker.Item(
                    StringDecoder.decode(
                        byteArrayOf(),
                        54
                    )
                ), 70
            )
        }
    }

    /**
     * Weights 20, 40 and 40 sum to 100; gift bag and gold weigh the same, each double the red
     * packet.
     */
    val rewards = lazy {
        WeightedPicker<GameAwardType>().apply {
            addItem(WeightedPicker.Item(GameAwardType.REDPACKET), 20)
            addItem(WeightedPicker.Item(GameAwardType.GIFTBAG), 40)
            addItem(WeightedPicker.Item(GameAwardType.GOLD), 40)
        }
    }
}
