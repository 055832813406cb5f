package functional

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/**
 * A node's skippable update block as Compose calls it: with the node's updater, the composer and
 * the changed flags.
 */
interface ContentBlock : (SkippableUpdater<*>, Composer, Int) -> Unit
