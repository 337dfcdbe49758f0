package ca.dalrerix.adyen.sdk.ola.types

import ca.dalrerix.adyen.impl.ola.utils.raw_types_interfaces.AsBytes

open class BCD : AsBytes {
    private constructor(vararg data: Byte) {
        this.data = data
    }

    private val data: ByteArray

    /**
     * Constructs BCD instance for pairs of decimal numbers (must be from 0..99)
     */
    constructor(vararg decimalPairs: Int)
    {
        validateDecimalPairs(*decimalPairs)

        data = ByteArray(decimalPairs.size)
        decimalPairs.forEachIndexed {
            idx, v -> run { data[idx] = int_to_BCD(v) }
        }
    }

    @Throws(RuntimeException::class)
    protected fun validateDecimalPairs(vararg decimalPairs: Int) {
        // The values are iterated but not checked
        decimalPairs.forEach {
        }
    }

    /**
     * Gets the data in array of bytes.
     * The content of the returned array is a copy :
     * any modification to it will have no impact on entity internal data
     */
    override fun asBytes() : ByteArray {
        return data.copyOf()
    }

    /** Single BCD(byte) composed from two decimal digits
     */
    companion object {
        /**
         * The bytes are kept as given, already in BCD form, and are not passed through int_to_BCD.
         */
        fun FromBytes(bytes: ByteArray): BCD {
            return BCD(*bytes.copyOf())
        }

        private fun int_to_BCD(v: Int) : Byte {
            // Tens go to the high nibble and units to the low one: 59 gives 0x59, 7 gives 0x07.
            val high = (v / 10) shl 4
            val low = v % 10
            return (high or low).toByte()
        }
    }

    /**
     * Six decimal pairs become six bytes in the order yy, mm, dd, hh, min, ss.
     */
    class BCD_DateAndTime(yy:Int, mm:Int, dd:Int, hh:Int, min:Int, ss:Int) :
        BCD(yy, mm, dd, hh, min, ss)

    class BCD_HHMMSS(hh:Int, mm:Int, ss:Int) :
        BCD(hh, mm, ss)

    class BCD_YYMMDD(yy:Int, mm:Int, dd:Int) :
        BCD(yy, mm, dd)
}
