/*
 * Maps a progress value, in bands of ten from 40 up to 90, to an index into six unit ranges and to
 * a random group count that shrinks as the value grows.
 */
package app.progress.control

import kotlin.random.Random

class ScaleRules : DecimalConverter {
    override fun getUnits(): List<IntRange> {
        return listOf(
            400..600,
            300..400,
            200..300,
            100..200,
            30..50,
            10..25
        )
    }

    override fun codeOf(value: Float): Int {
        return when {
            // Bands share their edges and the first match wins, so exactly 40 yields 7 to 15.
            value in 0.0f..40.0f -> (7..15).random(Random.Default)
            value in 40.0f..50.0f -> (3..7).random(Random.Default)
            value in 50.0f..60.0f -> (2..5).random(Random.Default)
            value in 60.0f..70.0f -> (2..3).random(Random.Default)
            value in 70.0f..80.0f -> 2
            // Values above 90 or below 0 fall to 1.
            value in 80.0f..90.0f -> (1..2).random(Random.Default)
            else -> 1
        }
    }

    override fun indexOf(value: Float): Int {
        return when {
            value in 0.0f..40.0f -> 0
            value in 40.0f..50.0f -> 1
            value in 50.0f..60.0f -> 2
            value in 60.0f..70.0f -> 3
            value in 70.0f..80.0f -> 4
            // Index 5 also catches negatives and NaN through the else branch.
            value >= 80.0f -> 5
            else -> 5
        }
    }
}
