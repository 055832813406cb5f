/*
 * Read-only list of enum constants over an array that must be indexed by ordinal, so lookups go
 * straight to the element's ordinal. writeReplace serializes it as EnumEntriesSerialized.
 */
package enums

import java.io.Serializable
import kotlin.enums.EnumEntries

@Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
internal class EnumEntryList<T : Enum<T>> (private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {

    private fun writeReplace(): Any {
        return EnumEntriesSerialized(entries)
    }

    override val size: Int
        get() = entries.size

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override operator fun get(index: Int): T {
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    override operator fun contains(element: T): Boolean {
        // Counts as present only if the slot at its ordinal holds this same instance, so an
        // out-of-range ordinal or a foreign constant gives false.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        if (entries.getOrNull(ordinal) !== element) return -1
        return ordinal
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
