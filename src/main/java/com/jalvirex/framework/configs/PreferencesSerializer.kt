/*
 * Converts Preferences to and from JSON bytes for DataStore. readFrom decodes the whole stream,
 * turning decode failures into CorruptionException so DataStore treats the data as corrupt;
 * writeTo encodes on the IO dispatcher.
 */
package com.jalvirex.framework.configs

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object PreferencesSerializer : Serializer<Preferences> {
    /**
     * Used by DataStore when nothing has been stored yet.
     */
    override val defaultValue: Preferences = Preferences()

    override suspend fun readFrom(input: InputStream): Preferences {
        val jsonBytes = input.readBytes()
        try {
            // Default charset on both sides keeps decoding consistent with toByteArray in writeTo.
            val jsonStr = String(jsonBytes)
            return Json.decodeFromString<Preferences>(jsonStr)
        } catch (throwable: SerializationException) {
            throw CorruptionException("Unable to read UserPrefs", throwable)
        }
    }

    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        withContext(Dispatchers.IO) {
            val jsonStr = Json.encodeToString(t)
            output.write(jsonStr.toByteArray())
        }
    }
}
