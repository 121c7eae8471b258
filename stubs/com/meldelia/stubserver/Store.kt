// Stand-in for the company's server: its in-memory data, named tables of JSON rows loaded from seed.json
// ("companies", "users", "leads", …); a table that is not in the seed starts empty when first used.
package com.meldelia.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class Store {

    private var tables = JsonObject()

    fun load(seed: JsonObject) {
        tables = seed.deepCopy()
    }

    fun table(name: String): JsonArray =
        tables.getAsJsonArray(name) ?: JsonArray().also { tables.add(name, it) }

    /** A named object of the seed that is not a table (e.g. "design_defaults"). */
    fun record(name: String): JsonObject =
        tables.getAsJsonObject(name) ?: JsonObject().also { tables.add(name, it) }

    fun rows(name: String): List<JsonObject> = table(name).map { it.asJsonObject }

    fun rows(name: String, key: String, value: String): List<JsonObject> = rows(name).filter { it.str(key) == value }

    fun find(name: String, key: String, value: String): JsonObject? = rows(name).firstOrNull { it.str(key) == value }

    /** Adds the row, giving it the next id under idKey when it has none. */
    fun insert(name: String, row: JsonObject, idKey: String = "id"): JsonObject {
        if (row.str(idKey).isEmpty()) row.addProperty(idKey, nextId(name, idKey))
        table(name).add(row)
        return row
    }

    fun nextId(name: String, idKey: String = "id"): String =
        ((rows(name).maxOfOrNull { it.str(idKey).toIntOrNull() ?: 0 } ?: 0) + 1).toString()

    fun remove(name: String, predicate: (JsonObject) -> Boolean): Int {
        val table = table(name)
        val gone = table.filter { predicate(it.asJsonObject) }
        gone.forEach { table.remove(it) }
        return gone.size
    }
}

/** The value under key as text, "" when absent or null. */
fun JsonObject.str(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""

/** A copy of this row without the given keys (passwords, tokens). */
fun JsonObject.without(vararg keys: String): JsonObject = deepCopy().also { copy -> keys.forEach { copy.remove(it) } }
