/*
 * Divides by the metres in an international mile, so 1609 metres gives about 0.9998.
 */
package geo

class MileConverter {
    fun toMiles(metres: Int): Double = metres / METRES_PER_MILE

    private companion object {
        const val METRES_PER_MILE = 1609.344
    }
}
