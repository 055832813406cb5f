@file:JvmName("ComposeUpdaters")

package functional

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater

// Java forms of Compose's value-class calls, whose JVM names Java source cannot spell.

fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

// Returned as Any so that Java gets the boxed SkippableUpdater.
fun skippableUpdater(composer: Composer): Any = SkippableUpdater<Any?>(composer)
