/*
 * Keeps only the enum class, read from the array's component type. On deserialization, readResolve
 * rebuilds the entries list from that class's constants.
 */
package enums

import com.jalvirex.framework.utils.enumEntriesList
import java.io.Serializable

internal class EnumEntriesSerialized<E : Enum<E>> (
    entries: Array<E>
) : Serializable {

    @Suppress("UNCHECKED_CAST")
    private val enumClass = entries::class.java.componentType!! as Class<E>

    private fun readResolve(): Any = enumClass.enumConstants.enumEntriesList()

    private companion object {

        const val serialVersionUID: Long = 0
    }
}
